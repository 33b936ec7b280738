package com.briledor.imageeditor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapLoader {

    public static Bitmap load(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes the bitmap as a PNG into dir under a new name made from the time, and returns its
     * path.
     */
    public static String save(Bitmap bitmap, File dir) throws IOException {
        dir.mkdirs();
        long stamp = System.currentTimeMillis();
        File file;
        while ((file = new File(dir, stamp + ".png")).exists()) {
            stamp++;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
