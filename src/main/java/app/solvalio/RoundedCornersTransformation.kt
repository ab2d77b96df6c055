package app.solvalio

import android.graphics.Bitmap
import java.security.MessageDigest
import u2beu2bf.u2bf_2
import u2beu2cf.u2bfu2bf_2
import u2beu2cf.u2c9_2

class RoundedCornersTransformation(val radius:Int = 0) : u2c9_2() {
    override fun ʽ(pool: u2bf_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The radius is applied to this result, not to toTransform, so the two calls must stay in
        // this order.
        var b = u2bfu2bf_2.ʼ(pool, toTransform, outWidth, outHeight);
        return u2bfu2bf_2.ᐧ(pool,b,radius);
    }

    override fun ʻ(messageDigest: MessageDigest) {
        messageDigest.update("app.solvalio.RoundedCornersTransformation.$radius".toByteArray(Charsets.UTF_8))
    }
}
