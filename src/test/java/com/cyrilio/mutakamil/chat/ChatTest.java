/*
 * Runs chat between fresh accounts on the stub server. The other side sends through the app's own
 * Retrofit request with blockingGet, so each message is in the store before the UI starts. The
 * test then signs in as one account and reaches ChatFragment from the drawer's messages row or
 * from a notification. List loads arrive asynchronously, so the waits poll with pass(100).
 * rowsTopDown orders rows by their on-screen position, and lastMessage reads the shared store
 * under its lock.
 */
package com.cyrilio.mutakamil.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.AppTestBase;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.chat.ChatMessage;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.ImageViewerActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.ChatFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubserver.Store;

/**
 * Chat between a client and a provider on the stub server: the conversations list, a chat's
 * history, sending text and images, live messages over the stub's Pusher side and the image viewer.
 * Every test makes its own accounts, so the conversations it sees are its own.
 */
public class ChatTest extends AppTestBase {

    /**
     * These fixed bytes are the image content for both sides' uploads and for the picker's file.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    @Test
    public void conversationsShowTheOtherPersonDateAndLastMessageAndOpenTheChat() {
        Store.User client = newUser(Store.CLIENT, "Chat Client");
        Store.User plumber = newUser(Store.PROVIDER, "Chat Plumber");
        Store.User cleaner = newUser(Store.PROVIDER, "Chat Cleaner");
        send(plumber, client, "The pipe is fixed");
        // The image is sent after the text, so the cleaner's conversation is the newest.
        ChatMessage image = sendImage(cleaner, client);

        MainActivity main = openFromDrawer(client);
        RecyclerView rows = main.findViewById(R.id.rvChats);
        waitUntil("the conversations", () -> {
            pass(100);
            return rows.getChildCount() == 2 && screenText(rows).contains("Chat Plumber");
        });
        // Newest first: the cleaner's image shows as a file, the plumber's text as it is.
        assertEquals("Chat Cleaner\n" + image.getDate() + "\n" + main.getString(R.string.file) + "\n",
                screenText(rows.getChildAt(0)));
        assertTrue(screenText(rows.getChildAt(1)).startsWith("Chat Plumber\n"));
        assertTrue(screenText(rows.getChildAt(1)).endsWith("\nThe pipe is fixed\n"));

        rows.getChildAt(1).performClick();
        // The plumber's conversation holds one message, so its history has one row.
        View chat = waitForHistory(main, 1);
        assertEquals("Chat Plumber", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(screenText(chat).contains("The pipe is fixed"));
    }

    @Test
    public void notificationOpensTheChatWithOwnAndOtherRowsNewestAtTheBottom() {
        Store.User client = newUser(Store.CLIENT, "Chat Client");
        Store.User provider = newUser(Store.PROVIDER, "Chat Provider");
        send(client, provider, "Are you coming today?");
        send(provider, client, "Yes, at five");

        signIn(client.email, client.password);
        HomeActivity home = startApp();
        home.findViewById(R.id.navNotifications).performClick();
        RecyclerView notifications = home.findViewById(R.id.rvNotifications);
        waitUntil("the new message notification", () -> {
            pass(100);
            return notifications.getChildCount() == 1;
        });
        // The only notification is the new message, and tapping it starts MainActivity at the
        // chat.
        notifications.getChildAt(0).performClick();
        MainActivity main = next(home, MainActivity.class);
        View chat = waitForHistory(main, 2);

        assertEquals("Chat Provider", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
        List<View> rows = rowsTopDown(chat);
        assertEquals("Are you coming today?\n", screenText(rows.get(0)));
        // The client's own question shows at the top as its own row, and the provider's reply
        // shows below it.
        assertTrue(isOwn(rows.get(0)));
        assertEquals("Yes, at five\n", screenText(rows.get(1)));
        assertFalse(isOwn(rows.get(1)));
        // Opening the chat marks the other side's messages read.
        waitUntil("the chat marked read", () -> lastMessage(client, provider).read);
    }

    @Test
    public void sendTextShowsTheBubbleAtOnceThenTheServerDate() {
        Store.User client = newUser(Store.CLIENT, "Chat Client");
        Store.User provider = newUser(Store.PROVIDER, "Chat Provider");
        send(provider, client, "Hello");
        MainActivity main = openChatFromList(client);
        View chat = waitForHistory(main, 1);
        EditText box = chat.findViewById(R.id.etTypeMessage);
        View sendButton = chat.findViewById(R.id.ibSendMessage);
        // The send button stays disabled while the box is empty.
        assertFalse(sendButton.isEnabled());

        box.setText("When can you come?");
        assertTrue(sendButton.isEnabled());
        // Holding the store keeps the server from answering until the bubble has been seen.
        synchronized (server.store()) {
            sendButton.performClick();
            // The box clears and the button disables at once, before the server answers.
            assertEquals("", box.getText().toString());
            assertFalse(sendButton.isEnabled());
            // The new bubble is the second row, below the one message already in the history.
            View bubble = rowsTopDown(chat).get(1);
            assertTrue(isOwn(bubble));
            bubble.performClick();
            // Before the server answers, the bubble's second line reads just now.
            assertEquals("When can you come?\n" + main.getString(R.string.just_now) + "\n", screenText(bubble));
        }

        waitUntil("the message stored", () -> "When can you come?".equals(lastMessage(client, provider).message));
        Store.Message stored = lastMessage(client, provider);
        assertEquals(client.id, stored.sender_id);
        assertEquals("message", stored.type);
        // Once the server answers, the bubble's time line shows the date the store recorded.
        waitUntil("the server's date", () -> {
            pass(100);
            return screenText(rowsTopDown(chat).get(1)).endsWith(stored.date + "\n");
        });
    }

    @Test
    public void sendAnImageFromThePickerAndViewIt() throws IOException {
        Store.User client = newUser(Store.CLIENT, "Chat Client");
        Store.User provider = newUser(Store.PROVIDER, "Chat Provider");
        ChatMessage received = sendImage(provider, client);
        // The file goes into the app's external Pictures directory so the picker lists it.
        File picture = new File(RuntimeEnvironment.getApplication()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sink.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(PNG);
        }
        MainActivity main = openChatFromList(client);
        View chat = waitForHistory(main, 1);

        chat.findViewById(R.id.ibAttachImage).performClick();
        pass(100);
        // The picker is the chat fragment's child dialog with the tag picker. Its first row is the
        // file written above.
        DialogFragment picker = (DialogFragment) fragment(main, ChatFragment.class).getChildFragmentManager().findFragmentByTag("picker");
        View pictureRow = ((ViewGroup) ((ViewGroup) picker.getView()).getChildAt(0)).getChildAt(0);
        assertTrue(screenText(pictureRow).contains("sink.png"));
        pictureRow.performClick();
        pass(100);
        View sentImage = rowsTopDown(chat).get(1);
        assertTrue(isOwn(sentImage));
        assertEquals(View.VISIBLE, sentImage.findViewById(R.id.cvChatMessageImage).getVisibility());
        waitUntil("the image stored", () -> "image".equals(lastMessage(client, provider).type)
                && lastMessage(client, provider).sender_id == client.id);
        assertTrue(lastMessage(client, provider).image.endsWith("sink.png"));

        sentImage.findViewById(R.id.ivChatMessageImage).performClick();
        // The own image opens from its local path, and the received one from a path ending in the
        // server's image name.
        assertEquals(picture.getPath(), viewedImage(main));
        rowsTopDown(chat).get(0).findViewById(R.id.ivChatMessageImage).performClick();
        assertTrue(viewedImage(main).endsWith("/" + received.getImage()));
    }

    @Test
    public void liveMessagesFromTheOtherSideAppearAndTheOwnEchoIsDropped() {
        Store.User client = newUser(Store.CLIENT, "Chat Client");
        Store.User provider = newUser(Store.PROVIDER, "Chat Provider");
        send(provider, client, "Hello");
        MainActivity main = openChatFromList(client);
        View chat = waitForHistory(main, 1);
        // The conversation's channel is read from the stored message. The live message is sent
        // only after the app has subscribed to to_ plus that channel.
        int channel = lastMessage(client, provider).channel_id;
        waitUntil("the Pusher subscription", () -> server.subscribed("to_" + channel));

        send(provider, client, "I am on my way");
        waitUntil("the live message", () -> {
            pass(100);
            return screenText(chat).contains("I am on my way");
        });
        List<View> rows = rowsTopDown(chat);
        assertEquals(2, rows.size());
        assertEquals("I am on my way\n", screenText(rows.get(1)));
        assertFalse(isOwn(rows.get(1)));

        ((EditText) chat.findViewById(R.id.etTypeMessage)).setText("Thanks");
        chat.findViewById(R.id.ibSendMessage).performClick();
        // The own message's echo goes out before the next one on the same socket.
        waitUntil("the own message stored", () -> "Thanks".equals(lastMessage(client, provider).message));
        send(provider, client, "See you");
        waitUntil("the next live message", () -> {
            pass(100);
            return screenText(chat).contains("See you");
        });
        rows = rowsTopDown(chat);
        // Four rows means the own message's echo added no second Thanks row.
        assertEquals(4, rows.size());
        assertEquals("Thanks\n", screenText(rows.get(2)));
        assertEquals("See you\n", screenText(rows.get(3)));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A new active account (see {@link #newUser(String)}) with the name and a token, so the other
     * side can send through the app's request.
     */
    private static Store.User newUser(String type, String name) {
        // The account comes from the one-argument newUser and is then renamed.
        Store.User user = newUser(type);
        user.name = name;
        // A token lets this account call the send request directly.
        user.api_token = server.store().newToken();
        return user;
    }

    /** The other side sends a text through the app's own send request. */
    private static ChatMessage send(Store.User from, Store.User to, String text) {
        // Each call sends a random UUID as its first part, and blockingGet returns only after the
        // server has answered.
        return sent(RetrofitClass.getRetrofitInstance().sendChatMessage(to.id, from.api_token,
                body(UUID.randomUUID().toString()), body("message"), body(text), null, null).blockingGet());
    }

    /** The other side sends an image through the app's own send request. */
    private static ChatMessage sendImage(Store.User from, Store.User to) {
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", "photo.png",
                RequestBody.create(PNG, MediaType.parse("image/png")));
        return sent(RetrofitClass.getRetrofitInstance().sendChatMessage(to.id, from.api_token,
                body(UUID.randomUUID().toString()), body("image"), null, image, null).blockingGet());
    }

    private static ChatMessage sent(BaseResponse<ChatMessage> response) {
        // If the status is false, the test fails with the server's message.
        assertTrue(response.getMessage(), response.getStatus());
        return response.getData();
    }

    private static RequestBody body(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    /** Signs in, starts the app and taps the drawer's messages row. */
    private static MainActivity openFromDrawer(Store.User user) {
        signIn(user.email, user.password);
        HomeActivity home = startApp();
        home.findViewById(R.id.navMessages).performClick();
        return next(home, MainActivity.class);
    }

    /** Opens the messages from the drawer and taps the only conversation. */
    private static MainActivity openChatFromList(Store.User user) {
        MainActivity main = openFromDrawer(user);
        RecyclerView rows = main.findViewById(R.id.rvChats);
        waitUntil("the conversation", () -> {
            pass(100);
            // Both the adapter count and the child count must be 1, so the row is bound before it
            // is tapped.
            return rows.getChildCount() == 1 && rows.getAdapter().getItemCount() == 1;
        });
        rows.getChildAt(0).performClick();
        return main;
    }

    /** The shown chat screen once its history lists the given number of rows. */
    private static View waitForHistory(MainActivity main, int rows) {
        waitUntil("the chat history", () -> {
            pass(100);
            RecyclerView list = main.findViewById(R.id.rvChat);
            // The list is null until the chat fragment is shown, and its adapter may be missing
            // until the history loads.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                    && list.getChildCount() == rows;
        });
        return fragment(main, ChatFragment.class).getView();
    }

    /** The chat's rows as they show from top to bottom. */
    private static List<View> rowsTopDown(View chat) {
        pass(100);
        RecyclerView list = chat.findViewById(R.id.rvChat);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Rows are sorted by Y, because the order of RecyclerView children need not match their
        // order on screen.
        rows.sort((a, b) -> Float.compare(a.getY(), b.getY()));
        return rows;
    }

    /** Own rows show the user's picture after the bubble, the other side's rows before it. */
    private static boolean isOwn(View row) {
        ViewGroup group = (ViewGroup) row;
        // A row counts as own only when the picture is its last child.
        return group.indexOfChild(row.findViewById(R.id.ivUserImage)) == group.getChildCount() - 1;
    }

    /** The image the viewer opened by the last tap shows. */
    private static String viewedImage(MainActivity main) {
        // The viewer is brought up from the intent the last tap started, and its image must be
        // shown.
        ImageViewerActivity viewer = next(main, ImageViewerActivity.class);
        assertTrue(viewer.findViewById(R.id.ivImage).isShown());
        return viewer.getIntent().getStringExtra("image");
    }

    private static Store.Message lastMessage(Store.User a, Store.User b) {
        Store.Message last = null;
        synchronized (server.store()) {
            for (Store.Message message : server.store().messages) {
                // Any message sent by either account counts, not only messages between the two.
                // The last match in store order is kept.
                if (message.sender_id == a.id || message.sender_id == b.id) last = message;
            }
        }
        return last;
    }
}
