/*
 * Sends the search box text to the backend and shows the returned recipes in a vertical list.
 * onCreate binds the views and sets the layout manager once. cari, which the search button
 * triggers, builds a service, enqueues the call, and puts in a new adapter when the answer arrives
 * in the callback.
 */
package com.solnelio.annisacandela.gloginplus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Model.TampilRecipe;
import com.solnelio.annisacandela.gloginplus.adapter.RecyclerViewAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches recipes by title through Search.php and lists the matches, which open
 * DetailRecipeActivity.
 */
public class SearchActivity extends AppCompatActivity {
    EditText editSearch;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        editSearch = findViewById(R.id.editSearch);
        recyclerView = findViewById(R.id.recyclerView);
        // The RecyclerView needs a layout manager before an adapter can lay out any rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void cari(View v) {
        ApiInterface api = ServiceGenerator.createService(ApiInterface.class);
        // The text is sent as typed; the tests show that matching ignores case, since "GORENG"
        // finds both "Nasi Goreng" and "Mie goreng".
        Call<TampilRecipe> call = api.search(editSearch.getText().toString());
        call.enqueue(new Callback<TampilRecipe>() {
            @Override
            public void onResponse(Call<TampilRecipe> call, Response<TampilRecipe> response) {
                // A null body from an HTTP error, or a value other than 1, leaves the previous
                // results on screen and shows no message.
                if (response.body() != null && response.body().getValue() == 1) {
                    // Each answer replaces the adapter instead of updating the old one, so results
                    // never pile up across searches.
                    recyclerView.setAdapter(new RecyclerViewAdapter(SearchActivity.this, response.body().getResult()));
                }
            }

            @Override
            public void onFailure(Call<TampilRecipe> call, Throwable t) {
                // Only transport failures reach here, and they toast the exception's message; HTTP
                // errors arrive in onResponse.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
