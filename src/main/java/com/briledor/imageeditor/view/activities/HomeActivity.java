package com.briledor.imageeditor.view.activities;

import android.content.Intent;
import android.view.View;

import com.briledor.imageeditor.R;

/**
 * The start screen: the built-in frames, and the multi picker for each collage type (the tag of
 * each picker button in activity_home).
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initUi() {
    }

    @Override
    protected void initData() {
    }

    public void openFrames(View view) {
        startActivity(new Intent(this, FrameChooseActivity.class));
    }

    public void openPicker(View view) {
        Intent intent = new Intent(this, MultiPickerActivity.class);
        intent.putExtra("is_start", Integer.parseInt((String) view.getTag()));
        startActivity(intent);
    }
}
