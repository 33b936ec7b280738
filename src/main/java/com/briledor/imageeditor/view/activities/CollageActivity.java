package com.briledor.imageeditor.view.activities;

import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briledor.imageeditor.R;
import com.briledor.imageeditor.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the photos of "key_list_path" out as one collage, a grid of as many columns as rows, and
 * saves it on request.
 */
public class CollageActivity extends BaseActivity {
    LinearLayout llCollage;
    ArrayList<String> paths;
    final List<ImageView> photoViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage;
    }

    @Override
    protected void initUi() {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        llCollage = findViewById(R.id.ll_collage);
    }

    @Override
    protected void initData() {
        paths = getIntent().getStringArrayListExtra("key_list_path");
        int columns = (int) Math.ceil(Math.sqrt(paths.size()));
        LinearLayout row = null;
        for (String path : paths) {
            if (photoViews.size() % columns == 0) {
                row = new LinearLayout(this);
                llCollage.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            ImageView photo = new ImageView(this);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photo.setPadding(4, 4, 4, 4);
            ImageLoader.with(this).load(path).into(photo);
            row.addView(photo, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            photoViews.add(photo);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_collage, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_save) {
            savePicture(llCollage);
        }
        return super.onOptionsItemSelected(item);
    }
}
