/*
 * Loads images for the picture selector's ImageEngine through Glide. Each load first calls
 * ActivityCompatHelper.assertValidRequest and returns without loading when it fails. The class has
 * a private constructor, and its one instance is reached through the companion's engine property.
 */
package app.meeting.util

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.velrobex.meeting.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import app.solvalio.RoundedCornersTransformation

/**
 * Glide-backed image loading for the picture selector.
 */
class GlideImageEngine private constructor() : ImageEngine {

    /**
     * maxWidth and maxHeight are passed to override, so Glide decodes to that pixel size instead
     * of the view's size.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if(! ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }

    /**
     * Pausing and resuming act on the RequestManager of the given context, so they affect only
     * requests started with that context.
     */
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    /**
     * Grid thumbnails are decoded at 200x200 and center-cropped, with the placeholder shown until
     * the image arrives.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if(! ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /**
     * With no override, Glide sizes the request to the ImageView.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if(! ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        Glide.with(context)
            .load(url)
            .into(imageView)

    }

    /**
     * The 180x180 target scaled by sizeMultiplier 0.5 loads at 90x90. The transformations run in
     * the order given: the center crop first, then the rounded corners.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if(! ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CropTransformation(), RoundedCornersTransformation(8))
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /**
     * The holder is initialized on first access to engine, so the instance is created lazily under
     * the JVM's class-initialization locking.
     */
    private object SingletonHolder {
        val engine = GlideImageEngine()
    }

    companion object {
        val engine: GlideImageEngine
            get() = SingletonHolder.engine
    }
}
