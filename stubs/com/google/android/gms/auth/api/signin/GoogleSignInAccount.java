/*
 * Stand-in for Google sign-in (Google Play services), which needs Play services on a device and
 * Google's servers: just what MainActivity calls, written from its callers here.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    GoogleSignInAccount(String displayName, String email, Uri photoUrl) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
