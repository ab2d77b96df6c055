// Stand-in for Glide's TransformationUtils under its obfuscated name u2beu2cf.u2bfu2bf_2: the two statics the app calls.
package u2beu2cf;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public final class u2bfu2bf_2 {

    private u2bfu2bf_2() {
    }

    /** TransformationUtils.centerCrop(pool, bitmap, width, height). */
    public static Bitmap ʼ(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        return TransformationUtils.centerCrop(pool, inBitmap, width, height);
    }

    /** TransformationUtils.roundedCorners(pool, bitmap, radius). */
    public static Bitmap ᐧ(BitmapPool pool, Bitmap inBitmap, int roundingRadius) {
        return TransformationUtils.roundedCorners(pool, inBitmap, roundingRadius);
    }
}
