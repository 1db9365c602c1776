/*
 * Builds the home screen as three tabs with TabHost, each showing a whole activity: Aktifitas
 * shows ResepActivity, Resep shows ReadResep and Recook shows TampilRecook. cariResep opens
 * SearchActivity on top.
 */
package com.solnelio.annisacandela.gloginplus;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.solnelio.annisacandela.gloginplus.Model.Result;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends TabActivity {
    private List<Result> results = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_layout);

        // TabActivity finds the TabHost in activity_tab_layout under the platform's tabhost id.
        TabHost tabHost = getTabHost();
        //Tab Aktifitas
        TabHost.TabSpec aktifitasspec = tabHost.newTabSpec("Aktifitas");
        aktifitasspec.setIndicator("Aktifitas");
        Intent aktifitasIntent = new Intent(this,ResepActivity.class);
        aktifitasspec.setContent(aktifitasIntent);

        //Tab Resep
        TabHost.TabSpec resepspec = tabHost.newTabSpec("Resep");
        resepspec.setIndicator("Resep");
        Intent resepIntent = new Intent(this, ReadResep.class);
        resepspec.setContent(resepIntent);

        //Tab Recook
        TabHost.TabSpec recookspec = tabHost.newTabSpec("Recook");
        recookspec.setIndicator("Recook");
        Intent recookIntent = new Intent(this, TampilRecook.class);
        recookspec.setContent(recookIntent);

        // Tabs appear in the order they are added, and the first one, Aktifitas, is the one open
        // at start.
        tabHost.addTab(aktifitasspec);
        tabHost.addTab(resepspec);
        tabHost.addTab(recookspec);

    }

    /**
     * It is public and takes a single View argument, the form a layout onClick attribute needs;
     * each call starts a new SearchActivity.
     */
    public void cariResep(View v){
        Intent intent = new Intent(TabLayout.this, SearchActivity.class);
        startActivity(intent);
    }
}
