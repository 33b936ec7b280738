package com.briledor.imageeditor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.briledor.imageeditor.util.BitmapLoader;

import java.io.File;
import java.io.IOException;

/**
 * Sets the content view from getLayoutId, binds the views with ButterKnife, then calls initUi and
 * initData, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initUi();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initUi();

    protected abstract void initData();

    /**
     * The app's pictures folder, where saved pictures go and which the fullscreen preview lists.
     */
    static File picturesDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Saves what the view shows as a PNG in the pictures folder and opens the preview at it.
     */
    protected void savePicture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            String path = BitmapLoader.save(bitmap, picturesDir(this));
            startActivity(new Intent(this, FullscreenActivity.class).putExtra(FullscreenActivity.KEY_PATH, path));
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
        }
    }

    protected void pickPhoto(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    /**
     * Shows one of the panels that share a place on the screen and hides the others.
     */
    static void showPanel(View shown, View... panels) {
        for (View panel : panels) {
            panel.setVisibility(panel == shown ? View.VISIBLE : View.GONE);
        }
    }
}
