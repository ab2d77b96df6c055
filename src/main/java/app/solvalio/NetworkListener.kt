package app.solvalio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Despite its name a Glide transformation: keeps the image only where the drawable [maskId] is
 * opaque (PorterDuff DST_IN), e.g. to cut a picture to a bubble or avatar shape.
 */
class NetworkListener(context: Context, private val maskId: Int) : BitmapTransformation() {

    // Only the application context is kept, so a transformation held by Glide leaks no activity.
    private val appContext = context.applicationContext ?: context

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(
            toTransform,
            null,
            android.graphics.Rect(0, 0, outWidth, outHeight),
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        )
        val mask = ContextCompat.getDrawable(appContext, maskId) ?: return result
        mask.setBounds(0, 0, outWidth, outHeight)
        // The mask is drawn in its own layer, which DST_IN then lays over the image.
        val maskPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
        canvas.saveLayer(null, maskPaint)
        mask.draw(canvas)
        canvas.restore()
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.solvalio.NetworkListener$maskId".toByteArray())
    }
}
