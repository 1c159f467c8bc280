/*
 * Connects ProviderServicesFragment to its layout by finding each annotated view by id and
 * assigning it to the matching field. Clicks on the add button, the back button and the image card
 * all go through debouncing listeners to the fragment's onViewClicked. unbind reverses this by
 * nulling the fragment's fields and detaching the three listeners, and a second call throws.
 */
package com.cyrilio.mutakamil.ui.fragments.provider_services;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.github.vellavan.LoadingView;

public class ProviderServicesFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private ProviderServicesFragment target;

    /**
     * Kept so unbind can detach the click listeners, including from the two views that have no
     * field in the fragment.
     */
    private View btnAddServiceView;
    private View backBtnView;
    private View pickImageCardView;

    public ProviderServicesFragment_ViewBinding(final ProviderServicesFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has a different
        // type; the quoted text names the field in that error message.
        target.selectedServiceImage = Utils.findRequiredViewAsType(source, R.id.selectedServiceImage, "field 'selectedServiceImage'", ImageView.class);
        target.spinnerMainService = Utils.findRequiredViewAsType(source, R.id.spinnerMainService, "field 'spinnerMainService'", Spinner.class);
        target.spinnerSubService = Utils.findRequiredViewAsType(source, R.id.spinnerSubService, "field 'spinnerSubService'", Spinner.class);
        target.subServiceProgressBar = Utils.findRequiredViewAsType(source, R.id.subServiceProgressBar, "field 'subServiceProgressBar'", ProgressBar.class);
        target.etServiceName = Utils.findRequiredViewAsType(source, R.id.etServiceName, "field 'etServiceName'", EditText.class);
        target.etServiceNameEn = Utils.findRequiredViewAsType(source, R.id.etServiceNameEn, "field 'etServiceNameEn'", EditText.class);
        target.etServicePrice = Utils.findRequiredViewAsType(source, R.id.etServicePrice, "field 'etServicePrice'", EditText.class);
        target.rvAddedServices = Utils.findRequiredViewAsType(source, R.id.rvAddedServices, "field 'rvAddedServices'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.servicesProgressBar = Utils.findRequiredViewAsType(source, R.id.servicesProgressBar, "field 'servicesProgressBar'", ProgressBar.class);
        target.tvNoServices = Utils.findRequiredViewAsType(source, R.id.tvNoServices, "field 'tvNoServices'", TextView.class);
        target.addServiceLoading = Utils.findRequiredViewAsType(source, R.id.addServiceLoading, "field 'addServiceLoading'", LoadingView.class);

        // The add button is both a field and a click target, so it is looked up once, cast for the
        // field and reused for the listener.
        View btnAddService = Utils.findRequiredView(source, R.id.btnAddService, "field 'btnAddService' and method 'onViewClicked'");
        target.btnAddService = Utils.castView(btnAddService, R.id.btnAddService, "field 'btnAddService'", Button.class);
        btnAddServiceView = btnAddService;
        // The debouncing listener filters rapid repeat clicks before forwarding the view, whose id
        // onViewClicked switches on.
        btnAddService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The back button and image card only get listeners, so the same local variable is reused
        // for both.
        View view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.picKImageCard, "method 'onViewClicked'");
        pickImageCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProviderServicesFragment target = this.target;
        // A second unbind finds target already null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectedServiceImage = null;
        target.spinnerMainService = null;
        target.spinnerSubService = null;
        target.subServiceProgressBar = null;
        target.etServiceName = null;
        target.etServiceNameEn = null;
        target.etServicePrice = null;
        target.rvAddedServices = null;
        target.tvTitle = null;
        target.servicesProgressBar = null;
        target.tvNoServices = null;
        target.addServiceLoading = null;
        target.btnAddService = null;

        // Listeners are removed so the views no longer refer back to the fragment once the
        // bindings are cleared.
        btnAddServiceView.setOnClickListener(null);
        btnAddServiceView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        pickImageCardView.setOnClickListener(null);
        pickImageCardView = null;
    }
}
