package com.briledor.imageeditor.view.activities;

/**
 * The collage for the free style picker (type 222).
 */
public class FreeStyleActivity extends CollageActivity {
}
