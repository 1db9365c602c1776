/*
 * Stand-in for Google sign-in (Google Play services), which needs Play services on a device and
 * Google's servers: just what MainActivity calls, written from its callers here.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain Button here, whereas the Play services SignInButton is a FrameLayout.
 */
public class SignInButton extends Button {
    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
