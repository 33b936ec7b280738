/*
 * Connects the sticker ImageView of a StickerAdapter row to its holder. The constructor finds the
 * required view by id and stores it in ivSticker, and unbind clears the reference.
 */
package com.briledor.imageeditor.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briledor.imageeditor.R;

public class StickerAdapter$StickerHolder_ViewBinding implements Unbinder {
  private StickerAdapter.StickerHolder target;

  public StickerAdapter$StickerHolder_ViewBinding(StickerAdapter.StickerHolder target, View source) {
    this.target = target;

    target.ivSticker = Utils.findRequiredViewAsType(source, R.id.ivSticker, "field 'ivSticker'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickerAdapter.StickerHolder target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSticker = null;
  }
}
