/*
 * Stand-in for Firebase Authentication (not served here): MainActivity only takes the instance.
 */
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * No FirebaseApp is needed here, whereas Firebase throws when none is initialized.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
