/*
 * Collects the date, time, map-picked address, city and an optional coupon for a reservation with
 * one provider, shows the price with VAT and discount, and sends the reservation. onCreateView
 * binds the views, gets the view model and reads the token, city and VAT percent from preferences
 * and provider_id from the arguments. onViewCreated then registers observers for the reserved
 * services (price), the address, the coupon field and the city list. The same view model is handed
 * to SelectLocationFragment, which fills in the address and coordinates this screen reads.
 * Pressing Next validates the inputs and calls reserveObserver, which sends the request and, on
 * success, passes reservationPricesModel on to PaymentMethodsFragment.
 */
package com.cyrilio.mutakamil.ui.fragments.reserveFragments;

import static com.cyrilio.mutakamil.utils.Constants.LOCATION_REQUEST;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.reservation.ReservationPricesModel;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.payment_fragment.PaymentMethodsFragment;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.DateTimeUtils;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.github.vellavan.LoadingView;
import com.google.gson.Gson;
import com.yariksoffice.lingver.Lingver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TimeLocationFragment extends Fragment {

    @BindView(R.id.btnTime)
    ImageView btnTime;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.btnLocation)
    ImageView btnLocation;
    @BindView(R.id.btnCalendar)
    ImageView btnCalendar;
    @BindView(R.id.sp_type_choose_city)
    Spinner sp_type_choose_city;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvServicesPrice)
    TextView tvServicesPrice;
    @BindView(R.id.tvVatPrice)
    TextView tvVatPrice;
    @BindView(R.id.tvTotalAfterVat)
    TextView tvTotalAfterVat;
    @BindView(R.id.vatLinear)
    LinearLayout vatLinear;
    @BindView(R.id.pb_type_choose_city)
    ProgressBar pb_type_choose_city;
    @BindView(R.id.tvOnDeliverAdds)
    TextView tvOnDeliverAdds;
    @BindView(R.id.etCoupon)
    EditText etCoupon;

    @BindView(R.id.tvCouponResult)
    TextView tvCouponResult;
    @BindView(R.id.couponLoading)
    LoadingView couponLoading;
    @BindView(R.id.totalAfterDiscountLinear)
    LinearLayout totalAfterDiscountLinear;
    @BindView(R.id.tvTotalAfterDiscount)
    TextView tvTotalAfterDiscount;
    @BindView(R.id.orderLoading)
    LoadingView orderLoading;

    /**
     * Collects the normal price, VAT percent and value, price after VAT, discount, price after
     * discount and finally the reservation id; it is passed as a Serializable to the payment
     * screen.
     */
    private ReservationPricesModel reservationPricesModel;


    /**
     * Shared with SelectLocationFragment through setViewModel, so the location chosen there
     * reaches getReservationModel and getAddressMutable here.
     */
    private TimeLocationViewModel viewModel;
    private static final String TAG = "TimeLocationFragment";
    private MainActivity parentActivity;

    /**
     * Read from the "added_value" preference; the default 0 means no VAT is added and the VAT row
     * stays hidden.
     */
    private int vatValuePercent;
    private int couponValuePercent;
    /**
     * Starts from the "cityId" preference and is overwritten by the spinner; 0 makes Next stop
     * with a choose-city toast.
     */
    private int cityId;
    /**
     * 24-hour "HH:mm:ss" string, for example "13:05:00", that goes into the reservation model,
     * while tvTime shows a 12-hour form.
     */
    private String time;
    private double discountValue;
    /**
     * Equals totalPrice when VAT is 0; the coupon discount is taken from this value, so it must
     * already be set by the services observer.
     */
    private double priceAfterVat;
    private int providerId;

    /**
     * Replaced in onViewCreated by the "cash_adds" preference, whose default there is "0".
     */
    private String onDeliverValue = "50";
    private double totalPrice = 0;

    @BindView(R.id.couponRelative)
    RelativeLayout couponRelative;

    public TimeLocationFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_location, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        viewModel = ViewModelProviders.of(this).get(TimeLocationViewModel.class);
        // When no token is stored, the literal string "null" is passed on.
        viewModel.setUserToken(PreferencesManager.getInstance(parentActivity).get("userToken", "null"));
        cityId = PreferencesManager.getInstance(requireContext()).get("cityId", 0);
        vatValuePercent = PreferencesManager.getInstance(requireActivity()).get("added_value", 0);
        // requireArguments throws IllegalStateException when the fragment has no arguments; getInt
        // yields 0 if "provider_id" is absent.
        providerId = requireArguments().getInt("provider_id");

        backBtn.setOnClickListener(v -> getActivity().onBackPressed());
        tvTitle.setText(getResources().getString(R.string.determine_location_and_time));
        // pickLocation turns focus off before opening the map, so a tap here turns it back on and
        // lets the user type the address again.
        etAddress.setOnClickListener(v -> {
            etAddress.setFocusableInTouchMode(true);
            etAddress.setFocusable(true);
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observers use getViewLifecycleOwner, which exists only once onCreateView has
        // returned a view, so they are registered here.
        observeReservedServices();
        observeLocation();
        couponObserver();
        getCitis();

        // "0" hides the cash-on-delivery note; any other value is wrapped in a coloured font tag
        // and shown between two string resources.
        onDeliverValue = PreferencesManager.getInstance(requireContext()).get("cash_adds", "0");

        if (onDeliverValue.equals("0")) {
            tvOnDeliverAdds.setVisibility(View.GONE);
        } else {
            String deliverValue = "<font color='#1996CD'>" + onDeliverValue + "</font>";
            setHtmlText(getString(R.string.onDeliverTextStart) + " " + deliverValue + " " + getString(R.string.onDeliverTextEnd));
        }


    }

    /**
     * ButterKnife routes clicks on these four views to this method.
     */
    @OnClick({R.id.btnCalendar, R.id.btnLocation, R.id.btnNext, R.id.btnTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCalendar:
                DateTimeUtils.dateDiag(getActivity(), tvDate, null);
                break;
            case R.id.btnTime:
                timePicker();

                break;
            case R.id.btnLocation:
                CustomMethods.hideSoftKeyboard(parentActivity);
                pickLocation();
                break;
            case R.id.btnNext:
                // The checks run in order (network, date, time, address text, map coordinates,
                // city) and the first one that fails shows its message and returns without
                // sending.
                if (!CustomMethods.isNetworkAvailable(requireContext())) {
                    CustomMethods.messageDialog(getActivity(), getString(R.string.checkYourConnection));
                    return;
                }
                if (tvDate.getText().toString().isEmpty()) {
                    CustomMethods.setError(tvDate, getResources().getString(R.string.choose_date));
                    return;
                }
                if (tvTime.getText().toString().isEmpty()) {
                    CustomMethods.setError(tvTime, getResources().getString(R.string.choose_time));
                    return;
                }
                if (etAddress.getText().toString().trim().isEmpty()) {
                    CustomMethods.setError(etAddress, getResources().getString(R.string.locate_address));

                    return;
                }

                // A latitude of 0 means the address was typed but never chosen on the map.
                if (viewModel.getReservationModel().getLat() == 0) {
                    CustomMethods.setError(etAddress, getResources().getString(R.string.locate_address_via_map));

                    return;
                }

                if (cityId == 0) {
                    Toast.makeText(parentActivity, getResources().getString(R.string.chooseCity), Toast.LENGTH_SHORT).show();
                    return;
                }

                String date = tvDate.getText().toString().trim();
                // The date text must contain a line break; only the part before the first one is
                // sent as the date.
                date = date.substring(0, date.indexOf("\n"));
                Log.i("TAG", date);

                viewModel.getReservationModel().setProvider_id(providerId);
                viewModel.getReservationModel().setDate(date);

                // Sets provider and date on the shared reservation model first, since sendRequest
                // sends that model.
                reserveObserver();


                break;
        }
    }

    /**
     * Opens a 12-hour picker starting at the current time; e.g. 13:05 is stored as "13:05:00" and
     * shown as "1:05" plus the pm string, 0:30 shows "12:30" am and 12:15 shows "12:15" pm.
     */
    private void timePicker() {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);

        new TimePickerDialog(parentActivity, R.style.DialogTheme, (timePicker, selectedHour, selectedMinute) -> {

            time = String.format(Locale.ENGLISH, "%02d:%02d:%02d", selectedHour, selectedMinute, 0);
            viewModel.getReservationModel().setTime(time);
            if (selectedHour >= 12) {
                String timeFormat = String.format(Locale.ENGLISH, "%d:%02d", selectedHour == 12 ? 12 : selectedHour - 12, selectedMinute) +
                        " " + parentActivity.getResources().getString(R.string.pm);
                tvTime.setText(timeFormat);
            } else {
                tvTime.setText(String.format(Locale.ENGLISH, "%d:%02d", selectedHour == 0 ? 12 : selectedHour, selectedMinute) + " "
                        + parentActivity.getResources().getString(R.string.am));
            }
        }, hour, minute, false).show();//No 24 hour time
    }


    /**
     * On API 23 and above it asks for both permissions only when neither fine nor coarse location
     * is granted; otherwise, and on older versions where permissions come at install time, it
     * opens SelectLocationFragment with "location" set to "pick".
     */
    private void pickLocation() {
        Bundle bundle = new Bundle();
        bundle.putString("location", "pick");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    &&
                    ActivityCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        LOCATION_REQUEST

                );
            } else {
                Log.e("DB", "PERMISSION GRANTED");
                // Focus is turned off so the address cannot be edited by hand while a map pick is
                // under way.
                etAddress.setFocusableInTouchMode(false);
                etAddress.setFocusable(false);

                SelectLocationFragment fragment = new SelectLocationFragment();
                fragment.setArguments(bundle);
                fragment.setViewModel(viewModel);
                parentActivity.getFragmentsReplacer().addFragment(fragment);

            }
        } else {
            etAddress.setFocusableInTouchMode(false);
            etAddress.setFocusable(false);

            SelectLocationFragment fragment = new SelectLocationFragment();
            fragment.setViewModel(viewModel);
            // Here the bundle goes through the two-argument addFragment instead of setArguments.
            parentActivity.getFragmentsReplacer().addFragment(fragment, bundle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the LOCATION_REQUEST result is handled, and the map opens only if both entries,
        // coarse then fine in request order, are granted.
        if (requestCode == LOCATION_REQUEST) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                etAddress.setFocusableInTouchMode(false);
                etAddress.setFocusable(false);
                Bundle bundle = new Bundle();
                bundle.putString("location", "pick");
                SelectLocationFragment fragment = new SelectLocationFragment();
                fragment.setArguments(bundle);
                fragment.setViewModel(viewModel);
                parentActivity.getFragmentsReplacer().addFragment(fragment);
            }
        }
    }

    /**
     * Recomputes the prices each time the reserved services change; the prices model is created
     * once and reused. With total 200 and VAT 15: vatValue = 200/100*15 = 30 and priceAfterVat =
     * 230.
     */
    private void observeReservedServices() {
        if (reservationPricesModel == null) {
            reservationPricesModel = new ReservationPricesModel();
        }

        viewModel.reservedServices().observe(getViewLifecycleOwner(), subDepartments -> {
            if (subDepartments != null) {
                // The total comes from the view model's getTotalPrice over the services list.
                totalPrice = viewModel.getTotalPrice(subDepartments);
                priceAfterVat = totalPrice;
                reservationPricesModel.setPriceNormal(totalPrice);
                reservationPricesModel.setVatPercent(vatValuePercent);




                // Hidden first, so the VAT row appears only when the percent is non-zero; with 0
                // the price after VAT is never set on the prices model.
                vatLinear.setVisibility(View.GONE);
                if (vatValuePercent != 0) {
                    double vatValue = (totalPrice / 100.0) * vatValuePercent;
                    priceAfterVat = totalPrice + vatValue;
                    reservationPricesModel.setPriceAfterVat(priceAfterVat);
                    reservationPricesModel.setVatValue(vatValue);

                    vatLinear.setVisibility(View.VISIBLE);
                    tvVatPrice.setText(vatValuePercent + " % = " + vatValue + " " + getString(R.string.sr));
                    tvTotalAfterVat.setText(priceAfterVat + " " + getString(R.string.sr));
                    tvServicesPrice.setText(totalPrice + " " + getString(R.string.sr));

                }
                tvTotal.setText(priceAfterVat + " " + getResources().getString(R.string.sr));
                // The ids of all reserved services are copied into service_ids for the reservation
                // request.
                List<Integer> dataIds = new ArrayList<>();

                for (int i = 0; i < subDepartments.size(); i++) {
                    dataIds.add(subDepartments.get(i).getId());
                }

                viewModel.getReservationModel().setService_ids(dataIds);


            }
        });
    }

    /**
     * Mirrors the address chosen on the map into the address field; a null value clears the field.
     */
    private void observeLocation() {
        viewModel.getAddressMutable().observe(getViewLifecycleOwner(), s -> {
            if (s != null) {
                etAddress.setText(s);
            } else {
                etAddress.setText("");
            }
        });
    }

    /**
     * Validates a coupon after every edit once the text has at least 6 characters, showing a
     * spinner while waiting; the gray icon marks the not-yet-checked state.
     */
    private void couponObserver() {
        ivStatus.setImageResource(R.drawable.ic_check_gray);

        etCoupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!editable.toString().isEmpty() && editable.toString().length() >= 6) {
                    couponLoading(true);
                    tvCouponResult.setText("");

                    String code = etCoupon.getText().toString().trim();
                    // Every qualifying edit starts a new check and a new observer on its result.
                    viewModel.checkCoupon(code).observe(getViewLifecycleOwner(), couponModelBaseResponse -> {
                        couponLoading(false);
                        // A response for a code that no longer matches the field is dropped, so a
                        // slow answer for an older code cannot overwrite the current state.
                        if (!code.equals(etCoupon.getText().toString().trim())) {
                            return;
                        }
                        Log.i(TAG, "checkCoupon: " + new Gson().toJson(couponModelBaseResponse));

                        // A throwable means the call itself failed; a false status means the
                        // server rejected the coupon, and its message is shown.
                        if (couponModelBaseResponse.getThrowable() == null) {
                            if (couponModelBaseResponse.getStatus().equals(true)) {
                                ivStatus.setImageResource(R.drawable.ic_check_green);
                                CustomMethods.hideSoftKeyboard(parentActivity);
                                tvCouponResult.setText("");

                                totalAfterDiscountLinear.setVisibility(View.VISIBLE);
                                tvTotalAfterDiscount.setVisibility(View.VISIBLE);
                                couponValuePercent = couponModelBaseResponse.getData().getDiscount();
                                tvCouponResult.setText("قيمة خصم الكوبون " + couponValuePercent + "%");
                                // Example: priceAfterVat 230 and a 10% coupon give discountValue
                                // 23 and a final price shown as "207.00".
                                discountValue = (priceAfterVat / 100.0) * couponValuePercent;

                                double finalPrice = priceAfterVat - discountValue;
                                String AfterDiscountPrice = String.format(Locale.ENGLISH, "%.2f", finalPrice);
                                tvTotalAfterDiscount.setText(AfterDiscountPrice + " " + getResources().getString(R.string.sr));
                                Log.d(TAG, "afterTextChanged: " + finalPrice);


                                reservationPricesModel.setDiscountValue(discountValue);
                                reservationPricesModel.setPriceAfterDiscount(finalPrice);

                            } else {
                                ivStatus.setImageResource(R.drawable.ic_no_entry);
                                tvCouponResult.setText(couponModelBaseResponse.getMessage());
                                totalAfterDiscountLinear.setVisibility(View.GONE);
                                // On a rejected coupon the discount is reset to 0 and the price
                                // after discount falls back to the price after VAT.
                                discountValue = 0;
                                reservationPricesModel.setDiscountValue(discountValue);
                                reservationPricesModel.setPriceAfterDiscount(priceAfterVat);
                            }

                        } else {
                            // On a failed call only the view changes; the discount fields of the
                            // prices model keep their previous values.
                            totalAfterDiscountLinear.setVisibility(View.GONE);
                            ivStatus.setImageResource(R.drawable.ic_no_entry);
                        }
                    });

                }
            }
        });

    }

    /**
     * Swaps the status icon for the loading view and back; INVISIBLE keeps the layout space so the
     * row does not jump.
     */
    private void couponLoading(boolean visible) {
        if (visible) {
            ivStatus.setVisibility(View.INVISIBLE);
            couponLoading.setVisibility(View.VISIBLE);
            couponLoading.start();
        } else {
            ivStatus.setVisibility(View.VISIBLE);
            couponLoading.setVisibility(View.INVISIBLE);
            couponLoading.stop();
        }
    }

    /**
     * API 24 and above uses the overload with FROM_HTML_MODE_LEGACY; older versions use the
     * single-argument fromHtml.
     */
    private void setHtmlText(String htmlString) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvOnDeliverAdds.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvOnDeliverAdds.setText(Html.fromHtml(htmlString));
        }
    }

    /**
     * Hides Next and starts the loader while the request runs, so it cannot be pressed again, and
     * restores both on any response.
     */
    private void reserveObserver() {
        btnNext.setVisibility(View.INVISIBLE);
        orderLoading.start();

        viewModel.sendRequest().observe(getViewLifecycleOwner(), reservationResponseBaseResponse -> {
            btnNext.setVisibility(View.VISIBLE);
            orderLoading.stop();

            // A throwable shows a generic connection-error dialog; a false status shows the server
            // message; otherwise the reservation succeeded.
            if (reservationResponseBaseResponse.getThrowable() != null) {
                CustomMethods.messageDialog(requireActivity(), getString(R.string.connectionError));
            } else if (!reservationResponseBaseResponse.getStatus()) {
                CustomMethods.messageDialog(requireActivity(), reservationResponseBaseResponse.getMessage());
            } else {
                Toast.makeText(parentActivity, getString(R.string.reservedSuccessfully), Toast.LENGTH_SHORT).show();
                PaymentMethodsFragment fragment = new PaymentMethodsFragment();
                Bundle bundle = new Bundle();
                // The returned reservation id is added to the prices model before it is serialized
                // into the payment screen's arguments.
                reservationPricesModel.setReservationId(reservationResponseBaseResponse.getData().getReservationId());
                bundle.putSerializable("reservationModel", reservationPricesModel);
                fragment.setArguments(bundle);
                // noStackFragment is used so going back does not return to this form, and
                // clearDataBase is called only after the navigation.
                parentActivity.getFragmentsReplacer().noStackFragment(fragment);

                viewModel.clearDataBase();


            }

            Log.d(TAG, "reserveObserver: " + new Gson().toJson(reservationResponseBaseResponse.getData()));

        });
    }

    /**
     * Fills the city spinner with a choose-city hint at index 0, followed by the names in Arabic
     * when the language is "ar", otherwise in English.
     */
    void getCitis() {
        viewModel.getCity().observe(getViewLifecycleOwner(), listBaseResponse -> {
            if (listBaseResponse.getThrowable() == null) {
                // The progress bar is hidden only when the call returned without a throwable.
                pb_type_choose_city.setVisibility(View.GONE);
                if (listBaseResponse.getStatus()) {
                    List<String> citiesName = new ArrayList<>();
                    citiesName.add(getString(R.string.chooseCity));
                    for (CityModel model : listBaseResponse.getData()) {
                        if (Lingver.getInstance().getLanguage().equals("ar")) {
                            citiesName.add(model.getCityName());
                        } else {
                            citiesName.add(model.getCity_name_en());
                        }
                    }
                    CustomMethods.createSpinnerAdapter(getActivity(), citiesName, sp_type_choose_city, true);

                    sp_type_choose_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                            // index 0 is the "choose city" hint
                            if (index != 0) {

                                // Because of the hint at index 0, spinner index i maps to data
                                // index i - 1; choosing the hint leaves cityId unchanged.
                                cityId = listBaseResponse.getData().get(index - 1).getCityId();

                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            }
        });
    }


}
