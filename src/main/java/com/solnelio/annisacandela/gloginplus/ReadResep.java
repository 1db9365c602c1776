/*
 * Shows a paged recipe list. onCreate binds the RecyclerView through ButterKnife, hides the action
 * bar and hands the PullToLoadView to a Paginator, which takes over loading pages into it.
 * Choosing the home menu item closes the activity.
 */
package com.solnelio.annisacandela.gloginplus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.Model.Paginator;
import com.solnelio.annisacandela.gloginplus.Model.Result;
import com.solnelio.annisacandela.gloginplus.Model.TampilRecipe;
import com.solnelio.annisacandela.gloginplus.adapter.RecyclerViewAdapter;
import com.srx.widget.PullToLoadView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadResep extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private RecyclerViewAdapter viewAdapter;
    ImageView pictureRecipe, imageuser;
    TextView txtDeskripsi, txtJudulresep, txtBahan, txtLangkahKerja, txtUsername1;
    Button inginRecook;
    private List<Result> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_resep);

        // Must follow setContentView, since ButterKnife looks up the annotated views in the layout
        // just set.
        ButterKnife.bind(this);

        getSupportActionBar().hide();

        final PullToLoadView mPullToLoadView = findViewById(R.id.pullToLoadView);

        // The Paginator gets this activity and the pull-to-load view, and its own code drives page
        // requests, so this class keeps no reference to it.
        new Paginator(this, mPullToLoadView).initializePaginator();

        pictureRecipe = findViewById(R.id.pictureRecipe);
        imageuser = findViewById(R.id.imageUser);
        txtJudulresep = findViewById(R.id.txtJudulResep);
        txtDeskripsi = findViewById(R.id.txtDeskripsi);
        txtUsername1 = findViewById(R.id.txtUsername1);
        txtBahan = findViewById(R.id.txtBahan);
        txtLangkahKerja = findViewById(R.id.txtLangkahKerja);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The home item finishes the activity, and the call still falls through to the
            // superclass, whose result is returned for every item.
            case android.R.id.home:
                finish();

                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    private void loadDataResep() {
        ApiInterface api = ServiceGenerator.createService(ApiInterface.class,
                SessionManager.getSessionString(this, "EMAIL"), "123");

        Call<TampilRecipe> call = api.TampilSemuaRecipe();
        call.enqueue(new Callback<TampilRecipe>() {
            @Override
            public void onResponse(Call<TampilRecipe> call, Response<TampilRecipe> response) {
                if (response.body() != null && response.body().getValue() == 1) {

                    results = response.body().getResult();
                    viewAdapter = new RecyclerViewAdapter(ReadResep.this, results);
                    recyclerView.setAdapter(viewAdapter);

                }


            }

            @Override
            public void onFailure(Call<TampilRecipe> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

}
