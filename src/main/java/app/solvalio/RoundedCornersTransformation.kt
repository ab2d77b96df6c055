/*
 * A Glide bitmap transformation that center-crops the bitmap to the target size and then rounds
 * its corners by radius pixels.
 */
package app.solvalio

import android.graphics.Bitmap
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class RoundedCornersTransformation(val radius:Int = 0) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The crop runs first, so the corners are rounded on the final output bounds rather than
        // being cut away by a later crop.
        var b = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool,b,radius);
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the cache key, so bitmaps with different radii are cached
        // separately.
        messageDigest.update("app.solvalio.RoundedCornersTransformation.$radius".toByteArray(Charsets.UTF_8))
    }
}
