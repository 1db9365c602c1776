/*
 * Stand-in for Google sign-in (Google Play services), which needs Play services on a device and
 * Google's servers. The sign-in intent's result carries the account in these extras:
 *   EXTRA_DISPLAY_NAME "displayName", EXTRA_EMAIL "email", EXTRA_PHOTO_URL "photoUrl".
 * A result without an email holds no account and fails, as a cancelled sign-in does.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO_URL = "photoUrl";
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_EMAIL) == null) {
            return new GoogleSignInResult(null);
        }
        String photo = data.getStringExtra(EXTRA_PHOTO_URL);
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_DISPLAY_NAME),
                data.getStringExtra(EXTRA_EMAIL), photo == null ? null : Uri.parse(photo)));
    }

    /**
     * This stub ignores the client and reports success at once, while Play services clears the
     * signed-in account.
     */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
