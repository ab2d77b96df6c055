/*
 * A bottom-anchored popup that offers camera, album and cancel choices. The init block inflates
 * the layout, sets outside-tap and gravity options, then wires the buttons through initListener,
 * which bindClicks also runs. For each button, clicks are turned into a callbackFlow and collected
 * in the activity's lifecycle scope. Each collection Job is added to clickJobs. Each handler runs
 * its callback, if any, and then dismisses. Showing slides in from the bottom, and dismissing
 * plays the offset variant built from offsetY.
 */
package com.velrobex.meeting.ui.mine.pop

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.createBottomSlideIn
import app.binding.createBottomSlideInWithOffset
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.common.pop.ClickBoundPopup
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.CancellationException

/**
 * The activity supplies the coroutine scope for the click collections, and the two lambdas are the
 * camera and album actions.
 */
class ChooseAlbumPop(activity: ComponentActivity, mCameraCallBack:()->Unit,callBack: ()->Unit): ClickBoundPopup(activity) {
    val activity = activity
     /**
      * This is a var read at click time by onCameraClick, so assigning it after construction
      * changes what the next camera click runs.
      */
     var cameraCallBack:()->Unit = mCameraCallBack
    var callBack:()->Unit = callBack
    /**
     * These lookups are lazy and first resolve inside initListener, which init calls only after
     * contentView is assigned, so they search the inflated layout.
     */
    val mCamera:TextView by lazy{findViewById<TextView>(R.id.tv_camera)}
    val mTvAlbum:TextView by lazy{findViewById<TextView>(R.id.tv_album)}
    val mCancel:TextView by lazy{findViewById<TextView>(R.id.cancel)}

    init {
        contentView = createPopupById(R.layout.pop_choose_album)
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        popupGravity = Gravity.BOTTOM
        initListener()
    }

    override fun onCreateDismissAnimation(): Animation {
        return createBottomSlideInWithOffset(offsetY)
    }

    override fun onCreateShowAnimation(): Animation {
        return createBottomSlideIn()
    }

    /**
     * Rerunning initListener rewires all three buttons, and each run adds three more collection
     * jobs to clickJobs.
     */
    override fun bindClicks() = initListener()

    fun initListener(){
        val cameraScope: LifecycleCoroutineScope? = activity.lifecycleScope
        // The callback runs before dismiss, so it executes while the popup is still showing.
        val onCameraClick: (View) -> Unit = {
            cameraCallBack()
            dismiss()
        }
        // Fall back to a plain listener when no lifecycle scope is available
        if (cameraScope == null && mCamera.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope == null) {
            mCamera.setOnClickListener { onCameraClick(it) }
        } else {
            try {
                // launchIn returns the Job appended to clickJobs. The listener is installed inside
                // the producer block, so the button responds only once collection has started.
                // lifecycleScope dispatches on the main thread, so the handler runs there.
                clickJobs += callbackFlow<View> {
                    mCamera.setOnClickListener { view ->
                        if (!isClosedForSend) {
                            try {
                                // trySend never suspends inside the click listener. If the channel
                                // cannot accept the view, that click is dropped and the result is
                                // ignored.
                                trySend(view).isSuccess
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                    // Runs when the collection is cancelled on dismiss or with the lifecycle, so the
                    // click listener is removed instead of sending into a closed channel.
                    awaitClose { mCamera.setOnClickListener(null) }
                }.onEach {
                    // The emitted view is ignored, and the handler always receives mCamera.
                    onCameraClick(mCamera)
                }.launchIn(cameraScope ?: mCamera.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                // If building or launching the collection throws, the error is logged and printed,
                // and the button keeps whatever listener it already had.
                LogUtils.e("view\u83b7\u53d6lifecycleOwner\u4e3anull,\u53ef\u80fd\u5df2detach")
                e.printStackTrace()
            }
        }

        val albumScope: LifecycleCoroutineScope? = activity.lifecycleScope
        val onAlbumClick: (View) -> Unit = {
            callBack()
            dismiss()
        }
        if (albumScope == null && mTvAlbum.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope == null) {
            mTvAlbum.setOnClickListener { onAlbumClick(it) }
        } else {
            try {
                // This mirrors the camera wiring, and only the callback invoked differs.
                clickJobs += callbackFlow<View> {
                    mTvAlbum.setOnClickListener { view ->
                        if (!isClosedForSend) {
                            try {
                                trySend(view).isSuccess
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                    awaitClose { mTvAlbum.setOnClickListener(null) }
                }.onEach {
                    onAlbumClick(mTvAlbum)
                }.launchIn(albumScope ?: mTvAlbum.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                LogUtils.e("view\u83b7\u53d6lifecycleOwner\u4e3anull,\u53ef\u80fd\u5df2detach")
                e.printStackTrace()
            }
        }

        val cancelScope: LifecycleCoroutineScope? = activity.lifecycleScope
        val onCancelClick: (View) -> Unit = {
            dismiss()
        }
        if (cancelScope == null && mCancel.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope == null) {
            mCancel.setOnClickListener { onCancelClick(it) }
        } else {
            try {
                // The cancel button runs no callback and only dismisses.
                clickJobs += callbackFlow<View> {
                    mCancel.setOnClickListener { view ->
                        if (!isClosedForSend) {
                            try {
                                trySend(view).isSuccess
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                    awaitClose { mCancel.setOnClickListener(null) }
                }.onEach {
                    onCancelClick(mCancel)
                }.launchIn(cancelScope ?: mCancel.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                LogUtils.e("view\u83b7\u53d6lifecycleOwner\u4e3anull,\u53ef\u80fd\u5df2detach")
                e.printStackTrace()
            }
        }
    }
}
