// Stand-in for Glide's BitmapTransformation under its obfuscated name u2beu2cf.u2c9_2: an adapter whose obfuscated abstract members the app overrides.
package u2beu2cf;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public abstract class u2c9_2 extends BitmapTransformation {

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return ʽ(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        ʻ(messageDigest);
    }

    /** transform(BitmapPool, Bitmap, int, int). */
    protected abstract Bitmap ʽ(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    /** updateDiskCacheKey(MessageDigest). */
    public abstract void ʻ(MessageDigest messageDigest);
}
