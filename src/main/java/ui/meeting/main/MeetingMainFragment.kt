package ui.meeting.main

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.meeting.emoji.GroupManagerHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

private fun MeetingMainFragment.startDelayedUiUpdate() {
    lifecycleScope.launch {
        // Waits 100 ms first; lifecycleScope cancels this when the lifecycle is destroyed, so the
        // keyboard is never touched after that.
        delay(100)
        withContext(Dispatchers.Main) {
            hideKeyboardForSearch()
        }
    }
}



private fun MeetingMainFragment.startDelayedEmojiReset() {
    lifecycleScope.launch {
        delay(100)
        withContext(Dispatchers.Main) {
            KeyboardUtils.ˋ(activity)
            (binding as FragmentMeetingMainBinding).includeChat.imgEmoji.setImageResource(R.mipmap.icon_meeting_chat_emjo)
            (binding as FragmentMeetingMainBinding).includeChat.mEmojiView.isVisible = false
        }
    }
}

fun View.solvaLio(): Flow<View> = callbackFlow {
    val listener = View.OnClickListener {
        if (!isClosedForSend) {
            try {
                // trySend never suspends, so it can be called from the main-thread click callback;
                // a full or closed channel just drops the click.
                trySend(it).isSuccess
            } catch (e: CancellationException) {
                // channel was cancelled meanwhile; the click is dropped
            }
        }
    }
    setOnClickListener(listener)
    // Runs when the collector cancels; removing the listener stops later clicks from reaching the
    // closed channel.
    awaitClose { setOnClickListener(null) }
}


/**
 * The returned lambda ignores its argument and always passes the receiver view.
 */
fun View.onClickSuspend(onClick: (View) -> Unit): suspend (View) -> Unit = {
    onClick(this)
}



/**
 * 统一点击事件处理
 *
 * @param callback 点击事件回调
 * @return OnClickListener 点击事件监听器
 */
fun MeetingMainFragment.clickCallback(callback: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener {
        callback(it)
    }
}


fun MeetingMainFragment.clickFunction(callback: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener { callback(it) }
}

fun View.onClickSuspend2(onClick: (View) -> Unit): suspend (View) -> Unit = {
    onClick(this)
}


fun MeetingMainFragment.clickSuspend(callback: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener { view ->
        callback(view)
    }
}
fun View.onClickSuspend3(onClick: (View) -> Unit): suspend (View) -> Unit = {
    onClick(this)
}

fun MeetingMainFragment.checkTransferGroup(positionUser: MeetingDetailsBean.Info.MeetingMembersVo): () -> Unit {
    // Nothing runs until the returned lambda is invoked.
    return {forwardAddMember(positionUser)}
}




fun MeetingMainFragment.getOnDomainChangeAction(positionUser: MeetingDetailsBean.Info.MeetingMembersVo): () -> Unit {
    return {
        forwardRemoveUser(positionUser.attendeeId)
        // Without a join bean the transfer still runs, with an empty meetingId.
        val meetingId = getJoinMeetingBean()?.meetingId ?: ""
        GroupManagerHelper.transferGroupOwner2(meetingId, positionUser.attendeeId)
    }
}
