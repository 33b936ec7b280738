package com.briledor.imageeditor.util;

import com.briledor.imageeditor.R;

public class OverlayImages {
    public static final int[] overlays = {R.drawable.overlay_1, R.drawable.overlay_2, R.drawable.overlay_3};
}
