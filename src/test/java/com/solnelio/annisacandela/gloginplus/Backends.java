/*
 * Gives the tests one place to start a local backend, point ServiceGenerator at it, add users and
 * recipes through the same ApiInterface the app uses, and step Robolectric's main looper until
 * asynchronous callbacks land. start must run before any activity creates its service, because the
 * base URL property is read whenever a service is created. The looper helpers exist because
 * Retrofit's enqueue callbacks run on the main looper, which the tests have to idle for them to
 * run.
 */
package com.solnelio.annisacandela.gloginplus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.Model.Ingredient;
import com.solnelio.annisacandela.gloginplus.Model.Recipe;
import com.solnelio.annisacandela.gloginplus.Model.Resep;
import com.solnelio.annisacandela.gloginplus.Model.Step;
import com.solnelio.annisacandela.gloginplus.Model.User;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import retrofit2.Call;

/** Test helper: a fresh backend stand-in per test, reached through ServiceGenerator as the app does. */
final class Backends {
    private Backends() {
    }

    static Backend start() throws IOException {
        // The port is read back from the started backend instead of being fixed, so the URL always
        // matches where the backend listens.
        Backend backend = new Backend(0).start();
        // The system property applies to the whole JVM, so it also redirects services that
        // activities create later in the test.
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, "http://localhost:" + backend.port() + "/");
        return backend;
    }

    /** Points the app at a folder of the backend where every request answers 404 Not Found. */
    static void answeringErrors(Backend backend) {
        // Only services created after this call are affected; their calls end in onResponse with
        // an error status, not in onFailure.
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, "http://localhost:" + backend.port() + "/missing/");
    }

    static ApiInterface api() {
        return ServiceGenerator.createService(ApiInterface.class);
    }

    static <T> T call(Call<T> call) throws IOException {
        // A synchronous call on the test thread; on an HTTP error, body() is null and no exception
        // is raised.
        return call.execute().body();
    }

    static void addUser(String name, String email) throws IOException {
        User user = new User();
        user.setName(name);
        user.setEmail(email);
        // An empty image instead of null, so that the key is still sent.
        user.setImage("");
        call(api().insertUser(user));
    }

    static void addRecipe(String email, String title, String image) throws IOException {
        Recipe recipe = new Recipe();
        recipe.setName(email);
        recipe.setRecipeTitle(title);
        recipe.setDescription("About " + title);
        recipe.setPortion("2");
        recipe.setDuration("30");
        recipe.setImage(image);
        Ingredient ingredient = new Ingredient();
        ingredient.setNameIngredient("Rice");
        Step step = new Step();
        step.setStep("Cook it");
        // Resep bundles the recipe, ingredient and step parts into the one object that
        // insertRecipe posts.
        Resep resep = new Resep();
        resep.setRecipe(recipe);
        resep.setIngredient(ingredient);
        resep.setStep(step);
        call(api().insertRecipe(resep));
    }

    static void signedIn(Activity activity, String email) {
        // Stores the email under "EMAIL", the key that MainActivityTest reads back after a
        // sign-in.
        SessionManager.setSession(activity, "EMAIL", email);
    }

    /** Runs the main looper, where Retrofit calls back, until the condition holds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds with a 20 ms sleep each, about 5 s in all; the sleep gives the HTTP
        // thread time to deliver before the next idle.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more after the loop, so a condition met in the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets a frame pass, so that the views are laid out. */
    static void frame() {
        // Advances the main looper's clock by 50 ms, running any layout messages that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Scrolls the list to the item and lays it out. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        // findViewHolderForAdapterPosition returns null for an item that isn't laid out, so this
        // throws if the scroll did not bring the item into layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The paginators wait 3 s before they ask for a page. */
    static void pageDelay() {
        // Advances the clock by exactly 3 s, so the delayed page request runs; its network answer
        // still needs idleUntil afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
