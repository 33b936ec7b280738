/*
 * Adds a template strip and per-photo editing to the collage screen. initData lets the base class
 * set up the collage first. It then shows the template list, whose taps reach onTemplateSelected
 * and change the collage background, and makes each photo open the photo editor. The photo's index
 * is used as the request code, so onActivityResult knows which entry of paths and photoViews to
 * replace.
 */
package com.briledor.imageeditor.view.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briledor.imageeditor.R;
import com.briledor.imageeditor.listener.TemplateSelectListener;
import com.briledor.imageeditor.util.ImageLoader;
import com.briledor.imageeditor.view.adapter.TemplateAdapter3D;

/**
 * The 3D collage (type 333): the collage over a chosen template. A tapped photo opens the photo
 * editor, whose picture replaces it; the request code is the photo's index.
 */
public class SpecialCollageActivity extends CollageActivity implements TemplateSelectListener {
    /**
     * Adapter positions index this array directly, so only positions 0 to 2 are valid here.
     */
    private static final int[] TEMPLATES = {R.drawable.template_1, R.drawable.template_2, R.drawable.template_3};

    @Override
    protected void initData() {
        super.initData();
        RecyclerView rvTemplate = findViewById(R.id.rv_template);
        rvTemplate.setVisibility(View.VISIBLE);
        TemplateAdapter3D adapter = new TemplateAdapter3D(this, TEMPLATES);
        adapter.setListener(this);
        rvTemplate.setAdapter(adapter);
        // Relies on super.initData() having filled photoViews and paths. index is copied into a
        // final local because the anonymous listener can only capture effectively final variables.
        for (int i = 0; i < photoViews.size(); i++) {
            final int index = i;
            photoViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SpecialCollageActivity.this, ImageEditorActivity.class);
                    intent.putExtra(ImageEditorActivity.KEY_PATH, paths.get(index));
                    startActivityForResult(intent, index);
                }
            });
        }
    }

    @Override
    public void onTemplateSelected(int position) {
        llCollage.setBackgroundResource(TEMPLATES[position]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is the index passed to startActivityForResult. For example, tapping the
        // second photo sends 1, so paths[1] and photoViews[1] receive the edited picture.
        if (resultCode == RESULT_OK) {
            String path = data.getStringExtra(ImageEditorActivity.KEY_PATH);
            paths.set(requestCode, path);
            ImageLoader.with(this).load(path).into(photoViews.get(requestCode));
        }
    }
}
