/*
 * Shows one fragment in this activity's container, chosen by the int extra "mainActivityTag" in
 * the launching intent. onCreate first reads three theme colors from PreferencesManager into
 * fields that fragments read back through the getters. It then builds a FragmentsReplacer bound to
 * the container, copies any extras the chosen screen needs into a Bundle, and shows the fragment
 * with noStackFragment. A fragment can call setFromPaymentFragment(true) so that later back
 * presses go through a confirmation dialog instead of leaving directly. onResume reapplies the
 * saved app language, with "ar" as the default.
 */
package com.cyrilio.mutakamil.ui;

import static com.cyrilio.mutakamil.utils.Constants.ADDS;
import static com.cyrilio.mutakamil.utils.Constants.ARTICLES;
import static com.cyrilio.mutakamil.utils.Constants.CHAT;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_ABOUT_US;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_ACCOUNT_VERIFICATION;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_ADD_ORDER;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_ALL_BEAUTY_SPECIALISTS;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_ALL_MESSAGES;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_ALL_SERVICES;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_COMMISSIONS;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_CONTACT_US;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_MY_FATOORAH_PAY;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_MY_ORDERS;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_NEW_MESSAGE;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_PAYMENT_STATE_CLIENT;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_PAYMENT_STATE_PROVIDER;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_PROVIDER_ORDERS;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_SAVED_LOCATIONS;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_SERVICE;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_SHOW_PROVIDER;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_SINGLE_ARTICLE;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_TERMS_CONDITIONS;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_TRCK;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_WALLET_PAYMENT_STATEMENT;
import static com.cyrilio.mutakamil.utils.Constants.LOCATE_CLIENT;
import static com.cyrilio.mutakamil.utils.Constants.MY_SERVICES;
import static com.cyrilio.mutakamil.utils.Constants.MY_WALLET;
import static com.cyrilio.mutakamil.utils.Constants.PROVIDER_DETAILS;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.fragments.AllServicesFragment;
import com.cyrilio.mutakamil.ui.fragments.ArticleFragment;
import com.cyrilio.mutakamil.ui.fragments.BeautificationFragment;
import com.cyrilio.mutakamil.ui.fragments.ChatFragment;
import com.cyrilio.mutakamil.ui.fragments.LocateClientFragment;
import com.cyrilio.mutakamil.ui.fragments.ProviderTrackingFragment;
import com.cyrilio.mutakamil.ui.fragments.SavedLocationsFragment;
import com.cyrilio.mutakamil.ui.fragments.SubServicesFragment;
import com.cyrilio.mutakamil.ui.fragments.add_add.AddAddsFragment;
import com.cyrilio.mutakamil.ui.fragments.add_order.AddOrderFragment;
import com.cyrilio.mutakamil.ui.fragments.all_chats_fragment.AllChatsFragment;
import com.cyrilio.mutakamil.ui.fragments.clientMyOrders.MyOrdersFragment;
import com.cyrilio.mutakamil.ui.fragments.commission.CommissionFragment;
import com.cyrilio.mutakamil.ui.fragments.home.ArticlesFragment;
import com.cyrilio.mutakamil.ui.fragments.home.my_wallet.MyWalletFragment;
import com.cyrilio.mutakamil.ui.fragments.info.AboutUsFragment;
import com.cyrilio.mutakamil.ui.fragments.info.ContactUsFragment;
import com.cyrilio.mutakamil.ui.fragments.info.TermsAndConditionsFragment;
import com.cyrilio.mutakamil.ui.fragments.my_fatoorah_payment.CybeFenForAll;
import com.cyrilio.mutakamil.ui.fragments.paymentStatement.MyWalletPaymentStatementFragment;
import com.cyrilio.mutakamil.ui.fragments.paymentStatement.PaymentStatementClientFragment;
import com.cyrilio.mutakamil.ui.fragments.paymentStatement.PaymentStatementProviderFragment;
import com.cyrilio.mutakamil.ui.fragments.provider_orders.ProviderOrdersFragment;
import com.cyrilio.mutakamil.ui.fragments.provider_services.ProviderServicesFragment;
import com.cyrilio.mutakamil.ui.fragments.request_verification.RequestVerificationFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ServiceProviderProfileFragment;
import com.cyrilio.mutakamil.utils.FragmentsReplacer;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.departments.AllDepartmentsViewModel;
import com.yariksoffice.lingver.Lingver;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /**
     * Theme colors read from preferences once in onCreate. Later changes to those preference keys
     * are not seen until onCreate runs again.
     */
    private String priceColor;
    private String toolBarColor;
    private String toolBarTextColor;
    /**
     * Starts false, so back presses behave normally until a fragment sets it. It is not reset
     * here, so once true, every later back press asks for confirmation.
     */
    private boolean fromPaymentFragment;
    /**
     * Only created for tag EXTRA_ALL_SERVICES. For every other tag getDepartmentsViewModel returns
     * null.
     */
    private AllDepartmentsViewModel departmentsViewModel;
    /**
     * Switches onBackPressed between direct navigation and the confirmation dialog in
     * backFromPayment.
     */
    public void setFromPaymentFragment(boolean fromPaymentFragment) {
        this.fromPaymentFragment = fromPaymentFragment;
    }

    public String getToolBarColor() {
        return toolBarColor;
    }

    public String getToolBarTextColor() {
        return toolBarTextColor;
    }

    public String getPriceColor() {
        return priceColor;
    }

    public AllDepartmentsViewModel getDepartmentsViewModel() {
        return departmentsViewModel;
    }

    /**
     * Returns the same instance as the public field below. It is only assigned in onCreate, so it
     * is null before that runs.
     */
    public FragmentsReplacer getFragmentsReplacer() {
        return fragmentsReplacer;
    }

    public FragmentsReplacer fragmentsReplacer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A missing extra gives 0, which selects the first case below rather than the default
        // branch.
        int fragmentTag = getIntent().getIntExtra("mainActivityTag", 0);
        Log.d(TAG, "onCreate: Activity tag = " + fragmentTag);
        // All cases below place their fragment through this replacer in R.id.mainActivityContainer
        // from activity_main, so it is created before the switch.
        fragmentsReplacer = new FragmentsReplacer(MainActivity.this, R.id.mainActivityContainer);

        // The keys "top_div", "top_div_line" and "price_line" are also written by
        // SplashActivity.saveColors. Each call falls back to the given default when the key was
        // never stored.
        PreferencesManager preferencesManager = PreferencesManager.getInstance(this);
        toolBarColor = preferencesManager.get("top_div","");
        toolBarTextColor = preferencesManager.get("top_div_line","");
        priceColor = preferencesManager.get("price_line","");
        // Each case builds one fragment, copies only the intent extras that fragment needs into
        // its arguments, and shows it without a back-stack entry. Absent int and double extras
        // become 0, and absent string extras become null.
        switch (fragmentTag) {
            // Reached when no tag was passed. It shows the wallet statement fragment with no
            // arguments, so unlike EXTRA_WALLET_PAYMENT_STATEMENT it gets no "walletBalance".
            case 0:
                fragmentsReplacer.noStackFragment(new MyWalletPaymentStatementFragment());
                Log.i(TAG, "onCreate: ");
                break;
            // Forwards the id, position, name and image of the tapped service. An intent without
            // "service_id" passes id 0.
            case EXTRA_SERVICE:
                int servicePosition = getIntent().getIntExtra("service_position", 0);
                String serviceName = getIntent().getStringExtra("service_name");
                Bundle subServiceBundle = new Bundle();
                subServiceBundle.putInt("service_id", getIntent().getIntExtra("service_id", 0));
                subServiceBundle.putInt("service_position",servicePosition);
                subServiceBundle.putString("service_name",serviceName);
                subServiceBundle.putString("service_image",getIntent().getStringExtra("service_image"));
                SubServicesFragment subServicesFragment = new SubServicesFragment();
                subServicesFragment.setArguments(subServiceBundle);
                fragmentsReplacer.noStackFragment(subServicesFragment);
                break;
            case EXTRA_ALL_SERVICES:
                // Scoped to this activity through ViewModelProviders.of(this). Fragments that ask
                // for AllDepartmentsViewModel from this activity therefore share the instance
                // initialised here, which is also what getDepartmentsViewModel returns.
                departmentsViewModel = ViewModelProviders.of(this).get(AllDepartmentsViewModel.class);
                departmentsViewModel.init();
                fragmentsReplacer.noStackFragment(new AllServicesFragment());
                break;
            // Passes "articleId", which is 0 when the intent lacks it.
            case EXTRA_SINGLE_ARTICLE:
                ArticleFragment fragment = new ArticleFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("articleId", getIntent().getIntExtra("articleId",0));
                fragment.setArguments(bundle);
                fragmentsReplacer.noStackFragment(fragment);
                break;
            case EXTRA_ALL_BEAUTY_SPECIALISTS:
                fragmentsReplacer.noStackFragment(new BeautificationFragment());

                break;
            case EXTRA_ACCOUNT_VERIFICATION:
                fragmentsReplacer.noStackFragment(new RequestVerificationFragment());
                break;
            case EXTRA_SAVED_LOCATIONS:
                fragmentsReplacer.noStackFragment(new SavedLocationsFragment());
            break;

            // Always puts "reservation_id", even when it is 0. EXTRA_PROVIDER_ORDERS below only
            // attaches its bundle for a non-zero id.
            case EXTRA_MY_ORDERS:
                MyOrdersFragment myOrdersFragment = new MyOrdersFragment();
                int ordersReservationId = getIntent().getIntExtra("reservation_id",0);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("reservation_id",ordersReservationId);
                // Logs the reservation id received, for example "onCreate: res 0" when the extra
                // is absent.
                Log.i(TAG, "onCreate: res " +ordersReservationId );
                myOrdersFragment.setArguments(bundle1);
                fragmentsReplacer.noStackFragment(myOrdersFragment);
            break;

            case EXTRA_PAYMENT_STATE_CLIENT:
                fragmentsReplacer.noStackFragment(new PaymentStatementClientFragment());
                break;
            case EXTRA_PAYMENT_STATE_PROVIDER:
                fragmentsReplacer.noStackFragment(new PaymentStatementProviderFragment());
                break;

            case EXTRA_PROVIDER_ORDERS:
                ProviderOrdersFragment fragment1 = new ProviderOrdersFragment();
                int reservationId = getIntent().getIntExtra("reservation_id",0);
                // When the id is 0 or missing, setArguments is never called, so the fragment's
                // arguments stay null rather than holding a zero id.
                if (reservationId != 0) {
                    Bundle bundleReservation = new Bundle();
                    bundleReservation.putInt("reservation_id",reservationId);
                    fragment1.setArguments(bundleReservation);
                }
                fragmentsReplacer.noStackFragment(fragment1);
            break;
            case EXTRA_ABOUT_US:
                fragmentsReplacer.noStackFragment(new AboutUsFragment());
                break;
            case EXTRA_CONTACT_US:
                fragmentsReplacer.noStackFragment(new ContactUsFragment());
                break;
            case EXTRA_TERMS_CONDITIONS:
                fragmentsReplacer.noStackFragment(new TermsAndConditionsFragment());
                break;
            case MY_WALLET:
                fragmentsReplacer.noStackFragment(new MyWalletFragment());
                break;
            case ADDS:
                fragmentsReplacer.noStackFragment(new AddAddsFragment());
                break;

            case EXTRA_ADD_ORDER:
                // Uses the fragment's own factory instead of the constructor and passes no extras.
                fragmentsReplacer.noStackFragment(AddOrderFragment.newInstance());
                break;
            case EXTRA_SHOW_PROVIDER:
                // Builds the same fragment and "provider_id" bundle as PROVIDER_DETAILS, so either
                // tag opens the same profile screen.
                ServiceProviderProfileFragment profile = new ServiceProviderProfileFragment();
                int providerId = getIntent().getIntExtra("provider_id",0);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("provider_id", providerId);
                profile.setArguments(bundle2);
                fragmentsReplacer.noStackFragment(profile);
                break;
            // Passes only the provider id to the tracking screen, defaulting to 0.
            case EXTRA_TRCK:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("provider_id", getIntent().getIntExtra("provider_id",0));
                ProviderTrackingFragment trackingFragment = new ProviderTrackingFragment();
                trackingFragment.setArguments(bundle3);
                fragmentsReplacer.noStackFragment(trackingFragment);
                break;
            case EXTRA_COMMISSIONS:
                fragmentsReplacer.noStackFragment(new CommissionFragment());
                break;

            case EXTRA_WALLET_PAYMENT_STATEMENT:
                // The balance travels as a String and is copied unchanged. It is null when the
                // extra is absent.
                String walletBalance = getIntent().getStringExtra("walletBalance");
                Bundle bundleWalletBalance = new Bundle();
                bundleWalletBalance.putString("walletBalance",walletBalance);
                MyWalletPaymentStatementFragment paymentFragment = new MyWalletPaymentStatementFragment();
                paymentFragment.setArguments(bundleWalletBalance);
                fragmentsReplacer.noStackFragment(paymentFragment);
                break;
            case EXTRA_NEW_MESSAGE:
                int clientId = getIntent().getIntExtra("clientId",0);
                String clientName = getIntent().getStringExtra("clientName");
                Bundle bundle4 = new Bundle();
                bundle4.putInt("clientId",clientId);
                bundle4.putString("clientName",clientName);
                // The bundle is handed to noStackFragment here, while case CHAT opens the same
                // screen by calling setArguments itself.
                fragmentsReplacer.noStackFragment(new ChatFragment(),bundle4);
                break;
            case EXTRA_MY_FATOORAH_PAY:
                // Copies the payment type, the amount as a double and the related reservation id
                // into the payment fragment. Each of the three defaults to 0 when missing.
                CybeFenForAll cybeFenForAll = new CybeFenForAll();
                int paymentType = getIntent().getIntExtra("payment_type",0);
                double moneyPaid = getIntent().getDoubleExtra("moneyPaid",0);
                int reservationIdFromNotification = getIntent().getIntExtra("reservation_id",0);
                Bundle bundleCybeFen = new Bundle();
                bundleCybeFen.putInt("payment_type",paymentType);
                bundleCybeFen.putDouble("moneyPaid",moneyPaid);
                bundleCybeFen.putInt("reservation_id",reservationIdFromNotification);
                cybeFenForAll.setArguments(bundleCybeFen);
                fragmentsReplacer.noStackFragment(cybeFenForAll);
                break;
            case EXTRA_ALL_MESSAGES:
                fragmentsReplacer.noStackFragment(new AllChatsFragment());
                break;
                case MY_SERVICES:
                    fragmentsReplacer.noStackFragment(new ProviderServicesFragment());
                break;
            // Passes the coordinates as doubles. A missing "lat" or "lon" becomes 0.0, not null.
            case LOCATE_CLIENT:
                Bundle bundle5 = new Bundle();
                bundle5.putDouble("lat",getIntent().getDoubleExtra("lat",0));
                bundle5.putDouble("lon",getIntent().getDoubleExtra("lon",0));
                LocateClientFragment locateClientFragment = new LocateClientFragment();
                locateClientFragment.setArguments(bundle5);
                fragmentsReplacer.noStackFragment(locateClientFragment);
                break;
            case CHAT:
                Bundle bundle6 = new Bundle();
                bundle6.putInt("clientId",getIntent().getIntExtra("clientId",0));
                bundle6.putString("clientName",getIntent().getStringExtra("clientName"));
                ChatFragment chatFragment = new ChatFragment();
                chatFragment.setArguments(bundle6);
                fragmentsReplacer.noStackFragment(chatFragment);
                break;
            case PROVIDER_DETAILS:
                // Identical in effect to EXTRA_SHOW_PROVIDER: a profile fragment whose arguments
                // carry only "provider_id".
                int detailsProviderId = getIntent().getIntExtra("provider_id",0);
                Bundle bundle7 = new Bundle();
                bundle7.putInt("provider_id",detailsProviderId);
                ServiceProviderProfileFragment serviceProviderProfileFragment = new ServiceProviderProfileFragment();
                serviceProviderProfileFragment.setArguments(bundle7);
                fragmentsReplacer.noStackFragment(serviceProviderProfileFragment);
                break;
                case ARTICLES:
                    fragmentsReplacer.noStackFragment(new ArticlesFragment());
                break;
            // For an unrecognised tag no fragment is shown. Because fromPaymentFragment is still
            // false at this point, onBackPressed takes the normal back path.
            default:
                onBackPressed();
                break;
        }
    }

    /**
     * While fromPaymentFragment is true, the dialog decides whether back navigation happens.
     * Otherwise the default AppCompatActivity behaviour runs.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: " + fromPaymentFragment);
        if(fromPaymentFragment){
            backFromPayment();
        }  else {
            super.onBackPressed();
        }
    }

    /**
     * Shows a non-cancelable confirmation dialog. "Stay" closes only the dialog, and "Back" closes
     * it and then performs the normal back action.
     */
    public void backFromPayment() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the AlertDialog supplies its own container once
        // setView is called.
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_back, (ViewGroup) null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // Clears the window background so only the shape drawn by dialog_confirm_back shows.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-cancelable, so the back key and outside touches cannot dismiss it. One of the two
        // buttons must be used.
        alertDialog.setCancelable(false);

        view.findViewById(R.id.btnStay).setOnClickListener(v -> {
            alertDialog.cancel();
        });

        view.findViewById(R.id.btnBack).setOnClickListener(v -> {
            alertDialog.dismiss();
            // Calls the superclass method directly, skipping this class's override. Calling
            // onBackPressed here would reopen this dialog while fromPaymentFragment is still true.
            MainActivity.super.onBackPressed();
        });
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so a language changed elsewhere and saved under "appLanguage"
        // takes effect when the user returns.
        Lingver.getInstance().setLocale(this, PreferencesManager.getInstance(MainActivity.this).get("appLanguage", "ar"));
    }
}
