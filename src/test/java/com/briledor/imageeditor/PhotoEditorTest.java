/*
 * Checks the 3D collage and the photo editor screen under Robolectric with generated 40 by 20 PNG
 * photos whose two halves differ in colour. The first test follows a tapped collage photo into
 * ImageEditorActivity through startActivityForResult, then hands the editor's cancelled and OK
 * results back to the collage by hand. The second test compares the bitmap shown in iv_editor with
 * the first one after each tool, down to identical pixels once an edit is undone. Both rely on
 * TestUtil helpers that idle the main looper after clicks and poll for background image loads.
 */
package com.briledor.imageeditor;

import static com.briledor.imageeditor.TestUtil.click;
import static com.briledor.imageeditor.TestUtil.corner;
import static com.briledor.imageeditor.TestUtil.tap;
import static com.briledor.imageeditor.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.briledor.imageeditor.view.activities.ImageEditorActivity;
import com.briledor.imageeditor.view.activities.SpecialCollageActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The 3D collage and the photo editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    /**
     * Throws ClassCastException if iv_editor does not hold a BitmapDrawable; the tests compare its
     * bitmap pixel by pixel.
     */
    private static Bitmap shown(ImageEditorActivity editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.iv_editor)).getDrawable()).getBitmap();
    }

    private static ImageEditorActivity editor(Intent intent) {
        return Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().visible().get();
    }

    @Test
    public void templateGoesBehindThePhotosAndAnEditedPhotoReplacesTheTappedOne() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        // Seven photos, the limit PickerTest checks for type 333, the type that opens
        // SpecialCollageActivity.
        for (int i = 0; i < 7; i++) {
            paths.add(TestUtil.photo());
        }
        SpecialCollageActivity collage = Robolectric.buildActivity(SpecialCollageActivity.class,
                new Intent().putStringArrayListExtra("key_list_path", paths)).setup().visible().get();
        ViewGroup grid = collage.findViewById(R.id.ll_collage);
        tap((RecyclerView) collage.findViewById(R.id.rv_template), 1);
        // Template item 1 is expected to make template_2 the grid's background; corner compares
        // pixel (1,1) of both.
        assertEquals(corner(collage.getDrawable(R.drawable.template_2)), corner(grid.getBackground()));

        // The first photo view is the first child of the grid's first row.
        final ImageView first = (ImageView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
        first.performClick();
        // The collage asks for a result, so the request is popped with
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        ShadowActivity.IntentForResult edit = shadowOf(collage).getNextStartedActivityForResult();
        assertEquals(ImageEditorActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(paths.get(0), edit.intent.getStringExtra(ImageEditorActivity.KEY_PATH));

        ImageEditorActivity back = editor(edit.intent);
        click(back, R.id.fl_back_editor);
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());

        // A second editor from the same intent for the OK path; flipping makes the saved file
        // differ from the original.
        ImageEditorActivity editor = editor(edit.intent);
        click(editor, R.id.ll_flip_3d);
        click(editor, R.id.fl_done_editor);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        final String edited = result.getStringExtra(ImageEditorActivity.KEY_PATH);
        // The saved PNG must decode to exactly the bitmap on screen, so saving keeps every pixel.
        assertTrue(BitmapFactory.decodeFile(edited).sameAs(shown(editor)));

        // The collage loads its photos in the background; waiting for the first drawable gives a
        // real colour to compare against below.
        waitUntil(() -> first.getDrawable() != null);
        // A copy taken before the cancelled result, so any change the collage makes to paths would
        // show.
        ArrayList<String> unchanged = new ArrayList<>(paths);
        shadowOf(collage).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
        // The collage works on the list of its intent, which is this one.
        assertEquals(unchanged, paths);
        // Before the OK result pixel (1,1) comes from the photo's left half; after the flip it
        // comes from the right half, so the colour changes.
        final int before = corner(first.getDrawable());
        shadowOf(collage).receiveResult(edit.intent, Activity.RESULT_OK, result);
        // corner returns 0 while the drawable is null during the reload, which also differs from
        // before, so the null check keeps an unfinished load from passing.
        waitUntil(() -> corner(first.getDrawable()) != before && first.getDrawable() != null);
        // The collage is expected to put the edited path into the same list, at the tapped photo's
        // index.
        assertEquals(edited, paths.get(0));
    }

    @Test
    public void eachToolChangesThePixelsAndResetDropsEveryEdit() throws Exception {
        // TestUtil.photo() gives 40 by 20 pixels, left half rgb(200,100,50), right half
        // rgb(50,100,200).
        ImageEditorActivity editor = editor(new Intent().putExtra(ImageEditorActivity.KEY_PATH, TestUtil.photo()));
        Bitmap original = shown(editor);

        click(editor, R.id.ll_rotate_3d);
        // One quarter turn swaps the sides: the shown width is the original height, 20.
        assertEquals(original.getHeight(), shown(editor).getWidth());
        // Three more quarter turns complete a full turn, which must give back identical pixels.
        click(editor, R.id.ll_rotate_3d);
        click(editor, R.id.ll_rotate_3d);
        click(editor, R.id.ll_rotate_3d);
        assertTrue(original.sameAs(shown(editor)));
        click(editor, R.id.ll_flip_3d);
        // A horizontal flip maps x to 39 minus x on a 40-wide image, so original pixel (0,0) lands
        // at (39,0).
        assertEquals(original.getPixel(0, 0), shown(editor).getPixel(39, 0));
        click(editor, R.id.ll_reset_3d);
        assertTrue(original.sameAs(shown(editor)));

        click(editor, R.id.ll_effect_3d);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rv_filter).getVisibility());
        tap((RecyclerView) editor.findViewById(R.id.rv_filter), 1);
        // Filter item 1 is expected to turn pixels gray, with equal red, green and blue; item 0
        // must restore the original exactly.
        int gray = shown(editor).getPixel(0, 0);
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        tap((RecyclerView) editor.findViewById(R.id.rv_filter), 0);
        assertTrue(original.sameAs(shown(editor)));

        click(editor, R.id.ll_overlay_3d);
        assertEquals(View.GONE, editor.findViewById(R.id.rv_filter).getVisibility());
        tap((RecyclerView) editor.findViewById(R.id.rv_overlay), 0);
        assertFalse(original.sameAs(shown(editor)));
        // Reset clears the overlay so that each seek bar check below starts from, and returns to,
        // the original pixels.
        click(editor, R.id.ll_reset_3d);

        // Each row: the tool's button, the layout holding its seek bar, and the seek bar itself.
        int[][] bars = {{R.id.ll_contrast_3d, R.id.ll_sb_contrast, R.id.sb_contrast},
                {R.id.ll_blur_3d, R.id.ll_sb_blur, R.id.sb_blur}, {R.id.ll_sharpen_3d, R.id.ll_sb_sharpen, R.id.sb_sharpen}};
        for (int[] bar : bars) {
            click(editor, bar[0]);
            assertEquals(View.VISIBLE, editor.findViewById(bar[1]).getVisibility());
            ((SeekBar) editor.findViewById(bar[2])).setProgress(60);
            // Arrays.toString(bar) names the failing row by its ids in the assertion message.
            assertFalse(Arrays.toString(bar), original.sameAs(shown(editor)));
            ((SeekBar) editor.findViewById(bar[2])).setProgress(0);
            assertTrue(original.sameAs(shown(editor)));
        }

        // Picks an all-green photo through the gallery intent; the editor must then show it in
        // place of the first.
        TestUtil.pick(editor, R.id.ll_change_photo_3d, TestUtil.photo(Color.GREEN, Color.GREEN));
        assertEquals(Color.GREEN, shown(editor).getPixel(0, 0));
    }
}
