/*
 * Lets the user pick photos from the device's image albums and start a collage screen with them.
 * initData takes a mode code from the launch extra or from the last saved mode; the mode sets the
 * selection limit and hint text, and then one entry per image bucket is loaded from MediaStore.
 * Selecting an album swaps the album list for a four-column grid of its photos. While the activity
 * is started, EventBus path and position events add to or remove from the horizontal strip of
 * picked paths. startWork saves the mode, may show an interstitial ad, and opens the screen that
 * matches the mode.
 */
package com.briledor.imageeditor.view.activities;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.briledor.imageeditor.R;
import com.briledor.imageeditor.utils.AdManager;
import com.briledor.imageeditor.utils.AdTimer;
import com.briledor.imageeditor.model.AlbumModel;
import com.briledor.imageeditor.view.adapter.AlbumAdapter;
import com.briledor.imageeditor.view.adapter.AlbumDetailAdapter;
import com.briledor.imageeditor.view.adapter.SubListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiPickerActivity extends BaseActivity implements AlbumAdapter.OnAlbumClickListener {

    @BindView(R.id.rv_album)
    RecyclerView mRecyclerViewAlbum;

    @BindView(R.id.rv_album_detail)
    RecyclerView mRecyclerViewAlbumDetail;

    @BindView(R.id.rv_picker)
    RecyclerView mRvListPicker;

    @BindView(R.id.txt_album)
    TextView mTvAlbumName;

    @BindView(R.id.txt_tiles_albums)
    TextView mTvMaxSelected;

    @BindView(R.id.txt_picker)
    TextView mTvPicker;

    @BindView(R.id.adView)
    RelativeLayout nativeBanner;
    /**
     * Picked file paths in pick order. addPicked caps the count per mode, and openNextScreen
     * passes the list on.
     */
    private List<String> selectedPaths;
    /**
     * Zero while the album list shows and raised on each album selection. Only zero versus
     * non-zero matters, since goBack resets it to 0.
     */
    private int albumDepth;
    /**
     * Mode code. 333 allows 7 picks, 555 allows 4 and requires exactly 4, and any other code
     * allows 9. openNextScreen acts only on 111, 222, 333, 444 and 555.
     */
    private int pickerType;
    /**
     * Recreated on every successful pick in addPicked.
     */
    private SubListAdapter selectedAdapter;
    /**
     * The same preferences file that startWork writes the mode to and initData reads it back from.
     */
    private SharedPreferences prefs;


    @Override
    protected int getLayoutId() {
        return R.layout.multi_picker_image;
    }

    @Override
    protected void initUi() {
        mTvAlbumName.setText(getResources().getString(R.string.album));
        selectedPaths = new ArrayList<>();
        prefs = getSharedPreferences("COLLAGE_SHARED", Context.MODE_PRIVATE);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 when the key is absent, so a missing extra and an explicit 0 both
            // fall back to the saved mode, which itself defaults to 0.
            this.pickerType = bundle.getInt("is_start");
            if (pickerType == 0) {
                this.pickerType = this.prefs.getInt("key_type", 0);
            }
        } else {
            this.pickerType = this.prefs.getInt("key_type", 0);
        }

        // The hint shows the limit text for the mode: 333 and 555 each have their own text, and
        // all other codes share one.
        if (pickerType == 333 || pickerType == 555) {
            if (this.pickerType == 333) {
                mTvMaxSelected.setText(getResources().getString(R.string.max_3D_image));
            } else {
                mTvMaxSelected.setText(getResources().getString(R.string.max_text_collage));
            }
        } else {
            mTvMaxSelected.setText(getResources().getString(R.string.max_image));
        }

        loadAlbums();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void detailAlbumEvent(String path) {
        if (pickerType == 333 || pickerType == 555) {
            if (pickerType == 333) {
                addPicked(path, 7);
            } else {
                addPicked(path, 4);
            }
        } else {
            addPicked(path, 9);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subListRemoveEvent(Integer position) {
        // The counter is set before removeItem, to the size expected once one entry is gone; e.g.
        // 3 selected shows 2. position is handed to removeItem.
        mTvPicker.setText(String.valueOf(selectedPaths.size() - 1));
        selectedAdapter.removeItem(position);
        selectedAdapter.notifyDataSetChanged();
        // The hint is reset to the mode's limit text, as in initData.
        if (pickerType == 333 || pickerType == 555) {
            if (pickerType == 333) {
                mTvMaxSelected.setText(getResources().getString(R.string.max_3D_image));
            } else {
                mTvMaxSelected.setText(getResources().getString(R.string.max_text_collage));
            }
        } else {
            mTvMaxSelected.setText(getResources().getString(R.string.max_image));
        }
    }

    private void loadAlbums() {
        List<AlbumModel> listFolder = new ArrayList<>();
        mRecyclerViewAlbum.setHasFixedSize(true);
        mRecyclerViewAlbum.setLayoutManager(new LinearLayoutManager(this));
        ContentResolver contentResolver = getContentResolver();
        String[] projection = new String[]{"_data", "_id", "bucket_display_name", "bucket_id"};
        // Rows come newest first, so the newest image of each bucket supplies its cover path.
        Cursor queryAlbum = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC ");
        // Holds the bucket ids already listed. For example, rows from buckets A, B, A yield albums
        // A and B, each from its first row.
        HashSet<String> hashSet = new HashSet<>();
        // A null cursor leaves the list empty, and an empty album list is still shown.
        if (queryAlbum != null) {
            for (int i = 0; i < queryAlbum.getCount(); i++) {
                AlbumModel albumModel = new AlbumModel();
                // Each row is read by moving to position i, and the column indexes are looked up
                // again for each row.
                queryAlbum.moveToPosition(i);
                int dataColumn = queryAlbum.getColumnIndex("_data");
                int nameColumn = queryAlbum.getColumnIndex("bucket_display_name");
                int bucketIdColumn = queryAlbum.getColumnIndex("bucket_id");
                albumModel.setName(queryAlbum.getString(nameColumn));
                albumModel.setImagePath(queryAlbum.getString(dataColumn));
                // Albums are keyed by bucket id, so two buckets sharing a name are listed apart.
                albumModel.bucketId = queryAlbum.getString(bucketIdColumn);
                // one entry per bucket
                if (hashSet.add(albumModel.bucketId)) {
                    listFolder.add(albumModel);
                }
            }
            queryAlbum.close();
        }

        // Sorting ignores case, so "Trip" and "trip" in two buckets stay as two adjacent entries.
        if (listFolder.size() > 0) {
            Collections.sort(listFolder, new Comparator<AlbumModel>(

            ) {
                @Override
                public int compare(AlbumModel o1, AlbumModel o2) {
                    return compareAlbums(o1, o2);
                }

                public int compareAlbums(AlbumModel p1, AlbumModel p2) {
                    // Example: the names beach, Album and Zoo sort to Album, beach, Zoo.
                    return p1.getName().compareToIgnoreCase(p2.getName());
                }
            });
        }

        AlbumAdapter mAdapterAlbum = new AlbumAdapter(this, listFolder);
        mRecyclerViewAlbum.setAdapter(mAdapterAlbum);
        // Album taps come back to this activity through onAlbumSelected.
        mAdapterAlbum.setOnAlbumClickListener(this);
        mRecyclerViewAlbum.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_to_top));
        mAdapterAlbum.notifyDataSetChanged();
    }

    private void loadAlbumPhotos(String albumId) {
        ContentResolver mContentResolver = getContentResolver();
        Uri mediaExternalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{"_data", "_id"};
        // Only rows of the chosen bucket are returned, newest first, with albumId passed as a
        // bound argument rather than inside the selection text.
        Cursor photoCursor = mContentResolver.query(mediaExternalContentUri, projection, "bucket_id=?", new String[]{albumId}, "datetaken DESC");
        List<String> photoUris = new ArrayList<>();

        if (photoCursor != null) {
            for (int i = 0; i < photoCursor.getCount(); i++) {
                photoCursor.moveToPosition(i);
                File file = new File(photoCursor.getString(photoCursor.getColumnIndex("_data")));
                // skip empty files
                if (file.length() != 0) {
                    photoUris.add(photoCursor.getString(photoCursor.getColumnIndex("_data")));
                }

            }
            photoCursor.close();
        }

        // With no usable photos, the grid keeps whatever adapter it had before.
        if (photoUris.size() > 0) {
            mRecyclerViewAlbumDetail.setHasFixedSize(true);
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
            mRecyclerViewAlbumDetail.setLayoutManager(mLayoutManager);
            AlbumDetailAdapter mAdapter = new AlbumDetailAdapter(this, photoUris);
            mRecyclerViewAlbumDetail.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void addPicked(String path, int maxNum) {
        // Adds only while below maxNum. For example, in mode 555 with 4 paths held, a fifth is
        // refused and the 555 limit message is shown.
        if (this.selectedPaths.size() < maxNum) {
            mRvListPicker.setHasFixedSize(true);
            // The layout manager and adapter are recreated on every pick, so the whole picked
            // strip is rebuilt each time.
            mRvListPicker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            this.selectedPaths.add(path);
            this.mTvPicker.setText(String.valueOf(this.selectedPaths.size()));
            this.selectedAdapter = new SubListAdapter(this, this.selectedPaths);
            this.mRvListPicker.setAdapter(this.selectedAdapter);
            this.selectedAdapter.notifyDataSetChanged();
        } else if (this.pickerType == 333 || this.pickerType == 555) {
            if (this.pickerType == 333) {
                Toast.makeText(this, getResources().getString(R.string.max_3D_image), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.max_text_collage), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.max_image), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.fl_back_album)
    void backAlbum() {
        goBack();
    }

    @OnClick(R.id.fl_start_work)
    void startWork() {
        // The mode is saved before the empty check, so even a refused start records it for a later
        // launch without the extra.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt("key_type", pickerType);
        edit.apply();
        if (this.selectedPaths.size() > 0) {
            // show an interstitial at most once a minute
            if ((System.currentTimeMillis() - AdTimer.getLastAdTime(this)) >= 60000) {
                // openNextScreen runs from both the shown callback and the closed callback, and
                // each one records the current time as the last-ad time.
                AdManager.getInstance().showInterstitial(this, new AdManager.AdShownListener() {
                    @Override
                    public void onAdShown() {
                        openNextScreen();
                        AdTimer.setLastAdTime(MultiPickerActivity.this, System.currentTimeMillis());
                    }
                }, new AdManager.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        openNextScreen();
                        AdTimer.setLastAdTime(MultiPickerActivity.this, System.currentTimeMillis());
                    }
                });
            } else {
               // Within the minute, the next screen opens without an ad.
               openNextScreen();
            }
        } else {
            // Nothing is opened with zero picks.
            Toast.makeText(this, getResources().getString(R.string.min_photo), Toast.LENGTH_SHORT).show();
        }
    }

    private void openNextScreen() {
        // Codes other than 111, 222, 333, 444 and 555 open nothing.
        switch (pickerType) {
            case 111:
                Intent intent = new Intent(this, CollageActivity.class);
                // selectedPaths was created as an ArrayList in initUi, so the raw cast holds.
                intent.putStringArrayListExtra("key_list_path", (ArrayList) selectedPaths);
                startActivity(intent);
                break;

            case 222: //Style picker
                Intent intent1 = new Intent(this, FreeStyleActivity.class);
                intent1.putStringArrayListExtra("key_list_path", (ArrayList) selectedPaths);
                startActivity(intent1);
                break;

            case 333: //Special picker
                Intent intent2 = new Intent(this, SpecialCollageActivity.class);
                intent2.putStringArrayListExtra("key_list_path", (ArrayList) selectedPaths);
                startActivity(intent2);
                break;

            case 444: //Unique picker
                Intent intent3 = new Intent(this, UniqueActivity.class);
                intent3.putStringArrayListExtra("key_list_path", (ArrayList) selectedPaths);
                startActivity(intent3);
                break;

            case 555: //Text picker
                // Text mode needs exactly four paths; with fewer, a message is shown and the
                // screen stays put.
                if (selectedPaths.size() == 4) {
                    Intent intent4 = new Intent(this, CollageActivity.class);
                    intent4.putStringArrayListExtra("key_list_path", (ArrayList) selectedPaths);
                    startActivity(intent4);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.min_text_photo), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void goBack() {
        // From the album list, back returns to HomeActivity and closes this screen; from a photo
        // grid, it returns to the album list.
        if (albumDepth == 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            // An existing HomeActivity is brought forward and the activities above it are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        } else {
            albumDepth = 0;
            // The photo grid is hidden, not cleared, and its adapter is replaced only when a later
            // album has photos.
            mRecyclerViewAlbum.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_to_top));
            mTvAlbumName.setText(getResources().getString(R.string.album));
            mRecyclerViewAlbum.setVisibility(View.VISIBLE);
            mRecyclerViewAlbumDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back always goes through goBack's two-level
        // handling.
        goBack();
    }

    @Override
    public void onAlbumSelected(AlbumModel albumItem) {
        // Any non-zero depth means a photo grid is showing.
        albumDepth++;
        // Cancels any running album-list animation before the list is hidden.
        mRecyclerViewAlbum.clearAnimation();
        this.mTvAlbumName.setText(albumItem.getName());
        this.mRecyclerViewAlbum.setVisibility(View.GONE);
        this.mRecyclerViewAlbumDetail.setVisibility(View.VISIBLE);
        // Photos are loaded by bucket id, the same key used to build the album list.
        loadAlbumPhotos(albumItem.getBucketId());
    }
}
