package com.briledor.imageeditor.view.activities;

import android.support.v4.view.ViewPager;

import com.briledor.imageeditor.R;
import com.briledor.imageeditor.view.adapter.FullscreenPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages through the saved pictures, newest first, opened at the one given as "key_path".
 */
public class FullscreenActivity extends BaseActivity {
    public static final String KEY_PATH = "key_path";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fullscreen;
    }

    @Override
    protected void initUi() {
    }

    @Override
    protected void initData() {
        List<String> paths = new ArrayList<>();
        for (File file : picturesDir(this).listFiles()) {
            paths.add(file.getPath());
        }
        // Names are the save times in milliseconds, all of the same length.
        Collections.sort(paths, Collections.<String>reverseOrder());
        ViewPager pager = findViewById(R.id.vp_fullscreen);
        pager.setAdapter(new FullscreenPagerAdapter(this, paths));
        pager.setCurrentItem(paths.indexOf(getIntent().getStringExtra(KEY_PATH)));
    }
}
