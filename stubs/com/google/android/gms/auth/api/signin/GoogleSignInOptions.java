/*
 * Stand-in for Google sign-in (Google Play services), which needs Play services on a device and
 * Google's servers: just what MainActivity calls, written from its callers here.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    /**
     * This builder ignores requestEmail and requestIdToken, and build returns bare options, unlike
     * Play services, which keeps both requests.
     */
    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
