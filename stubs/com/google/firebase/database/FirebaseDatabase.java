/*
 * Stand-in for the Firebase Realtime Database server: a small working replacement that reads the
 * JSON tree from the file named by the system property "firebase.database" (default
 * stubs/firebase-database.json).
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
