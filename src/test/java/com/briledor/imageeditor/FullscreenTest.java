/*
 * Saves two pictures through the one-frame editor, opens the fullscreen preview with the second
 * save's path, and checks paging, pinch zoom and one-finger panning of TouchImageView. Touches are
 * built by touch(), which dates each event 20 ms after the one before. This keeps the scale
 * detector's event times increasing.
 */
package com.briledor.imageeditor;

import static com.briledor.imageeditor.TestUtil.click;
import static com.briledor.imageeditor.TestUtil.idle;
import static com.briledor.imageeditor.TestUtil.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.briledor.imageeditor.view.activities.FrameChooseActivity;
import com.briledor.imageeditor.view.activities.FullscreenActivity;
import com.briledor.imageeditor.view.activities.OneFrameActivity;
import com.briledor.imageeditor.view.custom.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The fullscreen preview of saved pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullscreenTest {
    /**
     * Event clock in milliseconds, shared by every touch() call in the test.
     */
    private long time;

    /** A touch event with a pointer at each x, all at y 200. */
    private MotionEvent touch(int action, float... xs) {
        // Pointer ids follow argument order, so the second x always belongs to pointer 1.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
        }
        time += 20;
        // Down time is 0, meta and button state are 0, and precision is 1. With no location
        // offset, the raw coordinates equal x and y, and TouchImageView pans by the raw
        // coordinates.
        return MotionEvent.obtain(0, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void savedPicturesShowNewestFirstAndSwipePinchAndDragWork() throws Exception {
        FrameChooseActivity frames = Robolectric.buildActivity(FrameChooseActivity.class).setup().visible().get();
        tap((RecyclerView) frames.findViewById(R.id.rv_frame), 0);
        OneFrameActivity editor = Robolectric.buildActivity(OneFrameActivity.class, shadowOf(frames).getNextStartedActivity()).setup().visible().get();
        click(editor, R.id.txtStatus);
        String older = shadowOf(editor).getNextStartedActivity().getStringExtra(FullscreenActivity.KEY_PATH);
        click(editor, R.id.txtRotate);
        click(editor, R.id.txtStatus);
        Intent open = shadowOf(editor).getNextStartedActivity();

        FullscreenActivity preview = Robolectric.buildActivity(FullscreenActivity.class, open).setup().visible().get();
        ViewPager pager = preview.findViewById(R.id.vp_fullscreen);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // A 200-pixel fake drag to the left must move the pager from item 0 to item 1. The path
        // check then expects the first save's name to sort before the second's.
        pager.beginFakeDrag();
        pager.fakeDragBy(-200);
        pager.endFakeDrag();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(older.compareTo(open.getStringExtra(FullscreenActivity.KEY_PATH)) < 0);

        TouchImageView image = pager.getChildAt(0).findViewById(R.id.image_preview);
        // Pinch gesture: pointers at 60 and 260 spread to 40 and 280, then to 10 and 310. The span
        // grows from 200 to 240 to 300, so the scale rises above 1. Two pointers are down during
        // every move, so no panning happens and translation stays 0.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 60));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 260));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 280));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 310));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 310));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));
        assertTrue(image.getScaleX() > 1f);
        // Down at 100 sets lastX. The one-finger move to 150 while zoomed then adds 150 - 100 = 50
        // to the translation.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150));
        assertEquals(50f, image.getTranslationX(), 0.01f);
    }
}
