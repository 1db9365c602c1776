/*
 * Shows one recipe's details. onCreate binds the text and image views, reads the recipe id from
 * the launching intent and hands it to detail. detail fetches the record asynchronously, using the
 * email stored in the session under "EMAIL", and fills the views when the reply arrives. share
 * reads the title view at click time, so it shares whatever title is on screen, which is the
 * layout's own text if the fetch has not finished or has failed.
 */
package com.solnelio.annisacandela.gloginplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.Model.RespDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailAktifitas extends AppCompatActivity {
    FloatingActionButton fab;
    ImageView imageResep;
    TextView txtjudul, txtpublish,txtdeskripsi, txtdurasi, txtporsi, txtbahan, txtlangkahKerja;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_aktifitas);
        getSupportActionBar().setTitle("Rincian Resep");

        txtjudul = findViewById(R.id.judulResep);
        txtpublish = findViewById(R.id.publish);
        txtdeskripsi = findViewById(R.id.deskripsiResep);
        txtdurasi = findViewById(R.id.durasi);
        txtporsi = findViewById(R.id.porsi);
        txtbahan = findViewById(R.id.bahan);
        txtlangkahKerja= findViewById(R.id.langkah);
        imageResep = findViewById(R.id.gambarResep);
        


        final Intent intent = getIntent();
        // A missing "id" extra yields 0, and detail still requests that id; nothing here rejects
        // it.
        int id = intent.getIntExtra("id", 0);
        detail(id);

            }


    /**
     * Returns at once and the reply is handled later in the callback, so the views stay as the
     * layout defines them until then. Each call builds a new service and a new request.
     */
    public void detail(int id) {
        ApiInterface api = ServiceGenerator.createService(ApiInterface.class, SessionManager.getSessionString(this, "EMAIL"), "123");
        Call<RespDetail> call = api.tampilDetailAktifitas(id);
        call.enqueue(new Callback<RespDetail>() {
            @Override
            public void onResponse(Call<RespDetail>call, Response<RespDetail> response) {
                // A missing body or a missing data object shows a toast and leaves every view
                // untouched, which also keeps the getters below from running on null.
                if (response.body() == null || response.body().getData() == null) {
                    Toast.makeText(getApplicationContext(), "Maaf data tidak ada", Toast.LENGTH_SHORT).show();
                    return;
                }
                String judul = response.body().getData().getRecipe_title();
                String publish = response.body().getData().getPublishDate();
                String deskripsi = response.body().getData().getDescription();
                String durasi= response.body().getData().getDuration();
                String porsi= response.body().getData().getPortion();
                String bahan = response.body().getData().getNameIngredient();
                String langkah = response.body().getData().getStep();

                txtjudul.setText(judul);
                txtpublish.setText(publish);
                txtdeskripsi.setText(deskripsi);
                txtdurasi.setText(durasi);
                txtporsi.setText(porsi);
                txtbahan.setText(bahan);
                txtlangkahKerja.setText(langkah);
                String img_url2 = response.body().getData().getImage();
                // Glide loads the image off the main thread and ties the request to this
                // activity's lifecycle.
                Glide.with(DetailAktifitas.this).load(img_url2).into(imageResep);


            }

            @Override
            public void onFailure(Call<RespDetail> call, Throwable t) {
                // Network or parsing failures only toast the error message; no retry is made.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void share(View v){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The title comes from the view, not from the response, so sharing before data arrives
        // uses the layout's initial title.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Lihat resep '" + txtjudul.getText().toString() + "' di LetsCook tersedia di Play Store : https://play.google.com/store/apps/details?id=com.solnelio.annisacandela.gloginplus");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
