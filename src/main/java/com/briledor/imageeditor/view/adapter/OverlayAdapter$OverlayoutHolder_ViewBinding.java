/*
 * Connects the overlay ImageView of an OverlayAdapter row to its holder. The constructor finds the
 * required view by id in the row and stores it in iv_overlay, and unbind clears that reference.
 */
package com.briledor.imageeditor.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briledor.imageeditor.R;

public class OverlayAdapter$OverlayoutHolder_ViewBinding implements Unbinder {
  private OverlayAdapter.OverlayoutHolder target;

  public OverlayAdapter$OverlayoutHolder_ViewBinding(OverlayAdapter.OverlayoutHolder target,
      View source) {
    this.target = target;

    target.iv_overlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'iv_overlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    OverlayAdapter.OverlayoutHolder target = this.target;
    // The target is nulled on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_overlay = null;
  }
}
