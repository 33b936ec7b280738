/*
 * Finds the photo holder's single ImageView when the holder is built and nulls it on unbind.
 */
package com.briledor.imageeditor.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briledor.imageeditor.R;

public class AlbumDetailAdapter$PhotoHolder_ViewBinding implements Unbinder {
  private AlbumDetailAdapter.PhotoHolder target;

  public AlbumDetailAdapter$PhotoHolder_ViewBinding(AlbumDetailAdapter.PhotoHolder target, View source) {
    this.target = target;

    // Throws if item_album_detail has no ImageView with id iv_photo.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlbumDetailAdapter.PhotoHolder target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
