/*
 * Shows loading spinners, tip pops, screen-share pops and confirm dialogs from activities and
 * fragments. A single top-level loadingDialog is shared by every caller: a show call builds it
 * lazily around a weak reference to the current activity, and a dismiss call hides it and sets it
 * to null so the next show builds a fresh one. Fragment variants use the fragment's activity and
 * do nothing, or fall back to the top activity, when it is absent.
 */
package app.meeting.util

import android.annotation.SuppressLint
import android.app.Activity

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.velrobex.meeting.common.LoadingDialog
import com.velrobex.meeting.common.pop.CommonTipPop
import com.velrobex.meeting.common.pop.ShareScrrenPop

import java.lang.ref.WeakReference

/**
 * Only one instance exists at a time. It stays bound to the activity it was built with until a
 * dismiss call clears it, so a show from another activity reuses that instance.
 */
@SuppressLint("StaticFieldLeak")
var loadingDialog: LoadingDialog? = null



//提示弹窗
inline fun ComponentActivity.createActivityCommonTip(block: CommonTipPop.() -> Unit): CommonTipPop {
    return CommonTipPop(this).apply(block)
}

inline fun Fragment.createFragmentCommonTip(block: CommonTipPop.() -> Unit): CommonTipPop {
    // When the fragment is detached, activity is null and the current top activity is used
    // instead; the cast fails if there is no top activity or it is not a ComponentActivity.
    return CommonTipPop(activity ?: ActivityUtils.getTopActivity() as ComponentActivity).apply(block)
}

/**
 * The receiver is not used: this dismisses the shared instance whichever activity created it, and
 * nulling it makes the next show build a new dialog.
 */
fun Activity.dismissActivityLoading() {
    loadingDialog?.let {
        it.dismiss()
    }
    loadingDialog = null
}

fun Fragment.dismissFragmentLoading() {
    loadingDialog?.let {
        it.dismiss()
    }
    loadingDialog = null
}

//分享屏幕弹窗
inline fun ComponentActivity.createActivityShareScreen(block: ShareScrrenPop.() -> Unit): ShareScrrenPop {
    return ShareScrrenPop(this).apply(block)
}

/**
 * Same activity fallback as the fragment tip pop, with the same cast rule.
 */
inline fun Fragment.createFragmentShareScreen(block: ShareScrrenPop.() -> Unit): ShareScrrenPop {
    return ShareScrrenPop(activity ?: ActivityUtils.getTopActivity() as ComponentActivity).apply(block)
}
/**
 * Leaving negativeButtonText empty shows no negative button. With cancelable(false), back presses
 * and outside taps do not close the dialog.
 */
fun AppCompatActivity.showActivityConfirm(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {

    if (isFinishing) {
        return
    }
    MaterialDialog(this)
        .cornerRadius(8f)
        .cancelable(false)
        .title(text = title)
        .message(text = message)
        .positiveButton(text = positiveButtonText) {
            positiveAction.invoke()
        }
        .apply {
            if (negativeButtonText.isNotEmpty()) {
                negativeButton(text = negativeButtonText) {
                    negativeAction.invoke()
                }
            }
        }
        .show()
}

fun Fragment.showFragmentConfirm(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    // A null activity is not caught here; the elvis return below handles that case.
    if ((activity?.isFinishing == true)) {
        return
    }
    MaterialDialog(activity ?: return)
        .cancelable(false)
        .cornerRadius(8f)
        .title(text = title)
        .message(text = message)
        .positiveButton(text = positiveButtonText) {
            positiveAction.invoke()
        }
        .apply {
            if (negativeButtonText.isNotEmpty()) {
                negativeButton(text = negativeButtonText) {
                    negativeAction.invoke()
                }
            }
        }
        .show()
}

fun Activity.showActivityLoading() {
    if (isFinishing) {
        return
    }
    // A new dialog is built only when none is stored, so an existing instance is reused even if it
    // was built for another activity.
    loadingDialog?: kotlin.run {
       loadingDialog = LoadingDialog(WeakReference(this))
    }
    loadingDialog?.let {
        // Skipping an already visible dialog keeps repeated calls from showing it twice.
        if(!it.isShowing) {
            // A failed show rebuilds the shared instance for this activity and tries once more.
            try {
                loadingDialog?.show()
            } catch (e: Exception) {
                loadingDialog = LoadingDialog(WeakReference(this))
                try {
                    loadingDialog?.show()
                } catch (e: Exception) {
                }
            }
        }
        }
}

fun Fragment.showFragmentLoading() {
    if (activity == null || activity?.isFinishing == true) {
        return
    }
    // If activity becomes null between the check above and this block, nothing is built and the
    // block below does nothing.
    loadingDialog?: kotlin.run {
        activity?.let {
            loadingDialog = LoadingDialog(WeakReference(it))
        }
    }
    loadingDialog?.let {
        try {
            it.show()
        } catch (e: Exception) {
            // The rebuild retries once with no catch, so a second failure propagates to the
            // caller. If the activity is gone by then, the function returns and the old instance
            // stays stored.
            loadingDialog = LoadingDialog(WeakReference(activity ?: return))
            loadingDialog?.show()
        }
    }
}
