/*
 * Stand-in for Google sign-in (Google Play services), which needs Play services on a device and
 * Google's servers: just what MainActivity calls, written from its callers here.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
    /**
     * A plain string in this stub; in Play services this field is an Api object.
     */
    public static final Object GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
