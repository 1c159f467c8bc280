/*
 * Builds the chat list screen. It binds the views, gets the ViewModel, sets the title, reads the
 * stored user token, prepares the RecyclerView, and then observes a single request for the chats.
 * A successful response with status true puts the chat adapter and its data on the list. Status
 * false only reveals tvNoChats, and the shimmer adapter stays attached. Tapping a chat opens a
 * ChatFragment through the activity's fragment replacer.
 */
package com.cyrilio.mutakamil.ui.fragments.all_chats_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.ChatFragment;
import com.cyrilio.mutakamil.utils.PreferencesManager;

/**
 * Shows the user's conversations. A shimmer placeholder fills the list until the first response.
 */
public class AllChatsFragment extends Fragment {

    private MainActivity parentActivity;
    private AllChatsViewModel chatsViewModel;
    private RecyclerShimmerAdapter shimmerAdapter;
    private AllChatsAdapter allChatsAdapter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvChats)
    RecyclerView rvChats;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvNoChats)
    TextView tvNoChats;

    public AllChatsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_chats, container, false);
        ButterKnife.bind(this, view);
        // The host must be a MainActivity, or this cast throws ClassCastException. Both the title
        // and the chat navigation depend on it.
        parentActivity = (MainActivity) getActivity();
        chatsViewModel = ViewModelProviders.of(this).get(AllChatsViewModel.class);
        shimmerAdapter = new RecyclerShimmerAdapter(R.layout.shimmer_all_messages);
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getString(R.string.messages));
        // The token is null when none was saved, and it is passed to the request unchanged.
        String userToken = PreferencesManager.getInstance(parentActivity).get("userToken", null);
        // Creates allChatsAdapter, which the observer below uses, so this call must run before the
        // observer can fire.
        initRecyclerView();

        // allChats starts a fresh request with a new LiveData each time the view is created. The
        // observer is tied to this fragment's lifecycle.
        chatsViewModel.allChats(userToken).observe(this, listBaseResponse -> {
            // A failed request sets the throwable. Then the shimmer is replaced by the empty list
            // and the error is shown in a toast.
            if (listBaseResponse.getThrowable() == null) {
                if (listBaseResponse.getStatus()) {
                    allChatsAdapter.setChatsModels(listBaseResponse.getData());
                    rvChats.setAdapter(allChatsAdapter);
                } else {
                    // The shimmer adapter is still attached at this point, so the placeholder rows
                    // stay on screen under the label.
                    tvNoChats.setVisibility(View.VISIBLE);
                }
            } else {
                // No list has been set on this adapter, so its getItemCount returns 0.
                rvChats.setAdapter(allChatsAdapter);
                Toast.makeText(getContext(), listBaseResponse.getThrowable().toString(),
                        Toast.LENGTH_LONG).show();
            }
        });
        return view;
    }

    private void initRecyclerView() {
        allChatsAdapter = new AllChatsAdapter(getContext());
        // The tapped client's id and name travel to ChatFragment under the argument keys
        // "clientId" and "clientName".
        allChatsAdapter.setOnChatClick((id, clientName) -> {
            ChatFragment fragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("clientId", id);
            bundle.putString("clientName", clientName);
            fragment.setArguments(bundle);
            parentActivity.getFragmentsReplacer().addFragment(fragment);
        });

        rvChats.setLayoutManager(new LinearLayoutManager(getContext()));
        // The placeholder adapter goes in first. The observer later swaps in allChatsAdapter.
        rvChats.setAdapter(shimmerAdapter);
    }
}
