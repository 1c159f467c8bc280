/*
 * Shows notifications in a RecyclerView, one row_notifications row each, with date, message, time
 * and a bell icon tinted by read state. The screen supplies the list through setNotificationModels
 * and a NotificationsClicks listener. Tapping a row passes that row's model and position to the
 * listener, which can then call setNotificationRead to mark it and redraw. Holders bind their
 * views through ButterKnife when they are created.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.NotificationModel;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationsHolder> {

    /**
     * Stored by reference, not copied, so clearData empties the caller's list as well. It stays
     * null until setNotificationModels is called, and getItemCount reports that as zero rows.
     */
    private List<NotificationModel> notificationModels;
    private Context context;
    private NotificationsClicks notificationsClicks;

    public void setNotificationsClicks(NotificationsClicks notificationsClicks) {
        this.notificationsClicks = notificationsClicks;
    }

    public NotificationsAdapter(Context context) {
        this.context = context;
    }

    public void setNotificationModels(List<NotificationModel> notificationModels) {
        this.notificationModels = notificationModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NotificationsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notifications, parent, false);
        return new NotificationsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationsHolder holder, int position) {
        NotificationModel model = notificationModels.get(position);

        holder.tvDate.setText(model.getDate());
        holder.tvNotificationBody.setText(model.getMessage());
        holder.tvTime.setText(model.getTime());
        // Read notifications get the dark gray tint and unread ones orange. Both branches set a
        // tint because holders are recycled and would otherwise keep the previous row's color.
        if (model.getRead()) {
            ImageViewCompat.setImageTintList(
                    holder.bellImage,
                    ColorStateList.valueOf(context.getResources().getColor(R.color.colorGrayDark)));
        }else {
            ImageViewCompat.setImageTintList(
                    holder.bellImage,
                    ColorStateList.valueOf(context.getResources().getColor(R.color.colorOrange)));
        }
    }

    @Override
    public int getItemCount() {
        return notificationModels != null ? notificationModels.size() : 0;
    }

    class NotificationsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bellImage)
        ImageView bellImage;
        @BindView(R.id.tvNotificationBody)
        TextView tvNotificationBody;
        @BindView(R.id.middleView)
        View middleView;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;

        NotificationsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // notificationsClicks must be set before any row is tapped, since it is called without
            // a null check. The position is read at tap time, so it follows the row after inserts
            // or removals.
            itemView.setOnClickListener(v -> {
                notificationsClicks.read(notificationModels.get(getAdapterPosition()),getAdapterPosition());
            });
        }
    }

    /**
     * Marks the model at position as read and redraws all rows, which switches its bell to the
     * read tint. The position must lie within the list.
     */
    public void setNotificationRead(int position) {
        notificationModels.get(position).setRead(true);
        notifyDataSetChanged();
    }

    /**
     * Does nothing while no list has been set.
     */
    public void clearData() {
        if (notificationModels != null) {
            notificationModels.clear();
            notifyDataSetChanged();
        }
    }
    public interface NotificationsClicks {
        void read(NotificationModel notificationModel,int position);
    }
}
