/*
 * Home screen with two buttons that open either TabLayout or TampilRecook; it keeps no state and
 * starts each screen with a plain explicit intent.
 */
package com.solnelio.annisacandela.gloginplus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class HomeActivity extends AppCompatActivity {
    Button recook, aktifitas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        aktifitas = findViewById(R.id.btnAktivitas);
        recook  = findViewById(R.id.btnRecook);
    }

    /**
     * Public with a single View parameter, the signature a layout's android:onClick attribute
     * needs.
     */
    public void tampilResek (View v){
        Intent intent = new Intent(this, TabLayout.class);
        startActivity(intent);
    }
    public void tampilRecook (View v){
        Intent intent = new Intent(this, TampilRecook.class);
        startActivity(intent);
    }

}
