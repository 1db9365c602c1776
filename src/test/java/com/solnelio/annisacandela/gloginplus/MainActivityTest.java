/*
 * Drives MainActivity's sign-in flow and navigation under Robolectric against a local backend.
 * setUp starts the backend before building the activity, so the activity's services point at it.
 * signIn clicks the sign-in button, checks that a sign-in Intent was started for a result, and
 * feeds back either an OK result with name and email extras or a cancelled one. signInAs also
 * waits for the "Sukses Login" toast before the test goes on. The tests check which section is
 * visible, the stored session email, the backend's user list, and the Intents that the home, tab
 * and search actions start.
 */
package com.solnelio.annisacandela.gloginplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.Model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Backend backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backends.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Both conditions must hold, so a screen that shows both sections, or neither, does not count
     * as signed in.
     */
    private boolean signedInSectionShown() {
        return activity.findViewById(R.id.prof_section).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.relative).getVisibility() == View.GONE;
    }

    private void signIn(Intent result) {
        activity.findViewById(R.id.sign_in_button).performClick();
        // Takes the Intent started for a result, because the answer is routed back through
        // receiveResult with that same Intent.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, request.getAction());
        // A null result stands for a cancelled sign-in: RESULT_CANCELED with no data.
        shadowOf(activity).receiveResult(request, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
    }

    private void signInAs(String name, String email) throws Exception {
        // The extras carry the display name and email that the profile section is expected to
        // show.
        signIn(new Intent().putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, name)
                .putExtra(GoogleSignInApi.EXTRA_EMAIL, email));
        // Sign-in completes in an asynchronous callback, so the test waits for the success toast
        // instead of asserting right away.
        Backends.idleUntil(() -> "Sukses Login".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensOnTheSignInSection() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.prof_section).getVisibility());
    }

    @Test
    public void signInShowsTheProfileStoresTheEmailAndRegistersTheUser() throws Exception {
        signInAs("Annisa", "annisa@example.com");

        assertTrue(signedInSectionShown());
        assertEquals("Annisa", ((TextView) activity.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("annisa@example.com", ((TextView) activity.findViewById(R.id.textViewEmail)).getText().toString());
        // The email is also stored in the session under "EMAIL".
        assertEquals("annisa@example.com", SessionManager.getSessionString(activity, "EMAIL"));
        List<String> emails = new ArrayList<>();
        // Read straight from the backend through tampilUser, so the check sees what the server
        // stored, not what the screen shows.
        for (User user : Backends.call(Backends.api().tampilUser())) {
            emails.add(user.getEmail());
        }
        assertTrue(emails.contains("annisa@example.com"));
    }

    @Test
    public void aCancelledSignInToastsGagalLogin() {
        // The toast is checked at once, with no idleUntil, since the cancelled result goes to no
        // backend.
        signIn(null);

        assertEquals("Gagal Login", ShadowToast.getTextOfLatestToast());
        assertFalse(signedInSectionShown());
    }

    @Test
    public void signOutShowsTheSignInSectionAgain() throws Exception {
        signInAs("Annisa", "annisa@example.com");

        // The test signs in first, so the logout button acts on a signed-in screen.
        activity.findViewById(R.id.btn_logout).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.prof_section).getVisibility());
    }

    @Test
    public void homeOpensTheTabsAndTheirSearch() {
        activity.findViewById(R.id.btnHome).performClick();
        Intent tabs = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabLayout.class.getName(), tabs.getComponent().getClassName());

        // The started Intent is reused to build the tab activity, as a real launch would.
        TabLayout tabLayout = Robolectric.buildActivity(TabLayout.class, tabs).setup().get();
        TabHost tabHost = tabLayout.getTabHost();
        // Tab tags and activities are paired by index: Aktifitas with ResepActivity, Resep with
        // ReadResep, Recook with TampilRecook.
        String[] screens = {ResepActivity.class.getName(), ReadResep.class.getName(), TampilRecook.class.getName()};
        for (int i = 0; i < screens.length; i++) {
            TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(new String[] {"Aktifitas", "Resep", "Recook"}[i]);
            assertEquals(screens[i], shadowOf(spec).getContentAsIntent().getComponent().getClassName());
        }
        // Called with a null View, so cariResep must not use its argument.
        tabLayout.cariResep(null);
        assertEquals(SearchActivity.class.getName(),
                shadowOf(tabLayout).getNextStartedActivity().getComponent().getClassName());

        // HomeActivity is built on its own, not through MainActivity, to check where its two
        // buttons lead.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnAktivitas).performClick();
        assertEquals(TabLayout.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnRecook).performClick();
        assertEquals(TampilRecook.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
