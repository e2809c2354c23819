// Stand-in for the Firebase Realtime Database (a remote server, not rebuilt); see README.
package com.google.firebase.database;

/** Why a listener was cancelled; the stand-in never cancels one. */
public class DatabaseError {
}
