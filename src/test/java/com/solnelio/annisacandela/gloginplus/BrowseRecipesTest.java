/*
 * Runs the recipe browsing screens end to end against a fresh local backend: the paged list, the
 * detail screen with share and recook, error answers, and search. setUp starts a backend and
 * registers one user, so recipes get ids from 1 in the order they are inserted. tearDown stops the
 * backend, so the next test starts empty. Each action is followed by Backends.idleUntil, because
 * list and detail data arrive through asynchronous Retrofit callbacks.
 */
package com.solnelio.annisacandela.gloginplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.srx.widget.PullToLoadView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BrowseRecipesTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built, since activities read the base URL when they
        // create their services.
        backend = Backends.start();
        Backends.addUser("Annisa", "annisa@example.com");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Reads the text of one view inside a list item, after scrolling the item into layout.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) Backends.item(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void theNextPageComesInAtTheEndOfTheList() throws Exception {
        // Twelve recipes make one full page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            Backends.addRecipe("annisa@example.com", "Resep " + i, "");
        }
        ReadResep activity = Robolectric.buildActivity(ReadResep.class).setup().get();
        RecyclerView list = ((PullToLoadView) activity.findViewById(R.id.pullToLoadView)).getRecyclerView();
        // The paginator waits 3 s before its first request, so the clock is advanced before
        // waiting for the items.
        Backends.pageDelay();
        Backends.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Newest first: the last recipe inserted, "Resep 12", tops the list, and the owner's name
        // comes from the user record.
        assertEquals("Resep 12", text(list, 0, R.id.txtJudulResep));
        assertEquals("Annisa", text(list, 0, R.id.txtUsername1));

        // Scrolling to index 9, the tenth and last item of the first page, triggers the request
        // for the next page.
        list.scrollToPosition(9);
        Backends.frame();
        Backends.pageDelay();
        Backends.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        // Index 11 holds the oldest recipe, which was inserted first and so has id 1, as the click
        // below checks.
        assertEquals("Resep 1", text(list, 11, R.id.txtJudulResep));

        Backends.item(list, 11).findViewById(R.id.txtJudulResep).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailRecipeActivity.class.getName(), detail.getComponent().getClassName());
        // The detail Intent carries the recipe id, which is 1 for the first recipe inserted.
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    @Test
    public void theDetailShowsTheRecipeSharesItAndOpensARecook() throws Exception {
        Backends.addRecipe("annisa@example.com", "Nasi Goreng", "http://localhost/nasi.jpg");
        // With one recipe inserted, id 1 refers to it.
        DetailRecipeActivity activity = Robolectric.buildActivity(DetailRecipeActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        TextView title = activity.findViewById(R.id.txtJudulResep);
        // The title stays empty until the detail answer arrives, so non-empty text shows that the
        // screen has been filled.
        Backends.idleUntil(() -> title.getText().length() > 0);

        assertEquals("Nasi Goreng", title.getText().toString());
        assertEquals("About Nasi Goreng", ((TextView) activity.findViewById(R.id.txtDeskripsi)).getText().toString());
        assertEquals("Annisa", ((TextView) activity.findViewById(R.id.txtUsername1)).getText().toString());
        // The ingredient and step texts come from the single Ingredient and Step objects that
        // addRecipe sends.
        assertEquals("Rice", ((TextView) activity.findViewById(R.id.txtBahan)).getText().toString());
        assertEquals("Cook it", ((TextView) activity.findViewById(R.id.txtLangkahKerja)).getText().toString());
        // Only non-empty text is checked, because the publish date comes from the server.
        assertTrue(((TextView) activity.findViewById(R.id.publish)).getText().length() > 0);

        // Called directly with a null View, so share must not use its argument.
        activity.share(null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Nasi Goreng"));

        // The recook button must pass the same recipe id on to TambahRecook.
        activity.findViewById(R.id.btnInginRecook).performClick();
        Intent recook = shadowOf(activity).getNextStartedActivity();
        assertEquals(TambahRecook.class.getName(), recook.getComponent().getClassName());
        assertEquals(1, recook.getIntExtra("id", 0));
    }

    @Test
    public void anUnknownRecipeOrAnErrorAnswerShowsAToastInsteadOfCrashing() throws Exception {
        // Id 9 doesn't exist in an empty backend, so the detail screen must toast "Maaf data tidak
        // ada" instead of crashing.
        Robolectric.buildActivity(DetailRecipeActivity.class, new Intent().putExtra("id", 9)).setup();
        Backends.idleUntil(() -> "Maaf data tidak ada".equals(ShadowToast.getTextOfLatestToast()));

        // Redirects only services created from here on; the detail activity above keeps its
        // earlier base URL.
        Backends.answeringErrors(backend);
        ReadResep activity = Robolectric.buildActivity(ReadResep.class).setup().get();
        Backends.pageDelay();
        // The toast shows the HTTP reason phrase, "Not Found", and the list must stay empty.
        Backends.idleUntil(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((PullToLoadView) activity.findViewById(R.id.pullToLoadView)).getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void aSearchListsJustTheMatchingRecipes() throws Exception {
        Backends.addRecipe("annisa@example.com", "Nasi Goreng", "");
        Backends.addRecipe("annisa@example.com", "Soto Ayam", "");
        Backends.addRecipe("annisa@example.com", "Mie goreng", "");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editSearch)).setText("GORENG");
        activity.findViewById(R.id.btnSearch).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Backends.idleUntil(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getItemCount());
        // Two of the three recipes match. "Mie goreng" comes first because it was inserted later,
        // so search results are also newest first.
        assertEquals("Mie goreng", text(list, 0, R.id.txtJudulResep));
        assertEquals("Nasi Goreng", text(list, 1, R.id.txtJudulResep));
        Backends.item(list, 1).findViewById(R.id.pictureRecipe).performClick();
        // "Nasi Goreng" was inserted first, so its picture opens the detail with id 1.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("id", 0));
    }
}
