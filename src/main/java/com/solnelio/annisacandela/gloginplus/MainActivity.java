/*
 * Signs the user in with a Google account and registers that account with the app's backend.
 * signIn launches the Google sign-in screen under REQ_CODE, and onActivityResult routes that
 * result to handleResult. handleResult fills the profile views, stores the email in the session
 * under "EMAIL" for later API calls, and posts a User built from the account through insertUser.
 * updateUI swaps between the profile section and the sign-in layout, driven by the backend reply,
 * by Google sign-in failure and by signOut. The home button opens TabLayout whatever the sign-in
 * state.
 */
package com.solnelio.annisacandela.gloginplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solnelio.annisacandela.gloginplus.Api.ApiInterface;
import com.solnelio.annisacandela.gloginplus.Api.ServiceGenerator;
import com.solnelio.annisacandela.gloginplus.Api.SessionManager;
import com.solnelio.annisacandela.gloginplus.Model.User;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener , GoogleApiClient.OnConnectionFailedListener{
    /**
     * Links startActivityForResult in signIn with the check in onActivityResult; results with any
     * other request code are ignored there.
     */
    private static final int REQ_CODE = 1234;
    private FirebaseAuth mAuth;
    private GoogleApiClient googleApiClient;
    private TextView signOut;
    private SignInButton signInButton;
    private LinearLayout prof_section;
    private TextView name, email, home;
    private RelativeLayout relatif;
    private ImageView prof_pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        signOut = findViewById(R.id.btn_logout);

        signInButton = findViewById(R.id.sign_in_button);
        prof_section = findViewById(R.id.prof_section);
        relatif = findViewById(R.id.relative);
        home = findViewById(R.id.btnHome);
        name = findViewById(R.id.textViewName);
        email = findViewById(R.id.textViewEmail);
        prof_pic = findViewById(R.id.prof_pic);
        // Starts with the profile section hidden so the sign-in layout shows until a sign-in
        // succeeds.
        prof_section.setVisibility(View.GONE);

        signInButton.setOnClickListener(this);
        signOut.setOnClickListener(this);
        home.setOnClickListener(this);

        mAuth = FirebaseAuth.getInstance();
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        // enableAutoManage connects and disconnects the client with this activity's lifecycle and
        // sends unresolved connection errors to onConnectionFailed, which is why this activity
        // implements that listener.
        googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .build();

             new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

    }

    @Override
    public void onClick(View v) {
        // One listener serves all three views by dispatching on view id; other ids do nothing.
        switch (v.getId()) {
            case R.id.btnHome:
                home();
                break;
            case R.id.sign_in_button:
                signIn();
                break;
            case R.id.btn_logout:
                signOut();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }


    private void signIn() {
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(intent, REQ_CODE);

    }

    private void signOut() {
        // The UI goes back to the sign-in layout only inside the callback, after Google reports
        // that sign-out finished.
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        updateUI(false);
                    }
                }
        );
    }

    private void home() {
        Intent intent = new Intent(this, TabLayout.class);
        startActivity(intent);
    }


    private void handleResult(GoogleSignInResult result) {

        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();

            // Each field keeps its initial value when there is no account, so the views below
            // still receive text.
            String Name = "";
            if(account != null){
                Name = account.getDisplayName();
            }

            String Email = "";
            if(account != null) {
                Email = account.getEmail();
            }

            String img_url ="";
            if(account != null) {
                // getPhotoUrl can return null for an account without a picture; the exception is
                // swallowed and img_url keeps its initial value, which Glide is then given.
                try {
                    img_url = account.getPhotoUrl().toString();
                }catch(Exception e){

                }
            }
            name.setText(Name);
            email.setText(Email);
            Glide.with(this).load(img_url).into(prof_pic);

           // Saved before the backend call, so later screens read this email from the session even
           // if insertUser fails.
           SessionManager.setSession(this, "EMAIL", Email);

            User user = new User();
            user.setName(account.getDisplayName());
            user.setLastName(account.getDisplayName());
            user.setUsername(account.getEmail());
            user.setPassword("123");
            user.setEmail(account.getEmail());
            user.setImage(img_url);

            Log.d("Users", new Gson().toJson(user));
            // Built with the one-argument createService, unlike the detail screens, which also
            // pass the session email.
            ApiInterface api = ServiceGenerator.createService(ApiInterface.class);
            Call<ResponseBody> call = api.insertUser(user);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

               // Only a successful reply with a body shows the profile section. Success without a
               // body reverts to the sign-in layout, and an HTTP error only toasts the status
               // message and leaves the layout as it was.
               if(response.isSuccessful()){
                   if(response.body()!=null) {
                       try {
                           // string() reads the whole body once and closes it; a read failure is
                           // only logged, and the login still counts as successful.
                           Log.d("JSON", response.body().string());
                       } catch (IOException e) {
                           Log.d("JSON ERR", e.getMessage(), e);
                       }
                           Toast.makeText(getApplicationContext(), "Sukses Login", Toast.LENGTH_LONG).show();
                           updateUI(true);

                   }
                        else{
                        updateUI(false);
                        Log.d("Error", "No data");
                        Toast.makeText(getApplicationContext(), "Maaf data tidak ada", Toast.LENGTH_LONG).show();

                }}
                else{
                Log.d("Error", "Error");
                Toast.makeText(getApplicationContext(), response.raw().message(), Toast.LENGTH_LONG).show();
                }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure reverts the UI even though the Google sign-in itself
                    // succeeded.
                    updateUI(false);
                    Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                    Log.d("Error ex", "Error exception");
                }
            });

        } else {
            // Covers both a cancelled and a failed Google sign-in; nothing is stored in the
            // session in this case.
            updateUI(false);
            Toast.makeText(getApplicationContext(), "Gagal Login", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateUI(boolean isLogin) {
        if (isLogin) {
            prof_section.setVisibility(View.VISIBLE);
            relatif.setVisibility(View.GONE);

        } else {
            prof_section.setVisibility(View.GONE);
            relatif.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for REQ_CODE are handled; handleResult runs on the main thread and updates
        // the views directly.
        if (requestCode == REQ_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleResult(result);
        }
    }
}
