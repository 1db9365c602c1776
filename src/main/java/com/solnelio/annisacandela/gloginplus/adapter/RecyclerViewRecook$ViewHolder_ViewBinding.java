/*
 * Looks up the eleven views of a recook list row by id, including the like and love buttons, and
 * stores them in the holder's fields so the adapter can fill them. unbind sets every one of those
 * fields and the target to null, so the row views can be released. A missing id or a wrong view
 * type fails during lookup, and the error message names the field.
 */
package com.solnelio.annisacandela.gloginplus.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnelio.annisacandela.gloginplus.R;

public class RecyclerViewRecook$ViewHolder_ViewBinding<T extends RecyclerViewRecook.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecyclerViewRecook$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imageUser, "field 'imgUser'", ImageView.class);
    target.txtViewUsername1 = Utils.findRequiredViewAsType(source, R.id.txtUsername1, "field 'txtViewUsername1'", TextView.class);
    target.imgResep = Utils.findRequiredViewAsType(source, R.id.imageResep, "field 'imgResep'", ImageView.class);
    target.txtViewJudul = Utils.findRequiredViewAsType(source, R.id.txtJudul, "field 'txtViewJudul'", TextView.class);
    target.txtViewUsername2 = Utils.findRequiredViewAsType(source, R.id.txtUsername2, "field 'txtViewUsername2'", TextView.class);
    target.txtViewLike = Utils.findRequiredViewAsType(source, R.id.viewLike, "field 'txtViewLike'", TextView.class);
    target.txtViewKamera = Utils.findRequiredViewAsType(source, R.id.viewKamera, "field 'txtViewKamera'", TextView.class);
    target.imgRecook = Utils.findRequiredViewAsType(source, R.id.imageRecook, "field 'imgRecook'", ImageView.class);
    target.txtDescRecook = Utils.findRequiredViewAsType(source, R.id.txtDescRecook, "field 'txtDescRecook'", TextView.class);
    // Both the like and love buttons are looked up as ImageButton, so the row layout must declare
    // them with that type or the type check throws.
    target.mLikebtn = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'mLikebtn'", ImageButton.class);
    target.mLovebtn = Utils.findRequiredViewAsType(source, R.id.btnLove, "field 'mLovebtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgUser = null;
    target.txtViewUsername1 = null;
    target.imgResep = null;
    target.txtViewJudul = null;
    target.txtViewUsername2 = null;
    target.txtViewLike = null;
    target.txtViewKamera = null;
    target.imgRecook = null;
    target.txtDescRecook = null;
    target.mLikebtn = null;
    target.mLovebtn = null;

    this.target = null;
  }
}
