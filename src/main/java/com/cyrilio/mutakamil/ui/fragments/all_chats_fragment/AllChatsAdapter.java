/*
 * Feeds chat summaries into a RecyclerView. setChatsModels replaces the list and redraws it.
 * onBindViewHolder fills each row with an image loaded by Glide, the client name, the date, and
 * either the last message or a file label. A tap on a row parses the row's client id to an int and
 * passes it, with the name, to the OnChatClick listener. That listener must be set with
 * setOnChatClick before any row can be tapped.
 */
package com.cyrilio.mutakamil.ui.fragments.all_chats_fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.AllChatsModel;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllChatsAdapter
        extends RecyclerView.Adapter<AllChatsAdapter.AllChatsHolder> {

    private Context context;
    private List<AllChatsModel> chatsModels;
    private OnChatClick onChatClick;

    /**
     * Keeps the given list itself rather than a copy. notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void setChatsModels(List<AllChatsModel> chatsModels) {
        this.chatsModels = chatsModels;
        notifyDataSetChanged();
    }

    public AllChatsAdapter(Context context) {
        this.context = context;
    }

    class AllChatsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUserImage)
        CircleImageView imgUserImage;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvMessage)
        TextView tvMessage;

        AllChatsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The position is read when the tap happens, so the row's current index is used, not
            // the one it had when bound. getClient_id must hold an integer string, such as "42",
            // or parseInt throws NumberFormatException.
            itemView.setOnClickListener(v ->
                    onChatClick.showChat(
                    Integer.parseInt(chatsModels.get(getAdapterPosition()).getClient_id()),
                            chatsModels.get(getAdapterPosition()).getClient_name())
            );

        }
    }

    @Override
    public AllChatsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_chats, parent, false);
        return new AllChatsHolder(view);
    }

    public void setOnChatClick(OnChatClick onChatClick) {
        this.onChatClick = onChatClick;
    }

    @Override
    public void onBindViewHolder(AllChatsHolder holder, int position) {
        AllChatsModel chatsModel = chatsModels.get(position);
        Glide.with(context).load(chatsModel.getClient_image_url()).into(holder.imgUserImage);
        holder.tvUserName.setText(chatsModel.getClient_name());
        holder.tvDate.setText(chatsModel.getThe_date());

        // Only the exact type "message" shows the text. Any other value shows the generic file
        // string instead.
        if (chatsModel.getLast_message_type().equals("message")){
            holder.tvMessage.setText(chatsModel.getLast_message());
        }else {
            holder.tvMessage.setText(context.getString(R.string.file));
        }
    }

    @Override
    public int getItemCount() {
        // Until setChatsModels is called the list is null, so the adapter reports zero rows
        // instead of throwing.
        return chatsModels != null ? chatsModels.size() : 0;
    }

    interface OnChatClick{
        void showChat(int id, String clientName);
    }
}
