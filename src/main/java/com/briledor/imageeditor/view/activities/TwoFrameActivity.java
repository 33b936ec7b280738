package com.briledor.imageeditor.view.activities;

import android.view.View;
import android.widget.ImageView;

import com.briledor.imageeditor.R;

/**
 * The one-frame editor for a type-2 frame: a second photo goes in the second window, picked by
 * tapping it.
 */
public class TwoFrameActivity extends OneFrameActivity {

    @Override
    protected void initUi() {
        super.initUi();
        final ImageView ivEditor2 = findViewById(R.id.ivEditor2);
        ivEditor2.setVisibility(View.VISIBLE);
        ivEditor2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView = ivEditor2;
                pickPhoto(REQUEST_PICK_PHOTO);
            }
        });
    }
}
