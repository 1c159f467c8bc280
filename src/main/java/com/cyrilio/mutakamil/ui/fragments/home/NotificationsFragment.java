/*
 * Lists the signed-in user's notifications with pull to refresh. A tap marks the notification read
 * and opens the screen its type points to. The stored user token is handed to the view model
 * before the first load, and each refresh clears the adapter and the recycled view pool before
 * loading again. An unread tap lowers the counters shown by the hosting HomeActivity, asks the
 * server to mark it read, and flags the row once the server confirms. Reservation types switch the
 * host to its orders tab, a new message opens a chat through MainActivity, and a client rating
 * opens the profile comments.
 */
package com.cyrilio.mutakamil.ui.fragments.home;

import static com.cyrilio.mutakamil.utils.Constants.EXTRA_NEW_MESSAGE;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.NotificationsAdapter;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.NotificationsViewModel;

public class NotificationsFragment extends Fragment {

    private static final String TAG = "NotificationsFragment";
    @BindView(R.id.rvNotifications)
    RecyclerView rvNotifications;
    @BindView(R.id.noDataView)
    ConstraintLayout noDataView;
    @BindView(R.id.noDataImage)
    ImageView noDataImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private HomeActivity parentActivity;
    private NotificationsViewModel viewModel;
    private NotificationsAdapter notificationsAdapter;
    private Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        // The cast requires HomeActivity as host, because the tap handler updates its counters and
        // calls its navigation methods.
        parentActivity = (HomeActivity) getActivity();
        viewModel = ViewModelProviders.of(this).get(NotificationsViewModel.class);

        // The empty state is configured up front and is shown only when a load returns a false
        // status.
        noDataImage.setImageResource(R.drawable.ic_no_notifications);
        noDataText.setText(getResources().getString(R.string.noNotifications));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRecyclerView();
        String userToken = PreferencesManager.getInstance(parentActivity)
                .get("userToken", "null");
        // Set before the first getNotifications call; the string "null" is passed when no token is
        // stored.
        viewModel.setUserToken(userToken);
        getNotifications();
        swipeRefresh.setOnRefreshListener(() -> {
            // Clearing the data and the recycled view pool first means the reload starts from an
            // empty list rather than appending to the old rows.
            notificationsAdapter.clearData();
            rvNotifications.getRecycledViewPool().clear();
            getNotifications();
        });
    }

    private void getNotifications() {
        viewModel.getNotifications().observe(this, response -> {

            // Any emission ends the refresh spinner, whether the load succeeded or not.
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            // On error only the spinner is stopped; the list and the empty state are left as they
            // were and no message is shown.
            if (response.getThrowable() == null) {
                if (response.getStatus().equals(true)) {
                    noDataView.setVisibility(View.GONE);
                    notificationsAdapter.setNotificationModels(response.getData());

                } else {

                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(parentActivity);
        notificationsAdapter = new NotificationsAdapter(parentActivity);
        rvNotifications.setLayoutManager(llm);
        rvNotifications.setAdapter(notificationsAdapter);
        notificationsAdapter.setNotificationsClicks((notificationModel, position) -> {

            // An unread notification lowers the badge counters and is marked read on the server
            if (!notificationModel.getRead()) {
                // The badge text is parsed as the current unread count. For example, "4" becomes 3
                // and is written back, while "1" becomes 0 and the counters are made invisible
                // instead of showing zero. Blank or non-numeric text makes parseInt throw
                // NumberFormatException.
                int x = Integer.parseInt(parentActivity.getNotificationsBadge().getText().toString().trim());
                x--;
                Log.d(TAG, "setRecyclerView() returned: " + x);
                if (x != 0) {
                    parentActivity.getNotificationsBadge().setText(String.valueOf(x));
                    parentActivity.getTvNavNotificationsCount().setText(String.valueOf(x));
                    parentActivity.getTvNavOrderProviderCount().setText(String.valueOf(x));
                } else {
                    parentActivity.getNotificationsBadge().setVisibility(View.INVISIBLE);
                    parentActivity.getTvNavNotificationsCount().setVisibility(View.INVISIBLE);
                    parentActivity.getTvNavOrderProviderCount().setVisibility(View.INVISIBLE);
                }

                // The counters drop at once, but the row is flagged read only after the server
                // reports a true status.
                viewModel.readNotification(notificationModel.getId())
                        .observe(this, response -> {
                            if (response.getThrowable() == null) {
                                if (response.getStatus().equals(true)) {
                                    notificationsAdapter.setNotificationRead(position);
                                }
                            }
                        });
            }


            intent = new Intent(parentActivity, MainActivity.class);
            // Types not listed here get only the read handling above and no navigation.
            switch (notificationModel.getType()) {
                case "reservation added":
                case "reservation approved":
                case "reservation suggest times":
                case "reservation ended":
                case "reservation canceled":
                    // For reservation types the notification's name holds the number passed to
                    // getOrdersTab; non-numeric text makes Integer.valueOf throw.
                    parentActivity.getOrdersTab(Integer.valueOf(notificationModel.getName()));
                    break;
                case "new message":
                    intent.putExtra("mainActivityTag", EXTRA_NEW_MESSAGE);
                    // The client id is the API link with "chat/" removed; for example, "chat/42"
                    // gives 42.
                    intent.putExtra("clientId", Integer.parseInt(notificationModel.getApiLink().replace("chat/", "")));
                    intent.putExtra("clientName", notificationModel.getName());
                    startActivity(intent);
                    break;
                case "provider rate client":
                    parentActivity.showProfileComments();
                    break;
            }
        });
    }
}
