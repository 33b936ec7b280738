package com.briledor.imageeditor.view.activities;

/**
 * The collage for the unique picker (type 444).
 */
public class UniqueActivity extends CollageActivity {
}
