/*
 * Screen for the Recook tab. It lays out activity_tampil_recook, hides the action bar and hands
 * its PullToLoadView to a Paginator3 together with this activity. It also looks up a set of image,
 * text and button views by id. loadDataRecook fetches the signed-in user's recooks with
 * TampilRecook. When the reply's value is 1, it shows them in the RecyclerView through a new
 * RecyclerViewRecook.
 */
package com.solnelio.annisacandela.gloginplus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.Model.Paginator3;
import com.solnelio.annisacandela.gloginplus.Model.ResultRecook;
import com.solnelio.annisacandela.gloginplus.Model.TRecook;
import com.solnelio.annisacandela.gloginplus.adapter.RecyclerViewRecook;
import com.srx.widget.PullToLoadView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TampilRecook extends AppCompatActivity {
    ImageView imageUser, imageResep, imageRecook;
    ImageButton btnBookmark, btnSend, btnLike, btnLove;
    TextView username1, username2, txtJudul, viewLike, viewKamera, txtRecook, txtDescRecook;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecyclerViewRecook viewAdapter;
    /**
     * Replaced by each accepted reply, so the adapter gets only the latest list.
     */
    private List<ResultRecook> recooks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tampil_recook);

        // Must follow setContentView so that recyclerView is found in this layout.
        ButterKnife.bind(this);

        getSupportActionBar().hide();

        PullToLoadView pullToLoadView = findViewById(R.id.pullToLoadView3);
        // Paginator3 gets this activity and pullToLoadView3, and one initializePaginator call
        // starts it.
        Paginator3 paginator = new Paginator3(this, pullToLoadView);
        paginator.initializePaginator();

        // findViewById returns null for any id that is not in activity_tampil_recook, so any of
        // these fields may be null.
        imageUser = findViewById(R.id.imageUser);
        imageResep = findViewById(R.id.imageResep);
        imageRecook = findViewById(R.id.imageRecook);
        username1 = findViewById(R.id.txtUsername1);
        username2 = findViewById(R.id.txtUsername2);
        txtJudul = findViewById(R.id.txtJudul);
        viewLike = findViewById(R.id.viewLike);
        viewKamera = findViewById(R.id.viewKamera);
        txtRecook = findViewById(R.id.txtRecook);
        txtDescRecook = findViewById(R.id.txtDescRecook);
        btnLike = findViewById(R.id.btnLike);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes this screen; the base class still sees the event afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadDataRecook() {
        // The session value under EMAIL is used both to build the client and as the query
        // argument.
        final String username = SessionManager.getSessionString(TampilRecook.this, "EMAIL");
        ApiInterface api = ServiceGenerator.createService(ApiInterface.class, username, "123");

        Call<TRecook> call = api.TampilRecook(username);

        call.enqueue(new Callback<TRecook>() {
            @Override
            public void onResponse(Call<TRecook> call, Response<TRecook> response) {

                // A null body, as a non-2xx code gives, or a value other than 1 leaves the list
                // unchanged and shows no message.
                if (response.body() != null && response.body().getValue() == 1) {
                    recooks = response.body().getResult();

                    // A new adapter for each reply replaces the previous one on the view.
                    viewAdapter = new RecyclerViewRecook(TampilRecook.this, recooks);
                    recyclerView.setAdapter(viewAdapter);
                }
            }

            @Override
            public void onFailure(Call<TRecook> call, Throwable t) {
                // Failures without a reply show the throwable's own message.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
