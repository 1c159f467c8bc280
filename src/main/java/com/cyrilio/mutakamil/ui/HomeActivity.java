/*
 * Runs the app's main screen: a tab bar tied to a pager that cannot be swiped, plus a navigation
 * drawer whose rows either switch the pager or start MainActivity with a "mainActivityTag" extra
 * naming the screen to open. onCreate reads the user type, token and image from
 * PreferencesManager. It then calls setMainTabs to build the tabs and adapter, and
 * setNavigationItems to show or hide drawer rows for a client, provider or visitor. Tab order
 * depends on user type: providers get orders at index 0 and home at 1, everyone else the reverse,
 * so every index-based jump relies on that layout. Switching language saves the new choice and
 * restarts the app through SplashActivity.
 */
package com.cyrilio.mutakamil.ui;

import static com.cyrilio.mutakamil.utils.Constants.ADDS;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_ABOUT_US;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_ACCOUNT_VERIFICATION;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_ADD_ORDER;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_ALL_MESSAGES;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_COMMISSIONS;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_CONTACT_US;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_PAYMENT_STATE_CLIENT;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_PAYMENT_STATE_PROVIDER;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_SAVED_LOCATIONS;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_TERMS_CONDITIONS;
import static com.cyrilio.mutakamil.utils.Constants.MY_SERVICES;
import static com.cyrilio.mutakamil.utils.Constants.MY_WALLET;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.LocationService;
import com.cyrilio.mutakamil.utils.NonSwipeViewPager;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.ClientMyProfileViewModel;
import com.cyrilio.mutakamil.viewModels.home.HomeViewModel;
import com.cyrilio.mutakamil.viewPagerAdapters.HomePagerAdapter;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.yariksoffice.lingver.Lingver;

import de.hdodenhof.circleimageview.CircleImageView;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Handles drawer menu callbacks itself, but the real drawer rows are plain layouts bound through
 * ButterKnife and routed in onViewClicked.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.tabLayout)
    TabLayout mainTabs;
    @BindView(R.id.mainViewPager)
    NonSwipeViewPager mainViewPager;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.navMyOrders)
    LinearLayout navMyOrders;
    @BindView(R.id.navMyOrdersProvider)
    LinearLayout navMyOrdersProvider;
    @BindView(R.id.navNotifications)
    LinearLayout navNotifications;
    @BindView(R.id.navVerificationRequest)
    LinearLayout navVerificationRequest;
    /**
     * Bound to the account-status row, which onViewClicked opens as the client or provider
     * payment-state screen.
     */
    @BindView(R.id.navAccountStat)
    LinearLayout navPaymentStatus;
    @BindView(R.id.navFav)
    LinearLayout navFav;
    @BindView(R.id.navSavedLocations)
    LinearLayout navSavedLocations;
    @BindView(R.id.navCommission)
    LinearLayout navCommission;
    @BindView(R.id.navWallet)
    LinearLayout navWallet;
    @BindView(R.id.navProviderTransaction)
    LinearLayout navProviderTransaction;

    @BindView(R.id.nav_add)
    LinearLayout navAdd;
    @BindView(R.id.navCommissionDiscount)
    LinearLayout navCommissionDiscount;
    @BindView(R.id.navMessages)
    LinearLayout navMessages;
    @BindView(R.id.navLogout)
    LinearLayout navLogout;
    @BindView(R.id.navTerms)
    LinearLayout navTerms;
    @BindView(R.id.navContactUs)
    LinearLayout navContactUs;
    @BindView(R.id.navAboutUs)
    LinearLayout navAboutUs;

    @BindView(R.id.navServices)
    LinearLayout navServices;


    @BindView(R.id.tvNavOrderCount)
    TextView tvNavOrderCount;
    @BindView(R.id.tvNavOrderProviderCount)
    TextView tvNavOrderProviderCount;
    @BindView(R.id.tvNavNotificationsCount)
    TextView tvNavNotificationsCount;

    /**
     * Public accessor so code outside the activity can reach the drawer's notification count view;
     * it stays null until ButterKnife.bind runs in onCreate.
     */
    public TextView getTvNavNotificationsCount() {
        return tvNavNotificationsCount;
    }

    public TextView getTvNavOrderProviderCount() {
        return tvNavOrderProviderCount;
    }

    private LinearLayout navHeaderProfile;
    private CircleImageView navHeaderUserImage;
    private TextView navHeaderUserName;
    private TextView navHeaderProfileClick;
    private String userImage, userType;
    private PreferencesManager preferencesManager;
    private HomeViewModel homeViewModel;
    /**
     * Static, so one value is shared by the whole process; it holds "" until the first onCreate
     * copies the saved "userToken" into it, and the literal string "null" when no token is saved.
     */
    public static String API_TOKEN = "";
    /**
     * Badge view inside the custom view of tab index 2, assigned in setMainTabs; null before that
     * runs.
     */
    private TextView notificationsBadge;

    public TextView getNotificationsBadge() {

        return notificationsBadge;
    }

    private static final String TAG = "HomeActivityTag";
    /**
     * Nonzero only when the launch intent carried a "notificationTag" extra; onCreate then opens
     * page 2.
     */
    private int openNotification;
    /**
     * Computed once per activity instance; both the drawer slide direction and the language toggle
     * read it.
     */
    private boolean isArabic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // A language change only takes effect after the restart done by the header's language
        // toggle, because this flag is not refreshed later.
        isArabic = Lingver.getInstance().getLanguage().equals("ar");
        // Must run before setMainTabs and setNavigationItems, which use the bound tab, pager and
        // drawer-row fields.
        ButterKnife.bind(this);
        preferencesManager = PreferencesManager.getInstance(this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Defaults are the literal strings "null" and "visitor"; setNavigationItems compares
        // against exactly these values.
        userImage = preferencesManager.get("userImage", "null");
        userType = preferencesManager.get("type", "visitor");
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // The same token, or the string "null", goes both to the view model for its requests and
        // to the static API_TOKEN.
        homeViewModel.setToken(preferencesManager.get("userToken", "null"));
        API_TOKEN = preferencesManager.get("userToken", "null");
        if (getIntent().getExtras() != null) {
            // getIntExtra falls back to 0, which means no notification to open.
            openNotification = getIntent().getIntExtra("notificationTag", 0);
        }

        // Only providers start LocationService; onDestroy stops it for every user type.
        if (userType.equals("provider"))
            startService(new Intent(this, LocationService.class));

        // Writes the signing certificate digests to the log on each creation.
        printHashKey(this);

        Log.i(TAG, "onCreate: Token loaded");
        // A transparent scrim and zero elevation keep the scaled main view fully visible beside
        // the drawer instead of dimmed beneath it.
        drawer.setScrimColor(getResources().getColor(android.R.color.transparent));
        drawer.setDrawerElevation(0);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            // Scale of the main view when the drawer is fully open.
            private static final float END_SCALE = 0.7f;

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // scale the View based on current slide offset
                CustomMethods.hideSoftKeyboard(HomeActivity.this);
                final View mainView = findViewById(R.id.mainView);
                // Scale shrinks linearly with the slide: offset 0.5 gives 0.5 × 0.3 = 0.15, so the
                // scale is 0.85; fully open gives 0.7.
                final float diffScaledOffset = slideOffset * (1 - END_SCALE);
                final float offsetScale = 1 - diffScaledOffset;
                mainView.setScaleX(offsetScale);
                mainView.setScaleY(offsetScale);

                // translate the View according to the scaled width
                // of the View at current slide offset
                final float xOffset = drawerView.getWidth() * slideOffset;
                // Scaling happens around the view's centre by default, so half the lost width
                // comes off each side. Subtracting that half keeps the main view's edge against
                // the drawer. Example: drawer 300, main view 1000, offset 1 gives 300 − 1000 × 0.3
                // / 2 = 150.
                final float xOffsetDiff = mainView.getWidth() * diffScaledOffset / 2;
                final float xTranslation = xOffset - xOffsetDiff;
                // In Arabic the layout is right-to-left and the drawer comes from the other side,
                // so the main view slides the opposite way.
                if (isArabic) {
                    mainView.setTranslationX(-xTranslation);
                } else
                    mainView.setTranslationX(xTranslation);
            }
        };
        // The toggle must be registered as a listener for onDrawerSlide to fire; syncState makes
        // the toolbar icon match the drawer's current state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        LinearLayout line = drawer.findViewById(R.id.li_add_service);
        Log.d(TAG, "onCreate:userType  " + userType);

        // The add-service row is hidden for every user type; only non-visitors also get a click
        // handler that opens MainActivity with the add-order extra.
        if (userType.equals("visitor")) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.GONE);
            line.setOnClickListener(v -> {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("mainActivityTag", EXTRA_ADD_ORDER);
                startActivity(intent);
            });
        }


        // The drawer has a single header view, taken at index 0, holding the profile row, image,
        // name and language toggle.
        View header = navigationView.getHeaderView(0);
        navHeaderProfile = header.findViewById(R.id.navProfileLinear);
        navHeaderProfileClick = header.findViewById(R.id.tvProfileClick);
        navHeaderUserImage = header.findViewById(R.id.ivUserImage);
        navHeaderUserName = header.findViewById(R.id.tvUserName);
        TextView changeLang = header.findViewById(R.id.changeLang);
        // Saves the opposite of the current language; onResume and the restarted app read
        // "appLanguage" and apply it through Lingver.
        changeLang.setOnClickListener(v -> {
            if (isArabic) {
                Log.i(TAG, "onCreate: is Arabic");
                preferencesManager.put("appLanguage", "en");
            } else {
                Log.i(TAG, "onCreate: Is English");
                preferencesManager.put("appLanguage", "ar");
            }

            // After 500 ms the app restarts from SplashActivity and this activity finishes, so
            // every screen is rebuilt under the new locale.
            new Handler().postDelayed(() -> {
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }, 500);
        });
        // Order matters: setNavigationItems checks getTabAt(4), so the tabs are set up first.
        setMainTabs();
        setNavigationItems();
        // A limit of 5 keeps all five pages in memory, so switching tabs does not recreate their
        // fragments.
        mainViewPager.setOffscreenPageLimit(5);


        // The instance-ID token is only logged; on failure the exception is logged and nothing
        // else happens.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(this, task -> {
                    if (!task.isSuccessful()) {
                        Log.d(TAG, "onComplete: " + task.getException());
                        return;
                    }


                    Log.d(TAG, "onComplete: token: " + task.getResult().getToken());
                });
        // Page 2 is the notifications tab in both tab layouts.
        if (openNotification != 0) {
            mainViewPager.setCurrentItem(2);
        }

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else
            super.onBackPressed();

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Fills the icon and title of each tab's custom view from five-entry arrays chosen by user
     * type, then wires the pager adapter. The loop assumes at most five tabs, each with a custom
     * view containing ivTabImage and tvTabText.
     */
    private void setMainTabs() {
        int[] tabIconsClient;
        String[] tabTitlesClient;
        if (userType.equals("provider")) {
            tabIconsClient = new int[]{R.drawable.ic_wallet, R.drawable.ic_home, R.drawable.ic_notifications,
                    R.drawable.ic_favorite_border, R.drawable.ic_woman};
            tabTitlesClient = new String[]{getResources().getString(R.string.orders),
                    getResources().getString(R.string.home), getResources().getString(R.string.notifications),
                    getResources().getString(R.string.favourites), getString(R.string.myProfile)};
        } else {
            tabIconsClient = new int[]{R.drawable.ic_home, R.drawable.ic_wallet, R.drawable.ic_notifications,
                    R.drawable.ic_favorite_border, R.drawable.ic_woman};
            tabTitlesClient = new String[]{getResources().getString(R.string.home), getResources().getString(R.string.orders),
                    getResources().getString(R.string.notifications), getResources().getString(R.string.favourites),
                    getString(R.string.myProfile)};
        }

        for (int i = 0; i < mainTabs.getTabCount(); i++) {
            View tabView = mainTabs.getTabAt(i).getCustomView();
            ImageView tabImage = tabView.findViewById(R.id.ivTabImage);
            TextView tabText = tabView.findViewById(R.id.tvTabText);
            tabImage.setImageResource(tabIconsClient[i]);
            tabText.setText(tabTitlesClient[i]);
        }
        // requireNonNull throws if tab 2 or its custom view is missing, instead of failing later
        // when the badge is used.
        notificationsBadge = Objects.requireNonNull(Objects.requireNonNull(mainTabs.getTabAt(2)).getCustomView()).findViewById(R.id.tvBadge);

        HomePagerAdapter mainPagerAdapter = new HomePagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The user type is given to the adapter before it is attached to the pager.
        mainPagerAdapter.setUserType(userType);
        mainViewPager.setAdapter(mainPagerAdapter);
        // These two listeners sync both ways: swiping the pager selects the tab, and picking a tab
        // moves the pager.
        mainViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mainTabs));
        mainTabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mainViewPager));
        // An extra listener that hides the soft keyboard whenever a tab is picked.
        mainTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CustomMethods.hideSoftKeyboard(HomeActivity.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.i(TAG, "onResume: ");
        // One-shot flag: when "orders" is true, the pager jumps to page 1 and the flag is reset to
        // false, so later resumes do nothing. Page 1 is the orders tab for clients and visitors,
        // and home for providers.
        boolean ordersTab = PreferencesManager.getInstance(this).get("orders", false);
        Log.d(TAG, "onResume: " + ordersTab);
        if (ordersTab) {

            mainViewPager.setCurrentItem(1);
            PreferencesManager.getInstance(this).put("orders", false);
        }
        // Reapplies the saved language on each resume, defaulting to "ar" when none is saved.
        Lingver.getInstance().setLocale(this, PreferencesManager.getInstance(this).get("appLanguage", "ar"));
    }

    /**
     * Every case except logout closes the drawer. The rest either switch the pager by index or
     * start MainActivity with a "mainActivityTag" extra. The intent is built up front and simply
     * unused by the pager-only cases.
     */
    @OnClick({R.id.navMyOrders, R.id.navMyOrdersProvider, R.id.navMessages, 2131362642,
            R.id.navNotifications, R.id.navVerificationRequest, 2131362305, R.id.navAccountStat,
            R.id.navFav, R.id.navSavedLocations, R.id.navCommission, R.id.navCommissionDiscount,
            R.id.navWallet, R.id.navTerms, R.id.navAboutUs, R.id.navServices, R.id.navContactUs,
            R.id.navLogout, 2131362312, 2131362048, R.id.nav_add})
    public void onViewClicked(View view) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        Intent intent = new Intent(this, MainActivity.class);
        switch (view.getId()) {
            case R.id.navWallet:
                drawer.closeDrawer(GravityCompat.START);
                intent.putExtra("mainActivityTag", MY_WALLET);
                startActivity(intent);
                break;
            case R.id.nav_add:
                drawer.closeDrawer(GravityCompat.START);
                intent.putExtra("mainActivityTag", ADDS);
                startActivity(intent);

                break;
            case R.id.navMyOrders:
                drawer.closeDrawer(GravityCompat.START);
                // Clients have their orders at index 1 and providers at index 0, matching the tab
                // arrays in setMainTabs.
                mainViewPager.setCurrentItem(1);
                break;
            case R.id.navMyOrdersProvider:
                drawer.closeDrawer(GravityCompat.START);
                mainViewPager.setCurrentItem(0);
                break;
            case R.id.navNotifications:
                drawer.closeDrawer(GravityCompat.START);
                // Selecting the tab, not the page, also moves the pager through the
                // ViewPagerOnTabSelectedListener attached in setMainTabs.
                Objects.requireNonNull(mainTabs.getTabAt(2)).select();
                break;
            case R.id.navVerificationRequest:
                drawer.closeDrawer(GravityCompat.START);
                intent.putExtra("mainActivityTag", EXTRA_ACCOUNT_VERIFICATION);
                startActivity(intent);
                break;
            case R.id.navAccountStat:
                drawer.closeDrawer(GravityCompat.START);
                // Only the exact type "client" gets the client payment screen; any other type gets
                // the provider one.
                if (userType.equals("client"))
                    intent.putExtra("mainActivityTag", EXTRA_PAYMENT_STATE_CLIENT);
                else
                    intent.putExtra("mainActivityTag", EXTRA_PAYMENT_STATE_PROVIDER);
                startActivity(intent);
                break;
            case R.id.navFav:
                mainViewPager.setCurrentItem(3);
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.navSavedLocations:
                drawer.closeDrawer(GravityCompat.START);
                intent.putExtra("mainActivityTag", EXTRA_SAVED_LOCATIONS);
                startActivity(intent);
                break;
            case R.id.navAboutUs:
                drawer.closeDrawer(GravityCompat.START);
                intent.putExtra("mainActivityTag", EXTRA_ABOUT_US);
                startActivity(intent);
                break;
            case R.id.navCommissionDiscount:
                drawer.closeDrawer(GravityCompat.START);
                // Opens the discount dialog instead of starting another screen.
                requestCommissionDiscount();
                break;
            case R.id.navCommission:
                drawer.closeDrawer(GravityCompat.START);
                intent.putExtra("mainActivityTag", EXTRA_COMMISSIONS);
                startActivity(intent);
                break;
            case R.id.navTerms:
                drawer.closeDrawer(GravityCompat.START);
                intent.putExtra("mainActivityTag", EXTRA_TERMS_CONDITIONS);
                startActivity(intent);
                break;
            case R.id.navContactUs:
                drawer.closeDrawer(GravityCompat.START);
                intent.putExtra("mainActivityTag", EXTRA_CONTACT_US);
                startActivity(intent);
                break;
            case R.id.navMessages:
                drawer.closeDrawer(GravityCompat.START);
                intent.putExtra("mainActivityTag", EXTRA_ALL_MESSAGES);
                startActivity(intent);
                break;

            case R.id.navServices:
                drawer.closeDrawer(GravityCompat.START);
                intent.putExtra("mainActivityTag", MY_SERVICES);
                startActivity(intent);
                break;
            case R.id.navLogout:
                // The saved user is cleared, then the activity relaunches with its own intent, so
                // onCreate rebuilds tabs and drawer from the cleared preferences.
                preferencesManager.clearUser();
                startActivity(getIntent());
                finish();
                break;
        }
    }

    /**
     * Sets the drawer header and row visibility for the current user type. Any row a branch does
     * not touch keeps its visibility from the layout.
     */
    private void setNavigationItems() {
        Log.d(TAG, "setNavigationItems: " + userImage);

        switch (userType) {
            case "client":
                // "null" is the string default from onCreate, meaning no saved image; otherwise
                // the stored name is appended to a fixed base path and loaded with Glide.
                if (!userImage.equals("null")) {
                    Log.d(TAG, "setNavigationItems: " + userImage);
                    Glide.with(this).load("https://images.example/files/" + userImage).into(navHeaderUserImage);
                }
                navHeaderUserName.setText(preferencesManager.get("UserName", "null"));
                navHeaderProfileClick.setText(getResources().getString(R.string.profile));
                // The profile header click is wired only when a fifth tab exists, and it opens
                // that tab and closes the drawer.
                if (mainTabs.getTabAt(4) != null) {
                    navHeaderProfile.setOnClickListener(v -> {
                        Objects.requireNonNull(mainTabs.getTabAt(4)).select();
                        drawerLayout.closeDrawer(GravityCompat.START);
                    });
                }
                navMyOrders.setVisibility(View.VISIBLE);
                navMyOrdersProvider.setVisibility(View.GONE);
                navCommission.setVisibility(View.GONE);
                navWallet.setVisibility(View.GONE);
                navCommissionDiscount.setVisibility(View.GONE);
                navMessages.setVisibility(View.VISIBLE);
                navServices.setVisibility(View.GONE);
                break;
            case "provider":
                if (!userImage.equals("null")) {
                    Glide.with(this).load("https://images.example/files/" + userImage).into(navHeaderUserImage);
                }
                navVerificationRequest.setVisibility(View.VISIBLE);
                navHeaderUserName.setText(preferencesManager.get("UserName", "null"));
                navHeaderProfileClick.setText(getResources().getString(R.string.profile));
                if (mainTabs.getTabAt(4) != null) {
                    navHeaderProfile.setOnClickListener(v -> {
                        Objects.requireNonNull(mainTabs.getTabAt(4)).select();
                        drawerLayout.closeDrawer(GravityCompat.START);
                    });
                }
                navMyOrders.setVisibility(View.GONE);
                navMyOrdersProvider.setVisibility(View.VISIBLE);
                navSavedLocations.setVisibility(View.GONE);
                navCommissionDiscount.setVisibility(View.GONE);
                navMessages.setVisibility(View.VISIBLE);
                navServices.setVisibility(View.VISIBLE);
                navVerificationRequest.setVisibility(View.GONE);
                break;
            // Visitors and any unknown type share this branch: most rows are hidden, the header
            // shows welcome and login texts, and clicking it opens AuthActivity.
            case "visitor":
            default:
                navCommissionDiscount.setVisibility(View.GONE);
                navAdd.setVisibility(View.GONE);
                navHeaderUserName.setText(getResources().getString(R.string.welcome));
                navHeaderProfileClick.setText(getResources().getString(R.string.login));
                navHeaderProfileClick.setTextColor(getResources().getColor(R.color.green));
                navMyOrders.setVisibility(View.GONE);
                navMyOrdersProvider.setVisibility(View.GONE);
                navNotifications.setVisibility(View.GONE);
                navVerificationRequest.setVisibility(View.GONE);
                navPaymentStatus.setVisibility(View.GONE);
                navFav.setVisibility(View.GONE);
                navSavedLocations.setVisibility(View.GONE);
                navCommission.setVisibility(View.GONE);
                navLogout.setVisibility(View.GONE);
                navLogout.setVisibility(View.GONE);
                navMessages.setVisibility(View.GONE);
                navServices.setVisibility(View.GONE);
                navWallet.setVisibility(View.GONE);
                navHeaderProfile.setOnClickListener(v -> {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    startActivity(new Intent(this, AuthActivity.class));
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(this, LocationService.class));
    }

    /**
     * Selects tab 3, the favourites tab in both layouts; requireNonNull throws if it is absent.
     */
    public void showAllArticles() {
        Log.i(TAG, "showAllArticles: ");
        Objects.requireNonNull(mainTabs.getTabAt(3)).select();

    }

    /**
     * Logs a Base64 digest of each signing certificate of the app's own package. Flag 0 is
     * Base64.DEFAULT, which adds a line break to each key. Any exception is logged and ignored.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }


    /**
     * Written by the spinner listener and read by the send button; it keeps its value between
     * dialog openings within the same activity.
     */
    private int discountPercent;

    /**
     * Shows a dialog with a spinner of discount choices. The send button only requests the
     * discount once a real choice (not position 0) is picked.
     */
    private void requestCommissionDiscount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_request_discount, null);
        Spinner spinnerDiscounts = dialogView.findViewById(R.id.spinnerDiscounts);
        TextView chooseVerify = dialogView.findViewById(R.id.chooseVerify);
        Button btnSend = dialogView.findViewById(R.id.btnSend);
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        // The window background is made transparent after create() so only the inflated layout's
        // own background shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // The choices come from a string array resource; position 0 is treated as a placeholder
        // throughout this method.
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.discountPercentage));
        CustomMethods.createSpinnerAdapter(this, strings, spinnerDiscounts, true);
        spinnerDiscounts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Strips the percent sign and parses the rest, e.g. "15%" becomes 15; the
                // placeholder at position 0 leaves the previous value.
                if (position != 0)
                    discountPercent = Integer.parseInt(strings.get(position).replace("%", ""));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnSend.setOnClickListener(v -> {
            // With the placeholder still selected, the chooseVerify hint is shown and no request
            // is made.
            if (spinnerDiscounts.getSelectedItemPosition() != 0) {
                chooseVerify.setVisibility(View.GONE);
                // The result is observed for the activity's lifecycle. On success the dialog
                // closes and the server message is shown; a false status or an error is only
                // logged and the dialog stays open.
                homeViewModel.requestDiscount(discountPercent).observe(this, response -> {
                    if (response.getThrowable() == null) {

                        if (response.getStatus().equals(true)) {

                            alertDialog.dismiss();
                            CustomMethods.messageDialog(this, response.getMessage());
                        } else {
                            Log.e(TAG, "requestCommissionDiscount: False ");
                        }
                    } else {
                        Log.e(TAG, "requestCommissionDiscount: Failure " + response.getThrowable().toString());
                    }
                });
            } else {
                chooseVerify.setVisibility(View.VISIBLE);
            }
        });

    }

    public void showProfileComments() {
        // The view model is scoped to this activity, so the notification flag is set on the same
        // instance any caller gets from this activity before the profile tab at index 4 is
        // selected.
        ClientMyProfileViewModel clientMyProfileViewModel = ViewModelProviders.of(this).get(ClientMyProfileViewModel.class);
        clientMyProfileViewModel.setFromNotification(1);

        Objects.requireNonNull(mainTabs.getTabAt(4)).select();
    }

    /**
     * Takes a complete image URL as given, unlike setNavigationItems, which prefixes a base path
     * to the stored image name.
     */
    public void updateNavHeaderData(String name, String image_url) {
        Glide.with(this).load(image_url).into(navHeaderUserImage);
        navHeaderUserName.setText(name);
    }

    /**
     * Switches to the orders page for the current user type; for visitors and any other type the
     * pager is left unchanged.
     */
    public void getOrdersTab(int orderStatus) {
        switch (userType) {
            case "client":
                mainViewPager.setCurrentItem(1);
                break;
            case "provider":
                mainViewPager.setCurrentItem(0);
                break;
        }
    }


}
