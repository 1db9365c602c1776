/*
 * Builds MainActivity through Robolectric's full create, start and resume setup, then walks the
 * decor view tree and prints each visible, non-empty text. print recurses depth first, so the
 * texts come out in layout order. It stops at any view that isn't shown, which also skips all of
 * that view's children.
 */
package com.solnelio.annisacandela.gloginplus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (tools/start.sh), not a test: Robolectric, the app's host here, launches MainActivity,
 * the launcher activity, and this prints the texts that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so whole hidden sections
        // drop out here.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
