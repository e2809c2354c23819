// Stand-in for the Firebase Realtime Database (a remote server, not rebuilt); see README.
package com.google.firebase.database;

/** A database whose values come from stubs/firebase.properties or system properties. */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
