/*
 * Builds one Glide request per ImageView extension function, always started from
 * Glide.with(AppScope.getInstance()) rather than from the view's own context. Each builder takes
 * one source (URL or path string, resource id, File, Uri, or decoded base64 bytes) and then sets
 * the disk cache strategy, placeholder, size, thumbnail, transformations and transition before
 * into(this). Order inside a chain matters: Glide keeps the last disk cache strategy and size
 * override set, and transform with several arguments runs them left to right. Beyond the two
 * constants below, the only shared state is the request manager's defaults, which
 * loadUrlDiskCached changes. A new into(this) replaces any earlier request on the same view.
 */
package app.binding

import android.content.Context
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import app.base.AppScope
import app.solvalio.NetworkListener
import app.solvalio.RoundedCornersTransformation
import com.blankj.utilcode.util.EncodeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.velrobex.meeting.R
import util.DensityUtils
import java.io.File

/**
 * Cross-fade length in milliseconds for the transitions that pass it. Plain crossFade() with no
 * argument uses Glide's own default duration instead.
 */
private const val GLIDE_FADE_MS = 500
/**
 * Thumbnail size as a fraction of the target size. For a 400x300 px target, the thumbnail request
 * decodes at 200x150 and shows until the full image arrives.
 */
private const val GLIDE_THUMB_FACTOR = 0.5f

fun ImageView.clearImage() {
    // Cancels any pending request into this view and releases the resource it was showing. Call it
    // when a recycled view must stop showing a Glide-loaded image.
    Glide.with(AppScope.getInstance()).clear(this)
}

fun ImageView.loadUrl(url: String) {
    // No size override is set, so Glide waits for the view's laid-out size and decodes to fit it.
    // DATA caches only the fetched original bytes, so each new target size re-decodes from disk
    // rather than refetching.
    Glide.with(AppScope.getInstance())
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadUrlCrossFade(url: String) {
    // centerCrop scales the image to fill the view and trims the overflow. The cross-fade blends
    // from the placeholder to the loaded image over GLIDE_FADE_MS.
    Glide.with(AppScope.getInstance())
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .autoClone()
        .transition(DrawableTransitionOptions().crossFade(GLIDE_FADE_MS))
        .into(this)
}

fun ImageView.loadUrlThumbnailImmediate(url: String, thumbnail: Float = 0.8f) {
    // The thumbnail fraction defaults to 0.8, so an 800 px target first gets a 640 px version.
    // IMMEDIATE moves the request ahead of normal-priority loads. dontAnimate swaps images with no
    // transition.
    Glide.with(AppScope.getInstance())
        .load(url)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .thumbnail(thumbnail)
        .dontAnimate()
        .priority(Priority.IMMEDIATE)
        .into(this)
}

fun ImageView.loadUrlThumbnail(url: String) {
    Glide.with(AppScope.getInstance())
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .transition(DrawableTransitionOptions().crossFade(GLIDE_FADE_MS))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadUrlResizedThumbnail(
    url: String,
    width: Int,
    height: Int,
    thumbnail: Float = 0.8f
) {
    // The width and height pass through DensityUtils.dp2px before override, so callers give them
    // in the same units as the other dp2px arguments here. The thumbnail fraction applies to that
    // overridden size: if dp2px yielded 300x200, a 0.8 thumbnail decodes at 240x160.
    Glide.with(AppScope.getInstance())
        .load(url)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .override(DensityUtils.dp2px(width), DensityUtils.dp2px(height))
        .thumbnail(thumbnail)
        .transition(DrawableTransitionOptions().crossFade(GLIDE_FADE_MS))
        .priority(Priority.IMMEDIATE)
        .into(this)
}

fun ImageView.loadUrlOverrideCache(url: String) {
    // The later DiskCacheStrategy.NONE replaces the earlier DATA, so this URL is neither read from
    // nor written to the disk cache and is fetched again on each load. The memory cache is not
    // touched by this setting.
    Glide.with(AppScope.getInstance())
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .transition(DrawableTransitionOptions().crossFade(GLIDE_FADE_MS))
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

fun ImageView.loadUrlIgnoringSize(url: String) {
    // Int.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the image decodes at its full source
    // dimensions whatever the view's size. Large sources therefore cost their full bitmap memory.
    Glide.with(AppScope.getInstance())
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .override(Int.MIN_VALUE)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadUrlAsBitmap(url: String) {
    // autoClone makes later changes to this builder work on a copy rather than on the builder
    // itself.
    Glide.with(AppScope.getInstance())
        .load(url)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transition(DrawableTransitionOptions().crossFade())
        .autoClone()
        .into(this)
}

fun ImageView.loadUrlBitmapSized(url: String, width: Int, height: Int) {
    // override fixes the decode size, so centerCrop crops to dp2px(width) x dp2px(height) instead
    // of the view's measured size.
    Glide.with(AppScope.getInstance())
        .load(url)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .override(DensityUtils.dp2px(width), DensityUtils.dp2px(height))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transition(DrawableTransitionOptions().crossFade())
        .autoClone()
        .into(this)
}

fun ImageView.loadUrlSmallThumbnail(url: String) {
    // The thumbnail and the full load start together. Whichever finishes first is shown, and the
    // thumbnail is never shown once the full image is in place.
    Glide.with(AppScope.getInstance())
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .thumbnail(GLIDE_THUMB_FACTOR)
        .transition(DrawableTransitionOptions().crossFade())
        .into(this)
}

fun ImageView.loadUrlThumbnailHalf(url: String) {
    Glide.with(AppScope.getInstance())
        .load(url)
        .thumbnail(GLIDE_THUMB_FACTOR)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadResourceWithHolder(@DrawableRes @RawRes resId: Int) {
    // optionalCenterCrop and the later centerInside both set the bitmap transformation, so
    // centerInside, set last, is the one that applies. It only scales down, keeping the whole
    // image inside the view.
    Glide.with(AppScope.getInstance())
        .load(resId)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .optionalCenterCrop()
        .transition(DrawableTransitionOptions().crossFade())
        .centerInside()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .autoClone()
        .into(this)
}

fun ImageView.loadResourceCenterCrop(@DrawableRes @RawRes resourceID: Int) {
    // Despite the name, no crop is applied. Only the half-size thumbnail and the placeholder are
    // added to the plain resource load.
    Glide.with(AppScope.getInstance())
        .load(resourceID)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .thumbnail(GLIDE_THUMB_FACTOR)
        .into(this)
}

fun ImageView.loadResourceCropped(@DrawableRes @RawRes resourceID: Int) {
    Glide.with(AppScope.getInstance())
        .load(resourceID)
        .optionalCenterCrop()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadResourceResized(@DrawableRes @RawRes resourceID: Int, width: Int, height: Int) {
    // Unlike the URL variants, width and height go to override unchanged, with no dp2px step, so
    // they are taken as pixel sizes.
    Glide.with(AppScope.getInstance())
        .load(resourceID)
        .optionalCenterCrop()
        .override(width, height)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadResourceMasked(
    context: Context,
    @DrawableRes @RawRes resourceID: Int,
    @DrawableRes @RawRes maskID: Int
) {
    // The NetworkListener built from context and maskID is passed to transform, so it must be a
    // Glide bitmap transformation. Being set after optionalCenterCrop, it takes that slot and is
    // the transformation that runs.
    Glide.with(AppScope.getInstance())
        .load(resourceID)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .optionalCenterCrop()
        .transform(NetworkListener(context, maskID))
        .into(this)
}

fun ImageView.loadUrlMaskedWithContext(
    context: Context,
    url: String,
    @DrawableRes @RawRes maskID: Int
) {
    // Same chain as loadResourceMasked, but with a URL source, so the masked result depends on the
    // network fetch and the DATA cache.
    Glide.with(AppScope.getInstance())
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .optionalCenterCrop()
        .transform(NetworkListener(context, maskID))
        .into(this)
}

fun ImageView.loadResourceRoundedCenter(@DrawableRes @RawRes resourceID: Int, corners: Int) {
    // CenterCrop runs first, then RoundedCorners rounds the cropped bitmap. The rounded corners
    // therefore sit on the view's edges.
    Glide.with(AppScope.getInstance())
        .load(resourceID)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(corners)))
        .into(this)
}

fun ImageView.loadResourceRoundedTransformed(@DrawableRes @RawRes resourceID: Int, corners: Int) {
    // FitCenter keeps the whole image, so the bitmap may be smaller than the view on one axis. The
    // corners are rounded on that fitted bitmap, not on the view's bounds.
    Glide.with(AppScope.getInstance())
        .load(resourceID)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .transform(FitCenter(), RoundedCorners(DensityUtils.dp2px(corners)))
        .into(this)
}

fun ImageView.loadResourceRoundedCrop(@DrawableRes @RawRes resourceID: Int, corners: Int) {
    // No placeholder is set, so the view stays empty until the resource decodes, then cross-fades
    // in with Glide's default duration.
    Glide.with(AppScope.getInstance())
        .load(resourceID)
        .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(corners)))
        .transition(DrawableTransitionOptions().crossFade())
        .into(this)
}

fun ImageView.loadFileThumbnail(file: File) {
    // The File is the cache key source, so replacing the file's contents under the same path can
    // still show the earlier cached data.
    Glide.with(AppScope.getInstance())
        .load(file)
        .thumbnail(GLIDE_THUMB_FACTOR)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .transition(DrawableTransitionOptions().crossFade(GLIDE_FADE_MS))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadPathCircle(path: String) {
    // The path string is handed to Glide as-is, so it may be a URL or a local path, whichever
    // Glide's string loaders accept. CircleCrop trims it to the largest centered circle.
    Glide.with(AppScope.getInstance())
        .load(path)
        .placeholder(R.drawable.glide_holder)
        .thumbnail(GLIDE_THUMB_FACTOR)
        .transform(CircleCrop())
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadFileRoundedCropped(path: String, corners: Int = 8) {
    // The corner radius defaults to 8 before dp2px. No placeholder is set, so only the half-size
    // thumbnail fills the gap before the full image.
    Glide.with(AppScope.getInstance())
        .load(File(path))
        .thumbnail(GLIDE_THUMB_FACTOR)
        .transform(FitCenter(), RoundedCorners(DensityUtils.dp2px(corners)))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadUriRounded(url: Uri, corners: Int = 8) {
    // Uses the same chain as loadUrlRounded, but takes an android Uri, so content and file URIs
    // load through Glide's Uri loaders.
    Glide.with(AppScope.getInstance())
        .load(url)
        .placeholder(R.drawable.glide_holder)
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(corners)))
        .transition(DrawableTransitionOptions.withCrossFade(GLIDE_FADE_MS))
        .into(this)
}

// Decodes the payload that follows the "base64," prefix of a data URI.
fun ImageView.loadBase64Image(str: String) {
    // Kotlin's substringAfter returns the whole string when "base64," is absent, so a bare base64
    // payload with no data-URI prefix also decodes. The decoded byte array, not the string, is
    // what Glide loads.
    Glide.with(AppScope.getInstance())
        .load(EncodeUtils.base64Decode(str.substringAfter("base64,")))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .transition(DrawableTransitionOptions().crossFade(GLIDE_FADE_MS))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadFileHalfThumbnail(file: File) {
    Glide.with(AppScope.getInstance())
        .load(file)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .thumbnail(GLIDE_THUMB_FACTOR)
        .into(this)
}

/**
 * The default radius is already converted with DensityUtils.dp2px(8). An explicit corners value
 * goes to RoundedCornersTransformation unchanged. ALL caches both the original data and the
 * transformed result.
 */
fun ImageView.loadFileCustomRounded(path: String, corners: Int = DensityUtils.dp2px(8)) {
    Glide.with(AppScope.getInstance())
        .load(File(path))
        .transform(RoundedCornersTransformation(corners))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.loadFileRounded(path: String, corners: Int = 8) {
    Glide.with(AppScope.getInstance())
        .load(File(path))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .thumbnail(GLIDE_THUMB_FACTOR)
        .transform(RoundedCorners(DensityUtils.dp2px(corners)))
        .into(this)
}

fun ImageView.loadFileCircled(file: File) {
    Glide.with(AppScope.getInstance())
        .load(file)
        .thumbnail(GLIDE_THUMB_FACTOR)
        .transform(CircleCrop())
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadFileResizedToSize(path: String, size: Size, corners: Int = 8) {
    // Transformations run on a bitmap decoded at size.width x size.height, with no dp2px, so Size
    // must be in pixels. FitCenter may leave it smaller than that box, and the corners are rounded
    // afterwards.
    Glide.with(AppScope.getInstance())
        .load(File(path))
        .transform(FitCenter(), RoundedCorners(DensityUtils.dp2px(corners)))
        .override(size.width, size.height)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadFileBitmapHalf(path: String) {
    // optionalCenterCrop applies only when a crop transformation fits the decoded type. It does
    // not fail on resources it cannot crop.
    Glide.with(AppScope.getInstance())
        .load(File(path))
        .optionalCenterCrop()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .thumbnail(GLIDE_THUMB_FACTOR)
        .into(this)
}

fun ImageView.loadUrlRoundedCenter(url: String, corners: Int = 8) {
    Glide.with(AppScope.getInstance())
        .load(url)
        .placeholder(R.drawable.glide_holder)
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transform(FitCenter(), RoundedCorners(DensityUtils.dp2px(corners)))
        .transition(DrawableTransitionOptions().crossFade())
        .into(this)
}

fun ImageView.loadUrlDiskCached(url: String, corners: Int = 8) {
    // frame(1000000L) picks the video frame at 1,000,000 microseconds, one second in, when the URL
    // is a video. Setting it through setDefaultRequestOptions changes the defaults of the request
    // manager returned by Glide.with, so later requests from that manager inherit it too.
    Glide.with(AppScope.getInstance())
        .setDefaultRequestOptions(RequestOptions().frame(1000000L))
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(corners)))
        .transition(DrawableTransitionOptions().crossFade(GLIDE_FADE_MS))
        .into(this)
}

fun ImageView.loadFileUriAsBitmap(path: String, corners: Int) {
    // The path is wrapped as a file Uri, so Glide loads it through its Uri loaders rather than its
    // File loader.
    Glide.with(AppScope.getInstance())
        .load(Uri.fromFile(File(path)))
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transition(DrawableTransitionOptions().crossFade())
        .into(this)
}

fun ImageView.loadFileUriBitmapSized(path: String, corners: Int, width: Int, height: Int) {
    // override receives width and height unchanged, so they are pixel sizes. centerCrop and
    // optionalCenterCrop both set the crop, and the later one is kept.
    Glide.with(AppScope.getInstance())
        .load(Uri.fromFile(File(path)))
        .centerCrop()
        .override(width, height)
        .optionalCenterCrop()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transition(DrawableTransitionOptions().crossFade())
        .into(this)
}

fun ImageView.loadResourceRoundedOnly(@DrawableRes @RawRes resourceID: Int, corners: Int = 8) {
    // RoundedCorners receives corners directly with no dp2px, so the radius here is in pixels. The
    // later transform replaces optionalCenterCrop.
    Glide.with(AppScope.getInstance())
        .load(resourceID)
        .optionalCenterCrop()
        .transform(RoundedCorners(corners))
        .into(this)
}

fun ImageView.loadResourceRounded(resourceID: Int, corners: Int = 8) {
    // The radius goes through dp2px here, unlike loadResourceRoundedOnly. ALL also caches the
    // rounded result, so repeat loads at the same size skip the transform.
    Glide.with(AppScope.getInstance())
        .load(resourceID)
        .placeholder(R.drawable.glide_holder)
        .transform(RoundedCorners(DensityUtils.dp2px(corners)))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transition(DrawableTransitionOptions().crossFade(GLIDE_FADE_MS))
        .into(this)
}

fun ImageView.loadResourceRoundedNoFade(resourceID: Int, corners: Int = 8) {
    // Same request as loadResourceRounded, but with no transition, so the rounded image replaces
    // the placeholder at once.
    Glide.with(AppScope.getInstance())
        .load(resourceID)
        .placeholder(R.drawable.glide_holder)
        .transform(RoundedCorners(DensityUtils.dp2px(corners)))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.loadFileCircleRounded(path: String, corners: Int) {
    // corners is converted with dp2px before reaching RoundedCornersTransformation, while
    // loadFileCustomRounded passes an explicit value unchanged.
    Glide.with(AppScope.getInstance())
        .load(File(path))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transform(RoundedCornersTransformation(DensityUtils.dp2px(corners)))
        .into(this)
}

fun ImageView.loadUrlRounded(url: String, corners: Int = 8) {
    Glide.with(AppScope.getInstance())
        .load(url)
        .placeholder(R.drawable.glide_holder)
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(corners)))
        .transition(DrawableTransitionOptions.withCrossFade(GLIDE_FADE_MS))
        .into(this)
}

fun ImageView.loadUrlRoundedResized(url: String, corners: Int = 8, width: Int, height: Int) {
    // The override gives CenterCrop a fixed dp2px(width) x dp2px(height) box, so the rounded
    // corners match that box rather than the view.
    Glide.with(AppScope.getInstance())
        .load(url)
        .placeholder(R.drawable.glide_holder)
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(corners)))
        .override(DensityUtils.dp2px(width), DensityUtils.dp2px(height))
        .into(this)
}

fun ImageView.loadUrlRoundedOriginalSize(url: String, corners: Int) {
    // The full image decodes at original size, since Int.MIN_VALUE is Glide's SIZE_ORIGINAL. The
    // thumbnail fraction of that original size shows first. The corners are rounded on the
    // uncropped bitmap.
    Glide.with(AppScope.getInstance())
        .load(url)
        .thumbnail(GLIDE_THUMB_FACTOR)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .override(Int.MIN_VALUE)
        .transform(RoundedCorners(DensityUtils.dp2px(corners)))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(this)
}

fun ImageView.loadUrlRoundedCrop(url: String, corners: Int = 8) {
    // Only RoundedCorners is set, with no crop. The radius applies to the image as decoded for the
    // view's size.
    Glide.with(AppScope.getInstance())
        .load(url)
        .placeholder(R.drawable.glide_holder)
        .transform(RoundedCorners(DensityUtils.dp2px(corners)))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transition(DrawableTransitionOptions().crossFade(GLIDE_FADE_MS))
        .into(this)
}

fun ImageView.loadUrlWithCornerRadii(
    url: String,
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f
) {
    // GranularRoundedCorners takes its four radii as given, with no dp2px step, so they are pixel
    // values. Any corner left at the 0f default stays square.
    Glide.with(AppScope.getInstance())
        .load(url)
        .placeholder(R.drawable.glide_holder)
        .transform(
            GranularRoundedCorners(
                topLeft,      // top left
                topRight,     // top right
                bottomRight,  // bottom right
                bottomLeft    // bottom left
            )
        )
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transition(DrawableTransitionOptions().crossFade(GLIDE_FADE_MS))
        .into(this)
}

fun ImageView.loadUrlMasked(url: String, maskID: Int, corners: Int) {
    // The three transformations run in order: crop to the target, round by dp2px(corners), then
    // the NetworkListener built from AppScope.getInstance() and maskID works on the rounded
    // bitmap.
    Glide.with(AppScope.getInstance())
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.glide_holder)
        .transform(
            CenterCrop(),
            RoundedCorners(DensityUtils.dp2px(corners)),
            NetworkListener(AppScope.getInstance(), maskID)
        )
        .into(this)
}
