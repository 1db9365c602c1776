/*
 * Screen for posting a recook of a recipe. It is opened with an image path under path and a recipe
 * id under id, shows that image with Glide, and keeps both in fields. imageRecook sends the user
 * to AddImage2 with the same id, and tampilRecook goes to TabLayout. SimpanRecook posts the user
 * name, image path, typed description and id through insertRecook. A progress dialog that cannot
 * be cancelled stays up until a callback closes it.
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
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.Model.ResultRecook;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TambahRecook extends AppCompatActivity {
    ImageView btnGambarRecook, tampilGambarRecook;
    ApiInterface mApiInterface;
    Button btnSimpanRecook;
    private ProgressDialog progress;
    private String image;
    EditText editDeskripsi;
    Integer idRecipe = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tambah_recook);

        btnGambarRecook = findViewById(R.id.takeRecook);
        btnSimpanRecook = findViewById(R.id.btnSimpanRecook);
        tampilGambarRecook = findViewById(R.id.tampilGambarRecook);

        //tampil gambar
        image = getIntent().getStringExtra("path");
        // getIntExtra gives 0 when the extra is absent, so a screen opened without an id posts its
        // recook with id 0.
        idRecipe = getIntent().getIntExtra("id", 0);
        Log.d("ID RECIPE", Integer.toString(idRecipe));
        editDeskripsi = findViewById(R.id.editDeskripsi);
        if (image != null) {
            Glide.with(getApplicationContext()).
                    load(image).
                    into(tampilGambarRecook);
        } else {
            Glide.with(getApplicationContext()).
                    load(image).
                    into(tampilGambarRecook);
        }
    }

    public void tampilRecook(View v){
        Intent intent = new Intent(TambahRecook.this, TabLayout.class);
        startActivity(intent);
    }

    public void imageRecook(View v){
        Intent intent = new Intent(TambahRecook.this, AddImage2.class);
        // Passes the current recipe id on to AddImage2 along with the request.
        intent.putExtra("id", idRecipe);
        startActivity(intent);
    }

    public void SimpanRecook(View v) {
        // A click while the dialog still shows (a double tap) is ignored, so only one recook goes.
        if (progress != null && progress.isShowing()) {
            return;
        }
        progress = new ProgressDialog(this);
        // Without this, the back key could close the dialog while the call runs, and the guard
        // above would let a second post through.
        progress.setCancelable(false);
        progress.setMessage("Loading ...");
        progress.show();

        // Read at tap time, so the description is whatever the field holds then, an empty string
        // included.
        String deskripsi = editDeskripsi.getText().toString();

        ApiInterface api = ServiceGenerator.createService(ApiInterface.class);
        // The user name sent is the session value stored under EMAIL.
        String username = SessionManager.getSessionString(getApplicationContext(), "EMAIL");

        ResultRecook resultRecook = new ResultRecook();

        resultRecook.setImage(image);
        resultRecook.setUsername(username);
        resultRecook.setDescription(deskripsi);
        Log.d("errorrrr", "username : "+resultRecook.getUsername());
        Log.d("errorrrr", "img : "+resultRecook.getImage());
        Log.d("errorrrr", "desc : "+resultRecook.getDescription());
        Log.d("errorrrr", "id : "+idRecipe);


        // The fields go out as separate arguments; if the activity had no path extra, image is
        // null here.
        Call<ResponseBody> call = api.insertRecook(resultRecook.getUsername(),resultRecook.getImage(),resultRecook.getDescription(),idRecipe);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both callbacks dismiss the dialog first, so the double-tap guard clears whatever
                // the outcome.
                progress.dismiss();
                // isSuccessful covers 2xx codes only; any other code goes to the else branch and
                // shows the HTTP status message.
                if (response.isSuccessful()){

                    if (response.body() != null){
                        Toast.makeText(getApplicationContext(),"Inset Data Recook Berhasil", Toast.LENGTH_SHORT).show();
                    }else {
                        Log.d("Error","No data");
                        Toast.makeText(getApplicationContext(), "Maaf data tidak ada", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d("Error", "Error");
                    Toast.makeText(getApplicationContext(), response.raw().message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no reply arrives, for example with no network, so only a generic
                // message is shown.
                progress.dismiss();
                Toast.makeText(TambahRecook.this, "Jaringan Error!", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
