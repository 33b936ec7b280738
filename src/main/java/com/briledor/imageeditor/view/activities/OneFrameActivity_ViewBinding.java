/*
 * Connects views in an inflated layout to fields of OneFrameActivity and sends clicks on ten of
 * them to its onItemClick method, then undoes all of it in unbind. The constructor looks up each
 * id under source, assigns the matching target field, and for clickable views also keeps its own
 * reference and attaches a listener. unbind clears the 18 target fields and detaches the ten
 * listeners through those kept references. A binding is meant to be unbound once: after the first
 * unbind, target is null and any later call throws.
 */
package com.briledor.imageeditor.view.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briledor.imageeditor.R;

public class OneFrameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the bindings
   * are already cleared.
   */
  private OneFrameActivity target;
  
  /**
   * This field and the nine View fields after it hold the clickable views as found. unbind nulls
   * the target's typed fields before it removes listeners, so it needs these separate references
   * to reach the views.
   */
  private View ivEditorView;
  
  private View txtFrameView;
  
  private View txtChangePhotoView;
  
  private View txtSplashView;
  
  private View txtFilterView;
  
  private View txtStickerView;
  
  private View txtStatusView;
  
  private View txtFlipView;
  
  private View txtRotateView;
  
  private View btnAdd1View;
  
  /**
   * Every lookup is required. If an id is missing under source, or a view has the wrong type,
   * ButterKnife's Utils throws an IllegalStateException that includes the quoted description.
   * Fields assigned before the failure stay set on target.
   */
  public OneFrameActivity_ViewBinding(final OneFrameActivity target, View source) {
    this.target = target;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // For clickable views, lookup and cast are separate steps. The plain View serves both the
    // listener and the binding's own field, and the typed cast goes to target.
    View view = Utils.findRequiredView(source, R.id.ivEditor, "field 'ivEditor' and method 'onItemClick'");
    target.ivEditor = Utils.castView(view, R.id.ivEditor, "field 'ivEditor'", ImageView.class);
    this.ivEditorView = view;
    // A DebouncingOnClickListener drops further debounced clicks until the main thread has run its
    // posted re-enable. This keeps a rapid double tap from calling onItemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            // All ten clickable views call this one method with the view that was tapped, so the
            // activity must tell them apart by that view.
            target.onItemClick(clickedView);
          }
        });
    // ivFrame and ivAdd are only bound to fields. They get no listener here, so unbind only nulls
    // them.
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.ivFrame, "field 'ivFrame'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtFrame, "field 'txtFrame' and method 'onItemClick'");
    target.txtFrame = Utils.castView(view, R.id.txtFrame, "field 'txtFrame'", LinearLayout.class);
    this.txtFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onItemClick(clickedView);
          }
        });
    // The same find, cast, keep and listen pattern repeats for each toolbar item below. Each
    // listener captures the final target parameter rather than this.target, so a click that lands
    // after unbind still reaches the activity.
    view = Utils.findRequiredView(source, R.id.txtChangePhoto, "field 'txtChangePhoto' and method 'onItemClick'");
    target.txtChangePhoto = Utils.castView(view, R.id.txtChangePhoto, "field 'txtChangePhoto'", LinearLayout.class);
    this.txtChangePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onItemClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.txtSplash, "field 'txtSplash' and method 'onItemClick'");
    target.txtSplash = Utils.castView(view, R.id.txtSplash, "field 'txtSplash'", LinearLayout.class);
    this.txtSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onItemClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.txtFilter, "field 'txtFilter' and method 'onItemClick'");
    target.txtFilter = Utils.castView(view, R.id.txtFilter, "field 'txtFilter'", LinearLayout.class);
    this.txtFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onItemClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.txtSticker, "field 'txtSticker' and method 'onItemClick'");
    target.txtSticker = Utils.castView(view, R.id.txtSticker, "field 'txtSticker'", LinearLayout.class);
    this.txtStickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onItemClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.txtStatus, "field 'txtStatus' and method 'onItemClick'");
    target.txtStatus = Utils.castView(view, R.id.txtStatus, "field 'txtStatus'", LinearLayout.class);
    this.txtStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onItemClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.txtFlip, "field 'txtFlip' and method 'onItemClick'");
    target.txtFlip = Utils.castView(view, R.id.txtFlip, "field 'txtFlip'", LinearLayout.class);
    this.txtFlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onItemClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.txtRotate, "field 'txtRotate' and method 'onItemClick'");
    target.txtRotate = Utils.castView(view, R.id.txtRotate, "field 'txtRotate'", LinearLayout.class);
    this.txtRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onItemClick(clickedView);
          }
        });
    // The four RecyclerViews and rlMain are bound without listeners. Any adapters or click
    // handling for them must be set up by the activity itself.
    target.rvFrame = Utils.findRequiredViewAsType(source, R.id.rv_frame, "field 'rvFrame'", RecyclerView.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvSticker = Utils.findRequiredViewAsType(source, R.id.rv_sticker, "field 'rvSticker'", RecyclerView.class);
    target.rvOverlay = Utils.findRequiredViewAsType(source, R.id.rv_overlay, "field 'rvOverlay'", RecyclerView.class);
    // btnAdd1 is the tenth and last view sent to onItemClick. Its cast is to ImageButton, not
    // LinearLayout like the text items.
    view = Utils.findRequiredView(source, R.id.btnAdd1, "field 'btnAdd1' and method 'onItemClick'");
    target.btnAdd1 = Utils.castView(view, R.id.btnAdd1, "field 'btnAdd1'", ImageButton.class);
    this.btnAdd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onItemClick(clickedView);
          }
        });
  }
  
  /**
   * Copies target to a local, then nulls the field before clearing anything. Because of that
   * order, a second call finds null and throws instead of reaching views that were already
   * released.
   */
  public void unbind() {
    OneFrameActivity oneFrameActivity = this.target;
    if (oneFrameActivity != null) {
      this.target = null;
      oneFrameActivity.mToolbar = null;
      oneFrameActivity.ivEditor = null;
      oneFrameActivity.ivFrame = null;
      oneFrameActivity.ivAdd = null;
      oneFrameActivity.txtFrame = null;
      oneFrameActivity.txtChangePhoto = null;
      oneFrameActivity.txtSplash = null;
      oneFrameActivity.txtFilter = null;
      oneFrameActivity.txtSticker = null;
      oneFrameActivity.txtStatus = null;
      oneFrameActivity.txtFlip = null;
      oneFrameActivity.txtRotate = null;
      oneFrameActivity.rvFrame = null;
      oneFrameActivity.rvFilter = null;
      oneFrameActivity.rlMain = null;
      oneFrameActivity.rvSticker = null;
      oneFrameActivity.rvOverlay = null;
      oneFrameActivity.btnAdd1 = null;
      // Removing each listener lets the view drop its anonymous listener, which holds a reference
      // to the activity. Nulling the kept reference afterwards releases the view from this
      // binding.
      this.ivEditorView.setOnClickListener(null);
      this.ivEditorView = null;
      this.txtFrameView.setOnClickListener(null);
      this.txtFrameView = null;
      this.txtChangePhotoView.setOnClickListener(null);
      this.txtChangePhotoView = null;
      this.txtSplashView.setOnClickListener(null);
      this.txtSplashView = null;
      this.txtFilterView.setOnClickListener(null);
      this.txtFilterView = null;
      this.txtStickerView.setOnClickListener(null);
      this.txtStickerView = null;
      this.txtStatusView.setOnClickListener(null);
      this.txtStatusView = null;
      this.txtFlipView.setOnClickListener(null);
      this.txtFlipView = null;
      this.txtRotateView.setOnClickListener(null);
      this.txtRotateView = null;
      this.btnAdd1View.setOnClickListener(null);
      this.btnAdd1View = null;
      return;
    } 
    // Reached only when target is already null, which means unbind has run once before on this
    // binding.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
