/*
 * Runs the online frame grid and its two editors under Robolectric against a FrameServer child
 * process that serves pages of twelve frames from stubs/frames. One server is started on a free
 * port before all tests and destroyed after them. Each test points MoreFrameActivity at a base URL
 * through a system property before building it. Background loading is driven by moving the main
 * looper's clock with idleFor and by polling with waitUntil, so the order of those calls decides
 * when each page request falls due. One test runs a second server of its own so it can stop and
 * restart it.
 */
package com.briledor.imageeditor;

import static com.briledor.imageeditor.TestUtil.corner;
import static com.briledor.imageeditor.TestUtil.tap;
import static com.briledor.imageeditor.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.briledor.imageeditor.view.activities.MoreFrameActivity;
import com.briledor.imageeditor.view.activities.OneFrameOnlineActivity;
import com.briledor.imageeditor.view.activities.TwoFrameOnlineActivity;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Online frames and their editors, against the frame server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineFramesTest {
    /**
     * Shared by every test of the class; set once in startServer and destroyed in stopServer.
     */
    private static Process server;
    /**
     * Base URL ending in a slash, so tests append paths such as "images/2/frame_01.png" or
     * "missing/" directly.
     */
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port is learned by binding port 0 and releasing it, then handed to the child
        // process.
        int port = freePort();
        server = serve(port);
        url = "http://localhost:" + port + "/";
    }

    private static int freePort() throws Exception {
        // Binding port 0 lets the OS choose an unused port; try-with-resources closes the socket
        // again so the server can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static Process serve(int port) throws Exception {
        // Launches FrameServer.java as a single-file source program with the running JVM's own
        // java binary, passing the port and the frames folder relative to the working directory;
        // inheritIO sends its output to the test's console.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/FrameServer.java",
                String.valueOf(port), "stubs/frames").inheritIO().start();
        // Polls until the server accepts a connection: up to 301 attempts 100 ms apart, about 30
        // seconds, after which the last connection error is rethrown.
        for (int i = 0; ; i++) {
            // A successful connect only proves the port is listening; the socket is closed
            // straight away.
            try (Socket socket = new Socket("localhost", port)) {
                return process;
            } catch (Exception e) {
                if (i == 300) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private MoreFrameActivity open(String baseUrl) {
        // Set before setup, so the URL in force when the activity is created is this test's one;
        // each test sets it afresh.
        System.setProperty("frame.server.url", baseUrl);
        return Robolectric.buildActivity(MoreFrameActivity.class).setup().visible().get();
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock by the given time and runs every task that falls due in
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void pagesLoadAsTheGridScrollsUntilAnEmptyPage() throws Exception {
        MoreFrameActivity activity = open(url);
        final RecyclerView grid = activity.findViewById(R.id.rv_more);
        // Twelve is FrameServer.PAGE_SIZE, so this waits for the whole first page.
        waitUntil(() -> grid.getAdapter().getItemCount() >= 12);
        assertEquals(View.GONE, activity.findViewById(R.id.pbLoading).getVisibility());
        // All of the first page fits on the screen, so its last frame is in view at once.
        idleFor(100);
        // Twelve frames plus one extra row at position 12, of view type 1, the loading row for the
        // next page.
        assertEquals(13, grid.getAdapter().getItemCount());
        assertEquals(1, grid.getAdapter().getItemViewType(12));
        // The clock moves a second before the wait for the second page; its eight frames bring the
        // count to 20, and the last row is a frame (type 0) with no loading row after it.
        idleFor(1000);
        waitUntil(() -> grid.getAdapter().getItemCount() == 20);
        assertEquals(0, grid.getAdapter().getItemViewType(19));

        // Reaching the last frame asks for a third page: 20 frames plus a loading row makes 21.
        grid.scrollToPosition(19);
        idleFor(100);
        assertEquals(21, grid.getAdapter().getItemCount());
        idleFor(1000);
        // FrameServer answers an offset of 20 with an empty list, so the loading row goes and the
        // count falls back to 20.
        waitUntil(() -> grid.getAdapter().getItemCount() == 20);
        // Scrolling away and back to the end after the empty page must start no further load, so
        // the count stays 20 even after 1100 ms.
        grid.scrollToPosition(0);
        idleFor(100);
        grid.scrollToPosition(19);
        idleFor(1100);
        assertEquals(20, grid.getAdapter().getItemCount());
    }

    @Test
    public void anErrorReplyShowsNoData() throws Exception {
        // FrameServer has contexts only for /frames and /images/, so requests under /missing/ get
        // the JDK server's 404 reply; the grid must then hide the spinner and show txt_nodata.
        final MoreFrameActivity activity = open(url + "missing/");
        waitUntil(() -> activity.findViewById(R.id.pbLoading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_nodata).getVisibility());
    }

    @Test
    public void aFailedNextPageDropsItsLoadingRowUntilTheServerIsBack() throws Exception {
        // A server of this test's own, so stopping it leaves the shared one running for the other
        // tests.
        int port = freePort();
        Process second = serve(port);
        try {
            MoreFrameActivity activity = open("http://localhost:" + port + "/");
            final RecyclerView grid = activity.findViewById(R.id.rv_more);
            waitUntil(() -> grid.getAdapter().getItemCount() >= 12);
            second.destroy();
            // waitFor makes sure the process has exited and the port is closed before the next
            // page falls due.
            second.waitFor();
            // The next page's request fails at once, well before the server is back.
            idleFor(1100);
            Thread.sleep(500);
            // The new process reuses the port, so the grid's base URL stays valid; reassigning
            // second lets the finally block destroy whichever process is current.
            second = serve(port);
            // After this second of clock time the grid is expected to try the page again, now
            // against the running server, bringing the count to 20.
            idleFor(1100);
            waitUntil(() -> grid.getAdapter().getItemCount() == 20);
        } finally {
            second.destroy();
        }
    }

    @Test
    public void tappedFramesOpenTheirOnlineEditorWhoseStripSwitchesTheFrame() throws Exception {
        MoreFrameActivity activity = open(url);
        final RecyclerView grid = activity.findViewById(R.id.rv_more);
        waitUntil(() -> grid.getAdapter().getItemCount() >= 12);
        tap(grid, 1);
        // FrameServer sorts by file name before type, so 1/frame_01.png and 2/frame_01.png are
        // items 0 and 1; item 1 has type 2 and opens TwoFrameOnlineActivity.
        Intent two = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwoFrameOnlineActivity.class.getName(), two.getComponent().getClassName());
        // The "a" field is built from the Host header of the request, localhost and the port, so
        // it equals url plus the image path.
        assertEquals(url + "images/2/frame_01.png", two.getStringExtra("url_frame"));
        tap(grid, 0);
        Intent one = shadowOf(activity).getNextStartedActivity();
        assertEquals(OneFrameOnlineActivity.class.getName(), one.getComponent().getClassName());

        // The editor is built from the intent the grid started, so it gets the same extras.
        OneFrameOnlineActivity editor = Robolectric.buildActivity(OneFrameOnlineActivity.class, one).setup().visible().get();
        final ImageView frame = editor.findViewById(R.id.ivFrame);
        // Reference colours read from the frame files on disk; they tell the frames apart only if
        // the two files differ at pixel (1,1).
        final int typeOne = color("1/frame_01.png");
        final int typeTwo = color("2/frame_01.png");
        // The frame image loads in the background, so the test polls until ivFrame's pixel (1,1)
        // matches the type-one file.
        waitUntil(() -> corner(frame.getDrawable()) == typeOne);
        // Tapping the strip's second item is expected to switch ivFrame to the type-two picture.
        tap((RecyclerView) editor.findViewById(R.id.rv_frame), 1);
        waitUntil(() -> corner(frame.getDrawable()) == typeTwo);

        TwoFrameOnlineActivity twoEditor = Robolectric.buildActivity(TwoFrameOnlineActivity.class, two).setup().visible().get();
        final ImageView twoFrame = twoEditor.findViewById(R.id.ivFrame);
        waitUntil(() -> corner(twoFrame.getDrawable()) == typeTwo);
        assertEquals(View.VISIBLE, twoEditor.findViewById(R.id.ivEditor2).getVisibility());
    }

    private static int color(String frame) {
        // Decodes from the same stubs/frames folder the server serves, relative to the working
        // directory, and reads pixel (1,1), the pixel corner reads too.
        return BitmapFactory.decodeFile(new File("stubs/frames", frame).getPath()).getPixel(1, 1);
    }
}
