/*
 * Receives item clicks with the view, position and long-click flag.
 */
package com.solnelio.annisacandela.gloginplus.adapter;

import android.view.View;

//deklarasi interface RecyclerView
public interface ItemClickListener {
    void onClick(View view, int position, boolean isLongClick);
}
