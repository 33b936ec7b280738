package com.briledor.imageeditor.view.activities;

import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briledor.imageeditor.R;
import com.briledor.imageeditor.model.MoreFrame;
import com.briledor.imageeditor.model.PhotoFrame;
import com.briledor.imageeditor.util.ImageLoader;
import com.briledor.imageeditor.util.OverlayImages;
import com.briledor.imageeditor.view.adapter.FilterAdapter;
import com.briledor.imageeditor.view.adapter.OverlayAdapter;
import com.briledor.imageeditor.view.adapter.PhotoFrameAdapter;
import com.briledor.imageeditor.view.adapter.StickerAdapter;
import com.briledor.imageeditor.view.adapter.SubFrameAdapter;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Puts a photo from the gallery inside a frame: the built-in frames of "n_frame" opened at
 * "n_position", or the online frame "url_frame" with the frames of "list_frame".
 */
public class OneFrameActivity extends BaseActivity implements StickerAdapter.OnStickerClickListener {
    static final int REQUEST_PICK_PHOTO = 1;
    private static final String STICKER_FOLDER = "sticker";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivEditor)
    ImageView ivEditor;
    @BindView(R.id.ivFrame)
    ImageView ivFrame;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.txtFrame)
    LinearLayout txtFrame;
    @BindView(R.id.txtChangePhoto)
    LinearLayout txtChangePhoto;
    @BindView(R.id.txtSplash)
    LinearLayout txtSplash;
    @BindView(R.id.txtFilter)
    LinearLayout txtFilter;
    @BindView(R.id.txtSticker)
    LinearLayout txtSticker;
    @BindView(R.id.txtStatus)
    LinearLayout txtStatus;
    @BindView(R.id.txtFlip)
    LinearLayout txtFlip;
    @BindView(R.id.txtRotate)
    LinearLayout txtRotate;
    @BindView(R.id.rv_frame)
    RecyclerView rvFrame;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rv_sticker)
    RecyclerView rvSticker;
    @BindView(R.id.rv_overlay)
    RecyclerView rvOverlay;
    @BindView(R.id.btnAdd1)
    ImageButton btnAdd1;

    /**
     * The photo that the tools change and that a picked photo goes to.
     */
    ImageView photoView;
    private View[] panels;
    private List<String> stickers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_frame;
    }

    @Override
    protected void initUi() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        photoView = ivEditor;
        panels = new View[]{rvFrame, rvFilter, rvSticker, rvOverlay};
    }

    @Override
    protected void initData() {
        initFrames();
        FilterAdapter filterAdapter = new FilterAdapter(this);
        filterAdapter.setListener(new FilterAdapter.OnFilterClickListener() {
            @Override
            public void onFilterClick(ColorFilter filter) {
                photoView.setColorFilter(filter);
            }
        });
        rvFilter.setAdapter(filterAdapter);
        try {
            stickers = Arrays.asList(getAssets().list(STICKER_FOLDER));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        StickerAdapter stickerAdapter = new StickerAdapter(this, stickers, STICKER_FOLDER + "/");
        stickerAdapter.setListener(this);
        rvSticker.setAdapter(stickerAdapter);
        rvOverlay.setAdapter(new OverlayAdapter(this));
    }

    private void initFrames() {
        final Intent intent = getIntent();
        String urlFrame = intent.getStringExtra("url_frame");
        if (urlFrame != null) {
            ImageLoader.with(this).load(urlFrame).into(ivFrame);
            SubFrameAdapter adapter = new SubFrameAdapter(this, intent.<MoreFrame>getParcelableArrayListExtra("list_frame"));
            adapter.setListener(new SubFrameAdapter.OnSubFrameClickListener() {
                @Override
                public void onSubFrameClick(MoreFrame frame) {
                    ImageLoader.with(OneFrameActivity.this).load(frame.urlFrame).into(ivFrame);
                }
            });
            rvFrame.setAdapter(adapter);
        } else {
            final List<PhotoFrame> frames = intent.getParcelableArrayListExtra("n_frame");
            ivFrame.setImageResource(frames.get(intent.getIntExtra("n_position", 0)).getThumbId());
            PhotoFrameAdapter adapter = new PhotoFrameAdapter(this, frames);
            adapter.setListener(new PhotoFrameAdapter.OnPhotoFrameClickListener() {
                @Override
                public void onPhotoFrameClick(int position, int frameType) {
                    ivFrame.setImageResource(frames.get(position).getThumbId());
                }
            });
            rvFrame.setAdapter(adapter);
        }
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
     * The position of the tapped overlay, posted by OverlayAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void overlayEvent(Integer position) {
        Drawable overlay = ContextCompat.getDrawable(this, OverlayImages.overlays[position]);
        overlay.setBounds(0, 0, photoView.getWidth(), photoView.getHeight());
        photoView.getOverlay().clear();
        photoView.getOverlay().add(overlay);
    }

    @OnClick({R.id.ivEditor, R.id.txtFrame, R.id.txtChangePhoto, R.id.txtSplash, R.id.txtFilter,
            R.id.txtSticker, R.id.txtStatus, R.id.txtFlip, R.id.txtRotate, R.id.btnAdd1})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.ivEditor:
            case R.id.btnAdd1:
                photoView = ivEditor;
                pickPhoto(REQUEST_PICK_PHOTO);
                break;
            case R.id.txtChangePhoto:
                pickPhoto(REQUEST_PICK_PHOTO);
                break;
            case R.id.txtFrame:
                showPanel(rvFrame, panels);
                break;
            case R.id.txtFilter:
                showPanel(rvFilter, panels);
                break;
            case R.id.txtSticker:
                showPanel(rvSticker, panels);
                break;
            case R.id.txtSplash:
                showPanel(rvOverlay, panels);
                break;
            case R.id.txtFlip:
                photoView.setScaleX(-photoView.getScaleX());
                break;
            case R.id.txtRotate:
                photoView.setRotation(photoView.getRotation() + 90);
                break;
            case R.id.txtStatus:
                savePicture(rlMain);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            ImageLoader.with(this).load(data.getData()).into(photoView);
            ivAdd.setVisibility(View.GONE);
            btnAdd1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStickerClick(int position) {
        ImageView sticker = new ImageView(this);
        ImageLoader.with(this).load(Uri.parse("file:///android_asset/" + STICKER_FOLDER + "/" + stickers.get(position))).into(sticker);
        int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlMain.addView(sticker, params);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
