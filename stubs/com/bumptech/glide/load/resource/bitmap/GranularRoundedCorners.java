// Stand-in for Glide (com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners): rounds each corner by its own radius in pixels.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide's version equals any instance with the same four radii, but this stub keeps Object's
 * identity equals and hashCode.
 */
public final class GranularRoundedCorners extends BitmapTransformation {

    private static final byte[] ID_BYTES =
            "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners".getBytes(StandardCharsets.UTF_8);

    private final float topLeft;
    private final float topRight;
    private final float bottomRight;
    private final float bottomLeft;

    public GranularRoundedCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(16)
                .putFloat(topLeft).putFloat(topRight).putFloat(bottomRight).putFloat(bottomLeft).array());
    }
}
