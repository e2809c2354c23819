// Stand-in for the Firebase Realtime Database (a remote server, not rebuilt); see README.
package com.google.firebase.database;

import com.google.firebase.StubSettings;

import java.util.ArrayList;
import java.util.List;

/** One value of the database, named by its path. */
public class DatabaseReference {

    private final String path;
    private final List<ValueEventListener> listeners = new ArrayList<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Attaches listener and hands it the current value at once. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        listener.onDataChange(new DataSnapshot(StubSettings.get(path)));
        return listener;
    }

    /** Keeps value as the system property of this path and hands it to each attached listener. */
    public void setValue(Object value) {
        System.setProperty(path, String.valueOf(value));
        for (ValueEventListener listener : new ArrayList<>(listeners)) {
            listener.onDataChange(new DataSnapshot(value));
        }
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
