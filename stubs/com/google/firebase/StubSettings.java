// Part of the Firebase stand-ins (a remote server, not rebuilt); see README.
package com.google.firebase;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The values that the Firebase stand-ins serve: stubs/firebase.properties on the class path, where a
 * system property of the same key wins.
 */
public class StubSettings {

    public static String get(String key) {
        Properties file = new Properties();
        try (InputStream in = StubSettings.class.getResourceAsStream("/firebase.properties")) {
            if (in != null) {
                file.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return System.getProperty(key, file.getProperty(key));
    }
}
