/*
 * Drives the recipe screens under Robolectric against an HTTP backend that setUp starts and gives
 * two users, and that tearDown stops after every test. Tests seed recipes through Backends, open
 * an activity, sign a user in where the screen needs one, and wait on a condition of the views or
 * of the latest toast. They then assert on the views, on the intents the activity started and, for
 * saved data, on the server's own answers. takePhoto is a static helper that RecookTest also
 * reuses for its photo step.
 */
package com.solnelio.annisacandela.gloginplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.solnelio.annisacandela.gloginplus.Model.ResultResep;
import com.srx.widget.PullToLoadView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class MyRecipesTest {
    /**
     * Each test expects recipe ids to start at 1, so the backend held here must begin empty for
     * every test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backends.start();
        Backends.addUser("Annisa", "annisa@example.com");
        Backends.addUser("Candela", "candela@example.com");
    }

    @After
    public void tearDown() {
        // JUnit runs @After methods whether the test passed or failed, so the server is always
        // stopped before the next setUp starts one.
        backend.stop();
    }

    /** Takes a photo in the given AddImage screen and returns the screen that it opens after the upload. */
    static Intent takePhoto(AddImage addImage) throws Exception {
        // The camera request is taken from the for-result queue, and its action shows that
        // AddImage asked for an image capture and not for another screen.
        Intent camera = shadowOf(addImage).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The reply copies the camera's ACTION_IMAGE_CAPTURE result, which returns a thumbnail
        // bitmap under the "data" extra; 4 by 4 pixels keeps the upload small but not empty.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // receiveResult delivers the reply to the activity's onActivityResult as if the camera had
        // returned RESULT_OK.
        shadowOf(addImage).receiveResult(camera, Activity.RESULT_OK, photo);
        // AddImage opens its next screen only after the upload, so the helper waits until the
        // activity is finishing instead of reading the queue straight away.
        Backends.idleUntil(addImage::isFinishing);
        // This is null if AddImage finished without starting anything, and callers that read
        // getComponent would then fail there.
        return shadowOf(addImage).getNextStartedActivity();
    }

    @Test
    public void theListHoldsTheUsersOwnRecipesOnly() throws Exception {
        // Three recipes, two of them Annisa's. Candela's recipe sits between them, so Mie Goreng
        // gets id 3, not 2, and the detail intent below must carry that id.
        Backends.addRecipe("annisa@example.com", "Nasi Goreng", "");
        Backends.addRecipe("candela@example.com", "Soto Ayam", "");
        Backends.addRecipe("annisa@example.com", "Mie Goreng", "");
        ResepActivity activity = Robolectric.buildActivity(ResepActivity.class).setup().get();
        Backends.signedIn(activity, "annisa@example.com");
        // The RecyclerView lives inside the PullToLoadView widget, so its adapter is reached
        // through getRecyclerView.
        RecyclerView list = ((PullToLoadView) activity.findViewById(R.id.pullToLoadView2)).getRecyclerView();
        Backends.pageDelay();
        // The test waits for the first row, not for 2 rows, so the exact count below still catches
        // a list that also holds Candela's recipe or repeats a row.
        Backends.idleUntil(() -> list.getAdapter().getItemCount() > 0);

        // 2 means Candela's Soto Ayam was left out, although it is on the same server.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = Backends.item(list, 0).findViewById(R.id.judulResep);
        // Mie Goreng was added last and leads the list, so rows run newest first.
        assertEquals("Mie Goreng", first.getText().toString());
        // Clicking a row's title opens that recipe's detail; the id extra is the server's recipe
        // id, 3 here as worked out above.
        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailAktifitas.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("id", 0));

        // getNextStartedActivity hands out intents in order, and the detail intent was already
        // taken above, so the intent read here is the one the floating button started.
        activity.findViewById(R.id.btnFloatingTambahResep).performClick();
        assertEquals(TambahResep.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDetailShowsTheRecipeAndSharesItsTitle() throws Exception {
        // This is the only recipe on the server, so the id 1 below names it.
        Backends.addRecipe("annisa@example.com", "Nasi Goreng", "http://localhost/nasi.jpg");
        DetailAktifitas activity = Robolectric.buildActivity(DetailAktifitas.class,
                new Intent().putExtra("id", 1)).setup().get();
        TextView title = activity.findViewById(R.id.judulResep);
        // The title is used as the sign that the detail answer has been shown, and the other
        // fields are checked only after it.
        Backends.idleUntil(() -> title.getText().length() > 0);

        assertEquals("Nasi Goreng", title.getText().toString());
        // Description, duration, portions, ingredient and step were not passed to addRecipe, so
        // these expected values are the ones it fills in on its own.
        assertEquals("About Nasi Goreng", ((TextView) activity.findViewById(R.id.deskripsiResep)).getText().toString());
        assertEquals("30", ((TextView) activity.findViewById(R.id.durasi)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.porsi)).getText().toString());
        assertEquals("Rice", ((TextView) activity.findViewById(R.id.bahan)).getText().toString());
        assertEquals("Cook it", ((TextView) activity.findViewById(R.id.langkah)).getText().toString());
        // The publish date is only checked to be non-empty, so the test does not depend on the day
        // it runs.
        assertTrue(((TextView) activity.findViewById(R.id.publish)).getText().length() > 0);
        // share is called directly with null as its argument, and the intent it starts must carry
        // the title in EXTRA_TEXT.
        activity.share(null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains("Nasi Goreng"));
    }

    @Test
    public void anErrorAnswerShowsAToastInTheDetailAndTheList() throws Exception {
        // Both screens are opened against a backend set to answer with errors, and each must show
        // its own toast text.
        Backends.answeringErrors(backend);
        Robolectric.buildActivity(DetailAktifitas.class, new Intent().putExtra("id", 1)).setup();
        // Only the latest toast can be read, so the detail's toast must appear before the list
        // screen is opened and raises its own.
        Backends.idleUntil(() -> "Maaf data tidak ada".equals(ShadowToast.getTextOfLatestToast()));

        Robolectric.buildActivity(ResepActivity.class).setup();
        Backends.pageDelay();
        Backends.idleUntil(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhotoIsUploadedAndReachesTheFormAsItsPath() throws Exception {
        TambahResep form = Robolectric.buildActivity(TambahResep.class).setup().get();
        // The form's take-picture button opens AddImage, not the camera itself.
        form.findViewById(R.id.takePicture).performClick();
        Intent addImage = shadowOf(form).getNextStartedActivity();
        assertEquals(AddImage.class.getName(), addImage.getComponent().getClassName());

        // AddImage is built from the exact intent the form started, so any extras the form put in
        // it reach AddImage.
        Intent next = takePhoto(Robolectric.buildActivity(AddImage.class, addImage).setup().get());

        assertEquals(TambahResep.class.getName(), next.getComponent().getClassName());
        // The path extra is a full URL on the backend; fetching it shows that the photo bytes were
        // stored and are served back.
        String path = next.getStringExtra("path");
        // execute blocks the test thread until the server answers, so no further waiting is
        // needed.
        okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute();
        assertEquals(200, served.code());
        assertTrue(served.body().bytes().length > 0);
    }

    @Test
    public void aCancelledPhotoClosesAddImageWithNothingToOpen() {
        // No intent is given, so AddImage starts without extras, yet it is expected to have
        // started the camera by the end of setup.
        AddImage addImage = Robolectric.buildActivity(AddImage.class).setup().get();
        Intent camera = shadowOf(addImage).getNextStartedActivityForResult().intent;
        // A cancelled camera returns RESULT_CANCELED with no data intent, which is what the null
        // passes here.
        shadowOf(addImage).receiveResult(camera, Activity.RESULT_CANCELED, null);

        // No wait comes first: AddImage must be finishing right after the cancelled result.
        assertTrue(addImage.isFinishing());
        // The queue holds only a camera intent and then nothing, so the cancel opened no form.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(addImage).getNextStartedActivity().getAction());
        assertNull(shadowOf(addImage).getNextStartedActivity());
    }

    /** Fills in and saves the form, and waits for the saved toast. */
    static void save(TambahResep form) throws Exception {
        ((EditText) form.findViewById(R.id.editJudul)).setText("Rendang");
        ((EditText) form.findViewById(R.id.editDeskripsi)).setText("Pedas");
        ((EditText) form.findViewById(R.id.editPorsi)).setText("4");
        ((EditText) form.findViewById(R.id.editDurasi)).setText("120");
        ((EditText) form.findViewById(R.id.editBahan)).setText("Daging");
        ((EditText) form.findViewById(R.id.editLangkahKerja)).setText("Masak lama");
        form.findViewById(R.id.btnSimpanResep).performClick();
        // The recipe may not be on the server until this toast shows, so callers query the server
        // only after save returns.
        Backends.idleUntil(() -> "Inset Data Berhasil".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSavedRecipeWithItsImageIsOnTheServerInTheUsersList() throws Exception {
        // The form is opened the way AddImage opens it, with a path extra, here a fixed URL, so
        // the test needs no camera step.
        TambahResep form = Robolectric.buildActivity(TambahResep.class,
                new Intent().putExtra("path", "http://localhost/uploads/1.jpg")).setup().get();
        // Annisa is signed in, so the saved recipe is expected under her email in the list read
        // below.
        Backends.signedIn(form, "annisa@example.com");
        save(form);

        // Reading page 1 of Annisa's recipes straight from the API checks what the server stored,
        // not what a screen shows.
        List<ResultResep> mine = Backends.call(Backends.api().TampilResepPage("annisa@example.com", 1)).getResult();
        // 1 means that a single save made exactly one recipe.
        assertEquals(1, mine.size());
        assertEquals("Rendang", mine.get(0).getRecipeTitle());
        assertEquals("http://localhost/uploads/1.jpg", mine.get(0).getImage());
        // The step is read through the detail call, using the id that the list answer gave.
        assertEquals("Masak lama", Backends.call(Backends.api().tampilDetail(mine.get(0).getIdRecipe())).getData().getStep());
    }

    /** Waits for the detail screen's title, then checks what "save" put in the form. */
    private static void assertShowsSaved(Activity detail, int title, int description, int ingredient, int step)
            throws Exception {
        // title, description, ingredient and step are view ids, because the two detail screens
        // give the same fields different ids.
        TextView judul = detail.findViewById(title);
        Backends.idleUntil(() -> judul.getText().length() > 0);
        assertEquals("Rendang", judul.getText().toString());
        assertEquals("Pedas", ((TextView) detail.findViewById(description)).getText().toString());
        assertEquals("Daging", ((TextView) detail.findViewById(ingredient)).getText().toString());
        assertEquals("Masak lama", ((TextView) detail.findViewById(step)).getText().toString());
    }

    @Test
    public void aRecipeSavedWithoutPhotoOrSessionOpensInBothDetailScreens() throws Exception {
        // There is no path extra and no signed-in user, and the save must still succeed.
        save(Robolectric.buildActivity(TambahResep.class).setup().get());
        // The id is 1 because this is the first recipe on the backend that setUp left empty.
        Intent recipe = new Intent().putExtra("id", 1);

        // Both detail activities get the same intent and must show the same saved values.
        assertShowsSaved(Robolectric.buildActivity(DetailRecipeActivity.class, recipe).setup().get(),
                R.id.txtJudulResep, R.id.txtDeskripsi, R.id.txtBahan, R.id.txtLangkahKerja);
        assertShowsSaved(Robolectric.buildActivity(DetailAktifitas.class, recipe).setup().get(),
                R.id.judulResep, R.id.deskripsiResep, R.id.bahan, R.id.langkah);
    }
}
