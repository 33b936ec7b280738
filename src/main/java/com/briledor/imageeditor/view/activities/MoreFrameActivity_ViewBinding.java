/*
 * Looks up five required views by id and stores them in MoreFrameActivity's fields, failing at
 * bind time if any is missing or of another type. unbind clears the same fields and throws if it
 * is called a second time.
 */
package com.briledor.imageeditor.view.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briledor.imageeditor.R;

public class MoreFrameActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is the check for a repeated call.
   */
  private MoreFrameActivity target;

  public MoreFrameActivity_ViewBinding(MoreFrameActivity target, View view) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvFrame = Utils.findRequiredViewAsType(view, R.id.rv_more, "field 'rvFrame'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(view, R.id.pbLoading, "field 'mLoading'", ProgressBar.class);
    target.txtNoData = Utils.findRequiredViewAsType(view, R.id.txt_nodata, "field 'txtNoData'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    MoreFrameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rvFrame = null;
    target.mLoading = null;
    target.txtNoData = null;
    target.adView = null;
  }
}
