// Stand-in for the Firebase Realtime Database (a remote server, not rebuilt); see README.
package com.google.firebase.database;

/** The value of a reference at one moment; null where it has none. */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        return type.cast(value);
    }
}
