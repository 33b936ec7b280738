/*
 * Drives MultiPickerActivity and CollageActivity over a MediaStore served by MediaStoreProvider,
 * whose rows come from the static images list that fillMediaStore rebuilds before each test. The
 * album list, album detail and picked strip are driven by taps, and counts, texts and toasts are
 * read back from them. The "is_start" extra chooses the screen type: 111 to 555 differ in pick
 * limits, minimums and the activity they open, and starting work is expected to record an ad time.
 * The last test carries four picks into the collage and saves it to a file opened in
 * FullscreenActivity.
 */
package com.briledor.imageeditor;

import static com.briledor.imageeditor.TestUtil.click;
import static com.briledor.imageeditor.TestUtil.tap;
import static com.briledor.imageeditor.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briledor.imageeditor.utils.AdTimer;
import com.briledor.imageeditor.view.activities.CollageActivity;
import com.briledor.imageeditor.view.activities.FreeStyleActivity;
import com.briledor.imageeditor.view.activities.FullscreenActivity;
import com.briledor.imageeditor.view.activities.HomeActivity;
import com.briledor.imageeditor.view.activities.MultiPickerActivity;
import com.briledor.imageeditor.view.activities.SpecialCollageActivity;
import com.briledor.imageeditor.view.activities.UniqueActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The multi picker and the collage screens, over a MediaStore of the test's own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
    /** Rows of _data, _id, bucket_display_name, bucket_id, datetaken. */
    static final List<Object[]> images = new ArrayList<>();

    /**
     * Registered under the authority "media", the one MediaStore uses, so the picker's MediaStore
     * queries land here; only query returns data, the other calls change nothing.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has exactly the requested columns, in the order asked.
            MatrixCursor cursor = new MatrixCursor(projection);
            String[] columns = {"_data", "_id", "bucket_display_name", "bucket_id", "datetaken"};
            for (Object[] image : images) {
                // The selection text itself is ignored: with any selection its first argument is
                // matched against bucket_id. Rows keep list order, whatever sort is asked.
                if (selection == null || image[3].equals(args[0])) {
                    MatrixCursor.RowBuilder row = cursor.newRow();
                    for (String column : projection) {
                        // Each requested column is looked up by name in the five-column order of
                        // the rows; a name outside the five gives index -1 and throws.
                        row.add(image[java.util.Arrays.asList(columns).indexOf(column)]);
                    }
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void fillMediaStore() throws Exception {
        // The list is static so the provider, which Robolectric instantiates, can see it; clearing
        // it keeps rows of an earlier test from piling up.
        images.clear();
        // A zero-byte file, so bucket 10 holds an entry that is not a decodable image.
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        empty.createNewFile();
        // Newest first, as the picker asks.
        images.add(new Object[]{TestUtil.photo(), 1, "Trip", "10", 9});
        images.add(new Object[]{empty.getPath(), 2, "Trip", "10", 8});
        images.add(new Object[]{TestUtil.photo(), 3, "beach", "20", 7});
        images.add(new Object[]{TestUtil.photo(), 4, "Trip", "30", 6});
        images.add(new Object[]{TestUtil.photo(), 5, "Zoo", "40", 5});
        images.add(new Object[]{TestUtil.photo(), 6, "Trip", "10", 4});
        // Rows are in place before the provider is registered and before any picker is built.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    private MultiPickerActivity picker(int type) {
        return Robolectric.buildActivity(MultiPickerActivity.class, new Intent().putExtra("is_start", type)).setup().visible().get();
    }

    /** Opens the album "Trip" and picks its first photo the given number of times. */
    private void pick(MultiPickerActivity picker, int times) {
        // Album position 1 is bucket 10, after beach.
        tap((RecyclerView) picker.findViewById(R.id.rv_album), 1);
        for (int i = 0; i < times; i++) {
            // Position 0 is the album's newest photo; each tap on it counts again, so the limits
            // are reached from one photo.
            tap((RecyclerView) picker.findViewById(R.id.rv_album_detail), 0);
        }
    }

    private static String text(View view) {
        // Fails with ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void albumsListOncePerBucketAndAnAlbumShowsItsPhotos() {
        MultiPickerActivity picker = picker(111);
        RecyclerView albums = picker.findViewById(R.id.rv_album);
        // One row per bucket_id, four in all, though two buckets share the name Trip.
        assertEquals(4, albums.getAdapter().getItemCount());
        // The expected order puts lowercase beach first, where a case-sensitive sort would put it
        // last.
        String[] names = {"beach", "Trip", "Trip", "Zoo"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(albums.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_album_name)));
        }
        pick(picker, 0);
        assertEquals("Trip", text(picker.findViewById(R.id.txt_album)));
        assertEquals(View.GONE, albums.getVisibility());
        // Bucket 10 has three rows but two photos show: the zero-byte empty.png is expected to be
        // left out.
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.rv_album_detail)).getAdapter().getItemCount());

        // The first back returns from the album to the list without starting any screen.
        click(picker, R.id.fl_back_album);
        assertEquals(View.VISIBLE, albums.getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.rv_album_detail).getVisibility());
        assertNull(shadowOf(picker).getNextStartedActivity());
        tap(albums, 2);
        // Album position 2 is bucket 30, the second Trip, with one photo.
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.rv_album_detail)).getAdapter().getItemCount());
        click(picker, R.id.fl_back_album);
        // The second back, from the album list, starts HomeActivity and finishes the picker.
        click(picker, R.id.fl_back_album);
        assertEquals(HomeActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void picksStopAtTheLimitOfTheTypeAndATappedPickIsRemoved() {
        // Each row: screen type, the most photos it accepts, and the toast shown for one more. For
        // 111 the loop taps ten times, the counter stays at 9, and removing one leaves 8.
        int[][] limits = {{111, 9, R.string.max_image}, {333, 7, R.string.max_3D_image}, {555, 4, R.string.max_text_collage}};
        for (int[] limit : limits) {
            MultiPickerActivity picker = picker(limit[0]);
            pick(picker, limit[1] + 1);
            assertEquals(String.valueOf(limit[1]), text(picker.findViewById(R.id.txt_picker)));
            assertEquals(picker.getString(limit[2]), ShadowToast.getTextOfLatestToast());
            RecyclerView picked = picker.findViewById(R.id.rv_picker);
            // Tapping a picked photo in rv_picker removes it, lowering both the counter and the
            // strip.
            tap(picked, 0);
            assertEquals(String.valueOf(limit[1] - 1), text(picker.findViewById(R.id.txt_picker)));
            assertEquals(limit[1] - 1, picked.getAdapter().getItemCount());
        }
    }

    @Test
    public void startOpensTheScreenOfTheTypeAfterTheAdGate() {
        MultiPickerActivity empty = picker(111);
        // Start with no picks shows min_photo and starts nothing; getNextStartedActivity returns
        // null when no intent is queued.
        click(empty, R.id.fl_start_work);
        assertEquals(empty.getString(R.string.min_photo), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        MultiPickerActivity three = picker(555);
        // Three picks are too few for type 555, whose limit above is also 4, so it takes exactly
        // four.
        pick(three, 3);
        click(three, R.id.fl_start_work);
        assertEquals(three.getString(R.string.min_text_photo), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(three).getNextStartedActivity());

        // Each type paired with the activity its start opens; 111 and 555 both open
        // CollageActivity.
        Object[][] screens = {{111, CollageActivity.class}, {222, FreeStyleActivity.class}, {333, SpecialCollageActivity.class},
                {444, UniqueActivity.class}, {555, CollageActivity.class}};
        for (Object[] screen : screens) {
            MultiPickerActivity picker = picker((Integer) screen[0]);
            pick(picker, 4);
            click(picker, R.id.fl_start_work);
            Intent next = shadowOf(picker).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), next.getComponent().getClassName());
            // All four picks reach the next screen under key_list_path, repeats of one photo
            // included.
            assertEquals(4, next.getStringArrayListExtra("key_list_path").size());
            // A last ad time above 0 shows a time was recorded when work started.
            assertTrue(AdTimer.getLastAdTime(picker) > 0);
        }
    }

    @Test
    public void collageShowsThePickedPhotosAndSavesThem() throws Exception {
        MultiPickerActivity picker = picker(111);
        pick(picker, 4);
        click(picker, R.id.fl_start_work);
        // The collage is built from the very intent the picker started.
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class, shadowOf(picker).getNextStartedActivity()).setup().visible().get();
        final List<ImageView> photos = new ArrayList<>();
        ViewGroup grid = collage.findViewById(R.id.ll_collage);
        for (int row = 0; row < grid.getChildCount(); row++) {
            for (int i = 0; i < ((ViewGroup) grid.getChildAt(row)).getChildCount(); i++) {
                photos.add((ImageView) ((ViewGroup) grid.getChildAt(row)).getChildAt(i));
            }
        }
        // Four photos are expected to lay out as two rows.
        assertEquals(2, grid.getChildCount());
        assertEquals(4, photos.size());
        // Photos load in the background, so the test polls until every view has a drawable.
        waitUntil(() -> {
            for (ImageView photo : photos) {
                if (photo.getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });

        // Saving is expected to write a file and open its preview in FullscreenActivity, with the
        // path in KEY_PATH.
        shadowOf(collage).clickMenuItem(R.id.action_save);
        Intent preview = shadowOf(collage).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), preview.getComponent().getClassName());
        // File.length is 0 for a missing file, so this checks the file both exists and has
        // content.
        assertTrue(new File(preview.getStringExtra(FullscreenActivity.KEY_PATH)).length() > 0);
    }
}
