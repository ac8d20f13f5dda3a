/*
 * Stand-in for the Firebase Realtime Database: a path into the JSON tree of FirebaseDatabase's
 * file. A listener gets the node at that path once, read from the file anew.
 */
package com.google.firebase.database;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /**
     * Calls back synchronously here; Firebase delivers later, on the main thread.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot;
        try {
            String file = System.getProperty("firebase.database", "stubs/firebase-database.json");
            snapshot = new DataSnapshot(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            Log.w("FirebaseDatabase", e.toString());
            listener.onCancelled(new DatabaseError());
            return;
        }
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                snapshot = snapshot.child(key);
            }
        }
        listener.onDataChange(snapshot);
    }
}
