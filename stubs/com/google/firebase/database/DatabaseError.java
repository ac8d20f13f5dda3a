/*
 * Stand-in for the Firebase Realtime Database: a failed read (DatabaseReference logs why).
 */
package com.google.firebase.database;

public class DatabaseError {
}
