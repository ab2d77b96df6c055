// Stand-in for Glide (com.bumptech.glide.load.resource.bitmap.BitmapTransformation): a Transformation that works on a Bitmap with a pool.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    private static final BitmapPool POOL = new BitmapPool();

    @Override
    public final Bitmap transform(Context context, Bitmap resource, int outWidth, int outHeight) {
        // Integer.MIN_VALUE (Target.SIZE_ORIGINAL) means the image's own size.
        int width = outWidth == Integer.MIN_VALUE ? resource.getWidth() : outWidth;
        int height = outHeight == Integer.MIN_VALUE ? resource.getHeight() : outHeight;
        return transform(POOL, resource, width, height);
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
