package com.briledor.imageeditor.view.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.briledor.imageeditor.R;
import com.briledor.imageeditor.util.BitmapLoader;
import com.briledor.imageeditor.util.OverlayImages;
import com.briledor.imageeditor.utils.AdManager;
import com.briledor.imageeditor.view.adapter.FilterAdapter;
import com.briledor.imageeditor.view.adapter.OverlayAdapter;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits the photo at "key_path". Rotate, flip and overlay change the photo; the filter and the
 * contrast, blur and sharpen amounts are laid over it each time it is shown. Done returns the
 * shown picture, saved as a PNG, under "key_path".
 */
public class ImageEditorActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final String KEY_PATH = "key_path";
    private static final int REQUEST_PICK_PHOTO = 1;

    @BindView(R.id.iv_editor)
    ImageView mPhotoEditor;
    @BindView(R.id.ll_change_photo_3d)
    LinearLayout llChangePhoto;
    @BindView(R.id.ll_reset_3d)
    LinearLayout llReset;
    @BindView(R.id.ll_effect_3d)
    LinearLayout llEffect;
    @BindView(R.id.ll_rotate_3d)
    LinearLayout llRotate;
    @BindView(R.id.ll_flip_3d)
    LinearLayout llFlip;
    @BindView(R.id.ll_contrast_3d)
    LinearLayout llContrast;
    @BindView(R.id.ll_overlay_3d)
    LinearLayout llOverlay;
    @BindView(R.id.ll_blur_3d)
    LinearLayout llBlur;
    @BindView(R.id.ll_sharpen_3d)
    LinearLayout llSharpen;
    @BindView(R.id.ll_sb_contrast)
    LinearLayout llSeekBarContrast;
    @BindView(R.id.ll_sb_blur)
    LinearLayout llSeekBarBlur;
    @BindView(R.id.ll_sb_sharpen)
    LinearLayout llSeekBarSharpen;
    @BindView(R.id.sb_contrast)
    SeekBar mSeekBarContrast;
    @BindView(R.id.sb_blur)
    SeekBar mSeekBarBlur;
    @BindView(R.id.sb_sharpen)
    SeekBar mSeekBarSharpen;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.rv_overlay)
    RecyclerView mRvOverlay;
    @BindView(R.id.adView)
    AdView adView;

    private View[] panels;
    private Bitmap original;
    private Bitmap edited;
    private ColorFilter filter;
    private Bitmap shown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_editor;
    }

    @Override
    protected void initUi() {
        AdManager.getInstance().loadBanner(this, adView);
        FilterAdapter filterAdapter = new FilterAdapter(this);
        filterAdapter.setListener(new FilterAdapter.OnFilterClickListener() {
            @Override
            public void onFilterClick(ColorFilter colorFilter) {
                filter = colorFilter;
                render();
            }
        });
        mRvFilter.setAdapter(filterAdapter);
        mRvOverlay.setAdapter(new OverlayAdapter(this));
        for (View tool : new View[]{llChangePhoto, llReset, llEffect, llRotate, llFlip, llContrast, llOverlay, llBlur, llSharpen}) {
            tool.setOnClickListener(this);
        }
        mSeekBarContrast.setOnSeekBarChangeListener(this);
        mSeekBarBlur.setOnSeekBarChangeListener(this);
        mSeekBarSharpen.setOnSeekBarChangeListener(this);
        panels = new View[]{mRvFilter, mRvOverlay, llSeekBarContrast, llSeekBarBlur, llSeekBarSharpen};
    }

    @Override
    protected void initData() {
        original = BitmapLoader.load(getIntent().getStringExtra(KEY_PATH));
        reset();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The position of the tapped overlay, posted by OverlayAdapter: that overlay is drawn over the
     * whole photo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void overlayEvent(Integer position) {
        Bitmap bitmap = edited.copy(Bitmap.Config.ARGB_8888, true);
        Drawable overlay = ContextCompat.getDrawable(this, OverlayImages.overlays[position]);
        overlay.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        overlay.draw(new Canvas(bitmap));
        edited = bitmap;
        render();
    }

    @Override
    public void onClick(View view) {
        Matrix matrix = new Matrix();
        switch (view.getId()) {
            case R.id.ll_change_photo_3d:
                pickPhoto(REQUEST_PICK_PHOTO);
                return;
            case R.id.ll_reset_3d:
                reset();
                return;
            case R.id.ll_effect_3d:
                showPanel(mRvFilter, panels);
                return;
            case R.id.ll_overlay_3d:
                showPanel(mRvOverlay, panels);
                return;
            case R.id.ll_contrast_3d:
                showPanel(llSeekBarContrast, panels);
                return;
            case R.id.ll_blur_3d:
                showPanel(llSeekBarBlur, panels);
                return;
            case R.id.ll_sharpen_3d:
                showPanel(llSeekBarSharpen, panels);
                return;
            case R.id.ll_rotate_3d:
                matrix.postRotate(90);
                break;
            case R.id.ll_flip_3d:
                matrix.postScale(-1, 1);
                break;
        }
        edited = Bitmap.createBitmap(edited, 0, 0, edited.getWidth(), edited.getHeight(), matrix, true);
        render();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        render();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                original = BitmapFactory.decodeStream(in);
                reset();
            } catch (IOException e) {
                Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.fl_back_editor)
    void backEditor() {
        finish();
    }

    @OnClick(R.id.fl_done_editor)
    void doneEditor() {
        try {
            setResult(RESULT_OK, new Intent().putExtra(KEY_PATH, BitmapLoader.save(shown, getCacheDir())));
            finish();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
        }
    }

    private void reset() {
        edited = original;
        filter = null;
        mSeekBarContrast.setProgress(0);
        mSeekBarBlur.setProgress(0);
        mSeekBarSharpen.setProgress(0);
        render();
    }

    private void render() {
        Bitmap bitmap = draw(edited, filter);
        int contrast = mSeekBarContrast.getProgress();
        if (contrast > 0) {
            float scale = 1 + contrast / 100f;
            float shift = 128 * (1 - scale);
            bitmap = draw(bitmap, new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                    scale, 0, 0, 0, shift, 0, scale, 0, 0, shift, 0, 0, scale, 0, shift, 0, 0, 0, 1, 0})));
        }
        int blur = mSeekBarBlur.getProgress();
        if (blur > 0) {
            // Scaling down and back up with filtering averages neighbouring pixels.
            float factor = 1 + blur / 10f;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width / factor)), Math.max(1, (int) (height / factor)), true);
            bitmap = Bitmap.createScaledBitmap(small, width, height, true);
        }
        int sharpen = mSeekBarSharpen.getProgress();
        if (sharpen > 0) {
            bitmap = sharpen(bitmap, sharpen / 100f);
        }
        shown = bitmap;
        mPhotoEditor.setImageBitmap(shown);
    }

    private static Bitmap draw(Bitmap source, ColorFilter colorFilter) {
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(colorFilter);
        new Canvas(bitmap).drawBitmap(source, 0, 0, paint);
        return bitmap;
    }

    /**
     * Adds amount times the difference between each pixel and its four neighbours.
     */
    private static Bitmap sharpen(Bitmap source, float amount) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        source.getPixels(in, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int[] around = {in[y * width + Math.max(x - 1, 0)], in[y * width + Math.min(x + 1, width - 1)],
                        in[Math.max(y - 1, 0) * width + x], in[Math.min(y + 1, height - 1) * width + x]};
                out[i] = in[i] & 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int value = (in[i] >> shift) & 0xff;
                    int sum = 0;
                    for (int pixel : around) {
                        sum += (pixel >> shift) & 0xff;
                    }
                    int sharpened = Math.round(value + amount * (4 * value - sum));
                    out[i] |= Math.max(0, Math.min(255, sharpened)) << shift;
                }
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }
}
