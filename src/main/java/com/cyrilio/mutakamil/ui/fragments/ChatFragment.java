/*
 * Shows one conversation with a client. It loads the history through ChatViewModel and receives
 * new messages live over a Pusher channel. onViewCreated fetches the messages for clientId. When
 * the reply carries a channel id, it subscribes to that channel and tells the server the chat is
 * open. Sent text and picked images are added to the adapter at once with a random unique code,
 * then uploaded. A successful upload stores the returned channel id, subscribes if no channel is
 * held yet, and replaces the message's date by matching its code. onDestroyView releases the
 * subscription and the connection.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.asksira.bsimagepicker.BSImagePicker;
import com.asksira.bsimagepicker.Utils;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.ChatAdapter;
import com.cyrilio.mutakamil.models.chat.ChatMessage;
import com.cyrilio.mutakamil.ui.ImageViewerActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.ChatViewModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the picker's two callbacks. The picker shown from the attach button reports the
 * chosen image to onSingleImageSelected and draws its thumbnails through loadImage.
 */
public class ChatFragment extends Fragment implements BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.ImageLoaderDelegate {

    private static final String TAG = "ChatFragment";
    @BindView(R.id.rvChat)
    RecyclerView rvChat;
    @BindView(R.id.etTypeMessage)
    EditText etTypeMessage;
    @BindView(R.id.ibAttachImage)
    ImageButton ibAttachImage;
    @BindView(R.id.ibSendMessage)
    ImageButton btnSendMessage;
    @BindView(R.id.tvNoMessages)
    TextView tvNoMessages;
    private Pusher pusher;
    private MainActivity parentActivity;
    private ChatAdapter adapter;
    /**
     * clientId comes from the arguments and defaults to 0. userId comes from preferences and marks
     * outgoing messages, so the fragment can skip its own messages when they come back on the
     * channel.
     */
    private int clientId, userId;
    /**
     * Boxed, so null means no conversation channel exists yet. It is filled from the history reply
     * or from the first successful send.
     */
    private Integer channelId;
    private ChatViewModel viewModel;
    /**
     * Non-null only while subscribed. onSendMessageSuccess checks for null to decide whether to
     * subscribe, and onDestroyView resets it.
     */
    private Channel channel;


    public ChatFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ButterKnife.bind(this, view);
        // The host must be a MainActivity, because getExtras and the item click use it.
        parentActivity = (MainActivity) getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the ViewModel lives only as long as this fragment.
        viewModel = ViewModelProviders.of(this).get(ChatViewModel.class);
        viewModel.setUserToken(PreferencesManager.getInstance(parentActivity).get("userToken", null));
        // Order matters here. getExtras sets clientId before the history request uses it,
        // setupPusher creates the client that listenForPusherEvents needs, and prepareRecyclerView
        // creates the adapter that every later callback writes to.
        getExtras(view);
        setupPusher();
        prepareRecyclerView();


        // Falls back to 0 when no user id is stored.
        userId = PreferencesManager.getInstance(parentActivity).get("userId", 0);

        // Enablement checks the trimmed text, so whitespace alone keeps the button disabled.
        btnSendMessage.setEnabled(false);
        etTypeMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().isEmpty()) {
                    btnSendMessage.setEnabled(false);
                    btnSendMessage.setImageResource(R.drawable.ic_send_disabled);
                } else {
                    btnSendMessage.setEnabled(true);
                    btnSendMessage.setImageResource(R.drawable.ic_send_enabled);
                }

            }
        });

        // Only a reply with no throwable and status true fills the list and the other person's
        // image. A non-null channel id means a conversation already exists, so the fragment
        // subscribes and calls openChat. A null id leaves subscribing to the first successful
        // send.
        viewModel.getChatMessages(clientId).observe(this, response -> {
            Log.d(TAG, "onChanged: getChatMessages");
            if (response.getThrowable() == null) {
                if (response.getStatus()) {
                    adapter.setChatMessages(response.getData().getMessages());
                    Log.d(TAG, "onViewCreated: getClientImageUrl" + response.getChatData().getClientImageUrl());
                    adapter.setOtherGuyImage(response.getChatData().getClientImageUrl());
                    channelId = response.getChatData().getChannelId();
                    Log.d(TAG, "onChanged: " + response.getData().getMessages().size());
                    Log.d(TAG, "onChanged: " + channelId);
                    if (channelId != null) {
                        listenForPusherEvents();

                        viewModel.openChat(channelId).observe(this, response1 -> {
                            if (response1.getThrowable() == null) {
                                Log.d(TAG, "onChanged: openChat chat opened");
                            } else {
                                Log.d(TAG, "onChanged: openChat" + response1.getThrowable().getMessage());
                            }
                        });
                    }

                }
            } else {
                Log.d(TAG, "onChanged: getChatMessages" + response.getThrowable().getMessage());
            }

            // Runs after success and failure alike, so both a failed load and an empty history
            // show the empty label.
            if (adapter.getItemCount() == 0) {
                Log.d(TAG, "onChanged: getChatMessages no messages");
                tvNoMessages.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Without arguments, clientId stays 0 and no title is set.
     */
    private void getExtras(View view) {
        if (getArguments() != null) {
            clientId = getArguments().getInt("clientId", 0);
            String clientName = getArguments().getString("clientName", null);

            parentActivity.getFragmentsReplacer().setFragmentTitle(view, clientName);
        }
    }

    private void prepareRecyclerView() {
        // The third argument reverses the layout, so position 0 is drawn at the bottom. That is
        // the position scrolled to after each new message.
        rvChat.setLayoutManager(new LinearLayoutManager(parentActivity, RecyclerView.VERTICAL, true));
        rvChat.setHasFixedSize(true);
        adapter = new ChatAdapter(parentActivity);
        rvChat.setAdapter(adapter);
        adapter.setOnItemInteractionListener(chatMessage -> {
            Intent intent = new Intent(parentActivity, ImageViewerActivity.class);
            // Images picked on this device keep their local path. Other images hold a
            // server-relative name, which gets the storage base address prepended.
            if (chatMessage.isFromDevice())
                intent.putExtra("image", chatMessage.getImage());
            else
                intent.putExtra("image", "https://service.example/storage/" + chatMessage.getImage());
            startActivity(intent);
        });
    }

    private void setupPusher() {
        PusherOptions pusherOptions = new PusherOptions();
        // The "eu" cluster is used unless both system properties below are present.
        pusherOptions.setCluster("eu");
        // A local Pusher-protocol server replaces the cluster when both properties are set.
        if (System.getProperty("mutakamil.pusherHost") != null && System.getProperty("mutakamil.pusherPort") != null) {
            // Integer.parseInt throws NumberFormatException if the port property is not a number.
            pusherOptions.setHost(System.getProperty("mutakamil.pusherHost"))
                    .setWsPort(Integer.parseInt(System.getProperty("mutakamil.pusherPort"))).setEncrypted(false);
        }
        pusher = new Pusher("YOUR_PUSHER_APP_KEY", pusherOptions);
    }

    private void listenForPusherEvents() {
        // The channel and event names come from channelId. For example, 42 gives channel "to_42"
        // and event "client_event_42".
        channel = pusher.subscribe("to_" + channelId);
        channel.bind("client_event_" + channelId, (channelName, eventName, data) -> {
            // The adapter and the RecyclerView are only touched on the UI thread, so the event is
            // posted there.
            parentActivity.runOnUiThread(() -> {
                Gson gson = new Gson();
                ChatMessage chatMessage = gson.fromJson(data, ChatMessage.class);
                // Messages sent from this device are already in the list, so they are not added a
                // second time.
                if (chatMessage.getSenderId() != userId) {
                    adapter.addChatMessage(chatMessage);
                    rvChat.smoothScrollToPosition(0);
                }
            });
        });
        // Connects only after the event handler is bound.
        pusher.connect();
    }

    @OnClick({R.id.ibAttachImage, R.id.ibSendMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibAttachImage:
                // The authority string must match the app's file provider so the picker can share
                // captured images. The chosen image comes back through onSingleImageSelected.
                new BSImagePicker.Builder("com.cyrilio.mutakamil.fileprovider")
                        .setMaximumDisplayingImages(Integer.MAX_VALUE)
                        .setSpanCount(3)
                        .setGridSpacing(Utils.dp2px(2))
                        .setPeekHeight(Utils.dp2px(360))
                        .hideGalleryTile()
                        .setTag("A request ID")
                        .build()
                        .show(getChildFragmentManager(), "picker");
                break;
            case R.id.ibSendMessage:
                // The TextWatcher keeps the button disabled for blank text, so a click on blank
                // text does nothing.
                if (btnSendMessage.isEnabled()) {
                    String message = etTypeMessage.getText().toString().trim();
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setType("message");
                    chatMessage.setMessage(message);
                    chatMessage.setSenderId(userId);
                    // This code later links the local copy to the server reply in
                    // updateMessageDate.
                    chatMessage.setUniqueCode(CustomMethods.generateRandomCode());
                    // A placeholder date, shown until the server's date replaces it.
                    chatMessage.setDate(getString(R.string.just_now));
                    adapter.addChatMessage(chatMessage);
                    rvChat.smoothScrollToPosition(0);
                    // Clearing the field fires afterTextChanged, which disables the send button
                    // again.
                    etTypeMessage.setText(null);
                    
                    // uploading the message part
                    RequestBody typeRequestBody = CustomMethods.createRequestBody("message");
                    RequestBody uniqueCodeRequestBody = CustomMethods.createRequestBody(chatMessage.getUniqueCode());
                    RequestBody messageRequestBody = CustomMethods.createRequestBody(message);
                    if (tvNoMessages.getVisibility() == View.VISIBLE) {
                        tvNoMessages.setVisibility(View.GONE);
                    }

                    // No image part is sent, and null is passed as the last argument. On failure
                    // or status false the local message stays with its placeholder date.
                    viewModel.sendChatMessage(clientId, uniqueCodeRequestBody, typeRequestBody, messageRequestBody, null, null).observe(this, response -> {
                        if (response.getThrowable() == null) {
                            if (response.getStatus()) {
                                onSendMessageSuccess(response.getData());
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * On the very first message the server creates the conversation, so this reply supplies the
     * channel id that the history lacked.
     */
    private void onSendMessageSuccess(ChatMessage messageResponse) {
        channelId = messageResponse.getChannelId();

        // check if it's the first message and if the channel not open and listening to it
        if (channel == null) {
            listenForPusherEvents();
        }
        // Looks up the local message by its unique code and swaps in the server date.
        adapter.updateMessageDate(messageResponse.getUniqueCode(), messageResponse.getDate());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (channel != null) {
            // Unsubscribes by name before clearing, so a later view starts with no channel.
            pusher.unsubscribe(channel.getName());
            channel = null;
        }
        // pusher is set in onViewCreated, so this runs on a client created for this view.
        pusher.disconnect();
    }


    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        Glide.with(parentActivity)
                .load(imageFile)
                .into(ivImage);
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setType("image");
        chatMessage.setFromDevice(true);
        chatMessage.setUniqueCode(CustomMethods.generateRandomCode());
        // Stores the URI path with the from-device flag set, so the image viewer receives the path
        // unchanged.
        chatMessage.setImage(uri.getPath());
        chatMessage.setSenderId(userId);
        adapter.addChatMessage(chatMessage);
        rvChat.smoothScrollToPosition(0);

        Log.e(TAG, "onSingleImageSelected: Unique Code " + chatMessage.getUniqueCode());
        // uploading the image part
        RequestBody typeRequestBody = CustomMethods.createRequestBody("image");
        RequestBody uniqueCodeRequestBody = CustomMethods.createRequestBody(chatMessage.getUniqueCode());
        // The file is sent as a multipart part named "image", with no text body.
        MultipartBody.Part imagePart = CustomMethods.createImagePart(parentActivity, uri, "image");

        // Only a successful reply with status true goes to onSendMessageSuccess. The
        // empty label is hidden only after the reply.
        viewModel.sendChatMessage(clientId, uniqueCodeRequestBody, typeRequestBody, null, imagePart, null).observe(this, response -> {
            if (response.getThrowable() == null && response.getStatus()) {
                onSendMessageSuccess(response.getData());
                if (tvNoMessages.getVisibility() == View.VISIBLE) {
                    tvNoMessages.setVisibility(View.GONE);
                }
            }
        });
    }
}
