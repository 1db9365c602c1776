/*
 * Screen for the Aktifitas tab. It lays out activity_resep, hands its PullToLoadView to a
 * Paginator2 together with this activity, and opens TambahResep from the floating button.
 * loadDataAktifitas asks the API for the signed-in user's recipes, using the session value stored
 * under EMAIL. When the reply's value is 1, it shows them in the RecyclerView through a new
 * RecyclerViewResep.
 */
package com.solnelio.annisacandela.gloginplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.Model.Paginator2;
import com.solnelio.annisacandela.gloginplus.Model.ResultResep;
import com.solnelio.annisacandela.gloginplus.Model.TResep;
import com.solnelio.annisacandela.gloginplus.adapter.RecyclerViewResep;
import com.srx.widget.PullToLoadView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Started as the content of the Aktifitas tab in TabLayout.
 */
public class ResepActivity extends AppCompatActivity {
    TextView txtjudul, txtdeskripsi, txtporsi, txtdurasi;
    ImageView imageResep;
    FloatingActionButton btnF;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecyclerViewResep viewAdapter;
    /**
     * Starts empty and is replaced, not appended to, by each accepted reply, so the adapter gets
     * only the latest list.
     */
    private List<ResultResep> reseps = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resep);


        // Must run after setContentView, because it looks up recyclerView in the layout just set.
        ButterKnife.bind(this);

        btnF = findViewById(R.id.btnFloatingTambahResep);
        btnF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResepActivity.this, TambahResep.class);
                startActivity(intent);
            }
        });


        getSupportActionBar().hide();

        PullToLoadView pullToLoadView = findViewById(R.id.pullToLoadView2);

        // Paginator2 gets this activity and the pull-to-load view, and one initializePaginator
        // call then starts it.
        Paginator2 paginator = new Paginator2(this, pullToLoadView);

        paginator.initializePaginator();

        txtjudul = findViewById(R.id.judulResep);
        txtdeskripsi = findViewById(R.id.deskripsiResep);
        txtporsi = findViewById(R.id.porsi);
        txtdurasi = findViewById(R.id.durasi);
        imageResep = findViewById(R.id.gambarResep);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes this screen; super still sees the event afterwards, so the
        // returned value is whatever the base class reports.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadDataAktifitas() {
        final String username = SessionManager.getSessionString(ResepActivity.this, "EMAIL");
        ApiInterface api = ServiceGenerator.createService(ApiInterface.class, username, "123");

        Call<TResep> call = api.TampilResepAktivitas(
                username);


        call.enqueue(new Callback<TResep>() {
            @Override
            public void onResponse(Call<TResep> call, Response<TResep> response) {

                // A null body, which a non-2xx reply gives, or a value other than 1 leaves the
                // list as it was and shows nothing.
                if (response.body() != null && response.body().getValue() == 1) {
                    reseps = response.body().getResult();

                    // Each reply gets a fresh adapter, which replaces the previous one on the
                    // view.
                    viewAdapter = new RecyclerViewResep(ResepActivity.this, reseps);
                    recyclerView.setAdapter(viewAdapter);


                }
            }

            @Override
            public void onFailure(Call<TResep> call, Throwable t) {
                // Failures with no usable reply land here, and the throwable's own message is
                // shown as it is.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
