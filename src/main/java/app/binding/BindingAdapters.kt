/*
 * Binds Glide image loading, progress scaling, password visibility, checkbox and text listeners,
 * touch-area expansion and two click wrappers to views through Data Binding attributes on a
 * singleton object. Data Binding calls each static adapter with the view and the bound value, so
 * every call reapplies its effect. The image adapters differ only in Glide context, caching and
 * transformations. Both click adapters replace any existing click listener, and noRepeatClick
 * keeps a two-slot timestamp array per binding that checkDoubleClick reads and updates on each
 * click.
 */
package app.binding

import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.base.AppScope
import app.click.EXPAND_DEFAULT_SIZE
import util.DensityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.velrobex.meeting.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object BindingAdapters {

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        // The application context ties the request to the application's lifecycle rather than the
        // screen's, and DiskCacheStrategy.ALL caches both the source and the transformed result.
        Glide.with(view.context.applicationContext)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(view)
    }


    @BindingAdapter("headCircleImageUrl")
    @JvmStatic
    fun loadHeadCircleImage(view: ImageView, url: String?) {
        // A null URL returns before Glide is touched, so the view keeps whatever image it already
        // had.
        if (url == null) {
            return
        }
        // Memory and disk caches are both skipped, so each bind downloads and circle-crops the
        // image again.
        Glide.with(AppScope.appInstance)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .apply(
                RequestOptions.bitmapTransform(CircleCrop())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            )
            .into(view)
    }


    @BindingAdapter("thumbnailImageUrl")
    @JvmStatic
    fun loadThumbnail(view: ImageView, url: String?) {
        // thumbnail(0.5f) shows a half-resolution copy of the same load first, and the placeholder
        // shows until either one arrives.
        Glide.with(AppScope.appInstance)
            .load(url)
            .thumbnail(0.5f)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.glide_holder))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(view)
    }

    @BindingAdapter(value = ["bind_progressScaled", "bind_max"], requireAll = true)
    @JvmStatic
    fun setProgressScaled(progressBar: ProgressBar, likes: Int, max: Int) {
        // Maps likes on a 0–5 scale onto 0..max and caps at max: with max 100, likes 3 gives 300/5
        // = 60 and likes 7 gives 140, capped to 100. Integer division truncates, so max 7 with
        // likes 1 gives 1.
        val progress = if ((likes * max / 5) > max) {
            max
        } else {
            likes * max / 5
        }
        progressBar.progress = progress
    }


    @BindingAdapter("circleImageUrl")
    @JvmStatic
    fun loadCircleImage(view: ImageView, url: String?) {
        Glide.with(view.context.applicationContext)
            .load(url)
            .apply(bitmapTransform(CircleCrop()))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(view)
    }

    @BindingAdapter("imageUrlCorner")
    @JvmStatic
    fun loadImageCorner(view: ImageView, url: String?) {
        Glide.with(AppScope.appInstance)
            .load(url)
            .placeholder(R.drawable.glide_holder)
            .transform(RoundedCorners(DensityUtils.dp2px(8)))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions().crossFade(500))
            .into(view)
    }


    @BindingAdapter("afterTextChanged")
    @JvmStatic
    fun EditText.bindAfterTextChanged(action: (text: String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                action(s.toString())
            }
        })
    }

    /**
     * 是否显示密码
     */
    @BindingAdapter("showPwd")
    @JvmStatic
    fun setShowPwd(view: EditText, show: Boolean) {
        if (show) {
            // The visible-password variation shows the characters, and
            // TYPE_TEXT_VARIATION_PASSWORD masks them.
            view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Changing inputType can move the cursor, so this step puts it back at the end of the
        // current text.
        view.setSelection(view.text.toString().length)
    }

    @BindingAdapter("checkChange")
    @JvmStatic
    fun bindCheckChange(
        checkbox: CheckBox,
        listener: CompoundButton.OnCheckedChangeListener,
    ) {
        checkbox.setOnCheckedChangeListener(listener)
    }

    @BindingAdapter("expandTouchArea")
    @JvmStatic
    fun setExpandTouchArea(
        view: View,
        expand: Boolean
    ) {
        // A false value does nothing, so it does not undo an expansion that an earlier true
        // binding applied.
        if (expand) ClickUtils.expandClickArea(view, EXPAND_DEFAULT_SIZE)
    }

    /**
     * Callback that layouts pass to throttleClick and noRepeatClick. It receives no view.
     */
    interface ClickListener {
        fun onClick()
    }

    @BindingAdapter("throttleClick")
    @JvmStatic
    fun setThrottleClick(
        view: View,
        clickListener: ClickListener?
    ) {
        val lifecycleOwner = view.findViewTreeLifecycleOwner()
        val scope = lifecycleOwner?.lifecycle?.coroutineScope
        // With no lifecycle owner in the view tree, clicks go straight to the listener for as long
        // as the view lives.
        if (scope == null) {
            view.setOnClickListener {
                clickListener?.onClick()
            }
        } else {
            // launchIn looks the owner up a second time. If that lookup now returns null, the !!
            // throws, and the catch logs the error so the bind does not crash.
            try {
                // Clicks are sent into a callbackFlow that is collected in the lifecycle's
                // coroutine scope. When that scope is cancelled, the flow closes and awaitClose
                // removes the click listener, so clicks stop reaching clickListener.
                callbackFlow<View> {
                    view.setOnClickListener {
                        if (!isClosedForSend) {
                            try {
                                this.trySend(it)
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                    awaitClose { view.setOnClickListener(null) }
                }.onEach {
                    clickListener?.onClick()
                }.launchIn(view.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }

    }

    /**
     * 防止快速重复点击
     */
    @BindingAdapter("noRepeatClick")
    @JvmStatic
    fun setNoRepeatClick(
        view: View,
        clickListener: ClickListener?
    ) {
        // Each binding gets its own array, captured by the listener, so click times are never
        // shared between views.
        val mHits = LongArray(2)
        view.setOnClickListener {
            checkDoubleClick(mHits, clickListener, it)
        }
    }

    /**
     * 检查是否是连续两次点击
     * @param mHits 存储最近两次点击的时间
     * @param clickListener 回调接口
     * @param view 事件源
     */
    private fun checkDoubleClick(
        mHits: LongArray,
        clickListener: ClickListener?,
        view: View
    ) {
        // Shifts the previous click time into slot 0 and stores now in slot 1. The click fires
        // only if slot 0 is more than 500 ms old. Clicks at 1000 and 1300 ms test 1000 < 800,
        // which is false, so the second click is dropped. Clicks at 1000 and 1600 ms test 1000 <
        // 1100, which fires. Dropped clicks still record their time, so a stream of clicks under
        // 500 ms apart keeps being dropped.
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        if (mHits[0] < SystemClock.uptimeMillis() - 500) {
            clickListener?.onClick()
        }
    }

}
