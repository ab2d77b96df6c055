/*
 * Glide view target that puts a loaded drawable into a HeadImageView and then calls its
 * resetDefaultPic.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.velrobex.meeting.common.view.HeadImageView

class HeadImageTarget(ivPic: HeadImageView) : CustomViewTarget<HeadImageView, Drawable>(ivPic) {
    /**
     * Clearing does nothing, so the view keeps its current drawable.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
    }

    /**
     * Failure does nothing, so the view keeps whatever it showed before.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.setImageDrawable(resource)
        view.resetDefaultPic()
    }
}
