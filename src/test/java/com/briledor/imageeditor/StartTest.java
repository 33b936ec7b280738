/*
 * Starts the activity the package manager names as launcher for the package, renders its window to
 * target/home.png, and clicks each home button in turn. Each click's started intent is checked for
 * its screen class and for the is_start type that PickerTest uses.
 */
package com.briledor.imageeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.briledor.imageeditor.view.activities.FrameChooseActivity;
import com.briledor.imageeditor.view.activities.MultiPickerActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the manifest's launcher activity as Android does, writes target/home.png, and opens
 * each entry of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsSixEntriesThatOpenTheirScreens() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.briledor.imageeditor");
        // The class comes from the manifest through the launch intent, so the test follows
        // whichever activity the manifest marks as launcher.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> home = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(home, launch).setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        // Draws the whole window, decor included, into a bitmap of the decor view's size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream(new File("target/home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The buttons sit in the first child of the content frame, in on-screen order.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String[] labels = {"Frames", "Collage", "Free style", "3D collage", "Unique", "Text collage"};
        int[] types = {0, 111, 222, 333, 444, 555};
        assertEquals(labels.length, buttons.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            Button button = (Button) buttons.getChildAt(i);
            assertEquals(labels[i], button.getText().toString());
            button.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent.
            assertEquals((i == 0 ? FrameChooseActivity.class : MultiPickerActivity.class).getName(), next.getComponent().getClassName());
            // getIntExtra falls back to 0, so the Frames check also holds if no is_start extra is
            // sent.
            assertEquals(types[i], next.getIntExtra("is_start", 0));
        }
    }
}
