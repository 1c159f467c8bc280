/*
 * Builds the home screen from a single HomeViewModel response: an image slider, a grid of service
 * departments, a list of articles and the host's notification and order counters. The root view is
 * inflated and bound only once and is then reused, while onViewCreated subscribes to the data
 * again each time the view is created. The view model is scoped to the hosting HomeActivity, so
 * the loaded data belongs to the activity rather than to this fragment. Taps start MainActivity
 * with a "mainActivityTag" extra naming the screen to open. The show-all and add-service actions
 * first check for a network connection.
 */
package com.cyrilio.mutakamil.ui.fragments.home;

import static com.cyrilio.mutakamil.utils.Constants.ARTICLES;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_ADD_ORDER;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_ALL_SERVICES;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_SERVICE;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_SHOW_PROVIDER;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_SINGLE_ARTICLE;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.ArticlesAdapter;
import com.cyrilio.mutakamil.adapters.HomeServicesAdapter;
import com.cyrilio.mutakamil.adapters.HomeSpecialistAdapter;
import com.cyrilio.mutakamil.models.home.Article;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.models.home.Provider;
import com.cyrilio.mutakamil.models.home.Slider;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.home.HomeViewModel;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.DefaultSliderView;

import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Column count for the services grid.
     */
    private static final int RV_SPAN_COUNT = 2;
    private static final String TAG = "HomeFragment";
    @BindView(R.id.sliderMain)
    SliderLayout mainSlider;
    @BindView(R.id.custom_indicator)
    PagerIndicator pagerIndicator;
    @BindView(R.id.rvHomeServices)
    RecyclerView rvServices;
    @BindView(R.id.rvHomeArticles)
    RecyclerView rvArticles;
    @BindView(R.id.homeNestedScroll)
    NestedScrollView homeNestedScroll;
    @BindView(R.id.btnShowAllServices)
    Button btnShowAll;
    @BindView(R.id.li_add_service)
    LinearLayout li_add_service;
    @BindView(R.id.btnShowAllArticles)
    Button btnShowAllArticles;
    @BindView(R.id.homeShimmer)
    ShimmerFrameLayout homeShimmer;

    private HomeViewModel homeViewModel;
    private HomeActivity parentActivity;
    private View rootView;
    private HomeServicesAdapter servicesAdapter;
    private HomeSpecialistAdapter specialistAdapter;
    private ArticlesAdapter articlesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching rootView means a return to this fragment reuses the same view hierarchy and
        // bindings instead of inflating again. The shimmer starts only on that first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(this, rootView);
            // The cast requires HomeActivity as host, because its badge and counter getters are
            // used when data arrives.
            parentActivity = (HomeActivity) getActivity();
            Log.d(TAG, "onCreateView: home View ");
            homeViewModel = ViewModelProviders.of(parentActivity).get(HomeViewModel.class);
            // A stored token equal to the string "null", which is also the default when none is
            // saved, means no one is signed in, so the add-service entry is hidden.
            if (PreferencesManager.getInstance(parentActivity).get("userToken", "null").equals("null")) {
                li_add_service.setVisibility(View.GONE);
            } else {
                if (PreferencesManager.getInstance(parentActivity).get("type", "null").equals("provider"))
                    li_add_service.setVisibility(View.VISIBLE);
                else
                    li_add_service.setVisibility(View.VISIBLE);
            }
            homeShimmer.startShimmer();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observes with the view lifecycle owner, so the observer is dropped when this view is
        // destroyed and added again on the next onViewCreated.
        homeData();
        homeNestedScroll.setNestedScrollingEnabled(false);

        btnShowAll.setOnClickListener((v) -> {
            // Without a connection a message dialog is shown and no activity is started.
            if (!CustomMethods.isNetworkAvailable(requireContext())) {
                CustomMethods.messageDialog(getActivity(), getString(R.string.checkYourConnection));
            } else {
                Intent intent = new Intent(parentActivity, MainActivity.class);
                intent.putExtra("mainActivityTag", EXTRA_ALL_SERVICES);
                parentActivity.startActivity(intent);
            }
        });

        li_add_service.setOnClickListener((v) -> {
            if (!CustomMethods.isNetworkAvailable(requireContext())) {
                CustomMethods.messageDialog(getActivity(), getString(R.string.checkYourConnection));
            } else {
                Intent intent = new Intent(parentActivity, MainActivity.class);
                intent.putExtra("mainActivityTag", EXTRA_ADD_ORDER);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");
    }

    private void homeData() {
        // Each emission first stops the shimmer and updates the counters. Only on success does it
        // hide the shimmer and rebuild every adapter and the slider.
        homeViewModel.homeData().observe(getViewLifecycleOwner(), homeResponse -> {
            Log.i(TAG, "homeData: ");
            homeShimmer.stopShimmer();
            // A count of zero or an error hides both counters. For example, 3 notifications writes
            // "3" to the notifications badge and to the navigation counter and makes both visible.
            if (homeResponse.getThrowable() == null && homeResponse.getData().getNotifications() != 0) {
                parentActivity.getNotificationsBadge()
                        .setText(String.valueOf(homeResponse.getData().getNotifications()));
                parentActivity.getTvNavNotificationsCount()
                        .setText(String.valueOf(homeResponse.getData().getNotifications()));
                parentActivity.getTvNavNotificationsCount().setVisibility(View.VISIBLE);
                parentActivity.getNotificationsBadge().setVisibility(View.VISIBLE);
            } else {
                parentActivity.getTvNavNotificationsCount().setVisibility(View.GONE);
                parentActivity.getNotificationsBadge().setVisibility(View.GONE);
            }

            // The orders count drives only the provider order counter, under the same rule: zero
            // or an error hides it.
            if (homeResponse.getThrowable() == null && homeResponse.getData().getOrders() != 0) {
                parentActivity.getTvNavOrderProviderCount()
                        .setText(String.valueOf(homeResponse.getData().getOrders()));
                parentActivity.getTvNavOrderProviderCount().setVisibility(View.VISIBLE);
            } else {
                parentActivity.getTvNavOrderProviderCount().setVisibility(View.GONE);
            }
            // On error the shimmer is stopped but stays visible, and the throwable's text is shown
            // in a toast.
            if (homeResponse.getThrowable() == null) {
                homeShimmer.setVisibility(View.GONE);
                List<Article> articles = homeResponse.getData().getArticles();
                List<Provider> providers = homeResponse.getData().getProviders();
                List<Slider> slider = homeResponse.getData().getSlider();
                List<Department> departments = homeResponse.getData().getDepartments();
                // Adapters are recreated on every successful emission, so a new response replaces
                // the lists wholesale instead of merging with them.
                articlesAdapter = new ArticlesAdapter(parentActivity, 1, articles, article -> {
                    Intent intent = new Intent(parentActivity, MainActivity.class);
                    intent.putExtra("mainActivityTag", EXTRA_SINGLE_ARTICLE);
                    intent.putExtra("articleId", article.getId());
                    startActivity(intent);
                });
                initSlider(slider);

                servicesAdapter = new HomeServicesAdapter(parentActivity, departments,
                        position -> {
                            Intent intent = new Intent(parentActivity, MainActivity.class);
                            intent.putExtra("mainActivityTag", EXTRA_SERVICE);
                            // The click looks the department up by position in the list captured
                            // from this response, so positions must index that same list.
                            intent.putExtra("service_id", departments.get(position).getDepartmentId());
                            intent.putExtra("service_name", departments.get(position).getDepartmentName());
                            intent.putExtra("service_image", departments.get(position).getImage());
                            Log.d(TAG, "homeData: clicked");
                            startActivity(intent);
                        });
                specialistAdapter = new HomeSpecialistAdapter(parentActivity, providers,
                        position -> {
                            Log.i(TAG, "homeData: Intent Start");
                            Intent openSpecialistProfileIntent = new Intent(getContext(), MainActivity.class);
                            openSpecialistProfileIntent.putExtra("mainActivityTag", EXTRA_SHOW_PROVIDER);
                            // The tapped provider's user id is sent as "provider_id" for the
                            // profile screen.
                            openSpecialistProfileIntent.putExtra("provider_id", providers.get(position).getUserId());
                            startActivity(openSpecialistProfileIntent);
                            Log.i(TAG, "homeData: Intent Started");
                        });

                initRecyclerViews();
            } else {
                Toast.makeText(parentActivity, homeResponse.getThrowable().toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initSlider(List<Slider> slider) {

        // The transformer, indicator, description animation and a 4000 ms slide duration are set
        // before any slides are added.
        mainSlider.setPresetTransformer(SliderLayout.Transformer.Background2Foreground);
        mainSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mainSlider.setCustomAnimation(new DescriptionAnimation());
        mainSlider.setDuration(4000);
        mainSlider.setCustomIndicator(pagerIndicator);
        // Clearing first stops a repeated response from stacking duplicate slides on top of the
        // ones already shown.
        mainSlider.removeAllSliders();
        for (int i = 0; i < slider.size(); i++) {
            DefaultSliderView sliderView = new DefaultSliderView(parentActivity);
            // Each slide's image address is a fixed upload base followed by the slider item's
            // image name. An empty list leaves the slider with no slides.
            sliderView.image("https://api.example/uploads/"+slider.get(i).getImage())
                    .setProgressBarVisible(true).setRequestOption(new RequestOptions().centerCrop());
            sliderView.bundle(new Bundle());
            mainSlider.addSlider(sliderView);
        }
    }

    private void initRecyclerViews() {
        // Services use a two-column grid and articles a vertical list; both get the adapters built
        // from the latest response.
        GridLayoutManager servicesLayoutManager = new GridLayoutManager(parentActivity, RV_SPAN_COUNT);
        rvServices.setLayoutManager(servicesLayoutManager);
        rvServices.setAdapter(servicesAdapter);

        LinearLayoutManager articlesLayoutManager = new LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false);
        rvArticles.setLayoutManager(articlesLayoutManager);
        rvArticles.setAdapter(articlesAdapter);
    }

    @OnClick(R.id.btnShowAllArticles)
    public void onViewClicked() {

        // Same connectivity check as the other navigation buttons: offline shows a dialog, online
        // opens the articles screen.
        if (!CustomMethods.isNetworkAvailable(requireContext())) {
            CustomMethods.messageDialog(getActivity(), getString(R.string.checkYourConnection));
        } else {
            Intent intent = new Intent(requireContext(), MainActivity.class);
            intent.putExtra("mainActivityTag", ARTICLES);
            startActivity(intent);
        }
    }
}
