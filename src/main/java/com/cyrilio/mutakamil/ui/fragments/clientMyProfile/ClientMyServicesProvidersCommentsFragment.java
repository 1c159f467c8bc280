/*
 * Lists comments from the activity-scoped view model in a RecyclerView. A shimmer placeholder
 * adapter is shown while loading, and the noComments view appears when the request throws or
 * returns a false status. Swipe-to-refresh clears the list, brings the shimmer back and loads
 * again. Each comment item can raise an objection through a dialog, which sends the text through
 * the view model and closes only when the server reports success.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyProfile;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.CommentsOnMyProfileAdapter;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.viewModels.ClientMyProfileViewModel;

public class ClientMyServicesProvidersCommentsFragment extends Fragment {

    private static final String TAG = "ProviderCommentFragment";
    @BindView(R.id.rvComments)
    RecyclerView rvComments;
    @BindView(R.id.noComments)
    LinearLayout noComments;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private HomeActivity parentActivity;
    private ClientMyProfileViewModel viewModel;
    private CommentsOnMyProfileAdapter adapter;
    private RecyclerShimmerAdapter shimmerAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_my_services_providers_comments, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (HomeActivity) getActivity();
        viewModel = ViewModelProviders.of(parentActivity).get(ClientMyProfileViewModel.class);
        // One shimmer adapter is created here and reused for the first load and for every refresh.
        shimmerAdapter = new RecyclerShimmerAdapter(R.layout.shimmer_comments);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareRecyclerView();
        getComments();
        swipeRefresh.setOnRefreshListener(() -> {
            noComments.setVisibility(View.GONE);
            // The recycled-view pool is cleared before swapping adapters, so view holders built
            // for one adapter are not handed to the other when their view types collide.
            adapter.clearData();
            //Shimmer
            rvComments.getRecycledViewPool().clear();
            rvComments.setAdapter(shimmerAdapter);

            getComments();
        });
    }

    private void prepareRecyclerView() {
        rvComments.setLayoutManager(new LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false));
        rvComments.setHasFixedSize(true);
        // The real adapter is created now but attached only when results arrive; until then the
        // shimmer fills the list.
        adapter = new CommentsOnMyProfileAdapter(parentActivity);
        //Shimmer
        rvComments.setAdapter(shimmerAdapter);

        // The item callback passes the comment id and its position; objectComment uses only the
        // id.
        adapter.setCommentObjection(this::objectComment);
    }

    private void getComments() {
        // Observed with the fragment as lifecycle owner, and each call to getComments adds another
        // observer.
        viewModel.clientComments().observe(this, response -> {
            // The refresh spinner is stopped first, so it clears in every outcome below.
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            // A thrown error is logged and, like a false status, replaces the shimmer with the
            // noComments view.
            if (response.getThrowable() == null) {
                if (response.getStatus()) {
                    // Data is set before the adapter is attached, so the first layout pass already
                    // has the items and the shimmer is replaced.
                    adapter.setCommentsModels(response.getData());
                    rvComments.setAdapter(adapter);
                } else
                    noComments.setVisibility(View.VISIBLE);
            } else {
                Log.e(TAG, "onViewCreated: Failure " + response.getThrowable().toString());
                // On failure the real adapter, possibly empty after a refresh, still replaces the
                // shimmer so the placeholder animation stops.
                rvComments.setAdapter(adapter);
                noComments.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Builds a dialog from a custom layout that sends an objection for the comment with this id;
     * tapping outside the dialog or the close icon dismisses it.
     */
    private void objectComment(int id, int position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parentActivity);
        LayoutInflater inflater = parentActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_objection_to_comment, null);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();
        EditText etObjection = dialogView.findViewById(R.id.et_objection);
        Button btnSend = dialogView.findViewById(R.id.btn_send);
        btnSend.setOnClickListener(view1 -> {
            // Input made only of whitespace counts as empty and gets the required-field error
            // instead of a request.
            if (etObjection.getText().toString().trim().isEmpty()) {
                CustomMethods.setError(etObjection, getResources().getString(R.string.required));
            } else {
                // Every tap on send with text starts a new request and observer, so repeated taps
                // send the objection again.
                viewModel.objectComment(id, etObjection.getText().toString().trim()).observe(this, response -> {
                    if (response.getThrowable() == null) {
                        if (response.getStatus()) {
                            Toast.makeText(parentActivity, getResources().getString(R.string.objectionSent), Toast.LENGTH_SHORT).show();
                            // The dialog closes only on success; a false status shows the server
                            // message and leaves the dialog open so the user can retry.
                            alertDialog.cancel();
                        } else
                            CustomMethods.messageDialog(parentActivity, response.getMessage());
                    } else {
                        Log.e(TAG, "objectComment: Failure " + response.getThrowable().toString());
                        // The throwable's text is shown to the user as well as logged.
                        Toast.makeText(parentActivity, response.getThrowable().toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        View ivClose = dialogView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view1 -> alertDialog.cancel());
        alertDialog.setCancelable(true);
        // The transparent window background lets the dialog layout's own shape show, and getWindow
        // is not null here because create was already called.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

}
