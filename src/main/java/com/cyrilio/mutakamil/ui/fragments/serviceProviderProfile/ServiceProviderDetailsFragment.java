/*
 * Shows a service provider's profile inside ServiceProviderProfileFragment and lets the user pick
 * services, mark the provider as a favourite and start a booking. State lives in the parent-scoped
 * ProviderDetailsViewModel. The provider details fill the views, and the service list's add and
 * remove callbacks change the view model's reserved services. Each change to that selection
 * triggers getTotalPrice, whose result comes back through totalPriceObserve and is cached in
 * priceState. Click handlers use that cached total, the loaded user id and the ids taken from the
 * view model to decide which screen to open.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.InsideServiceAdapter;
import com.cyrilio.mutakamil.adapters.ServiceReservationsClicks;
import com.cyrilio.mutakamil.models.provider_details.ProviderDetailsModel;
import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.cyrilio.mutakamil.ui.ImageViewerActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.add_order.AddOrderFragment;
import com.cyrilio.mutakamil.ui.fragments.reserveFragments.TimeLocationFragment;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.ProviderDetailsViewModel;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServiceProviderDetailsFragment extends Fragment {

    private static final String TAG = "ServiceProviderDetails";
    @BindView(R.id.ivServiceProviderImage)
    CircleImageView ivServiceProviderImage;
    @BindView(R.id.ivIsFavourite)
    ImageView ivIsFavourite;
    @BindView(R.id.tvServiceProviderName)
    TextView tvServiceProviderName;
    @BindView(R.id.rbServiceProvider)
    RatingBar rbServiceProvider;
    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.ivFavouriteServiceProvider)
    ImageView ivFavouriteServiceProvider;
    @BindView(R.id.textView7)
    TextView tvId;
    @BindView(R.id.tvServicesCount)
    TextView tvServicesCount;
    @BindView(R.id.mainView)
    NestedScrollView mainView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvProviderBio)
    TextView tvProviderBio;
    @BindView(R.id.tvProviderServicesAbout)
    TextView tvProviderServicesAbout;
    @BindView(R.id.rvServices)
    RecyclerView rvServices;
    @BindView(R.id.tvServiceProviderOffer)
    TextView tvServiceProviderOffer;
    @BindView(R.id.tvTotalServicesPrice)
    TextView tvTotalServicesPrice;


    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.orderLinear)
    LinearLayout orderLinear;
    @BindView(R.id.btnBottomRequestService)
    Button btnBottomRequestService;
    @BindView(R.id.btnRequestService)
    Button btnRequestService;

    private ServiceProviderProfileFragment parentFragment;
    private MainActivity parentActivity;
    private ProviderDetailsViewModel detailsViewModel;
    private InsideServiceAdapter servicesAdapter;
    private String userToken, userImage;
    private int userId;
    /**
     * Stays 0 until the total-price LiveData emits a non-null value; a total of 0 blocks the
     * booking button.
     */
    private double priceState = 0.0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_provider_details, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        // Assumes the parent is ServiceProviderProfileFragment; the cast fails otherwise, and the
        // view model below is shared with that parent's other children.
        parentFragment = (ServiceProviderProfileFragment) getParentFragment();
        detailsViewModel = ViewModelProviders.of(parentFragment).get(ProviderDetailsViewModel.class);
        // When no token is stored, the literal string "null" is used, and the favourite handlers
        // compare against that exact string to skip the server call.
        userToken = PreferencesManager.getInstance(parentActivity).get("userToken", "null");
        detailsViewModel.setUserToken(userToken);
        // The service and sub-service ids are copied once here and are later passed to
        // AddOrderFragment unchanged.
        service_id = detailsViewModel.getService_id();
        sub_service_id = detailsViewModel.getSub_service_id();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the details observer runs, because that callback hands it
        // the service list.
        prepareServicesRecyclerView();
        observeServices();
        observeReservedServices();
        // Uses the view lifecycle owner, so the observer is removed when the view is destroyed and
        // re-added on recreation.
        detailsViewModel.providerDetails().observe(getViewLifecycleOwner(), details -> {
            if (details.getThrowable() == null) {
                if (details.getStatus().equals(true)) {
                    // The content replaces the progress bar only on a true status; a failure or a
                    // false status leaves the spinner showing.
                    mainView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    Log.i(TAG, "onViewCreated: User name " + details.getData().getUser_name());
                    parentFragment.setTitle(details.getData().getUser_name());
                    ProviderDetailsModel data = details.getData();
                    tvServiceProviderName.setText(data.getUser_name());
                    tvServicesCount.setText(String.valueOf(data.getDone_services()));
                    tvProviderBio.setText(data.getBio() != null ? data.getBio() : "");
                    tvProviderServicesAbout.setText(data.getServices_info());
                    // Shown with a hash prefix, for example 42 becomes "#42"; the id is also kept
                    // for the custom order request.
                    tvId.setText("#" + data.getUser_id());
                    this.userId = data.getUser_id();
                    rbServiceProvider.setRating(data.getRate());
                    Log.i(TAG, "onViewCreated: Rate " + data.getRate());
                    userImage = data.getUser_image();
                    // The cover is loaded only when present, while the profile image is always
                    // loaded, even with a null name.
                    if (data.getCover() != null) {
                        coverImage = data.getCover();
                        Glide.with(parentActivity)
                                .load("https://files.example/uploads/" + coverImage)
                                .into(imgCover);
                    }
                    Glide.with(parentActivity)
                            .load("https://files.example/uploads/" + userImage)
                            .into(ivServiceProviderImage);
                    // The two favourite icons overlap, and exactly one is visible; INVISIBLE keeps
                    // their layout space.
                    if (data.isFav()) {
                        ivFavouriteServiceProvider.setVisibility(View.INVISIBLE);
                        ivIsFavourite.setVisibility(View.VISIBLE);
                    } else {
                        ivFavouriteServiceProvider.setVisibility(View.VISIBLE);
                        ivIsFavourite.setVisibility(View.INVISIBLE);
                    }
                    // Services already held in the shared view model are checked again here, so a
                    // recreated view keeps the user's earlier picks.
                    if (data.getServices() != null && data.getServices().size() != 0) {
                        // mark services that are already reserved as checked
                        for (int i = 0; i < data.getServices().size(); i++) {
                            if (detailsViewModel.isServiceExist(data.getServices().get(i).getId()))
                                data.getServices().get(i).setCheckStatus(1);

                        }
                        servicesAdapter.setSubDepartments(data.getServices());

                    }
                }
            } else
                Log.i(TAG, "onViewCreated: Failure " + details.getThrowable().toString());
        });

    }

    private void prepareServicesRecyclerView() {
        rvServices.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvServices.setHasFixedSize(true);
        servicesAdapter = new InsideServiceAdapter(parentActivity);
        // Only a stored type of "client" shows the ordering controls; any other value, including
        // the empty default, puts the adapter in provider mode and hides them.
        boolean b = PreferencesManager.getInstance(requireContext()).get("type", "").equals("client");
        servicesAdapter.setProvider(!b);
        if (b){
            orderLinear.setVisibility(View.VISIBLE);
            btnRequestService.setVisibility(View.VISIBLE);
        } else {
            orderLinear.setVisibility(View.GONE);
            btnRequestService.setVisibility(View.GONE);
        }
        // Toggling a service only updates the view model; the price shown changes later through
        // the reservedServices and totalPriceObserve chain.
        servicesAdapter.setAddRemoveInterface(new ServiceReservationsClicks() {
            @Override
            public void addService(SubDepartment service) {
                detailsViewModel.addService(service);
            }

            @Override
            public void removeService(SubDepartment service) {
                detailsViewModel.removeService(service);
            }
        });
        rvServices.setAdapter(servicesAdapter);
    }

    private void observeServices() {
        // A null price is ignored, so priceState keeps its last value.
        detailsViewModel.totalPriceObserve().observe(getViewLifecycleOwner(), price -> {
            if (price != null) {
                priceState = price;
                tvTotalServicesPrice.setText(priceTitle(price));
                Log.d(TAG, "observeServices: " + price);
            }
        });
    }

    /**
     * The price goes into the text unformatted, so a total of 150.0 reads as the total label, then
     * "150.0", then the currency label.
     */
    private String priceTitle(Object price) {
        return getString(R.string.total_services_price) + " " + price + " " + getString(R.string.sr);
    }

    private void observeReservedServices() {
        detailsViewModel.reservedServices().observe(getViewLifecycleOwner(), subDepartments -> {
            if (subDepartments != null) {
                // The result is not returned here; it arrives through totalPriceObserve, which
                // updates priceState and the total text.
                detailsViewModel.getTotalPrice(subDepartments);
            }
        });
    }

    private int service_id, sub_service_id;
    private String coverImage;

    @OnClick({R.id.btnBottomRequestService, R.id.ivFavouriteServiceProvider, R.id.ivIsFavourite,
            R.id.ivServiceProviderImage, R.id.btnRequestService})
    public void onViewClicked(View view) {
        // One bundle serves whichever branch runs, and each branch fills only the keys its
        // destination reads.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivFavouriteServiceProvider:
                // Without a real token the click does nothing and shows no message.
                if (userToken.equals("null")) return;
                // Each click creates and observes a new LiveData; a response carrying a throwable
                // shows no feedback.
                detailsViewModel.addToFavourite().observe(this, baseResponse -> {
                    if (baseResponse.getThrowable() == null) {
                        if (baseResponse.getStatus().equals(true)) {
                            ivFavouriteServiceProvider.setVisibility(View.INVISIBLE);
                            ivIsFavourite.setVisibility(View.VISIBLE);
                            Toast.makeText(parentActivity, getString(R.string.addedToFavourite), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(parentActivity, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.ivIsFavourite:
                if (userToken.equals("null")) return;
                detailsViewModel.removeFromFav().observe(this, baseResponse -> {
                    if (baseResponse.getThrowable() == null) {
                        if (baseResponse.getStatus().equals(true)) {
                            Toast.makeText(parentActivity, getString(R.string.removedFromFav), Toast.LENGTH_SHORT).show();
                            ivFavouriteServiceProvider.setVisibility(View.VISIBLE);
                            ivIsFavourite.setVisibility(View.INVISIBLE);
                        } else
                            Toast.makeText(parentActivity, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.btnBottomRequestService:
                // Without a network the dialog is shown and navigation stops.
                if (!CustomMethods.isNetworkAvailable(requireContext())) {
                    CustomMethods.messageDialog(getActivity(), getString(R.string.checkYourConnection));
                    break;
                }
                // A total of 0 is taken to mean no service is chosen, so the user is asked to
                // choose services first.
                if (priceState != 0) {
                    TimeLocationFragment timeLocationFragment = new TimeLocationFragment();
                    // The provider id comes from the parent fragment here, while the order branch
                    // below uses the id from the loaded details.
                    bundle.putInt("provider_id", parentFragment.getProvider_id());
                    timeLocationFragment.setArguments(bundle);
                    parentActivity.getFragmentsReplacer().addFragment(timeLocationFragment);
                } else
                    Toast.makeText(parentActivity, getString(R.string.chooseServicesFirst), Toast.LENGTH_SHORT).show();

                break;
            case R.id.btnRequestService:
                if (!CustomMethods.isNetworkAvailable(requireContext())) {
                    CustomMethods.messageDialog(getActivity(), getString(R.string.checkYourConnection));
                    break;
                }
                Fragment fragment = new AddOrderFragment();
                // userId keeps its default of 0 until the details response has been received.
                bundle.putInt("provider_id", userId);
                bundle.putInt("service_id", service_id);
                bundle.putInt("SUB_SERVICE_ID", sub_service_id);
                parentActivity.fragmentsReplacer.replaceFragment(fragment, bundle);
                break;
            case R.id.ivServiceProviderImage:
                Intent intent = new Intent(getContext(), ImageViewerActivity.class);
                // Uses the same upload base address as the profile image load; before details
                // arrive, userImage is still null.
                intent.putExtra("image", "https://files.example/uploads/" + userImage);
                startActivity(intent);
                break;
        }
    }
}
