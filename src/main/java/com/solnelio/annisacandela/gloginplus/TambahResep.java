/*
 * Form for creating a recipe. ButterKnife fills the six text fields and routes the save button to
 * SimpanResep, and the camera button opens AddImage. When the activity is started with an image
 * path under path, Glide shows that image. SimpanResep reads the fields and wraps them as a
 * Recipe, one Ingredient and one Step inside a Resep, then posts it with insertRecipe. A progress
 * dialog that cannot be cancelled blocks repeat saves until a callback dismisses it.
 */
package com.solnelio.annisacandela.gloginplus;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.Model.Ingredient;
import com.solnelio.annisacandela.gloginplus.Model.Recipe;
import com.solnelio.annisacandela.gloginplus.Model.Resep;
import com.solnelio.annisacandela.gloginplus.Model.Step;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TambahResep extends AppCompatActivity {
    ImageButton btnKamera;
    Button  btnSaveRecipe, btnTampilResep;

    @BindView(R.id.editJudul)
    EditText editJudul;
    @BindView(R.id.editDeskripsi)
    EditText editDeskripsi;
    @BindView(R.id.editPorsi)
    EditText editPorsi;
    @BindView(R.id.editDurasi)
    EditText editDurasi;
    @BindView(R.id.editBahan)
    EditText editBahan;
    @BindView(R.id.editLangkahKerja)
    EditText editLangkahKerja;
    ImageView tampilGambarResep;

    private String image;
    ApiInterface mApiInterface;
    private ProgressDialog progress;

    /**
     * TambahResep_ViewBinding wires this method to the save button through a debouncing listener.
     */
    @OnClick(R.id.btnSimpanResep)
    void SimpanResep(){
        // That debounce drops only a repeat in the same pass of the main loop. A later tap while
        // the dialog still shows is ignored here, so only one recipe goes.
        if (progress != null && progress.isShowing()) {
            return;
        }
        progress = new ProgressDialog(this);
        // Keeps the dialog, and so the guard above, in place until a callback dismisses it, since
        // back cannot close it.
        progress.setCancelable(false);
        progress.setMessage("Loading ...");
        progress.show();
        String judul = editJudul.getText().toString();
        String deskripsi = editDeskripsi.getText().toString();
        String porsi = editPorsi.getText().toString();
        // Portion and duration go out as typed text with no number check, so an empty durasi field
        // sends an empty string.
        String durasi = editDurasi.getText().toString();

        Ingredient bahan = new Ingredient();
        // The whole ingredient field becomes one ingredient name, so text such as garam, gula is
        // sent as a single entry, not two.
        bahan.setNameIngredient(editBahan.getText().toString());

        Step langkah = new Step();
        // Likewise, every step typed goes out as one Step.
        langkah.setStep(editLangkahKerja.getText().toString());

        Log.d("judul", judul);

        ApiInterface api = ServiceGenerator.createService(ApiInterface.class);
        // The session value under EMAIL is stored as the recipe's name.
        String username = SessionManager.getSessionString(getApplicationContext(), "EMAIL");

        Resep resep = new Resep();
        Recipe recipe = new Recipe();

        resep.setRecipe(recipe);//objek recipe
        recipe.setImage(image);
        recipe.setRecipeTitle(judul);
        recipe.setDescription(deskripsi);
        recipe.setPortion(porsi);
        recipe.setDuration(durasi);
        recipe.setName(username);

        resep.setRecipe(recipe);
        resep.setIngredient(bahan);
        resep.setStep(langkah);

        // The whole Resep, with its recipe, ingredient and step, is passed in one call.
        Call<ResponseBody> call = api.insertRecipe(resep);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed in both callbacks, so the guard opens again after any outcome.
                progress.dismiss();
                if (response.isSuccessful()){

                    if (response.body() != null){
                        Toast.makeText(getApplicationContext(),"Inset Data Berhasil", Toast.LENGTH_SHORT).show();
                    }else {
                        Log.d("Error","No data");
                        Toast.makeText(getApplicationContext(), "Maaf data tidak ada", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d("Error", "Error");
                    // For a non-2xx reply, the HTTP status message is shown.
                    Toast.makeText(getApplicationContext(), response.raw().message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(TambahResep.this, "Jaringan Error!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tambah_resep);

        // Binding runs after setContentView so that the views it looks up exist.
        ButterKnife.bind(this);

        btnKamera = findViewById(R.id.takePicture);
        btnKamera.setOnClickListener(new Kamera());
        // The binding wires this button's click, not this method.
        btnSaveRecipe = findViewById(R.id.btnSimpanResep);

        btnTampilResep = findViewById(R.id.btnTampilResep);
        //tampil gambar
        tampilGambarResep = findViewById(R.id.tampilGambarResep);
        // Null when the activity is started without a path extra, as ResepActivity's floating
        // button does; Glide is then given null.
        image = getIntent().getStringExtra("path");
        if(image != null){
            Glide.with(getApplicationContext()).
                    load(image).
                    into(tampilGambarResep);
        }
        else {
            Glide.with(getApplicationContext()).
                    load(image).
                    into(tampilGambarResep);
        }

    }

    /**
     * It is public and takes one View argument, the form a layout onClick attribute needs.
     */
    public void TampilResep(View v){
        Intent intent = new Intent(TambahResep.this, TabLayout.class);
        startActivity(intent);
    }

    /**
     * Listener for the camera button; each tap opens AddImage.
     */
    class Kamera implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(TambahResep.this, AddImage.class);
            startActivity(intent);
        }
    }
}
