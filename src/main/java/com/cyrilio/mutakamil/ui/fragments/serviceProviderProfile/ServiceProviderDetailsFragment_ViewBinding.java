/*
 * Binds the service-provider details screen's views from a source view onto a
 * ServiceProviderDetailsFragment's fields. It attaches debounced click listeners to five of those
 * views, and all five forward to the fragment's single onViewClicked. The constructor does all
 * lookups and wiring at once. unbind reverses this and may run only once per binding.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the fragment reference and the clickable views so that unbind can clear everything the
 * constructor set.
 */
public class ServiceProviderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind uses that null to reject a second call.
   */
  private ServiceProviderDetailsFragment target;

  /**
   * These five fields hold the clickable views so their listeners can still be removed after the
   * fragment's own fields have been cleared.
   */
  private View ivServiceProviderImageView;

  private View ivFavouriteServiceProviderView;

  private View ivIsFavouriteView;

  private View btnRequestServiceView;

  private View btnBottomRequestServiceView;

  /**
   * Every required lookup fails with an exception that names the field when its id is missing from
   * source. The layout must therefore contain every id used here, and each view must have the type
   * it is cast to.
   */
  public ServiceProviderDetailsFragment_ViewBinding(final ServiceProviderDetailsFragment target,
      View source) {
    this.target = target;

    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rvServices, "field 'rvServices'", RecyclerView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // One local is reused for each clickable view: found, cast into the fragment field, stored,
    // and then given its listener.
    View view;
    // The description names both the field and the method, so a missing view is reported with
    // both.
    view = Utils.findRequiredView(source, R.id.ivServiceProviderImage, "field 'ivServiceProviderImage' and method 'onViewClicked'");
    target.ivServiceProviderImage = Utils.castView(view, R.id.ivServiceProviderImage, "field 'ivServiceProviderImage'", CircleImageView.class);
    ivServiceProviderImageView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceProviderName = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderName, "field 'tvServiceProviderName'", TextView.class);
    // The field tvId is bound to the layout id textView7, so renaming that id in the layout must
    // be matched here.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'tvId'", TextView.class);
    target.rbServiceProvider = Utils.findRequiredViewAsType(source, R.id.rbServiceProvider, "field 'rbServiceProvider'", RatingBar.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.tvServiceProviderOffer = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderOffer, "field 'tvServiceProviderOffer'", TextView.class);
    target.tvProviderServicesAbout = Utils.findRequiredViewAsType(source, R.id.tvProviderServicesAbout, "field 'tvProviderServicesAbout'", TextView.class);
    target.tvTotalServicesPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalServicesPrice, "field 'tvTotalServicesPrice'", TextView.class);
    target.tvServicesCount = Utils.findRequiredViewAsType(source, R.id.tvServicesCount, "field 'tvServicesCount'", TextView.class);
    target.tvProviderBio = Utils.findRequiredViewAsType(source, R.id.tvProviderBio, "field 'tvProviderBio'", TextView.class);
    // This view and ivIsFavourite below both reach the same handler, so onViewClicked has to tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ivFavouriteServiceProvider, "field 'ivFavouriteServiceProvider' and method 'onViewClicked'");
    target.ivFavouriteServiceProvider = Utils.castView(view, R.id.ivFavouriteServiceProvider, "field 'ivFavouriteServiceProvider'", ImageView.class);
    ivFavouriteServiceProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIsFavourite, "field 'ivIsFavourite' and method 'onViewClicked'");
    target.ivIsFavourite = Utils.castView(view, R.id.ivIsFavourite, "field 'ivIsFavourite'", ImageView.class);
    ivIsFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both request buttons share the handler, so the top and bottom buttons trigger the same path
    // unless onViewClicked checks the id.
    view = Utils.findRequiredView(source, R.id.btnRequestService, "field 'btnRequestService' and method 'onViewClicked'");
    target.btnRequestService = Utils.castView(view, R.id.btnRequestService, "field 'btnRequestService'", Button.class);
    btnRequestServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBottomRequestService, "field 'btnBottomRequestService' and method 'onViewClicked'");
    target.btnBottomRequestService = Utils.castView(view, R.id.btnBottomRequestService, "field 'btnBottomRequestService'", Button.class);
    btnBottomRequestServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // orderLinear is only looked up and gets no listener.
    target.orderLinear = Utils.findRequiredViewAsType(source, R.id.orderLinear, "field 'orderLinear'", LinearLayout.class);
  }

  /**
   * Clears every fragment field first, then detaches the five listeners through the stored views.
   */
  @Override
  public void unbind() {
    ServiceProviderDetailsFragment target = this.target;
    // A second call, or a call after clearing, throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any re-entry also hits the check above.
    this.target = null;

    target.rvServices = null;
    target.mainView = null;
    target.progressBar = null;
    target.ivServiceProviderImage = null;
    target.tvServiceProviderName = null;
    target.tvId = null;
    target.rbServiceProvider = null;
    target.imageView2 = null;
    target.imgCover = null;
    target.tvServiceProviderOffer = null;
    target.tvProviderServicesAbout = null;
    target.tvTotalServicesPrice = null;
    target.tvServicesCount = null;
    target.tvProviderBio = null;
    target.ivFavouriteServiceProvider = null;
    target.ivIsFavourite = null;
    target.btnRequestService = null;
    target.btnBottomRequestService = null;
    target.orderLinear = null;

    // The stored view is used here because the matching fragment field was already set to null
    // above.
    ivServiceProviderImageView.setOnClickListener(null);
    ivServiceProviderImageView = null;
    ivFavouriteServiceProviderView.setOnClickListener(null);
    ivFavouriteServiceProviderView = null;
    ivIsFavouriteView.setOnClickListener(null);
    ivIsFavouriteView = null;
    btnRequestServiceView.setOnClickListener(null);
    btnRequestServiceView = null;
    btnBottomRequestServiceView.setOnClickListener(null);
    btnBottomRequestServiceView = null;
  }
}
