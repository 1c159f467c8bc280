/*
 * Sets the view fields of ServiceProviderMyDetailsFragment to views found by id in its layout, and
 * sends clicks from seven views to the fragment's single onViewClicked method. Each clickable view
 * is held in its own field here so that unbind can later remove its listener; views needed only as
 * fragment fields get no such field. The two delete icons get a click handler but no field on the
 * fragment. Construction throws if a required view is missing or has the wrong type, and unbind
 * clears every fragment field and listener exactly once.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServiceProviderMyDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null value marks the bindings as already
   * cleared.
   */
  private ServiceProviderMyDetailsFragment target;

  /**
   * This and the next six fields keep the clickable views so unbind can detach their listeners.
   */
  private View ivUserImageView;

  private View ivIdentityImageView;

  private View btnEditProfileView;

  private View btnChangePasswordView;

  private View ivCoverImageView;

  private View ivDeleteUserImageView;

  private View ivDeleteIdentityImageView;

  public ServiceProviderMyDetailsFragment_ViewBinding(
      final ServiceProviderMyDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method and is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_userImage, "field 'ivUserImage' and method 'onViewClicked'");
    // castView checks the found view is a CircleImageView and throws with the given description if
    // it is not.
    target.ivUserImage = Utils.castView(view, R.id.iv_userImage, "field 'ivUserImage'", CircleImageView.class);
    ivUserImageView = view;
    // The debouncing listener passes a click on to doClick and ignores repeat clicks that arrive
    // right after it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share onViewClicked, so the fragment must tell them apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userIdentity, "field 'ivIdentityImage' and method 'onViewClicked'");
    target.ivIdentityImage = Utils.castView(view, R.id.iv_userIdentity, "field 'ivIdentityImage'", CircleImageView.class);
    ivIdentityImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a fragment field are found and type-checked in one step, with no
    // listener.
    target.etNationalId = Utils.findRequiredViewAsType(source, R.id.et_nationalId, "field 'etNationalId'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.pbCities = Utils.findRequiredViewAsType(source, R.id.pb_cities, "field 'pbCities'", ProgressBar.class);
    target.spinnerCities = Utils.findRequiredViewAsType(source, R.id.spinner_cities, "field 'spinnerCities'", Spinner.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etAboutServices = Utils.findRequiredViewAsType(source, R.id.et_aboutServices, "field 'etAboutServices'", EditText.class);
    target.pbWorkCities = Utils.findRequiredViewAsType(source, R.id.pb_workCities, "field 'pbWorkCities'", ProgressBar.class);
    target.spinnerWorkCities = Utils.findRequiredViewAsType(source, R.id.spinner_workCities, "field 'spinnerWorkCities'", Spinner.class);
    target.pbWorkDistricts = Utils.findRequiredViewAsType(source, R.id.pb_workDistricts, "field 'pbWorkDistricts'", ProgressBar.class);
    target.spinnerWorkDistricts = Utils.findRequiredViewAsType(source, R.id.spinner_workDistricts, "field 'spinnerWorkDistricts'", Spinner.class);
    target.pbWorkFields = Utils.findRequiredViewAsType(source, R.id.pb_workFields, "field 'pbWorkFields'", ProgressBar.class);
    target.spinnerWorkFields = Utils.findRequiredViewAsType(source, R.id.spinner_workFields, "field 'spinnerWorkFields'", Spinner.class);
    target.rvWorkFields = Utils.findRequiredViewAsType(source, R.id.rv_workFields, "field 'rvWorkFields'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnEditProfile, "field 'btnEditProfile' and method 'onViewClicked'");
    target.btnEditProfile = Utils.castView(view, R.id.btnEditProfile, "field 'btnEditProfile'", Button.class);
    btnEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "field 'btnChangePassword' and method 'onViewClicked'");
    target.btnChangePassword = Utils.castView(view, R.id.btnChangePassword, "field 'btnChangePassword'", Button.class);
    btnChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCoverImage, "field 'ivCoverImage' and method 'onViewClicked'");
    target.ivCoverImage = Utils.castView(view, R.id.ivCoverImage, "field 'ivCoverImage'", ImageView.class);
    ivCoverImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvWorkAreas = Utils.findRequiredViewAsType(source, R.id.rvWorkAreas, "field 'rvWorkAreas'", RecyclerView.class);
    target.pbDistricts = Utils.findRequiredViewAsType(source, R.id.pb_districts, "field 'pbDistricts'", ProgressBar.class);
    target.spinnerDistricts = Utils.findRequiredViewAsType(source, R.id.spinner_districts, "field 'spinnerDistricts'", Spinner.class);
    target.etAboutProvider = Utils.findRequiredViewAsType(source, R.id.et_aboutProvider, "field 'etAboutProvider'", EditText.class);
    target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experienceYears, "field 'etExperience'", EditText.class);
    // No fragment field for this view; the field here is the only reference kept, used to remove
    // the listener in unbind.
    view = Utils.findRequiredView(source, R.id.ivDeleteUserImage, "method 'onViewClicked'");
    ivDeleteUserImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteIdentityImage, "method 'onViewClicked'");
    ivDeleteIdentityImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceProviderMyDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding the layout's views after they are
    // released.
    target.ivUserImage = null;
    target.ivIdentityImage = null;
    target.etNationalId = null;
    target.etUsername = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.pbCities = null;
    target.spinnerCities = null;
    target.etAddress = null;
    target.etAboutServices = null;
    target.pbWorkCities = null;
    target.spinnerWorkCities = null;
    target.pbWorkDistricts = null;
    target.spinnerWorkDistricts = null;
    target.pbWorkFields = null;
    target.spinnerWorkFields = null;
    target.rvWorkFields = null;
    target.btnEditProfile = null;
    target.btnChangePassword = null;
    target.ivCoverImage = null;
    target.rvWorkAreas = null;
    target.pbDistricts = null;
    target.spinnerDistricts = null;
    target.etAboutProvider = null;
    target.etExperience = null;

    // Each listener holds a reference to target, so removing it lets the fragment be freed even if
    // a view outlives the binding.
    ivUserImageView.setOnClickListener(null);
    ivUserImageView = null;
    ivIdentityImageView.setOnClickListener(null);
    ivIdentityImageView = null;
    btnEditProfileView.setOnClickListener(null);
    btnEditProfileView = null;
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
    ivCoverImageView.setOnClickListener(null);
    ivCoverImageView = null;
    ivDeleteUserImageView.setOnClickListener(null);
    ivDeleteUserImageView = null;
    ivDeleteIdentityImageView.setOnClickListener(null);
    ivDeleteIdentityImageView = null;
  }
}
