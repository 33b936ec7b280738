/*
 * Connects the two views of a SubListAdapter row to its holder. The constructor finds the required
 * ImageView and FrameLayout by id and stores them in iv_display and fl_main, and unbind clears
 * both references.
 */
package com.briledor.imageeditor.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briledor.imageeditor.R;

public class SubListAdapter$SubHolder_ViewBinding implements Unbinder {
  private SubListAdapter.SubHolder target;

  public SubListAdapter$SubHolder_ViewBinding(SubListAdapter.SubHolder target, View source) {
    this.target = target;

    target.iv_display = Utils.findRequiredViewAsType(source, R.id.ivDisplay, "field 'iv_display'", ImageView.class);
    target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SubListAdapter.SubHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_display = null;
    target.fl_main = null;
  }
}
