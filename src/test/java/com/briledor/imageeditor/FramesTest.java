/*
 * Drives the frame grid and both frame editors under Robolectric with native graphics, so bitmaps
 * decode and views draw. The helpers open the grid, tap a cell and catch the intent it starts.
 * That intent then builds the editor, so each editor test uses the grid's real extras. Frames are
 * identified by colour: frameColor reads pixel (1,1) of a drawable resource, and the assertions
 * compare it with the corner of the drawable on screen.
 */
package com.briledor.imageeditor;

import static com.briledor.imageeditor.TestUtil.click;
import static com.briledor.imageeditor.TestUtil.corner;
import static com.briledor.imageeditor.TestUtil.tap;
import static com.briledor.imageeditor.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briledor.imageeditor.utils.AdManager;
import com.briledor.imageeditor.view.activities.FrameChooseActivity;
import com.briledor.imageeditor.view.activities.FullscreenActivity;
import com.briledor.imageeditor.view.activities.MoreFrameActivity;
import com.briledor.imageeditor.view.activities.OneFrameActivity;
import com.briledor.imageeditor.view.activities.TwoFrameActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Built-in frames, the one- and two-frame editors and ads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesTest {

    private FrameChooseActivity frames() {
        return Robolectric.buildActivity(FrameChooseActivity.class).setup().visible().get();
    }

    /** Taps a frame of the grid and returns the editor's intent. */
    private Intent tapFrame(FrameChooseActivity activity, int position) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each tap must be
        // followed by exactly one read.
        tap((RecyclerView) activity.findViewById(R.id.rv_frame), position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private int frameColor(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(1, 1);
    }

    @Test
    public void gridOpensTheEditorOfTheFrameTypeAndMoreNeedsTheNetwork() {
        FrameChooseActivity activity = frames();
        // The grid holds 56 frames. Position 48 opens OneFrameActivity and 49 opens
        // TwoFrameActivity, with the position and the whole frame list passed as extras.
        assertEquals(56, ((RecyclerView) activity.findViewById(R.id.rv_frame)).getAdapter().getItemCount());
        Intent one = tapFrame(activity, 48);
        assertEquals(OneFrameActivity.class.getName(), one.getComponent().getClassName());
        assertEquals(48, one.getIntExtra("n_position", -1));
        assertEquals(56, one.getParcelableArrayListExtra("n_frame").size());
        Intent two = tapFrame(activity, 49);
        assertEquals(TwoFrameActivity.class.getName(), two.getComponent().getClassName());

        // The first More click runs with the default network and must start MoreFrameActivity.
        // Clearing the active network afterwards makes the second click start nothing and show a
        // toast mentioning Internet instead.
        shadowOf(activity).clickMenuItem(R.id.action_more);
        assertEquals(MoreFrameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.action_more);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Internet"));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneFrameEditorPutsThePickedPhotoInTheFrameAndEachToolWorks() throws Exception {
        // Built from the intent the grid starts for position 48, which must show frame_41.
        OneFrameActivity editor = Robolectric.buildActivity(OneFrameActivity.class, tapFrame(frames(), 48)).setup().visible().get();
        ImageView frame = editor.findViewById(R.id.ivFrame);
        assertEquals(frameColor(R.drawable.frame_41), corner(frame.getDrawable()));

        TestUtil.pick(editor, R.id.btnAdd1, TestUtil.photo());
        final ImageView photo = editor.findViewById(R.id.ivEditor);
        // Waits for the photo's drawable before checking that both add controls are hidden.
        waitUntil(() -> photo.getDrawable() != null);
        assertEquals(View.GONE, editor.findViewById(R.id.btnAdd1).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.ivAdd).getVisibility());

        click(editor, R.id.txtFrame);
        // In the frame tab, cell 3 swaps the frame to frame_4.
        tap((RecyclerView) editor.findViewById(R.id.rv_frame), 3);
        assertEquals(frameColor(R.drawable.frame_4), corner(frame.getDrawable()));

        click(editor, R.id.txtFilter);
        // Opening the filter tab must hide the frame list, and filter cell 1 must set a non-null
        // colour filter on the photo.
        assertEquals(View.GONE, editor.findViewById(R.id.rv_frame).getVisibility());
        tap((RecyclerView) editor.findViewById(R.id.rv_filter), 1);
        assertNotNull(photo.getColorFilter());

        ViewGroup main = editor.findViewById(R.id.rlMain);
        int children = main.getChildCount();
        click(editor, R.id.txtSticker);
        tap((RecyclerView) editor.findViewById(R.id.rv_sticker), 0);
        assertEquals(children + 1, main.getChildCount());

        // Draws the photo before and after choosing an overlay, so the change is proven by pixels
        // rather than by a field.
        Bitmap before = draw(photo);
        click(editor, R.id.txtSplash);
        tap((RecyclerView) editor.findViewById(R.id.rv_overlay), 0);
        assertFalse(before.sameAs(draw(photo)));

        click(editor, R.id.txtFlip);
        // Flip is expected to mirror with scaleX -1, and rotate to turn the photo by 90 degrees.
        assertEquals(-1f, photo.getScaleX(), 0);
        click(editor, R.id.txtRotate);
        assertEquals(90f, photo.getRotation(), 0);

        // Status must open FullscreenActivity with the path of a saved, non-empty file.
        click(editor, R.id.txtStatus);
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(preview.getStringExtra(FullscreenActivity.KEY_PATH)).length() > 0);
    }

    @Test
    public void twoFrameEditorTakesASecondPhotoInTheSecondWindow() throws Exception {
        // Position 50 opens the two-frame editor on frame_43 with the second window visible.
        TwoFrameActivity editor = Robolectric.buildActivity(TwoFrameActivity.class, tapFrame(frames(), 50)).setup().visible().get();
        assertEquals(frameColor(R.drawable.frame_43), corner(((ImageView) editor.findViewById(R.id.ivFrame)).getDrawable()));
        final ImageView second = editor.findViewById(R.id.ivEditor2);
        assertEquals(View.VISIBLE, second.getVisibility());
        TestUtil.pick(editor, R.id.ivEditor2, TestUtil.photo());
        waitUntil(() -> second.getDrawable() != null);
        // Picking into ivEditor2 leaves the first window empty. Flip then acts on ivEditor2,
        // because tapping it made it photoView.
        assertNull(((ImageView) editor.findViewById(R.id.ivEditor)).getDrawable());
        click(editor, R.id.txtFlip);
        assertEquals(-1f, second.getScaleX(), 0);
    }

    @Test
    public void interstitialGateGoesOnOnceWhenNoAdIsLoaded() {
        Activity activity = frames();
        // One array holds both counters so the anonymous listeners can update them.
        final int[] calls = new int[2];
        AdManager.getInstance().showInterstitial(activity, new AdManager.AdShownListener() {
            @Override
            public void onAdShown() {
                calls[0]++;
            }
        }, new AdManager.AdClosedListener() {
            @Override
            public void onAdClosed() {
                calls[1]++;
            }
        });
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);
    }

    /**
     * Renders a view into a new ARGB bitmap of its size. The view must already be laid out,
     * because createBitmap throws on a zero width or height.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
