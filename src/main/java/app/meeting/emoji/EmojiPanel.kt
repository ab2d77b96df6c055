/*
 * Builds a meeting chat input bar with an emoji grid, a text watcher that re-renders bracketed
 * codes as they are edited, a toggle between the grid and the soft keyboard, and sending the typed
 * text as an IM message. bindEmojiPanel is the single entry: it fills the grid first, then
 * attaches click, focus and text listeners to the passed views. The emoji icon, the grid's
 * visibility and the input's focus are kept in step, so showing the grid hides the keyboard and
 * clears focus, while focusing the input hides the grid. After a successful send the input is
 * reset and a chat bean built from the sent message is posted on the default EventBus.
 */
package app.meeting.emoji

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.AppScope
import app.binding.getString2 as getString
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.ItemEmojiViewBinding
import com.velrobex.meeting.ui.meeting.bean.MeetingImChatBean
import com.ruffian.library.widget.RTextView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import java.lang.ref.WeakReference
import java.lang.reflect.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.click.click
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import util.DensityUtils
import app.util.ToastUtils

class EmojiPanel {
    companion object {

        fun bindEmojiPanel(
            activity: WeakReference<ComponentActivity?>,
            imgEmoji: ImageView,
            etSearch: EditText,
            mEmojiView: RecyclerView,
            mBlSend: RTextView,
            meetingId: String,
            hostId: String,
            llBottomChatView: LinearLayout
        ) {
            setupEmojiGrid(mEmojiView, etSearch)
            // The toggle is decided by the grid's current visibility. Hiding it takes effect at
            // once, while showing it waits for the coroutine below.
            imgEmoji.click(activity.get()?.lifecycleScope) {
                if (mEmojiView.isVisible){
                    mEmojiView.visibility = View.GONE
                    imgEmoji.setImageResource(R.mipmap.icon_meeting_chat_emjo)
                }else{
                    // The grid appears only after a 200 ms pause, and the view changes run back on
                    // the main thread. If the activity reference has been cleared, the safe call
                    // skips the launch and the grid stays hidden.
                    activity.get()?.lifecycleScope?.launch(Dispatchers.IO){
                        delay(200)
                        withContext(Dispatchers.Main){
                            mEmojiView.visibility = View.VISIBLE
                            KeyboardUtils.hideSoftInput(etSearch)
                            // Clearing focus fires the focus listener's else branch, which hides
                            // the keyboard again. It also lets a later tap on the input regain
                            // focus, which is what hides the grid.
                            etSearch.clearFocus()
                            imgEmoji.setImageResource(R.mipmap.icon_meeting_chat_emjo_close)
                        }
                    }
                }
            }
            etSearch.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    KeyboardUtils.showSoftInput(etSearch)
                    mEmojiView.visibility = View.GONE
                    imgEmoji.setImageResource(R.mipmap.icon_meeting_chat_emjo)
                } else {
                    KeyboardUtils.hideSoftInput(etSearch)
                }
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only Spannable text can hold spans, so any other CharSequence is left as it
                    // is.
                    if (s !is Spannable) return
                    // widen the changed range so that partly touched [..] codes are re-rendered whole
                    var scanStart = start
                    val changedEnd = start + count
                    var scanEnd = changedEnd
                    val bracketStart = s.lastIndexOf('[', scanStart)
                    // The range is widened left only when the nearest '[' at or before start is
                    // closed at or after start. For example, typing X at index 3 of "[smile]"
                    // gives "[smXile]": '[' is at 0 and ']' is at 7, and since 3 <= 7, scanStart
                    // becomes 0. In "[a]b", typing at index 4 finds ']' at 2, so scanStart stays
                    // at 4. When no ']' follows, indexOf returns -1 and the test fails.
                    if (bracketStart > -1 && scanStart <= s.indexOf(']', bracketStart)) {
                        scanStart = bracketStart
                    }
                    val bracketEnd = s.indexOf(']', changedEnd)
                    if (bracketEnd > -1) {
                        val lastBracketStart = s.lastIndexOf('[', bracketEnd)
                        // The ']' extends the range only if its opening '[' lies before the
                        // changed end. This keeps a separate code later in the text from being
                        // pulled in. In the "[smXile]" example, ']' at 7 has '[' at 0, which is
                        // below 4, so scanEnd becomes 8.
                        if (lastBracketStart >= 0 && lastBracketStart < changedEnd) {
                            scanEnd = bracketEnd + 1
                        }
                    }
                    val movedToText =
                        EmojiSpans.applyEmojiSpans(
                            etSearch.context,
                            s,
                            scanStart,
                            scanEnd,
                            etSearch.textSize
                        )
                    // The returned offset becomes the cursor only when it lies past the inserted
                    // text and inside the text. Otherwise the selection left by the edit is kept.
                    if (movedToText > changedEnd && movedToText <= s.length) {
                        Selection.setSelection(s, movedToText)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            mBlSend.click(activity.get()?.lifecycleScope) {
                // Because of trim, input made only of whitespace counts as empty and shows the
                // prompt toast.
                val content = etSearch.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.plese_input_message))
                    return@click
                }
                val msg: V2TIMMessage = V2TIMManager.getMessageManager()
                    .createTextMessage(content)
                // The receiver is null and meetingId is passed as the group ID, so the text goes
                // to the meeting's group rather than to a single user.
                V2TIMManager.getMessageManager().sendMessage(
                    msg, null, meetingId, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                    false, null, object : V2TIMSendCallback<V2TIMMessage> {
                        override fun onSuccess(message: V2TIMMessage) {
                            etSearch.setText("")
                            etSearch.clearFocus()
                            KeyboardUtils.hideSoftInput(etSearch)
                            mEmojiView.visibility = View.GONE
                            // A successful send also hides the whole bottom chat bar, not just the
                            // grid and the keyboard.
                            llBottomChatView.visibility = View.GONE
                            imgEmoji.setImageResource(R.mipmap.icon_meeting_chat_emjo)
                            EventBus.getDefault().post(
                                buildChatMessage(
                                    msg.sender,
                                    msg.faceUrl,
                                    msg.nickName,
                                    msg.textElem.text,
                                    hostId = hostId
                                )
                            )
                        }

                        override fun onError(code: Int, desc: String?) {
                            ToastUtils.show(getString(R.string.send_faild))
                        }

                        override fun onProgress(i: Int) {
                        }
                    })
            }
        }


        /**
         * Returns null for the IM system sender. The first constructor value is 1 when the sender
         * matches the logged-in user's id and 0 otherwise. The last flag is true when the sender
         * is the host.
         */
        private fun buildChatMessage(
            userId: String,
            faceUrl: String,
            nickName: String,
            text: String?,
            hostId: String
        ): MeetingImChatBean? {
            if (userId=="@TIM#SYSTEM"){
                return null
            }else{
                return MeetingImChatBean(
                    if (userId == AppScope.getAppViewModel().loginInfo.value?.info?.id) 1 else 0,
                    text,
                    userId,
                    faceUrl,
                    nickName,
                    userId == hostId
                )
            }
        }

        private fun setupEmojiGrid(mEmojiView: RecyclerView, etSearch: EditText) {
            // One eighth of the screen width, so each cell matches the 8-column grid below.
            val width = ScreenUtils.getScreenWidth() / 8
            // Every cell uses this fixed 28 dp height together with the width above. Both are
            // computed once per setup, not on each bind.
            val height = DensityUtils.dp2px(28)
            mEmojiView.grid(8)
                .setup {
                    // interface model types are matched by assignability, class types by exact class
                    if (Modifier.isInterface(EmojiSpans.EmojiItem::class.java.modifiers)) {
                        addInterfaceType(EmojiSpans.EmojiItem::class.java) { R.layout.item_emoji_view }
                    } else {
                        typePool[EmojiSpans.EmojiItem::class.java] = { R.layout.item_emoji_view }
                    }
                    onBind {
                        val emojiItem = getModel<EmojiSpans.EmojiItem>()
                        getBinding<ItemEmojiViewBinding>().apply {
                            // New layout params are built on each bind, applying the same size and
                            // 4 dp right and bottom margins to every emoji.
                            ivEmoji.layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                this.width = width
                                this.height = height
                                this.rightMargin = DensityUtils.dp2px(4)
                                this.bottomMargin = DensityUtils.dp2px(4)
                            }
                            ivEmoji.setImageResource(emojiItem.resId)
                            ivEmoji.click {
                                // Appending the code fires the text watcher above, which renders
                                // the bracketed code where it lands.
                                etSearch.text.append(emojiItem.code)
                            }
                        }
                    }
                }
                .models = EmojiSpans.getEmojiList()
        }
    }
}
