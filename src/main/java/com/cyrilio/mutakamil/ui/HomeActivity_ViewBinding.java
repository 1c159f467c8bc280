/*
 * Looks up HomeActivity's views under a root view and assigns them to the activity's fields. Each
 * drawer row gets a click listener that forwards the tapped view to the activity's single
 * onViewClicked handler. The binding keeps its own reference to every clickable view, so unbind
 * can remove those listeners and clear all the activity fields in one pass. The constructor does
 * all the binding; unbind may be called at most once afterwards, and the activity fields are null
 * from then on.
 */
package com.cyrilio.mutakamil.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.utils.NonSwipeViewPager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds HomeActivity's tabs, pager, drawer rows and counters, and sends taps on the drawer rows to
 * onViewClicked. A missing id or a view of another type throws at bind time.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks this binding as already released.
     */
    private HomeActivity target;

    /**
     * Each View field below keeps one clickable row, so unbind can detach that row's listener even
     * after the activity's own field has been nulled.
     */
    private View navMyOrdersView;

    private View navMyOrdersProviderView;

    private View navMessagesView;

    /**
     * Holds a row that is bound only for its click; the activity has no field for it.
     */
    private View view2131362642;

    private View navNotificationsView;

    private View navVerificationRequestView;

    /**
     * Like view2131362642, this is a click-only row with no activity field.
     */
    private View view2131362305;

    /**
     * Kept for the navAccountStat row, which the activity holds as navPaymentStatus.
     */
    private View navAccountStatView;

    private View navFavView;

    private View navSavedLocationsView;

    private View navCommissionView;

    private View navCommissionDiscountView;

    private View navWalletView;

    private View navTermsView;

    private View navAboutUsView;

    private View navServicesView;

    private View navContactUsView;

    private View navLogoutView;

    /**
     * Another click-only row, along with view2131362048 below.
     */
    private View view2131362312;

    private View view2131362048;

    private View navAddView;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's layout can be
        // found, the drawer included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        // Stored so that unbind can reach the activity later.
        this.target = target;

        // Reused for each clickable row: the view is found once, cast into the activity field,
        // saved, and given a listener.
        View view;
        // The quoted text names the field in the exception that is thrown when the view is missing
        // or has another type.
        target.mainTabs = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mainTabs'", TabLayout.class);
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.mainViewPager, "field 'mainViewPager'", NonSwipeViewPager.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        // Found as a plain View first, because the same object is needed both for the typed field
        // and for the listener.
        view = Utils.findRequiredView(source, R.id.navMyOrders, "field 'navMyOrders' and method 'onViewClicked'");
        target.navMyOrders = Utils.castView(view, R.id.navMyOrders, "field 'navMyOrders'", LinearLayout.class);
        // Saved before the listener is set, so unbind can undo both.
        navMyOrdersView = view;
        // DebouncingOnClickListener drops taps that arrive before its re-enable post runs on the
        // main thread. That flag is shared by all such listeners, so quick taps on two rows reach
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every row forwards to the same handler with the tapped view, so the activity has
                // to tell the rows apart itself.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navMyOrdersProvider, "field 'navMyOrdersProvider' and method 'onViewClicked'");
        target.navMyOrdersProvider = Utils.castView(view, R.id.navMyOrdersProvider, "field 'navMyOrdersProvider'", LinearLayout.class);
        navMyOrdersProviderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navNotifications, "field 'navNotifications' and method 'onViewClicked'");
        target.navNotifications = Utils.castView(view, R.id.navNotifications, "field 'navNotifications'", LinearLayout.class);
        navNotificationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navVerificationRequest, "field 'navVerificationRequest' and method 'onViewClicked'");
        target.navVerificationRequest = Utils.castView(view, R.id.navVerificationRequest, "field 'navVerificationRequest'", LinearLayout.class);
        navVerificationRequestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The navAccountStat id fills the navPaymentStatus field, while the saved view is kept in
        // navAccountStatView.
        view = Utils.findRequiredView(source, R.id.navAccountStat, "field 'navPaymentStatus' and method 'onViewClicked'");
        target.navPaymentStatus = Utils.castView(view, R.id.navAccountStat, "field 'navPaymentStatus'", LinearLayout.class);
        navAccountStatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navFav, "field 'navFav' and method 'onViewClicked'");
        target.navFav = Utils.castView(view, R.id.navFav, "field 'navFav'", LinearLayout.class);
        navFavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navSavedLocations, "field 'navSavedLocations' and method 'onViewClicked'");
        target.navSavedLocations = Utils.castView(view, R.id.navSavedLocations, "field 'navSavedLocations'", LinearLayout.class);
        navSavedLocationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navCommission, "field 'navCommission' and method 'onViewClicked'");
        target.navCommission = Utils.castView(view, R.id.navCommission, "field 'navCommission'", LinearLayout.class);
        navCommissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navWallet, "field 'navWallet' and method 'onViewClicked'");
        target.navWallet = Utils.castView(view, R.id.navWallet, "field 'navWallet'", LinearLayout.class);
        navWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound with no listener, so taps on this row are not forwarded to onViewClicked.
        target.navProviderTransaction = Utils.findRequiredViewAsType(source, R.id.navProviderTransaction, "field 'navProviderTransaction'", LinearLayout.class);
        // The nav_add id is looked up here under the field name navAdd.
        view = Utils.findRequiredView(source, R.id.nav_add, "field 'navAdd' and method 'onViewClicked'");
        target.navAdd = Utils.castView(view, R.id.nav_add, "field 'navAdd'", LinearLayout.class);
        navAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navCommissionDiscount, "field 'navCommissionDiscount' and method 'onViewClicked'");
        target.navCommissionDiscount = Utils.castView(view, R.id.navCommissionDiscount, "field 'navCommissionDiscount'", LinearLayout.class);
        navCommissionDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navMessages, "field 'navMessages' and method 'onViewClicked'");
        target.navMessages = Utils.castView(view, R.id.navMessages, "field 'navMessages'", LinearLayout.class);
        navMessagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logout row is wired the same way as the others; what a tap does is decided in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.navLogout, "field 'navLogout' and method 'onViewClicked'");
        target.navLogout = Utils.castView(view, R.id.navLogout, "field 'navLogout'", LinearLayout.class);
        navLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navTerms, "field 'navTerms' and method 'onViewClicked'");
        target.navTerms = Utils.castView(view, R.id.navTerms, "field 'navTerms'", LinearLayout.class);
        navTermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navContactUs, "field 'navContactUs' and method 'onViewClicked'");
        target.navContactUs = Utils.castView(view, R.id.navContactUs, "field 'navContactUs'", LinearLayout.class);
        navContactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navAboutUs, "field 'navAboutUs' and method 'onViewClicked'");
        target.navAboutUs = Utils.castView(view, R.id.navAboutUs, "field 'navAboutUs'", LinearLayout.class);
        navAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navServices, "field 'navServices' and method 'onViewClicked'");
        target.navServices = Utils.castView(view, R.id.navServices, "field 'navServices'", LinearLayout.class);
        navServicesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three counters are only displayed and get no listener.
        target.tvNavOrderCount = Utils.findRequiredViewAsType(source, R.id.tvNavOrderCount, "field 'tvNavOrderCount'", TextView.class);
        target.tvNavOrderProviderCount = Utils.findRequiredViewAsType(source, R.id.tvNavOrderProviderCount, "field 'tvNavOrderProviderCount'", TextView.class);
        target.tvNavNotificationsCount = Utils.findRequiredViewAsType(source, R.id.tvNavNotificationsCount, "field 'tvNavNotificationsCount'", TextView.class);
        // Click-only rows: no activity field is set, only a listener and the saved view.
        view = Utils.findRequiredView(source, R.id.drawerRow2131362642, "method 'onViewClicked'");
        view2131362642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawerRow2131362305, "method 'onViewClicked'");
        view2131362305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawerRow2131362312, "method 'onViewClicked'");
        view2131362312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.drawerRow2131362048, "method 'onViewClicked'");
        view2131362048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor. It releases the activity, nulls its view fields, then detaches and
     * drops each saved row.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first, so the field can be cleared before the activity's fields are.
        HomeActivity target = this.target;
        // A second unbind throws, because the target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second unbind fails at the check above even if this
        // one throws partway through.
        this.target = null;

        // Nulling the activity's fields lets the views be collected. Any HomeActivity code that
        // reads these fields after unbind gets null.
        target.mainTabs = null;
        target.mainViewPager = null;
        target.drawerLayout = null;
        target.navView = null;
        target.navMyOrders = null;
        target.navMyOrdersProvider = null;
        target.navNotifications = null;
        target.navVerificationRequest = null;
        target.navPaymentStatus = null;
        target.navFav = null;
        target.navSavedLocations = null;
        target.navCommission = null;
        target.navWallet = null;
        // navProviderTransaction had no listener, so only its field is cleared.
        target.navProviderTransaction = null;
        target.navAdd = null;
        target.navCommissionDiscount = null;
        target.navMessages = null;
        target.navLogout = null;
        target.navTerms = null;
        target.navContactUs = null;
        target.navAboutUs = null;
        target.navServices = null;
        target.tvNavOrderCount = null;
        target.tvNavOrderProviderCount = null;
        target.tvNavNotificationsCount = null;

        // Removing the listeners stops the rows from calling back into a released activity.
        navMyOrdersView.setOnClickListener(null);
        // Each saved view is nulled after its listener is removed. These fields are set only in
        // the constructor, so unbind relies on the constructor having finished.
        navMyOrdersView = null;
        navMyOrdersProviderView.setOnClickListener(null);
        navMyOrdersProviderView = null;
        navMessagesView.setOnClickListener(null);
        navMessagesView = null;
        // The click-only rows are released the same way as the named ones.
        view2131362642.setOnClickListener(null);
        view2131362642 = null;
        navNotificationsView.setOnClickListener(null);
        navNotificationsView = null;
        navVerificationRequestView.setOnClickListener(null);
        navVerificationRequestView = null;
        view2131362305.setOnClickListener(null);
        view2131362305 = null;
        navAccountStatView.setOnClickListener(null);
        navAccountStatView = null;
        navFavView.setOnClickListener(null);
        navFavView = null;
        navSavedLocationsView.setOnClickListener(null);
        navSavedLocationsView = null;
        navCommissionView.setOnClickListener(null);
        navCommissionView = null;
        navCommissionDiscountView.setOnClickListener(null);
        navCommissionDiscountView = null;
        navWalletView.setOnClickListener(null);
        navWalletView = null;
        navTermsView.setOnClickListener(null);
        navTermsView = null;
        navAboutUsView.setOnClickListener(null);
        navAboutUsView = null;
        navServicesView.setOnClickListener(null);
        navServicesView = null;
        navContactUsView.setOnClickListener(null);
        navContactUsView = null;
        navLogoutView.setOnClickListener(null);
        navLogoutView = null;
        view2131362312.setOnClickListener(null);
        view2131362312 = null;
        view2131362048.setOnClickListener(null);
        view2131362048 = null;
        // navAddView is released last, although it was bound among the named rows. Each
        // listener-and-field pair is independent, so the order does not matter.
        navAddView.setOnClickListener(null);
        navAddView = null;
    }
}
