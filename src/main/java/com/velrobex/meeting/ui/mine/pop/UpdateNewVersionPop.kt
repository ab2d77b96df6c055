/*
 * Shows a centered update prompt with a title, a message and two buttons: update runs the callback
 * and then dismisses, while cancel only dismisses. Each button's clicks become a callbackFlow
 * collected in the activity's lifecycle scope, and the resulting job is added to clickJobs. A
 * plain click listener is set only if no scope is found. The order in init matters: the layout is
 * assigned first, then buttons are wired and texts set.
 */
package com.velrobex.meeting.ui.mine.pop

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.common.pop.ClickBoundPopup
import com.noober.background.view.BLTextView
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * callBack is invoked only from the update button, never from cancel.
 */
class UpdateNewVersionPop(val activity: ComponentActivity,
    var titleText: String,
    var contentText: String,
    var callBack : ()->Unit

) : ClickBoundPopup(activity){

    /**
     * These lazy lookups are first read inside init, after contentView is assigned, so they
     * resolve against the inflated layout.
     */
    val mBtnUpdate by lazy{ findViewById<BLTextView>(R.id.btn_update)}
    val mCancel by lazy{ findViewById<TextView>(R.id.btn_cancel)}
    val mTvTitle by lazy{ findViewById<TextView>(R.id.tv_title)}
    val mTvContent by lazy{ findViewById<TextView>(R.id.tv_content)}

    init {
        // Must stay before bindListeners and the text assignments, because those are the first
        // reads of the lazy views.
        contentView = createPopupById(R.layout.pop_show_new_version)
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        bindListeners()
        // Texts are copied once here; changing titleText or contentText later does not refresh the
        // shown views.
        mTvContent.text = contentText
        mTvTitle.text = titleText
    }

    // Clicks go through a lifecycle-bound flow; without any scope a plain listener is used.
    @SuppressLint("CheckResult")
    override fun bindClicks() = bindListeners()

    fun bindListeners(){
        // run makes the button the receiver, so findViewTreeLifecycleOwner and setOnClickListener
        // act on the button itself.
        mBtnUpdate.run {
            try{
                (activity.lifecycleScope ?: findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope)
                    ?.let {
                        // trySend never suspends, so it can be called directly from the
                        // synchronous click listener.
                        callbackFlow<View> {
                            setOnClickListener {
                                // This check drops clicks that arrive after the channel closes,
                                // instead of sending into it.
                                if (!isClosedForSend){
                                    try {
                                        trySend(it)
                                    }catch (e:CancellationException){
                                    }
                                }
                            }
                            // Keeps the flow open until the popup is dismissed or the collecting
                            // scope is cancelled, then detaches the listener so the view stops
                            // feeding a closed channel.
                            awaitClose {
                                setOnClickListener(null)
                            }
                        }
                    }?.onEach {
                        // The callback runs before dismiss, so it executes while the popup is
                        // still showing.
                        callBack.invoke()
                        dismiss()
                    }?.launchIn(activity.lifecycleScope
                        ?: findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
                    ?.also { clickJobs += it }
                    ?: setOnClickListener {
                        callBack.invoke()
                        dismiss()
                    }
            }catch (e:Exception){
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }
        mCancel.run {
            try{
                (activity.lifecycleScope ?: findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope)
                    ?.let {
                        // This uses the same click-to-flow pattern as the update button.
                        callbackFlow<View> {
                            setOnClickListener {
                                if (!isClosedForSend){
                                    try {
                                        trySend(it)
                                    }catch (e:CancellationException){
                                    }
                                }
                            }
                            awaitClose {
                                setOnClickListener(null)
                            }
                        }
                    }?.onEach {
                        // Cancel only closes the popup; callBack is deliberately not invoked here.
                        dismiss()
                    }?.launchIn(activity.lifecycleScope
                        ?: findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
                    ?.also { clickJobs += it }
                    ?: setOnClickListener {
                        dismiss()
                    }
            }catch (e:Exception){
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }
    }

}
