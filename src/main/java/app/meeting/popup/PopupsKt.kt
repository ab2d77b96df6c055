/*
 * Builds and shows the meeting screen's confirmation and notice popups as extension functions on
 * ComponentActivity, each passing the activity into a new ShareScrrenPop or CommonTipPop. Every
 * function follows the same sequence: pick a button layout, set text and confirm-button styling
 * from resources, attach handlers, then call showPopupWindow last so the popup appears already
 * configured. Where a caller lambda is supplied, the handler invokes it before calling dismiss, so
 * the caller's action runs while the popup is still open. No state is kept between calls, and each
 * invocation creates a fresh popup instance.
 */
package app.meeting.popup

import androidx.activity.ComponentActivity
import app.binding.getString2 as string
import com.velrobex.meeting.R
import com.velrobex.meeting.common.pop.CommonTipPop
import com.velrobex.meeting.common.pop.ShareScrrenPop

/**
 * Two-button prompt (selectMode(2)) whose caller action is attached through setConfirmCallback.
 * The handler calls callBack and then dismiss.
 */
fun ComponentActivity.showCloseShareScreenPop(
    callBack: () -> Unit
) {
    ShareScrrenPop(this).apply {
        selectMode(2)
        setContentText(string(R.string.close_share_screen_str))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.sure))
        setConfirmCallback {
            callBack.invoke()
            this.dismiss()
        }
        showPopupWindow()
    }
}

/**
 * Uses CommonTipPop, whose API differs from ShareScrrenPop's: switchButtons instead of selectMode,
 * and setOnConfirmClick instead of setConfirmCallback. The confirm text uses R.color.fuc_error
 * rather than the main_color used by every other popup here.
 */
fun ComponentActivity.showDeleteMeetingPop(
    callBack: () -> Unit
) {
    CommonTipPop(this).apply {
        switchButtons(2)
        setContentText(string(R.string.are_you_sure_delete_meeting))
        setConfirmTextColor(R.color.fuc_error)
        setConfirmText(string(R.string.sure))
        setOnConfirmClick {
            callBack.invoke()
            this.dismiss()
        }
        showPopupWindow()
    }
}

/**
 * Single-button notice. In this file, every selectMode(1) popup attaches its handler through
 * setCancelCallback. Every selectMode(2) popup uses setConfirmCallback or setDualCallbacks.
 */
fun ComponentActivity.showMemberNotInMeetingPop() {
    ShareScrrenPop(this).apply {
        selectMode(1)
        setContentText(string(R.string.member_is_not_in_the_meeting))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.know))
        setCancelable(false)
        setCancelCallback {

        }
        showPopupWindow()
    }
}

/**
 * The only popup here with two caller actions.
 */
fun ComponentActivity.showNetFailPop(
    callBackCancle:()->Unit,callBackOk:()->Unit
){
    ShareScrrenPop(this).apply {
        selectMode(2)
        setContentText(string(R.string.current_net_fail))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.again_connet))
        setCancelable(false)
        // The first lambda forwards to callBackCancle and the second to callBackOk, each followed
        // by dismiss. Swapping the arguments would swap which caller action each handler triggers.
        setDualCallbacks(
            {
                callBackCancle.invoke()
                this.dismiss()
            },
            {
                callBackOk.invoke()
                this.dismiss()
            }
        )
        showPopupWindow()
    }
}

/**
 * callBackOk is attached through setCancelCallback, following the mode 1 pattern, rather than
 * through setConfirmCallback. It runs before dismiss.
 */
fun ComponentActivity.showNetLoginOutPop(
    callBackOk:()->Unit
) {
    ShareScrrenPop(this).apply {
        selectMode(1)
        setContentText(string(R.string.current_net_login_out))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.know))
        setCancelable(false)
        setCancelCallback {
            callBackOk.invoke()
            this.dismiss()
        }
        showPopupWindow()
    }
}

/**
 * Notice with no caller action, whose handler only dismisses. Unlike most neighbouring notices, it
 * does not call setCancelable(false).
 */
fun ComponentActivity.showSharePermissionDeniedPop() {
    ShareScrrenPop(this).apply {
        selectMode(1)
        setContentText(string(R.string.share_screen_not_open_permission))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.know))
        setCancelCallback {
            this.dismiss()
        }
        showPopupWindow()
    }
}

/**
 * The confirm button is labelled with R.string.go_to_open. callBack runs from the confirm handler
 * before the popup is dismissed.
 */
fun ComponentActivity.showSharePermissionPop(
    callBack: () -> Unit
) {
    ShareScrrenPop(this).apply {
        selectMode(2)
        setContentText(string(R.string.share_screen_has_permission))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.go_to_open))
        setConfirmCallback {
            callBack.invoke()
            this.dismiss()
        }
        showPopupWindow()
    }
}

/**
 * Mode 1 notice that still hands control back to the caller. callBack is invoked from the cancel
 * handler, then dismiss is called.
 */
fun ComponentActivity.showRemovedFromMeetingPop(
    callBack: () -> Unit
) {
    ShareScrrenPop(this).apply {
        selectMode(1)
        setContentText(string(R.string.you_are_remove_meeting))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.know))
        setCancelable(false)
        setCancelCallback{
            callBack.invoke()
            this.dismiss()
        }
        showPopupWindow()
    }
}

/**
 * Sets a title with setTitleText, which only one other popup here also does
 * (showStartShareScreenPop). The button text comes from R.string.ok rather than R.string.know.
 */
fun ComponentActivity.showScreenShotWarningPop(){
    ShareScrrenPop(this).apply {
        selectMode(1)
        setTitleText(string(R.string.information_security_tips))
        setContentText(string(R.string.has_screen_shot))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.ok))
        setCancelable(false)
        setCancelCallback{
            this.dismiss()
        }
        showPopupWindow()
    }
}

/**
 * This function and the four that follow differ only in their content string resource. Each shows
 * a single R.string.know button, calls setCancelable(false) and takes no caller action.
 */
fun ComponentActivity.showAllMuteNotAllowedPop() {
    ShareScrrenPop(this).apply {
        selectMode(1)
        setContentText(string(R.string.all_mute_not_cz))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.know))
        setCancelable(false)
        setCancelCallback{

        }
        showPopupWindow()
    }
}

fun ComponentActivity.showOnlySpeakerToOaPop() {
    ShareScrrenPop(this).apply {
        selectMode(1)
        setContentText(string(R.string.only_spaker_to_oa))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.know))
        setCancelable(false)
        setCancelCallback{

        }
        showPopupWindow()
    }
}

fun ComponentActivity.showOnlyHostInviteOaPop() {
    ShareScrrenPop(this).apply {
        selectMode(1)
        setContentText(string(R.string.only_host_invite_oa))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.know))
        setCancelable(false)
        setCancelCallback{

        }
        showPopupWindow()
    }
}

fun ComponentActivity.showOnlySpeakerSettingPop() {
    ShareScrrenPop(this).apply {
        selectMode(1)
        setContentText(string(R.string.only_spaker_setting))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.know))
        setCancelable(false)
        setCancelCallback{

        }
        showPopupWindow()
    }
}

fun ComponentActivity.showSpeakerAllMutePop() {
    ShareScrrenPop(this).apply {
        selectMode(1)
        setContentText(string(R.string.spaker_has_setting_all_mute))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.know))
        setCancelable(false)
        setCancelCallback{

        }
        showPopupWindow()
    }
}

/**
 * Two-button prompt with a title. callBack runs from the confirm handler, labelled with
 * R.string.start_share_screen, before dismiss.
 */
fun ComponentActivity.showStartShareScreenPop(callBack: () -> Unit) {
    ShareScrrenPop(this).apply {
        selectMode(2)
        setTitleText(string(R.string.share_screen_title))
        setContentText(string(R.string.share_screen_content))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.start_share_screen))
        setConfirmCallback {
            callBack.invoke()
            this.dismiss()
        }
        showPopupWindow()
    }
}

/**
 * Combines setCancelable(false) with a mode 2 confirm handler. The handler invokes callBack, then
 * dismisses.
 */
fun ComponentActivity.showUnlockMutePop(callBack: () -> Unit) {
    ShareScrrenPop(this).apply {
        selectMode(2)
        setContentText(string(R.string.are_you_sure_unlock_mute))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.sure_unlock_mute))
        setCancelable(false)
        setConfirmCallback{
            callBack.invoke()
            this.dismiss()
        }
        showPopupWindow()
    }
}

/**
 * Notice built on CommonTipPop that shows a numeric limit passed in by the caller.
 */
fun ComponentActivity.showInviteLimitPop(number: Int) {
    CommonTipPop(this).apply {
        switchButtons(1)
        // String.format substitutes number into the resource's format specifiers using the default
        // locale. For example, number = 50 renders the placeholder as 50. If the resource has no
        // specifier, the extra argument is ignored.
        setContentText(String.format(string(R.string.invite_people_has_reached_the_upper_limit), number))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.know))
        // With switchButtons(1), the handler goes on setOnCancelClick. This mirrors how the mode 1
        // ShareScrrenPop notices use setCancelCallback.
        setOnCancelClick {
            this.dismiss()
        }
        showPopupWindow()
    }
}

/**
 * Notice with no caller action, whose cancel handler only dismisses.
 */
fun ComponentActivity.showYjzNoticePop() {
    ShareScrrenPop(this).apply {
        selectMode(1)
        setContentText(string(R.string.you_are_yjz))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.know))
        setCancelable(false)
        setCancelCallback {
            this.dismiss()
        }
        showPopupWindow()
    }
}

/**
 * Two-button prompt combining setCancelable(false) with a confirm handler. The handler calls
 * callBack and then dismiss.
 */
fun ComponentActivity.showMemberSetSpeakerPop(callBack: () -> Unit) {
    ShareScrrenPop(this).apply {
        selectMode(2)
        setContentText(string(R.string.let_member_set_spaker))
        setConfirmTextColor(R.color.main_color)
        setConfirmText(string(R.string.sure))
        setCancelable(false)
        setConfirmCallback {
            callBack.invoke()
            this.dismiss()
        }
        showPopupWindow()
    }
}
