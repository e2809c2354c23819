// Stand-in for the download library's request priority (the library is not served); see README.
package com.androidnetworking.common;

/** How urgent a request is; this replacement runs every download at once on its own thread. */
public enum Priority {
    MEDIUM
}
