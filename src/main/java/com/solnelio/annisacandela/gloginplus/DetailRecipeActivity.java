/*
 * Shows one recipe with its author's name and picture, and lets the user share it or start a
 * recook of it. onCreate keeps the id from the launching intent in idRecipe, then detail fetches
 * the record asynchronously with the session email and writes each field to its view when the
 * reply comes. EditResep forwards the same idRecipe to TambahRecook. share builds its text from
 * the title view as it currently reads.
 */
package com.solnelio.annisacandela.gloginplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

public class DetailRecipeActivity extends AppCompatActivity {
    ImageView imageResep,imageUser;
    TextView txtjudul, txtdeskripsi, txtusername1, txtpublish, txtbahan, txtlangkahKerja, editRecook;

    /**
     * Stays 0 until onCreate reads the intent; EditResep passes it on, so the recook screen gets
     * the same id that was fetched.
     */
    Integer idRecipe = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_recipe);
        getSupportActionBar().setTitle("Rincian Resep");

        imageResep = findViewById(R.id.pictureRecipe);
        txtjudul = findViewById(R.id.txtJudulResep);
        txtdeskripsi = findViewById(R.id.txtDeskripsi);
        imageUser = findViewById(R.id.imageUser);
        txtusername1 = findViewById(R.id.txtUsername1);
        txtpublish = findViewById(R.id.publish);
        txtbahan = findViewById(R.id.txtBahan);
        txtlangkahKerja = findViewById(R.id.txtLangkahKerja);
        editRecook = findViewById(R.id.btnInginRecook);

        final Intent intent = getIntent();
        // A missing extra gives 0, which is both fetched here and later forwarded by EditResep.
        idRecipe = intent.getIntExtra("id", 0);
        Log.e("ID REC", Integer.toString(idRecipe));

        detail(idRecipe);
    }


    public void detail(int id) {
        ApiInterface api = ServiceGenerator.createService(ApiInterface.class, SessionManager.getSessionString(this, "EMAIL"), "123");
        // Calls tampilDetail; the reply is read through the same RespDetail getters as
        // DetailAktifitas, plus getName and getUserImage.
        Call<RespDetail> call = api.tampilDetail(id);
        call.enqueue(new Callback<RespDetail>() {
            @Override
            public void onResponse(Call<RespDetail> call, Response<RespDetail> response) {
                // With no body or no data it shows a toast and returns before any getter runs,
                // leaving all views as laid out.
                if (response.body() == null || response.body().getData() == null) {
                    Toast.makeText(getApplicationContext(), "Maaf data tidak ada", Toast.LENGTH_SHORT).show();
                    return;
                }
                String judul = response.body().getData().getRecipe_title();
                String deskripsi = response.body().getData().getDescription();
                String username = response.body().getData().getName();
                String publish = response.body().getData().getPublishDate();
                String bahan = response.body().getData().getNameIngredient();
                String langkah = response.body().getData().getStep();

                txtjudul.setText(judul);
                txtdeskripsi.setText(deskripsi);
                txtusername1.setText(username);
                txtpublish.setText(publish);
                txtbahan.setText(bahan);
                txtlangkahKerja.setText(langkah);
                String img_url2 = response.body().getData().getImage();
                Glide.with(DetailRecipeActivity.this).load(img_url2).into(imageResep);

                // A second, separate Glide request loads the author picture, so either image can
                // fail without affecting the other or the text already set.
                String img_url1 = response.body().getData().getUserImage();
                Glide.with(DetailRecipeActivity.this).load(img_url1).into(imageUser);


            }

            @Override
            public void onFailure(Call<RespDetail> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Works even before the fetch finishes, because it forwards the id from the intent rather than
     * anything from the response. The activity is started from the clicked view's context, which
     * is this activity.
     */
    public void EditResep(View v) {
        Intent intent = new Intent(v.getContext(), TambahRecook.class);
        intent.putExtra("id", idRecipe);
        v.getContext().startActivity(intent);
    }

    public void share(View v){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Built from the title view at click time, so the shared text reflects what is currently
        // displayed.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Lihat resep '" + txtjudul.getText().toString() + "' di LetsCook tersedia di Play Store : https://play.google.com/store/apps/details?id=com.solnelio.annisacandela.gloginplus");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
