// Stand-in for Firebase Remote Config (a remote server, not rebuilt); see README.
package com.google.firebase.remoteconfig;

import com.google.firebase.StubSettings;

/** Remote config whose values come from stubs/firebase.properties or system properties. */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The value of key, or "" when it has none. */
    public String getString(String key) {
        String value = StubSettings.get(key);
        return value == null ? "" : value;
    }
}
