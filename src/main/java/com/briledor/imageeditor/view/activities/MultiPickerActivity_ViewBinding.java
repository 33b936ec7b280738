package com.briledor.imageeditor.view.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briledor.imageeditor.R;

/**
 * Binds the picker's views to its fields and its back and start views to backAlbum and startWork.
 */
public class MultiPickerActivity_ViewBinding implements Unbinder {
  private MultiPickerActivity target;
  private View backAlbumView;
  private View startWorkView;

  public MultiPickerActivity_ViewBinding(final MultiPickerActivity target, View view) {
    this.target = target;

    target.mRecyclerViewAlbum = Utils.findRequiredViewAsType(view, R.id.rv_album, "field 'mRecyclerViewAlbum'", RecyclerView.class);
    target.mRecyclerViewAlbumDetail = Utils.findRequiredViewAsType(view, R.id.rv_album_detail, "field 'mRecyclerViewAlbumDetail'", RecyclerView.class);
    target.mRvListPicker = Utils.findRequiredViewAsType(view, R.id.rv_picker, "field 'mRvListPicker'", RecyclerView.class);
    target.mTvAlbumName = Utils.findRequiredViewAsType(view, R.id.txt_album, "field 'mTvAlbumName'", TextView.class);
    target.mTvMaxSelected = Utils.findRequiredViewAsType(view, R.id.txt_tiles_albums, "field 'mTvMaxSelected'", TextView.class);
    target.mTvPicker = Utils.findRequiredViewAsType(view, R.id.txt_picker, "field 'mTvPicker'", TextView.class);
    target.nativeBanner = Utils.findRequiredViewAsType(view, R.id.adView, "field 'nativeBanner'", RelativeLayout.class);
    backAlbumView = Utils.findRequiredView(view, R.id.fl_back_album, "method 'backAlbum'");
    backAlbumView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backAlbum();
      }
    });
    startWorkView = Utils.findRequiredView(view, R.id.fl_start_work, "method 'startWork'");
    startWorkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startWork();
      }
    });
  }

  @Override
  public void unbind() {
    MultiPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewAlbum = null;
    target.mRecyclerViewAlbumDetail = null;
    target.mRvListPicker = null;
    target.mTvAlbumName = null;
    target.mTvMaxSelected = null;
    target.mTvPicker = null;
    target.nativeBanner = null;

    backAlbumView.setOnClickListener(null);
    backAlbumView = null;
    startWorkView.setOnClickListener(null);
    startWorkView = null;
  }
}
