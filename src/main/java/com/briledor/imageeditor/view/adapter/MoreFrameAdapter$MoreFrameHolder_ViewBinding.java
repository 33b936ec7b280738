/*
 * Connects the thumbnail ImageView of a MoreFrameAdapter row to its holder. The constructor finds
 * the required view by id in the row and stores it in ivFrame, and unbind clears that reference.
 */
package com.briledor.imageeditor.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briledor.imageeditor.R;

public class MoreFrameAdapter$MoreFrameHolder_ViewBinding implements Unbinder {
  private MoreFrameAdapter.MoreFrameHolder target;

  public MoreFrameAdapter$MoreFrameHolder_ViewBinding(MoreFrameAdapter.MoreFrameHolder target,
      View source) {
    this.target = target;

    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreFrameAdapter.MoreFrameHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFrame = null;
  }
}
