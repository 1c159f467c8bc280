/*
 * Binds the add_order_fragment layout and holds typed references to 26 of its views as public
 * final fields. These include four Spinners, four ProgressBars, three EditTexts, three TextViews,
 * two ImageViews, five LinearLayouts, one button and several containers. The inflate overloads
 * without a component pass DataBindingUtil's default component onward, and both call
 * ViewDataBinding with this layout id. The bind methods wrap a tree that has already been
 * inflated. A subclass locates each view and passes it through the protected constructor.
 */
package com.cyrilio.mutakamil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader;
import com.cyrilio.mutakamil.R;
import com.github.vellavan.LoadingView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

public abstract class AddOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddService;

  @NonNull
  public final LoadingView couponLoading;

  @NonNull
  public final RelativeLayout couponRelative;

  @NonNull
  public final EditText edDesc;

  @NonNull
  public final EditText edNameService;

  @NonNull
  public final EditText etCoupon;

  @NonNull
  public final ImageView imageService;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout liAddress;

  @NonNull
  public final LinearLayout liDate;

  @NonNull
  public final LinearLayout liDepartment;

  /**
   * Although its name shares the li prefix with the LinearLayout rows, this field's type is
   * RoundKornerRelativeLayout.
   */
  @NonNull
  public final RoundKornerRelativeLayout liImageContainer;

  @NonNull
  public final LinearLayout liSubDepartment;

  @NonNull
  public final LinearLayout liTime;

  /**
   * A LinearDotsLoader from the dotsloader library. It is a different widget type from
   * couponLoading.
   */
  @NonNull
  public final LinearDotsLoader loadingView;

  @NonNull
  public final ProgressBar pbChooseDis;

  @NonNull
  public final ProgressBar pbTypeChooseCity;

  @NonNull
  public final ProgressBar pbTypeService;

  @NonNull
  public final ProgressBar pbTypeServiceInside;

  @NonNull
  public final Spinner spChooseDis;

  @NonNull
  public final Spinner spTypeChooseCity;

  @NonNull
  public final Spinner spTypeService;

  @NonNull
  public final Spinner spTypeServiceInside;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout.
   * Several parameters share a type, such as the four Spinners and four ProgressBars, so two
   * swapped arguments would still compile but would fill the wrong fields. The caller must
   * therefore pass each view in exactly this position.
   */
  protected AddOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddService, LoadingView couponLoading, RelativeLayout couponRelative,
      EditText edDesc, EditText edNameService, EditText etCoupon, ImageView imageService,
      ImageView ivStatus, LinearLayout liAddress, LinearLayout liDate, LinearLayout liDepartment,
      RoundKornerRelativeLayout liImageContainer, LinearLayout liSubDepartment,
      LinearLayout liTime, LinearDotsLoader loadingView, ProgressBar pbChooseDis,
      ProgressBar pbTypeChooseCity, ProgressBar pbTypeService, ProgressBar pbTypeServiceInside,
      Spinner spChooseDis, Spinner spTypeChooseCity, Spinner spTypeService,
      Spinner spTypeServiceInside, TextView tvAddress, TextView tvDate, TextView tvTime) {
    // The parent records the component and root and sizes its tracking for _localFieldCount
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddService = btnAddService;
    this.couponLoading = couponLoading;
    this.couponRelative = couponRelative;
    this.edDesc = edDesc;
    this.edNameService = edNameService;
    this.etCoupon = etCoupon;
    this.imageService = imageService;
    this.ivStatus = ivStatus;
    this.liAddress = liAddress;
    this.liDate = liDate;
    this.liDepartment = liDepartment;
    this.liImageContainer = liImageContainer;
    this.liSubDepartment = liSubDepartment;
    this.liTime = liTime;
    this.loadingView = loadingView;
    this.pbChooseDis = pbChooseDis;
    this.pbTypeChooseCity = pbTypeChooseCity;
    this.pbTypeService = pbTypeService;
    this.pbTypeServiceInside = pbTypeServiceInside;
    this.spChooseDis = spChooseDis;
    this.spTypeChooseCity = spTypeChooseCity;
    this.spTypeService = spTypeService;
    this.spTypeServiceInside = spTypeServiceInside;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @NonNull
  public static AddOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters. With true, the tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddOrderFragmentBinding>inflateInternal(inflater, R.layout.add_order_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static AddOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddOrderFragmentBinding>inflateInternal(inflater, R.layout.add_order_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from add_order_fragment instead of creating a new tree.
   */
  public static AddOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddOrderFragmentBinding)bind(component, view, R.layout.add_order_fragment);
  }
}
