/*
 * Binds the details fragment's layout views into its fields and sends clicks from six of them to
 * the fragment's one onViewClicked handler; unbind undoes both. The constructor looks up each view
 * by id in source and casts it into the matching field. For the clickable views it also keeps the
 * View in a private field, so unbind can still detach the listener after the fragment's own fields
 * are nulled. The constructor runs once per inflated view, and unbind may follow only once.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyProfile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClientMyDetailsFragment_ViewBinding implements Unbinder {
  private ClientMyDetailsFragment target;

  /**
   * These six View fields exist only so unbind can reach the clickable views and remove their
   * listeners.
   */
  private View userImageView;

  private View identityImageView;

  private View updateProfileView;

  private View changePasswordView;

  private View deleteUserImageView;

  private View deleteIdentityImageView;

  /**
   * Any id missing from source, or a view of the wrong class, makes the Utils lookup throw, and
   * the description string goes into that error message.
   */
  @UiThread
  public ClientMyDetailsFragment_ViewBinding(final ClientMyDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view supplies both the
    // field and the click hook.
    view = Utils.findRequiredView(source, R.id.ivUserImage, "field 'ivUserImage' and method 'onViewClicked'");
    target.ivUserImage = Utils.castView(view, R.id.ivUserImage, "field 'ivUserImage'", CircleImageView.class);
    userImageView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable is posted to the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, so the fragment must tell the views apart
        // by the passed view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdentityImage, "field 'ivIdentityImage' and method 'onViewClicked'");
    target.ivIdentityImage = Utils.castView(view, R.id.ivIdentityImage, "field 'ivIdentityImage'", CircleImageView.class);
    identityImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step, and no reference is kept here
    // because there is no listener to remove.
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tvUserSerialNumber, "field 'tvSerialNumber'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.pbCities = Utils.findRequiredViewAsType(source, R.id.pbCities, "field 'pbCities'", ProgressBar.class);
    target.spinnerCities = Utils.findRequiredViewAsType(source, R.id.spinnerCities, "field 'spinnerCities'", Spinner.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnUpdateProfile, "field 'btnUpdateProfile' and method 'onViewClicked'");
    target.btnUpdateProfile = Utils.castView(view, R.id.btnUpdateProfile, "field 'btnUpdateProfile'", Button.class);
    updateProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is btnChangePassword but the field is btnEditPassword, so both names must
    // change together.
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "field 'btnEditPassword' and method 'onViewClicked'");
    target.btnEditPassword = Utils.castView(view, R.id.btnChangePassword, "field 'btnEditPassword'", Button.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteUserImage, "field 'ivDeleteUserImage' and method 'onViewClicked'");
    target.ivDeleteUserImage = Utils.castView(view, R.id.ivDeleteUserImage, "field 'ivDeleteUserImage'", ImageView.class);
    deleteUserImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteIdentityImage, "field 'ivDeleteIdentityImage' and method 'onViewClicked'");
    target.ivDeleteIdentityImage = Utils.castView(view, R.id.ivDeleteIdentityImage, "field 'ivDeleteIdentityImage'", ImageView.class);
    deleteIdentityImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbDistricts = Utils.findRequiredViewAsType(source, R.id.pbDistricts, "field 'pbDistricts'", ProgressBar.class);
    target.spinnerDistricts = Utils.findRequiredViewAsType(source, R.id.spinnerDistricts, "field 'spinnerDistricts'", Spinner.class);
  }

  /**
   * Unbind clears the fragment's fields and detaches every listener; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClientMyDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, so a repeated call fails on the null check
    // instead of touching fields that are already nulled.
    this.target = null;

    target.ivUserImage = null;
    target.ivIdentityImage = null;
    target.tvSerialNumber = null;
    target.etUsername = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.pbCities = null;
    target.spinnerCities = null;
    target.etAddress = null;
    target.btnUpdateProfile = null;
    target.btnEditPassword = null;
    target.ivDeleteUserImage = null;
    target.ivDeleteIdentityImage = null;
    target.pbDistricts = null;
    target.spinnerDistricts = null;

    // Each anonymous listener holds the fragment, so it is removed here; otherwise the views would
    // keep the fragment reachable.
    userImageView.setOnClickListener(null);
    userImageView = null;
    identityImageView.setOnClickListener(null);
    identityImageView = null;
    updateProfileView.setOnClickListener(null);
    updateProfileView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    deleteUserImageView.setOnClickListener(null);
    deleteUserImageView = null;
    deleteIdentityImageView.setOnClickListener(null);
    deleteIdentityImageView = null;
  }
}
