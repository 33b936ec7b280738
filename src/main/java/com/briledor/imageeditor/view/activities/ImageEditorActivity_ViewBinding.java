/*
 * Connects ImageEditorActivity to the views of an inflated layout. The constructor looks up each
 * required view by id, stores it in the matching activity field, and wires two click targets to
 * the activity's backEditor and doneEditor methods. unbind reverses this by clearing the fields
 * and both listeners. It can run only once per binding, because a cleared target marks the binding
 * as spent.
 */
package com.briledor.imageeditor.view.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briledor.imageeditor.R;

public class ImageEditorActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity's fields. It becomes null after unbind, which is
   * how a second unbind is detected.
   */
  private ImageEditorActivity target;
  /**
   * The two click views are held here because unbind must detach their listeners, and the activity
   * has no field for them.
   */
  private View backEditorView;
  private View doneEditorView;

  public ImageEditorActivity_ViewBinding(final ImageEditorActivity target, View view) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class. The quoted string names the field in that error message.
    target.mPhotoEditor = Utils.findRequiredViewAsType(view, R.id.iv_editor, "field 'mPhotoEditor'", ImageView.class);
    target.llChangePhoto = Utils.findRequiredViewAsType(view, R.id.ll_change_photo_3d, "field 'llChangePhoto'", LinearLayout.class);
    target.llReset = Utils.findRequiredViewAsType(view, R.id.ll_reset_3d, "field 'llReset'", LinearLayout.class);
    target.llEffect = Utils.findRequiredViewAsType(view, R.id.ll_effect_3d, "field 'llEffect'", LinearLayout.class);
    target.llRotate = Utils.findRequiredViewAsType(view, R.id.ll_rotate_3d, "field 'llRotate'", LinearLayout.class);
    target.llFlip = Utils.findRequiredViewAsType(view, R.id.ll_flip_3d, "field 'llFlip'", LinearLayout.class);
    target.llContrast = Utils.findRequiredViewAsType(view, R.id.ll_contrast_3d, "field 'llContrast'", LinearLayout.class);
    target.llOverlay = Utils.findRequiredViewAsType(view, R.id.ll_overlay_3d, "field 'llOverlay'", LinearLayout.class);
    target.llBlur = Utils.findRequiredViewAsType(view, R.id.ll_blur_3d, "field 'llBlur'", LinearLayout.class);
    target.llSharpen = Utils.findRequiredViewAsType(view, R.id.ll_sharpen_3d, "field 'llSharpen'", LinearLayout.class);
    target.llSeekBarContrast = Utils.findRequiredViewAsType(view, R.id.ll_sb_contrast, "field 'llSeekBarContrast'", LinearLayout.class);
    target.llSeekBarBlur = Utils.findRequiredViewAsType(view, R.id.ll_sb_blur, "field 'llSeekBarBlur'", LinearLayout.class);
    target.llSeekBarSharpen = Utils.findRequiredViewAsType(view, R.id.ll_sb_sharpen, "field 'llSeekBarSharpen'", LinearLayout.class);
    target.mSeekBarContrast = Utils.findRequiredViewAsType(view, R.id.sb_contrast, "field 'mSeekBarContrast'", SeekBar.class);
    target.mSeekBarBlur = Utils.findRequiredViewAsType(view, R.id.sb_blur, "field 'mSeekBarBlur'", SeekBar.class);
    target.mSeekBarSharpen = Utils.findRequiredViewAsType(view, R.id.sb_sharpen, "field 'mSeekBarSharpen'", SeekBar.class);
    target.mRvFilter = Utils.findRequiredViewAsType(view, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    target.mRvOverlay = Utils.findRequiredViewAsType(view, R.id.rv_overlay, "field 'mRvOverlay'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
    backEditorView = Utils.findRequiredView(view, R.id.fl_back_editor, "method 'backEditor'");
    // A debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // backEditor twice.
    backEditorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backEditor();
      }
    });
    doneEditorView = Utils.findRequiredView(view, R.id.fl_done_editor, "method 'doneEditor'");
    doneEditorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneEditor();
      }
    });
  }

  @Override
  public void unbind() {
    ImageEditorActivity target = this.target;
    // A second call fails here, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to the bound views after unbind.
    target.mPhotoEditor = null;
    target.llChangePhoto = null;
    target.llReset = null;
    target.llEffect = null;
    target.llRotate = null;
    target.llFlip = null;
    target.llContrast = null;
    target.llOverlay = null;
    target.llBlur = null;
    target.llSharpen = null;
    target.llSeekBarContrast = null;
    target.llSeekBarBlur = null;
    target.llSeekBarSharpen = null;
    target.mSeekBarContrast = null;
    target.mSeekBarBlur = null;
    target.mSeekBarSharpen = null;
    target.mRvFilter = null;
    target.mRvOverlay = null;
    target.adView = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back to
    // the activity through the anonymous listeners.
    backEditorView.setOnClickListener(null);
    backEditorView = null;
    doneEditorView.setOnClickListener(null);
    doneEditorView = null;
  }
}
