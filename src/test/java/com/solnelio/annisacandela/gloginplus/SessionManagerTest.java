/*
 * Checks SessionManager's static store under Robolectric. Typed values written with setSession
 * must come back through getSession for their class, and missing keys must give 0 or null.
 * isLoggedIn must require the logged-in flag, a user and a deadline that has not passed.
 */
package com.solnelio.annisacandela.gloginplus;

import static com.solnelio.annisacandela.gloginplus.Api.SessionManager.EXPIRED_KEY;
import static com.solnelio.annisacandela.gloginplus.Api.SessionManager.IS_LOGGED_IN;
import static com.solnelio.annisacandela.gloginplus.Api.SessionManager.USER_SESSION_KEY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solnelio.annisacandela.gloginplus.Api.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    /**
     * A plain Activity is enough, since SessionManager only takes it as the context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Sets the flag and the user but no deadline, so each test sets or leaves the deadline itself.
     */
    private void logIn() {
        SessionManager.setSession(activity, IS_LOGGED_IN, true);
        SessionManager.setSession(activity, USER_SESSION_KEY, "annisa@example.com");
    }

    @Test
    public void typedValuesComeBackAsTheirType() {
        SessionManager.setSession(activity, "i", 7);
        SessionManager.setSession(activity, "l", 8L);
        SessionManager.setSession(activity, "f", 1.5F);
        SessionManager.setSession(activity, "s", Collections.singleton("x"));

        assertEquals(Integer.valueOf(7), SessionManager.getSession(activity, "i", Integer.class));
        assertEquals(Long.valueOf(8L), SessionManager.getSession(activity, "l", Long.class));
        assertEquals(Float.valueOf(1.5F), SessionManager.getSession(activity, "f", Float.class));
        assertEquals(Collections.singleton("x"), SessionManager.getSession(activity, "s", Object.class));
        // An absent Integer reads as 0 while an absent String reads as null, so a stored 0 looks
        // the same as no value.
        assertEquals(Integer.valueOf(0), SessionManager.getSession(activity, "absent", Integer.class));
        assertNull(SessionManager.getSession(activity, "absent", String.class));

        SessionManager.deleteSession(activity, "i");
        // After delete, the integer reads as 0, the same as a key that was never stored.
        assertEquals(Integer.valueOf(0), SessionManager.getSessionInteger(activity, "i"));
    }

    @Test
    public void loginNeedsTheFlagTheUserAndADeadlineNotPassed() {
        logIn();
        // setExpiredDate(false) must leave a deadline under which the session counts as logged in.
        SessionManager.setExpiredDate(activity, false);
        assertTrue(SessionManager.isLoggedIn(activity));

        SessionManager.deleteSession(activity, USER_SESSION_KEY);
        // The flag is set and the deadline is valid, but without a user the session is not logged
        // in.
        assertFalse(SessionManager.isLoggedIn(activity));

        logIn();
        // A deadline one millisecond in the past is enough to count as expired.
        SessionManager.setSession(activity, EXPIRED_KEY, System.currentTimeMillis() - 1);
        assertTrue(SessionManager.isSessionExpired(activity));
        assertFalse(SessionManager.isLoggedIn(activity));
        // One of the two checks above also removed the stored user.
        assertNull(SessionManager.getSessionString(activity, USER_SESSION_KEY));

        logIn();
        // Setting the flag and the user again is not enough without a new deadline, and the flag
        // reads false afterwards.
        assertFalse(SessionManager.isLoggedIn(activity));
        assertFalse(SessionManager.getSessionBoolean(activity, IS_LOGGED_IN));
    }
}
