// Stand-in for the app's backend: the Pusher websocket service that carries live chat messages.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Speaks the part of the Pusher protocol the app's client uses: connection_established,
 * subscribe, ping, and channel events published by the HTTP side.
 */
final class PusherServer extends WebSocketServer {

    private final Map<WebSocket, Set<String>> subscriptions = new ConcurrentHashMap<>();

    PusherServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
    }

    /** Sends the event to every socket subscribed to the channel; data is sent as a JSON string. */
    void publish(String channel, String event, String data) {
        for (Map.Entry<WebSocket, Set<String>> entry : subscriptions.entrySet()) {
            if (entry.getValue().contains(channel) && entry.getKey().isOpen()) {
                entry.getKey().send(message(event, channel, data));
            }
        }
    }

    /** Whether some socket has subscribed to the channel. */
    boolean subscribed(String channel) {
        for (Set<String> channels : subscriptions.values()) {
            if (channels.contains(channel)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        subscriptions.put(conn, ConcurrentHashMap.newKeySet());
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", UUID.randomUUID().toString().substring(0, 8) + "." + conn.hashCode());
        data.addProperty("activity_timeout", 120);
        conn.send(message("pusher:connection_established", null, data.toString()));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        subscriptions.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject msg = new JsonParser().parse(text).getAsJsonObject();
        String event = msg.get("event").getAsString();
        if (event.equals("pusher:ping")) {
            conn.send(message("pusher:pong", null, "{}"));
        } else if (event.equals("pusher:subscribe")) {
            String channel = msg.getAsJsonObject("data").get("channel").getAsString();
            // The channel is added without checking any auth signature, unlike Pusher, which
            // refuses a private- or presence- channel subscription whose auth field does not
            // verify.
            subscriptions.computeIfAbsent(conn, c -> ConcurrentHashMap.newKeySet()).add(channel);
            // The succeeded data is always "{}", unlike Pusher, which for a presence channel sends
            // the current members' ids and info in it.
            conn.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
        } else if (event.equals("pusher:unsubscribe")) {
            String channel = msg.getAsJsonObject("data").get("channel").getAsString();
            Set<String> channels = subscriptions.get(conn);
            if (channels != null) {
                channels.remove(channel);
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("stub pusher error: " + ex);
    }

    private static String message(String event, String channel, String data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("event", event);
        if (channel != null) {
            msg.addProperty("channel", channel);
        }
        msg.addProperty("data", data);
        return msg.toString();
    }
}
