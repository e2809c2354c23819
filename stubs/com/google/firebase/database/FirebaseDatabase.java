// Stand-in for the Firebase Realtime Database (a remote server, not rebuilt); see README.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/** A database whose values come from stubs/firebase.properties or system properties. */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    private final Map<String, DatabaseReference> references = new HashMap<>();

    /** One reference per path, so that a change reaches every listener of that path. */
    public DatabaseReference getReference(String path) {
        return references.computeIfAbsent(path, DatabaseReference::new);
    }
}
