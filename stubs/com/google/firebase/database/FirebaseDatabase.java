// Stand-in for the Firebase Realtime Database's FirebaseDatabase (com.google.firebase.database): an in-process store.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one JSON tree in memory for the whole process, so values are shared by every reference
 * but not kept across restarts. Listeners hear changes on the main thread.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final JsonObject root = new JsonObject();
    private final List<Listener> listeners = new ArrayList<>();

    private static class Listener {
        final String path;
        final ValueEventListener listener;

        Listener(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    /**
     * Made on first call with no Firebase app set up, unlike the SDK, which throws
     * IllegalStateException when the default FirebaseApp is not initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    synchronized void write(String path, Object value) {
        String[] keys = keys(path);
        // A write to the root changes nothing here, unlike Firebase, where setValue on the root
        // reference replaces the whole database.
        if (keys.length == 0) {
            return;
        }
        JsonObject parent = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement child = parent.get(keys[i]);
            if (child == null || !child.isJsonObject()) {
                if (value == null) {
                    return;
                }
                child = new JsonObject();
                parent.add(keys[i], child);
            }
            parent = child.getAsJsonObject();
        }
        if (value == null) {
            parent.remove(keys[keys.length - 1]);
        } else {
            parent.add(keys[keys.length - 1], gson.toJsonTree(value));
        }
        for (Listener listener : new ArrayList<>(listeners)) {
            if (related(listener.path, path)) {
                notify(listener);
            }
        }
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        Listener entry = new Listener(path, listener);
        listeners.add(entry);
        notify(entry);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        for (Listener entry : new ArrayList<>(listeners)) {
            if (entry.path.equals(path) && entry.listener == listener) {
                listeners.remove(entry);
            }
        }
    }

    /**
     * Posts a snapshot of the value as it is now, if the listener is still registered when the
     * post runs.
     */
    private void notify(Listener entry) {
        DataSnapshot snapshot = new DataSnapshot(read(keys(entry.path)));
        mainHandler.post(() -> {
            boolean registered;
            synchronized (this) {
                registered = listeners.contains(entry);
            }
            if (registered) {
                entry.listener.onDataChange(snapshot);
            }
        });
    }

    private JsonElement read(String[] keys) {
        JsonElement element = root;
        for (String key : keys) {
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            element = element.getAsJsonObject().get(key);
        }
        // A node whose children were all removed holds no data.
        if (element == null || element.isJsonObject() && element.getAsJsonObject().size() == 0) {
            return null;
        }
        return element.deepCopy();
    }

    private static boolean related(String listened, String written) {
        return listened.equals(written) || listened.isEmpty() || written.isEmpty()
                || written.startsWith(listened + "/") || listened.startsWith(written + "/");
    }

    static String normalize(String path) {
        return String.join("/", keys(path));
    }

    /**
     * Keys keep any characters here, unlike Firebase, which throws DatabaseException for a path
     * holding '.', '#', '$', '[' or ']'.
     */
    private static String[] keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys.toArray(new String[0]);
    }
}
