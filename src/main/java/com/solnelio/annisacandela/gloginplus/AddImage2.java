/*
 * Reuses AddImage's capture and upload and replaces only the target Intent, so the recook form
 * receives both the uploaded path and a recipe id.
 */
package com.solnelio.annisacandela.gloginplus;

import android.content.Intent;

/**
 * AddImage for a recook: the uploaded photo goes to TambahRecook as "path", with the recipe's "id"
 * that this screen was opened with.
 */
public class AddImage2 extends AddImage {

    @Override
    protected Intent nextScreen(String path) {
        Intent intent = new Intent(this, TambahRecook.class);
        intent.putExtra("path", path);
        // Falls back to 0 when the launching Intent carried no id.
        intent.putExtra("id", getIntent().getIntExtra("id", 0));
        return intent;
    }
}
