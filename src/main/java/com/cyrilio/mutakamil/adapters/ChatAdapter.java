/*
 * Feeds a RecyclerView with chat messages, drawing each one as a sent row or a received row
 * depending on whether its sender id matches the user id read from preferences when the adapter is
 * built. setChatMessages replaces the list wholesale, while addChatMessage inserts at position 0,
 * so the newest message comes first in the adapter's order. Each row's holder remembers the
 * message it shows. Tapping a row toggles its time label, and the adapter keeps the set of opened
 * labels so that a rebind restores them. Taps on an image are passed to an optional listener along
 * with the tapped message.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.chat.ChatMessage;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;

    private final Context context;
    private List<ChatMessage> chatMessages = new ArrayList<>();
    /**
     * Compared with each message's sender id to choose the row type and to limit updateMessageDate
     * to the user's own messages; it is read once in the constructor, with 0 as the default when
     * nothing is stored.
     */
    private int userId;
    /**
     * Image source for the avatar on every received row, passed to Glide as given; the setter
     * triggers no refresh, so rows already bound keep their old avatar until they are rebound.
     */
    private String otherGuyImage;
    /**
     * Messages whose time label the user has opened, so that a rebind keeps it open.
     */
    private final Set<ChatMessage> timeShown = new HashSet<>();

    public ChatAdapter(Context context) {
        this.context = context;
        PreferencesManager preferencesManager = PreferencesManager.getInstance(context);
        userId = preferencesManager.get("userId", 0);
    }

    public void setOtherGuyImage(String otherGuyImage) {
        this.otherGuyImage = otherGuyImage;
    }

    public void setChatMessages(List<ChatMessage> chatMessages) {
        this.chatMessages = chatMessages;
        notifyDataSetChanged();
    }

    public void addChatMessage(ChatMessage chatMessage) {
        // Index 0 keeps the newest message first, and notifyItemInserted(0) adds only the new row
        // instead of rebinding the whole list.
        this.chatMessages.add(0, chatMessage);
        notifyItemInserted(0);
    }

    private OnItemInteractionListener listener;

    public void setOnItemInteractionListener(OnItemInteractionListener listener) {
        this.listener = listener;
    }

    public interface OnItemInteractionListener {
        public void onImageClick(ChatMessage chatMessage);
    }

    /**
     * Finds the sent messages with the given uniqueCode and updates their date
     * @param uniqueCode The unique identifier of the message
     * @param date The new date
     */
    public void updateMessageDate(String uniqueCode, String date) {
        for (ChatMessage chatMessage : chatMessages) {
            // A message without a code is skipped, so a null uniqueCode argument matches nothing;
            // every matching message is updated, not just the first, and each match triggers its
            // own full refresh.
            if (chatMessage.getSenderId() == userId && chatMessage.getUniqueCode() != null && chatMessage.getUniqueCode().equals(uniqueCode)) {
                chatMessage.setDate(date);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so VIEW_TYPE_MESSAGE_SENT gets the sent layout
        // and any other value gets the received one.
        if(viewType == VIEW_TYPE_MESSAGE_SENT)
            return new SentMessageHolder(
                    LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.row_message_sent,parent,false));
        return new ReceivedMessageHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.row_message_received,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChatMessage chatMessage = chatMessages.get(position);

        // Switches on the holder's own type instead of recomputing it from the message, so each
        // cast matches the holder that onCreateViewHolder built for that type.
        int type = holder.getItemViewType();

        switch (type) {
            case VIEW_TYPE_MESSAGE_SENT:
                SentMessageHolder sentMessageHolder = (SentMessageHolder) holder;
                sentMessageHolder.bind(chatMessage);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ReceivedMessageHolder receivedMessageHolder = (ReceivedMessageHolder) holder;
                receivedMessageHolder.bind(chatMessage);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(chatMessages == null)
            return 0;
        return chatMessages.size();
    }

    @Override
    public int getItemViewType(int position) {

        ChatMessage chatMessage = chatMessages.get(position);

        // Example: with userId 7, a message from sender 7 is SENT and one from sender 12 is
        // RECEIVED; if no id was stored, userId is 0 and only sender id 0 counts as sent.
        if(chatMessage.getSenderId() == userId)
            return VIEW_TYPE_MESSAGE_SENT;
        return VIEW_TYPE_MESSAGE_RECEIVED;

    }

    /**
     * Holds the views of one sent-message row and the message last bound to it, which the row's
     * click toggle reads when it adds to or removes from timeShown.
     */
    private class SentMessageHolder extends RecyclerView.ViewHolder {

        private TextView tvMessageText,tvMessageTime;
        private ImageView ivMessageImage,ivUserImage;
        private CardView cvMessageImage;
        private ChatMessage chatMessage;

        SentMessageHolder(View itemView) {
            super(itemView);

            tvMessageText = itemView.findViewById(R.id.tvChatMessageText);
            tvMessageTime = itemView.findViewById(R.id.tvChatMessageTime);
            ivMessageImage = itemView.findViewById(R.id.ivChatMessageImage);
            ivUserImage = itemView.findViewById(R.id.ivUserImage);
            cvMessageImage = itemView.findViewById(R.id.cvChatMessageImage);

            // The position is read at click time, not bind time, so a recycled or moved holder
            // reports its current message; NO_POSITION means the holder has no current adapter
            // position, and the tap is then dropped.
            ivMessageImage.setOnClickListener( view -> {
                int position = getAdapterPosition();
                if(listener != null && position != RecyclerView.NO_POSITION)
                    listener.onImageClick(chatMessages.get(position));
            });

            // Tapping a row switches its time label between GONE and VISIBLE, and its message keeps
            // that state. An INVISIBLE label is left as it is.
            itemView.setOnClickListener(v -> {
                if(tvMessageTime.getVisibility() == View.GONE) {
                    tvMessageTime.setVisibility(View.VISIBLE);
                    timeShown.add(chatMessage);
                } else if(tvMessageTime.getVisibility() == View.VISIBLE) {
                    tvMessageTime.setVisibility(View.GONE);
                    timeShown.remove(chatMessage);
                }
            });

        }

        void bind(ChatMessage chatMessage) {
            tvMessageTime.setText(chatMessage.getDate());
            // Stored before the visibility is set so that the click toggle acts on the message
            // shown now, not on the one a recycled holder showed before.
            this.chatMessage = chatMessage;
            // Visibility is set on every bind because a recycled holder may still show the label
            // state of its previous message; set membership uses ChatMessage's equals and
            // hashCode.
            tvMessageTime.setVisibility(timeShown.contains(chatMessage) ? View.VISIBLE : View.GONE);
            PreferencesManager preferencesManager = PreferencesManager.getInstance(context);
            // The user's own avatar is read from preferences on every bind, and a missing value
            // reaches Glide as null.
            String userImg = preferencesManager.get("userImage", null);
            Glide.with(context).load(userImg).into(ivUserImage);

            // Only the types message and image set the text and image views; any other type leaves
            // them as the holder's previous binding set them.
            if (chatMessage.getType().equals("message")) {
                tvMessageText.setText(chatMessage.getMessage());
                tvMessageText.setVisibility(View.VISIBLE);
                cvMessageImage.setVisibility(View.GONE);

            }
            else if (chatMessage.getType().equals("image")) {
                cvMessageImage.setVisibility(View.VISIBLE);
                tvMessageText.setVisibility(View.GONE);
                // A message from the device holds a local file path, and any other message holds a
                // file name under the uploads base address; both loads show a tenth-size thumbnail
                // first, then the broken-photo drawable when loading fails or the source is null.
                if(chatMessage.isFromDevice())
                        Glide.with(context).load(new File(chatMessage.getImage())).error(R.drawable.ic_broken_photo).fallback(R.drawable.ic_broken_photo).thumbnail(0.1f).into(ivMessageImage);
                else
                    Glide.with(context).load("https://media-host.example/uploads/"+chatMessage.getImage()).error(R.drawable.ic_broken_photo).fallback(R.drawable.ic_broken_photo).thumbnail(0.1f).into(ivMessageImage);
            }



        }
    }

    /**
     * Has the same structure and time toggle as SentMessageHolder, but the avatar comes from
     * otherGuyImage and every image is loaded from the uploads base address, with no local-file
     * case.
     */
    private class ReceivedMessageHolder extends RecyclerView.ViewHolder {

        private TextView tvMessageText,tvMessageTime;
        private ImageView ivMessageImage,ivUserImage;
        private CardView cvMessageImage;
        private ChatMessage chatMessage;

        ReceivedMessageHolder(View itemView) {
            super(itemView);

            tvMessageText = itemView.findViewById(R.id.tvChatMessageText);
            tvMessageTime = itemView.findViewById(R.id.tvChatMessageTime);
            ivMessageImage = itemView.findViewById(R.id.ivChatMessageImage);
            ivUserImage = itemView.findViewById(R.id.ivUserImage);
            cvMessageImage = itemView.findViewById(R.id.cvChatMessageImage);

            ivMessageImage.setOnClickListener( view -> {
                int position = getAdapterPosition();
                if(listener != null && position != RecyclerView.NO_POSITION)
                    listener.onImageClick(chatMessages.get(position));
            });

            itemView.setOnClickListener(v -> {
                if(tvMessageTime.getVisibility() == View.GONE) {
                    tvMessageTime.setVisibility(View.VISIBLE);
                    timeShown.add(chatMessage);
                } else if(tvMessageTime.getVisibility() == View.VISIBLE) {
                    tvMessageTime.setVisibility(View.GONE);
                    timeShown.remove(chatMessage);
                }
            });

        }

        void bind(ChatMessage chatMessage) {
            tvMessageTime.setText(chatMessage.getDate());
            this.chatMessage = chatMessage;
            tvMessageTime.setVisibility(timeShown.contains(chatMessage) ? View.VISIBLE : View.GONE);
            // Uses whatever otherGuyImage holds at the moment of binding.
            Glide.with(context).load(otherGuyImage).into(ivUserImage);

            if (chatMessage.getType().equals("message")) {
                tvMessageText.setText(chatMessage.getMessage());
                tvMessageText.setVisibility(View.VISIBLE);
                cvMessageImage.setVisibility(View.GONE);

            }
            else if (chatMessage.getType().equals("image")) {
                cvMessageImage.setVisibility(View.VISIBLE);
                tvMessageText.setVisibility(View.GONE);
                Glide.with(context).load("https://media-host.example/uploads/"+chatMessage.getImage()).error(R.drawable.ic_broken_photo).fallback(R.drawable.ic_broken_photo).thumbnail(0.1f).into(ivMessageImage);
            }
        }
    }

}
