/*
 * Connects TambahResep to its layout. The constructor looks up each edit field by id and stores it
 * in the activity. It also sends clicks on the save button to SimpanResep through a debouncing
 * listener. unbind reverses this by clearing the fields and the listener, and it may run only
 * once.
 */
package com.solnelio.annisacandela.gloginplus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TambahResep_ViewBinding<T extends TambahResep> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener later.
   */
  private View btnSimpanResep;

  @UiThread
  public TambahResep_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view is not an
    // EditText.
    target.editJudul = Utils.findRequiredViewAsType(source, R.id.editJudul, "field 'editJudul'", EditText.class);
    target.editDeskripsi = Utils.findRequiredViewAsType(source, R.id.editDeskripsi, "field 'editDeskripsi'", EditText.class);
    target.editPorsi = Utils.findRequiredViewAsType(source, R.id.editPorsi, "field 'editPorsi'", EditText.class);
    target.editDurasi = Utils.findRequiredViewAsType(source, R.id.editDurasi, "field 'editDurasi'", EditText.class);
    target.editBahan = Utils.findRequiredViewAsType(source, R.id.editBahan, "field 'editBahan'", EditText.class);
    target.editLangkahKerja = Utils.findRequiredViewAsType(source, R.id.editLangkahKerja, "field 'editLangkahKerja'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btnSimpanResep, "method 'SimpanResep'");
    btnSimpanResep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SimpanResep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editJudul = null;
    target.editDeskripsi = null;
    target.editPorsi = null;
    target.editDurasi = null;
    target.editBahan = null;
    target.editLangkahKerja = null;

    // Removing the listener drops the button's hold on the activity through target.
    btnSimpanResep.setOnClickListener(null);
    btnSimpanResep = null;

    this.target = null;
  }
}
