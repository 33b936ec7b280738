/*
 * Connects FrameChooseActivity's annotated fields to views found under a given root view, and
 * later clears them. The constructor looks up the toolbar, frame list and ad view by id, each as a
 * required view of the expected type. unbind nulls those fields and may be called only once.
 */
package com.briledor.imageeditor.view.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briledor.imageeditor.R;

public class FrameChooseActivity_ViewBinding implements Unbinder {
  private FrameChooseActivity target;

  public FrameChooseActivity_ViewBinding(FrameChooseActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvFrame = Utils.findRequiredViewAsType(source, R.id.rv_frame, "field 'rvFrame'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    FrameChooseActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rvFrame = null;
    target.adView = null;
  }
}
