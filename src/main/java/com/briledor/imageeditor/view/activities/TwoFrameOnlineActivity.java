package com.briledor.imageeditor.view.activities;

/**
 * The two-frame editor opened from the online frames; OneFrameActivity reads "url_frame".
 */
public class TwoFrameOnlineActivity extends TwoFrameActivity {
}
