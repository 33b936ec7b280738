/*
 * Shows the app's built-in photo frames in a list and opens an editor for the one the user taps.
 * initUi loads a banner ad into adView and installs the toolbar with an up arrow. initData builds
 * photoFrames and hands it to a PhotoFrameAdapter, with this activity registered as the click
 * listener. A click picks OneFrameActivity or TwoFrameActivity by the frame's type and sends the
 * whole list with the tapped position. The menu's home item closes the screen, and its more item
 * opens MoreFrameActivity only when a network is available.
 */
package com.briledor.imageeditor.view.activities;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.briledor.imageeditor.R;
import com.briledor.imageeditor.utils.AdManager;
import com.briledor.imageeditor.utils.NetworkUtils;
import com.briledor.imageeditor.model.PhotoFrame;
import com.briledor.imageeditor.view.adapter.PhotoFrameAdapter;

import java.util.ArrayList;
import java.util.List;

public class FrameChooseActivity extends BaseActivity implements PhotoFrameAdapter.OnPhotoFrameClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_frame)
    RecyclerView rvFrame;

    @BindView(R.id.adView)
    AdView adView;

    /**
     * Frames in display order. An adapter position is an index into this list, and the same list
     * is passed to the editor activities, so order and indices must stay in step.
     */
    private List<PhotoFrame> photoFrames;


    @Override
    protected void initUi() {
        // The toolbar is set up here rather than in initData, so it is ready only once initUi
        // has run.
        AdManager.getInstance().loadBanner(this,adView);
        setupToolbar();
    }

    @Override
    protected void initData() {
        AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_moreapps).setDuration(400);
        loadFrames();
        setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frame_choose;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbar arrives as android.R.id.home, and finishing returns
        // to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_more) {
            // Without a connection a long toast is shown and no activity starts.
            if (NetworkUtils.isNetworkAvailable(this)) {
                startActivity(new Intent(this, MoreFrameActivity.class));
            } else {
                Toast.makeText(this, "Please check your Internet connection to download frames!!!", Toast.LENGTH_LONG).show();
            }
        }


        // Each branch still falls through to the superclass, whose result is what this method
        // returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the action_more item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_frame, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar's bar here because setSupportActionBar ran on
        // the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void loadFrames() {
        // The list is made new on each call, so calling it again replaces the entries rather than
        // appending. It holds 56 frames: 49 of type 1 and 7 of type 2.
        photoFrames = new ArrayList<>();
        photoFrames.add(new PhotoFrame(R.drawable.frame_1, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_2, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_3, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_4, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_5, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_6, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_7, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_8, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_9, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_10, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_11, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_12, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_13, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_14, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_15, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_16, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_17, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_18, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_19, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_20, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_21, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_22, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_23, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_24, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_25, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_26, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_27, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_28, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_29, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_30, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_31, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_32, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_33, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_34, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_35, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_36, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_37, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_38, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_39, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_40, 1));
        // Frames 50 to 57 come before frame_41, so from here the resource number no longer matches
        // list position; for example frame_50 sits at index 40 and frame_41 at index 48.
        photoFrames.add(new PhotoFrame(R.drawable.frame_50, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_51, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_52, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_53, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_54, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_55, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_56, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_57, 1));
        photoFrames.add(new PhotoFrame(R.drawable.frame_41, 1));
        // From here to the end each frame has type 2 rather than 1, so the last seven entries open
        // TwoFrameActivity when tapped.
        photoFrames.add(new PhotoFrame(R.drawable.frame_42, 2));
        photoFrames.add(new PhotoFrame(R.drawable.frame_43, 2));
        photoFrames.add(new PhotoFrame(R.drawable.frame_44, 2));
        photoFrames.add(new PhotoFrame(R.drawable.frame_45, 2));
        photoFrames.add(new PhotoFrame(R.drawable.frame_46, 2));
        photoFrames.add(new PhotoFrame(R.drawable.frame_47, 2));
        photoFrames.add(new PhotoFrame(R.drawable.frame_48, 2));
    }

    private void setupRecyclerView() {
        // Needs photoFrames already built, which is why initData calls loadFrames first.
        PhotoFrameAdapter adapter = new PhotoFrameAdapter(this, photoFrames);
        rvFrame.setAdapter(adapter);
        // Item clicks come back to onPhotoFrameClick with the position and the frame's type.
        adapter.setListener(this);
    }

    @Override
    public void onPhotoFrameClick(int position, int frameType) {
        Intent intent;
        // Only a type of exactly 1 opens the single-frame editor; any other value, such as the 2
        // used by the last seven frames, opens TwoFrameActivity.
        if (frameType == 1) {
            intent = new Intent(this, OneFrameActivity.class);

        } else {
            intent = new Intent(this, TwoFrameActivity.class);
        }
        // The cast holds because loadFrames always assigns an ArrayList. The whole list is sent
        // rather than just the tapped frame, and n_position marks which entry was chosen.
        intent.putParcelableArrayListExtra("n_frame", (ArrayList<? extends Parcelable>) photoFrames);
        intent.putExtra("n_position", position);
        startActivity(intent);
    }

}
