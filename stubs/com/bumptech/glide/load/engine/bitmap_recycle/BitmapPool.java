// Stand-in for Glide (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool): where transformations get their output bitmaps.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public class BitmapPool {

    /** No bitmaps are reused here: each call makes a new one, cleared to transparent. */
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config == null ? Bitmap.Config.ARGB_8888 : config);
    }
}
