/*
 * Stand-in for Google sign-in (Google Play services), which needs Play services on a device and
 * Google's servers: just what MainActivity calls, written from its callers here.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    /**
     * Success here means only a non-null account, whereas Play services judges it by the result's
     * status.
     */
    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
