/*
 * Tests the recook feed, likes and the recook form under Robolectric. Each test starts its own
 * backend with two users and two of Annisa's recipes. Recooks and likes are seeded through the API
 * with Backends.call, and openFeedAs opens the feed signed in and waits for rows, which are then
 * checked by view text and button visibility. feed reads the same data straight from the API, so a
 * test can compare what the screen shows with what the server keeps.
 */
package com.solnelio.annisacandela.gloginplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnelio.annisacandela.gloginplus.Model.ResultRecook;
import com.srx.widget.PullToLoadView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class RecookTest {
    private static final String ANNISA = "annisa@example.com";
    private static final String CANDELA = "candela@example.com";
    private Backend backend;
    /**
     * Set by openFeedAs so a test can read the intents that the feed activity started.
     */
    private TampilRecook feedScreen;

    @Before
    public void setUp() throws Exception {
        backend = Backends.start();
        Backends.addUser("Annisa", ANNISA);
        Backends.addUser("Candela", CANDELA);
        // This order fixes the ids used by every test, Nasi Goreng 1 and Soto Ayam 2; changing it
        // shifts the recipe ids passed to insertRecook and insertLike.
        Backends.addRecipe(ANNISA, "Nasi Goreng", "");
        Backends.addRecipe(ANNISA, "Soto Ayam", "");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Page 1 of the feed as seen by username, since whether a row is liked depends on who asks.
     */
    private static List<ResultRecook> feed(String username) throws Exception {
        return Backends.call(Backends.api().TampilRecookPage(username, 1)).getResult();
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * Each call builds a new activity and replaces feedScreen, so only the latest feed's intents
     * are reachable through it.
     */
    private RecyclerView openFeedAs(String email) throws Exception {
        feedScreen = Robolectric.buildActivity(TampilRecook.class).setup().get();
        Backends.signedIn(feedScreen, email);
        RecyclerView list = ((PullToLoadView) feedScreen.findViewById(R.id.pullToLoadView3)).getRecyclerView();
        Backends.pageDelay();
        // A feed with no recooks would never satisfy this wait, so callers seed at least one
        // recook first.
        Backends.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void theFeedShowsRecooksWithTheirCountsAndTheUsersLikes() throws Exception {
        // Candela and Annisa both recook recipe 1 and Annisa recooks recipe 2; Candela's single
        // like is on recipe 1.
        Backends.call(Backends.api().insertRecook(CANDELA, "http://localhost/a.jpg", "Enak", 1));
        Backends.call(Backends.api().insertRecook(ANNISA, "http://localhost/b.jpg", "Mantap", 1));
        Backends.call(Backends.api().insertRecook(ANNISA, "http://localhost/c.jpg", "Segar", 2));
        Backends.call(Backends.api().insertLike(CANDELA, 1));

        RecyclerView list = openFeedAs(CANDELA);

        // All three recooks show, Candela's own included.
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 0 is the last recook posted, Annisa's of Soto Ayam, which Candela has not liked, so
        // the like button shows and the love button is gone.
        View soto = Backends.item(list, 0);
        assertEquals("Soto Ayam", text(soto, R.id.txtJudul));
        assertEquals(View.VISIBLE, soto.findViewById(R.id.btnLike).getVisibility());
        assertEquals(View.GONE, soto.findViewById(R.id.btnLove).getVisibility());
        // Row 1 is Annisa's recook of Nasi Goreng; both names are Annisa's, since she posted this
        // recook and owns the recipe.
        View nasi = Backends.item(list, 1);
        assertEquals("Annisa", text(nasi, R.id.txtUsername1));
        assertEquals("Nasi Goreng", text(nasi, R.id.txtJudul));
        assertEquals("Annisa", text(nasi, R.id.txtUsername2));
        assertEquals("Mantap", text(nasi, R.id.txtDescRecook));
        // 2 counts both recooks of recipe 1, Candela's included, though this row is only one of
        // them.
        assertEquals("2 orang me-recook ini", text(nasi, R.id.viewKamera));
        assertEquals("1 orang menyukai ini", text(nasi, R.id.viewLike));
        // Candela's like on recipe 1 shows as the love button on Annisa's recook of it.
        assertEquals(View.VISIBLE, nasi.findViewById(R.id.btnLove).getVisibility());
        assertEquals(View.GONE, nasi.findViewById(R.id.btnLike).getVisibility());

        // The id in the detail intent is the recipe's id, 1, not the row's position.
        nasi.findViewById(R.id.txtJudul).performClick();
        Intent detail = shadowOf(feedScreen).getNextStartedActivity();
        assertEquals(DetailRecipeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    @Test
    public void likeThenUnlikeSwitchesTheButtonsAndTheServersLikes() throws Exception {
        Backends.call(Backends.api().insertRecook(ANNISA, "http://localhost/a.jpg", "Enak", 1));
        RecyclerView list = openFeedAs(CANDELA);
        View nasi = Backends.item(list, 0);

        nasi.findViewById(R.id.btnLike).performClick();
        Backends.idleUntil(() -> "Loved".equals(ShadowToast.getTextOfLatestToast()));
        list.getAdapter().notifyItemChanged(0); // binds the row again, as scrolling it back does
        // The rebind may have replaced the row view, so the row is fetched again before its
        // buttons are checked.
        nasi = Backends.item(list, 0);
        assertEquals(View.VISIBLE, nasi.findViewById(R.id.btnLove).getVisibility());
        assertEquals(View.GONE, nasi.findViewById(R.id.btnLike).getVisibility());
        // The server now counts 1 like and marks the recook as liked for Candela.
        assertEquals(1, feed(CANDELA).get(0).getLikeCount());
        assertNotNull(feed(CANDELA).get(0).getIs_liked());

        nasi.findViewById(R.id.btnLove).performClick();
        Backends.idleUntil(() -> "Unloved".equals(ShadowToast.getTextOfLatestToast()));
        // There is no rebind this time, so the like button must show on the same row view straight
        // after the toast.
        assertEquals(View.VISIBLE, nasi.findViewById(R.id.btnLike).getVisibility());
        assertEquals(0, feed(CANDELA).get(0).getLikeCount());
        // Once the like is gone, is_liked reads as null, and the count drops back to 0.
        assertNull(feed(CANDELA).get(0).getIs_liked());
    }

    @Test
    public void anErrorAnswerShowsAToastInTheFeed() throws Exception {
        // Every answer is an error, so the feed must show the same "Not Found" toast as the recipe
        // list.
        Backends.answeringErrors(backend);
        Robolectric.buildActivity(TampilRecook.class).setup();
        Backends.pageDelay();
        Backends.idleUntil(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRecookPostedWithAPhotoKeepsItsRecipeAndShowsInTheFeed() throws Exception {
        // Recipe id 2 must survive the trip through AddImage2 and back, as the checks on next
        // show.
        TambahRecook form = Robolectric.buildActivity(TambahRecook.class, new Intent().putExtra("id", 2)).setup().get();
        form.findViewById(R.id.takeRecook).performClick();
        Intent addImage = shadowOf(form).getNextStartedActivity();
        assertEquals(AddImage2.class.getName(), addImage.getComponent().getClassName());

        // takePhoto takes an AddImage, so AddImage2 must be one, and the same camera and upload
        // steps are reused for it.
        Intent next = MyRecipesTest.takePhoto(Robolectric.buildActivity(AddImage2.class, addImage).setup().get());
        assertEquals(TambahRecook.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", 0));

        // A fresh form is built from the intent AddImage2 started, so it carries both the id and
        // the path.
        TambahRecook withPhoto = Robolectric.buildActivity(TambahRecook.class, next).setup().get();
        Backends.signedIn(withPhoto, CANDELA);
        ((EditText) withPhoto.findViewById(R.id.editDeskripsi)).setText("Segar sekali");
        View save = withPhoto.findViewById(R.id.btnSimpanRecook);
        save.performClick();
        // The dialog raised by the first tap is kept, so the wait below ends when that dialog
        // closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        save.performClick(); // a double tap
        Backends.idleUntil(() -> !loading.isShowing());
        // Once the dialog is gone, the latest toast must be the success text, not an error from
        // the second tap.
        assertEquals("Inset Data Recook Berhasil", ShadowToast.getTextOfLatestToast());

        // Candela's recook is the only one, so it is row 0.
        View posted = Backends.item(openFeedAs(CANDELA), 0);
        assertEquals("Soto Ayam", text(posted, R.id.txtJudul));
        assertEquals("Candela", text(posted, R.id.txtUsername1));
        assertEquals("Segar sekali", text(posted, R.id.txtDescRecook));
        // 1, not 2, shows that the double tap posted the recook only once.
        assertEquals("1 orang me-recook ini", text(posted, R.id.viewKamera));
        // The image stored on the server is the upload URL that AddImage2 passed on in its path
        // extra.
        assertEquals(next.getStringExtra("path"), feed(CANDELA).get(0).getImage());
    }
}
