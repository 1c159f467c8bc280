/*
 * Looks up every view the CreateServiceProviderAccount screen needs in the inflated source view
 * and stores each one in a field of the target, failing fast when an id is missing or has the
 * wrong type. Six of these views also get a click listener that forwards to the target's single
 * onViewClicked(View), so the target tells them apart by the view passed in. Those six views are
 * kept in fields here because unbind() needs them again to detach the listeners. unbind() then
 * nulls every field it set and may run only once per binding.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateServiceProviderAccount_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats a null here as a second call.
     */
    private CreateServiceProviderAccount target;

    /**
     * Each of these six views holds a listener that captures the target, so unbind() must reach
     * them again to set their listeners to null; without these references the views would keep the
     * target reachable.
     */
    private View termsClickedView;
    private View createClickedView;
    private View identityClickedView;
    private View lincClickedView;
    private View logoClickedView;
    private View removeIdClickedView;

    /**
     * source must be the root of the inflated layout, and every id below must exist in it with a
     * compatible type; otherwise a lookup throws IllegalStateException and leaves the target only
     * partly filled.
     */
    public CreateServiceProviderAccount_ViewBinding(final CreateServiceProviderAccount target, View source) {
        this.target = target;

        // The description string only feeds the exception message and names the field as declared
        // on the target, e.g. R.id.et_username is reported as etUsername, not by the id's
        // spelling.
        target.etExperienceYears = Utils.findRequiredViewAsType(source, R.id.etExperienceYears, "field 'etExperienceYears'", EditText.class);
        target.et_address_text = Utils.findRequiredViewAsType(source, R.id.et_address_text, "field 'et_address_text'", EditText.class);
        target.img_openMap = Utils.findRequiredViewAsType(source, R.id.img_openMap, "field 'img_openMap'", ImageView.class);
        target.linearLayoutaddress = Utils.findRequiredViewAsType(source, R.id.linearLayoutaddress, "field 'linearLayoutaddress'", LinearLayout.class);
        target.et_nationalId = Utils.findRequiredViewAsType(source, R.id.et_nationalId, "field 'et_nationalId'", EditText.class);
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

        // The TextInputLayout wrappers are bound separately from the TextInputEditText fields etPw
        // and etPw2 below, so the target holds both the wrapper and the inner field for each
        // password.
        target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
        target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.til_confirmPassword, "field 'tilConfirmPassword'", TextInputLayout.class);

        target.checkBoxCreateAccountTermsAndConditions =
                Utils.findRequiredViewAsType(source, R.id.checkBox_createAccount_termsAndConditions,
                        "field 'checkBoxCreateAccountTermsAndConditions'", CheckBox.class);

        // view is reused for each clickable lookup: findRequiredView fetches it untyped so the
        // same instance can be cast into the target's field and also kept as the listener holder.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_createAccount_termsAndConditions,
                "field 'tvCreateAccountTermsAndConditions' and method 'onViewClicked'");
        target.tvCreateAccountTermsAndConditions =
                Utils.castView(view, R.id.tv_createAccount_termsAndConditions, "field 'tvCreateAccountTermsAndConditions'", TextView.class);
        termsClickedView = view;
        // DebouncingOnClickListener ignores clicks that arrive before a runnable it posts to the
        // view has run, and that flag is shared by all such listeners, so a fast double tap, or
        // taps on two bound views at once, reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through, and the same onViewClicked handles all six
                // clickable views, so the target must branch on the view's id.
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_create,
                "field 'btnCreate' and method 'onViewClicked'");
        target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
        createClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvDistricts = Utils.findRequiredViewAsType(source, R.id.rvDistricts, "field 'rvDistricts'", RecyclerView.class);
        // Both password inputs are bound as TextInputEditText, so the layout views for these ids
        // must be that type or a subclass for the cast to succeed.
        target.etPw = Utils.findRequiredViewAsType(source, R.id.etPw, "field 'etPw'", TextInputEditText.class);
        target.etPw2 = Utils.findRequiredViewAsType(source, R.id.etPw2, "field 'etPw2'", TextInputEditText.class);
        target.pbDistricts = Utils.findRequiredViewAsType(source, R.id.pb_districts, "field 'pbDistricts'", ProgressBar.class);
        target.spinnerDistricts = Utils.findRequiredViewAsType(source, R.id.spinner_districts, "field 'spinnerDistricts'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.iv_userIdentity,
                "field 'iv_userIdentity' and method 'onViewClicked'");
        // The three image slots are bound as CircleImageView, so the layout must use that type or
        // a subclass for these ids.
        target.iv_userIdentity = Utils.castView(view, R.id.iv_userIdentity, "field 'iv_userIdentity'", CircleImageView.class);
        identityClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_linc,
                "field 'iv_linc' and method 'onViewClicked'");
        target.iv_linc = Utils.castView(view, R.id.iv_linc, "field 'iv_linc'", CircleImageView.class);
        lincClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_logo,
                "field 'iv_logo' and method 'onViewClicked'");
        target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", CircleImageView.class);
        logoClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRemoveIdImg,
                "field 'ivRemoveIdImg' and method 'onViewClicked'");
        // ivRemoveIdImg shares onViewClicked with the image slots, so the target tells a remove
        // tap from a tap on the identity image only by id.
        target.ivRemoveIdImg = Utils.castView(view, R.id.ivRemoveIdImg, "field 'ivRemoveIdImg'", ImageView.class);
        removeIdClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The containers and labels around the image slots get no listener here; only the images
        // themselves and the remove icon forward taps.
        target.frameLayout_logo = Utils.findRequiredViewAsType(source, R.id.frameLayout_logo, "field 'frameLayout_logo'", RelativeLayout.class);
        target.tv_add_logo = Utils.findRequiredViewAsType(source, R.id.tv_add_logo, "field 'tv_add_logo'", TextView.class);
        target.frameLayout_identity = Utils.findRequiredViewAsType(source, R.id.frameLayout_identity, "field 'frameLayout_identity'", RelativeLayout.class);
        target.tv_identity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tv_identity'", TextView.class);
        target.frameLayout_linc = Utils.findRequiredViewAsType(source, R.id.frameLayout_linc, "field 'frameLayout_linc'", RelativeLayout.class);
        target.tv_linc = Utils.findRequiredViewAsType(source, R.id.tv_linc, "field 'tv_linc'", TextView.class);
    }

    /**
     * Reads and clears this.target before anything else, so a second call throws
     * IllegalStateException instead of clearing the fields again.
     */
    @Override
    public void unbind() {
        CreateServiceProviderAccount target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the target's view fields are null, so any target code that reads them once
        // unbind() has run gets a NullPointerException.
        target.etExperienceYears = null;
        target.et_address_text = null;
        target.img_openMap = null;
        target.linearLayoutaddress = null;
        target.et_nationalId = null;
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

        target.tilPassword = null;
        target.tilConfirmPassword = null;

        target.checkBoxCreateAccountTermsAndConditions = null;
        target.tvCreateAccountTermsAndConditions = null;

        target.btnCreate = null;

        target.rvDistricts = null;
        target.etPw = null;
        target.etPw2 = null;

        target.pbDistricts = null;
        target.spinnerDistricts = null;

        target.iv_userIdentity = null;
        target.iv_linc = null;
        target.iv_logo = null;
        target.ivRemoveIdImg = null;
        target.frameLayout_logo = null;
        target.tv_add_logo = null;
        target.frameLayout_identity = null;
        target.tv_identity = null;
        target.frameLayout_linc = null;
        target.tv_linc = null;

        // Each anonymous listener captures the target; clearing them stops the views from keeping
        // the target reachable and stops a late tap from calling onViewClicked on a target whose
        // fields are now null.
        termsClickedView.setOnClickListener(null);
        termsClickedView = null;
        createClickedView.setOnClickListener(null);
        createClickedView = null;
        identityClickedView.setOnClickListener(null);
        identityClickedView = null;
        lincClickedView.setOnClickListener(null);
        lincClickedView = null;
        logoClickedView.setOnClickListener(null);
        logoClickedView = null;
        removeIdClickedView.setOnClickListener(null);
        removeIdClickedView = null;
    }
}
