package com.briledor.imageeditor.view.activities;

/**
 * The one-frame editor opened from the online frames; OneFrameActivity reads "url_frame".
 */
public class OneFrameOnlineActivity extends OneFrameActivity {
}
