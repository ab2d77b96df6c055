/*
 * Turns View clicks into coroutine flows tied to a lifecycle scope, with plain listener variants
 * that throttle. solvaLio wraps the click listener in a callbackFlow, and click, clickDelayed and
 * clickTrigger collect it in a LifecycleCoroutineScope, so collection ends when that scope is
 * cancelled. clickTrigger shares the top-level lastRepeatTime across every view it is used on.
 */
package app.click

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import marker.ClickFlowApi

/**
 * 封装callbackFlow，发送点击前先检查 isClosedForSend，
 * 并捕获、忽略 CancellationException。
 */
@ClickFlowApi
fun View.solvaLio(): Flow<View> = callbackFlow {
    setOnClickListener {
        trySendSafely(it)
    }
    // Suspends until the collector is cancelled, then removes the listener so the view stops
    // feeding a closed channel.
    awaitClose {
        setOnClickListener(null)
    }
}

/**
 * Returns false instead of throwing when the channel is closed or rejects the element, so a click
 * after cancellation is simply dropped.
 */
fun <E> SendChannel<E>.trySendSafely(element: E): Boolean {
    return if (isClosedForSend) false else {
        try {
            trySend(element).isSuccess
        } catch (e: CancellationException) {
            false
        }
    }
}

/**
 * 给当前View添加一个点击响应流，并在所属的 LifecycleOwner 被销毁时自动注销。
 * 找不到 LifecycleOwner 时退回为普通的点击监听。
 * @param onClick 点击事件的回调 Lambda。
 */
fun View.click(
    lifecycle: LifecycleCoroutineScope? = null,
    onClick: (View) -> Unit
) {
    var mLifecycle: LifecycleCoroutineScope? = lifecycle
    if (mLifecycle == null) {
        val coroutineScope =
            findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        if (coroutineScope == null) {
            setOnClickListener {
                onClick(it)
            }
            return
        }
    }
    // If the owner cannot be found at launch time, the !! throws, and the catch logs it instead of
    // crashing.
    try {
        solvaLio()
            .onEach {
                onClick(it)
            }.launchIn(mLifecycle ?: findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
    } catch (e: Exception) {
        LogUtils.e("view\u83b7\u53d6lifecycleOwner\u4e3anull,\u53ef\u80fd\u5df2detach")
        e.printStackTrace()
    }
}

fun View.clickDelayed(
    lifecycle: LifecycleCoroutineScope,
    delayMillis: Long = 500,
    onClick: (View) -> Unit
) {
    solvaLio()
        .onEach {
            // The delay runs inside the collector, so clicks arriving meanwhile wait in the
            // channel buffer and are handled one after another.
            delay(delayMillis)
            onClick(it)
        }.launchIn(lifecycle)
}

fun View.setThrottledClick(interval: Long = 400L, onClick: (View) -> Unit) {
    // This per-view state is captured by the listener, and zero lets the first click through. With
    // interval 400, clicks at 1000, 1300 and 1450 run, skip and run.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && (now - lastClickTime) < interval) {
            return@setOnClickListener //节流
        }
        lastClickTime = now
        onClick(it)
    }
}

// 所有 View 共用的上次有效点击时间
var lastRepeatTime = 0L

/**
 * 给View绑定一个点击流，具有以下特性：
 * 1. 防抖动：在指定的时间间隔内不会重复处理点击事件，而是回调 onRepeatClick。
 * @param intervalMillis 防抖动的时间间隔，单位毫秒。
 * @param onRepeatClick 间隔内重复点击时的回调。
 * @param onClick 点击操作的实现。
 */
fun View.clickTrigger(
    lifecycle: LifecycleCoroutineScope? = null,
    intervalMillis: Long = 500,
    onRepeatClick: (View) -> Unit = {},
    onClick: (View) -> Unit
) {
    // With a 500 ms interval, a click at 1000 runs onClick. A click on any view at 1300 goes to
    // onRepeatClick without moving the timestamp, and a click at 1500 runs again.
    val onTap: (View) -> Unit = { view ->
        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastRepeatTime) < intervalMillis) {
            onRepeatClick(view)
        } else {
            lastRepeatTime = currentTime
            onClick(view)
        }
    }
    // Without a lifecycle yet (a row being bound), the same throttle runs from a plain listener.
    val scope = lifecycle ?: findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
    if (scope == null) {
        setOnClickListener(onTap)
        return
    }
    solvaLio()
        .onEach(onTap)
        .launchIn(scope)

}
