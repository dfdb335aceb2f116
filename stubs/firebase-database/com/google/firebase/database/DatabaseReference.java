// Stand-in for the Firebase Realtime Database client (not the real SDK), written for this project.
// The whole database is a Firebase JSON export read from a local file: the system property
// "firebase.database.file" names it, by default stubs/firebase-database/data.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {

    static final String FILE_PROPERTY = "firebase.database.file";
    static final String DEFAULT_FILE = "stubs/firebase-database/data.json";

    // Simulated server round trip: like the real SDK, a listener gets its snapshot later
    // on the main thread, never inside addValueEventListener.
    static final long ROUND_TRIP_DELAY_MS = 100;

    // The listeners still registered, each with the path it listens to: a listener removed before
    // its round trip ends gets no snapshot.
    private static final Map<ValueEventListener, String> LISTENERS = new HashMap<>();

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void keepSynced(boolean keepSynced) {
        // Nothing to do: all data is held locally.
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        LISTENERS.put(listener, path);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (path.equals(LISTENERS.get(listener))) {
                    deliver(listener);
                }
            }
        }, ROUND_TRIP_DELAY_MS);
        return listener;
    }

    // Like the real client, a listener can be removed through any reference to its path.
    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.remove(listener, path);
    }

    private void deliver(ValueEventListener listener) {
        DataSnapshot snapshot;
        try {
            snapshot = new DataSnapshot(readNode(path));
        } catch (IOException | JSONException e) {
            listener.onCancelled(new DatabaseError("Can't read the database: " + e));
            return;
        }
        listener.onDataChange(snapshot);
    }

    // Reads the database file and returns the node at the given path, or null if there is none.
    static Object readNode(String path) throws IOException, JSONException {
        String file = System.getProperty(FILE_PROPERTY, DEFAULT_FILE);
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        Object node = new JSONTokener(text).nextValue();
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (node instanceof JSONObject) {
                node = ((JSONObject) node).opt(key);
            } else if (node instanceof JSONArray && key.matches("\\d{1,9}")) {
                node = ((JSONArray) node).opt(Integer.parseInt(key));
            } else {
                return null;
            }
        }
        return node == JSONObject.NULL ? null : node;
    }
}
