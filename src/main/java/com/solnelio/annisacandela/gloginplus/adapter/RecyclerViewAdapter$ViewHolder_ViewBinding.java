/*
 * Looks up the five views of a recipe list row by id and stores them in the holder's fields, so
 * the adapter can fill them directly. unbind later sets those fields and the target to null so the
 * row views can be released. Each lookup fails with an exception naming the field if the id is
 * missing or the view has another type.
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

public class RecyclerViewAdapter$ViewHolder_ViewBinding<T extends RecyclerViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgRecipe = Utils.findRequiredViewAsType(source, R.id.pictureRecipe, "field 'imgRecipe'", ImageView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imageUser, "field 'imgUser'", ImageView.class);
    target.textViewJudul = Utils.findRequiredViewAsType(source, R.id.txtJudulResep, "field 'textViewJudul'", TextView.class);
    target.textViewDeskripsi = Utils.findRequiredViewAsType(source, R.id.txtDeskripsi, "field 'textViewDeskripsi'", TextView.class);
    target.txtViewUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername1, "field 'txtViewUsername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: the first unbind leaves it null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRecipe = null;
    target.imgUser = null;
    target.textViewJudul = null;
    target.textViewDeskripsi = null;
    target.txtViewUsername = null;

    this.target = null;
  }
}
