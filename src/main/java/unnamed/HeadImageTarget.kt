package unnamed

import android.graphics.drawable.Drawable
import com.velrobex.meeting.common.view.HeadImageView
import u2beu2071.u2c6_2

class HeadImageTarget(ivPic: HeadImageView) : u2c6_2<HeadImageView, Drawable>(ivPic) {
    /**
     * Placeholder and error callbacks do nothing, so the view keeps its current image.
     */
    override fun ˊ(placeholder: Drawable?) {
    }

    override fun ˎ(errorDrawable: Drawable?) {
    }

    override fun ʻ(resource: Drawable, transition: u2beufe73.u2c6_2<in Drawable>?) {
        ˈ.setImageDrawable(resource)
        ˈ.resetDefaultPic()
    }
}
