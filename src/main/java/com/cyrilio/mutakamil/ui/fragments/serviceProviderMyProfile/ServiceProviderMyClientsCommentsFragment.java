/*
 * Shows a service provider the comments clients left on their profile and lets them send an
 * objection about one comment. onCreateView binds the views and creates the placeholder adapter
 * and a view model shared through the host activity. onViewCreated then prepares the list with the
 * placeholder attached, requests the comments, and wires pull-to-refresh to reset the list and
 * request them again. A successful response swaps the real adapter in; any other outcome shows the
 * empty view. Each row's objection callback opens a dialog that sends the typed text through the
 * same view model.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile;

import android.app.AlertDialog;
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.CommentsOnMyProfileAdapter;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.viewModels.ProviderMyProfileViewModel;

public class ServiceProviderMyClientsCommentsFragment extends Fragment {
    private static final String TAG = "MyProviderComments";

    @BindView(R.id.rvMyClientsComments)
    RecyclerView rvComments;
    @BindView(R.id.noComments)
    LinearLayout noComments;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private HomeActivity parentActivity;
    /**
     * Created once in prepareRecyclerView but attached to rvComments only after a successful load;
     * until then the list shows shimmerAdapter.
     */
    private CommentsOnMyProfileAdapter adapter;
    private RecyclerShimmerAdapter shimmerAdapter;
    private ProviderMyProfileViewModel viewModel;
    /**
     * Kept from onCreateView so that onDestroyView can null the three bound view fields.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_service_provider_my_clients_comments, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The cast assumes the host is HomeActivity; any other host throws ClassCastException
        // here.
        parentActivity = (HomeActivity) getActivity();
        shimmerAdapter = new RecyclerShimmerAdapter(R.layout.shimmer_comments);
        // Scoped to the activity, so other fragments of the same activity that ask for
        // ProviderMyProfileViewModel get this same instance.
        viewModel = ViewModelProviders.of(parentActivity).get(ProviderMyProfileViewModel.class);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prepareRecyclerView must run first, because getComments and the refresh listener both
        // use adapter, and the refresh calls adapter.clearData().
        prepareRecyclerView();
        getComments();
        swipeRefresh.setOnRefreshListener(() -> {
            noComments.setVisibility(View.GONE);
            // Shows the placeholder rows again while the new request runs and hides the old list.
            rvComments.setAdapter(shimmerAdapter);
            adapter.clearData();
            // Drops cached row views, so none built for the previous adapter are handed back to
            // the placeholder adapter.
            rvComments.getRecycledViewPool().clear();
            // Each refresh calls getComments again, which adds another observer on
            // providerComments().
            getComments();
        });
    }

    private void prepareRecyclerView() {
        rvComments.setLayoutManager(new LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that changes to the rows do not change its own size, so it can skip
        // relayout of the parent.
        rvComments.setHasFixedSize(true);
        adapter = new CommentsOnMyProfileAdapter(parentActivity);
        adapter.setType(1);
        rvComments.setAdapter(shimmerAdapter);
        // The callback receives the comment id and row position from the adapter and opens the
        // objection dialog.
        adapter.setCommentObjection((commentId, position) -> objectComment(commentId, position));
    }

    private void getComments() {
        // The observer is tied to the view's lifecycle, so it stops receiving results once the
        // view is destroyed.
        viewModel.providerComments().observe(getViewLifecycleOwner(), response -> {
            // The spinner is stopped on every outcome: success, false status or throwable.
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            if (response.getThrowable() == null) {
                // A false status only shows the empty view, and the shimmer adapter stays
                // attached. A throwable writes a log entry and shows the empty view.
                if (response.getStatus().equals(true)) {
                    // Data is set before the swap, so the list appears already filled when the
                    // real adapter replaces the placeholder.
                    adapter.setCommentsModels(response.getData());
                    rvComments.setAdapter(adapter);

                } else {
                    noComments.setVisibility(View.VISIBLE);
                }
            } else {
                Log.e(TAG, "onViewCreated: Failure " + response.getThrowable().toString());
                noComments.setVisibility(View.VISIBLE);
            }
        });

    }

    private void objectComment(int commentId,int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        LayoutInflater inflater = parentActivity.getLayoutInflater();
        // Inflated with no parent because the dialog window, not a view group, becomes its
        // container.
        View view = inflater.inflate(R.layout.dialog_objection_to_comment, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        EditText etTitle = view.findViewById(R.id.et_objection);
        Button btnSend = view.findViewById(R.id.btn_send);
        btnSend.setOnClickListener(v -> {
            // Trimmed text decides emptiness, so input of only spaces counts as empty; an error is
            // put on the field and nothing is sent.
            if (etTitle.getText().toString().trim().isEmpty()) {
                CustomMethods.setError(etTitle, getResources().getString(R.string.required));
            } else {
                // Sends the trimmed text; the observer uses the fragment itself as lifecycle
                // owner.
                viewModel.objectComment(commentId, etTitle.getText().toString().trim()).observe(this, response -> {
                    if (response.getThrowable() == null) {
                        if (response.getStatus().equals(true)) {
                            Toast.makeText(parentActivity, getResources().getString(R.string.objectionSent), Toast.LENGTH_SHORT).show();
                            // The dialog closes only on success.
                            dialog.cancel();

                        } else {
                            // A false status shows the server message in a separate dialog and
                            // leaves the objection dialog open for another try.
                            CustomMethods.messageDialog(parentActivity, response.getMessage());
                        }
                    } else {
                        // A throwable is only logged; the dialog stays open and the user gets no
                        // message.
                        Log.e(TAG, "objectComment: Failure " + response.getThrowable().toString());
                    }
                });
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.cancel());
        dialog.setCancelable(true);
        // Replaces the default window background with a transparent one, so only what the inflated
        // layout draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }
}
