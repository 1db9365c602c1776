/*
 * Looks up the recipe picture and title views of a list_view3 row by id into the holder, and sets
 * both to null on unbind.
 */
package com.solnelio.annisacandela.gloginplus.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnelio.annisacandela.gloginplus.R;

public class RecyclerViewResep$ViewHolder_ViewBinding<T extends RecyclerViewResep.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecyclerViewResep$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view that is not an ImageView, fails here with the field name in the
    // error.
    target.gambarResep = Utils.findRequiredViewAsType(source, R.id.gambarResep, "field 'gambarResep'", ImageView.class);
    target.textViewJudul1 = Utils.findRequiredViewAsType(source, R.id.judulResep, "field 'textViewJudul1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gambarResep = null;
    target.textViewJudul1 = null;

    this.target = null;
  }
}
