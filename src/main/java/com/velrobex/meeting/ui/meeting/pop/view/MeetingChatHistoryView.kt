/*
 * Shows a meeting's group chat in a drawer panel: it loads recent group history from the Tencent
 * IM SDK, lets the user type text where bracketed emoji codes are drawn as images, and sends that
 * text to the meeting's group. bindData must run first, because it stores the meeting, activity
 * and drawer, then builds the adapter, emoji grid, listeners and corner styling, and last fetches
 * history. One list, chatMessages, is shared with the adapter, so every add or clear here needs a
 * notify. A successful send clears the input and posts a chat bean on EventBus; it does not add
 * the message to the list.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.content.Context
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.bean.MeetingImChatBean
import com.velrobex.meeting.ui.meeting.view.SwipeDrawer
import com.noober.background.view.BLView
import com.ruffian.library.widget.RRelativeLayout
import com.ruffian.library.widget.RTextView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.adapter.ChatHistoryAdapter
import app.base.AppScope
import app.binding.getString2
import ui.drawer.DrawerSwitchListener
import app.meeting.emoji.EmojiSpans
import org.greenrobot.eventbus.EventBus as MessageBus
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import util.dpToPx
import util.dpToPxFloat
import app.util.showShort
import app.click.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * A null context fails at once through the non-null assertion passed to FrameLayout.
 */
class MeetingChatHistoryView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    /**
     * The activity's lifecycleScope drives the click handlers and the drawer scroll. Once the
     * activity is collected these get a null scope and the drawer scroll is skipped.
     */
    internal var activityRef: WeakReference<ComponentActivity>? = null
    /**
     * meetingId is used as the IM group ID for both history and sending, with a fallback to an
     * empty ID. hostId marks which sender is the meeting master.
     */
    internal var meetingBean: IntentJoinMeetingBean? = null
    private var chatAdapter: ChatHistoryAdapter? = null
    private var swipeDrawer: SwipeDrawer? = null

    private val rcChatView by lazy {
        findViewById<RecyclerView>(R.id.rcChatView)
    }
    internal val mEmojiView by lazy {
        findViewById<RecyclerView>(R.id.mEmojiView)
    }
    internal val mEmojiScrollView by lazy {
        findViewById<NestedScrollView>(R.id.mEmojiScrollView)
    }

    private val mBlSend by lazy {
        findViewById<RTextView>(R.id.mBlSend)
    }

    internal val etSearch by lazy {
        findViewById<EditText>(R.id.et_search)
    }

    internal val imgEmoji by lazy {
        findViewById<ImageView>(R.id.imgEmoji)
    }

    private val imgRightClose by lazy {
        findViewById<ImageView>(R.id.imgRightClose)
    }

    private val imgHintClose by lazy {
        findViewById<ImageView>(R.id.imgHintClose)
    }

    private val rrRootLive by lazy {
        findViewById<RRelativeLayout>(R.id.rrRootLive)
    }

    private val llChatHint by lazy {
        findViewById<LinearLayout>(R.id.llChatHint)
    }

    private val blTopview by lazy {
        findViewById<BLView>(R.id.view)
    }
    private val mMaxHeightLayout by lazy {
        findViewById<MaxHeightRLinearLayout>(R.id.mMaxHeightLayout)
    }

    /**
     * This same list instance is handed to ChatHistoryAdapter, so adding or clearing items here
     * changes what the adapter shows once it is notified.
     */
    private var chatMessages = mutableListOf<MeetingImChatBean>()

    init {
        LayoutInflater.from(context).inflate(R.layout.bottom_dialog_live_chat_histroy, this)
    }

    /**
     * Does nothing until initRecyclerAdapter has created the adapter. Inserting at index size is
     * an append: with 3 messages the new one goes to index 3, and the view scrolls there before
     * the notify. The first message into an empty list is added without scrolling.
     */
    fun addChatMessage(message: MeetingImChatBean) {
        if (chatAdapter != null) {
            if (chatMessages.isNotEmpty()) {
                chatMessages.add(chatMessages.size, message)
                rcChatView.scrollToPosition(chatMessages.size - 1)
            } else {
                chatMessages.add(message)
            }
            chatAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Wires every control in the panel. bindData calls it after swipeDrawer is set, so the drawer
     * listener at the end is registered.
     */
    fun bindClickListeners() {
        imgHintClose.click {
            llChatHint.visibility = GONE
        }

        imgRightClose.click {
            swipeDrawer?.close()
        }

        // Sends the trimmed text as a group message to meetingId with a null receiver. Empty input
        // only shows a toast and sends nothing.
        mBlSend.click(activityRef?.get()?.lifecycleScope) {
            val msg = etSearch.text.toString().trim()
            if (TextUtils.isEmpty(msg)) {
                showShort(getString2(R.string.plese_input_message))
                return@click
            }
            // Any emoji codes in the input travel as plain bracketed text, because the spans only
            // change how the text is displayed.
            val mTextMessage = V2TIMManager.getMessageManager().createTextMessage(msg)
            V2TIMManager.getMessageManager().sendMessage(
                mTextMessage, null, meetingBean?.meetingId ?: "",
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onSuccess(message: V2TIMMessage) {
                        etSearch.setText("")
                        etSearch.clearFocus()
                        KeyboardUtils.hideSoftInput(etSearch)
                        mEmojiView.visibility = GONE
                        mEmojiScrollView.visibility = GONE
                        imgEmoji.setImageResource(R.mipmap.icon_meeting_chat_emjo)
                        // The bean is built from the sent message's sender, face and nickname and
                        // posted for subscribers; whether it reaches chatMessages depends on
                        // whoever calls addChatMessage.
                        MessageBus.getDefault().post(
                            createChatBean(
                                mTextMessage.sender,
                                mTextMessage.faceUrl,
                                mTextMessage.nickName,
                                mTextMessage.textElem.text,
                                meetingBean?.hostId ?: ""
                            )
                        )
                    }

                    // On failure the typed text stays in the input, so the user can send it again.
                    override fun onError(code: Int, desc: String?) {
                        showShort(getString2(R.string.send_faild))
                    }

                    override fun onProgress(progress: Int) {}
                })
        }

        // Toggles the emoji panel and its icon. Opening it hides the keyboard and clears focus, so
        // the panel and the keyboard are not shown together.
        imgEmoji.click(activityRef?.get()?.lifecycleScope) {
            if (mEmojiScrollView.visibility == VISIBLE) {
                mEmojiView.visibility = GONE
                mEmojiScrollView.visibility = GONE
                imgEmoji.setImageResource(R.mipmap.icon_meeting_chat_emjo)
            } else {
                mEmojiView.visibility = VISIBLE
                mEmojiScrollView.visibility = VISIBLE
                KeyboardUtils.hideSoftInput(etSearch)
                etSearch.clearFocus()
                imgEmoji.setImageResource(R.mipmap.icon_meeting_chat_emjo_close)
            }
        }

        // Handles the keyboard's send key with the same send and reset steps as the button. It
        // returns false in every case, leaving the action to the IME's default handling.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val content = etSearch.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    showShort(getString2(R.string.plese_input_message))
                    return@setOnEditorActionListener false
                }
                val msg = V2TIMManager.getMessageManager().createTextMessage(content)
                V2TIMManager.getMessageManager().sendMessage(
                    msg, null, meetingBean?.meetingId ?: "",
                    V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
                    object : V2TIMSendCallback<V2TIMMessage> {
                        override fun onSuccess(message: V2TIMMessage) {
                            etSearch.setText("")
                            etSearch.clearFocus()
                            KeyboardUtils.hideSoftInput(etSearch)
                            mEmojiView.visibility = GONE
                            mEmojiScrollView.visibility = GONE
                            imgEmoji.setImageResource(R.mipmap.icon_meeting_chat_emjo)
                            MessageBus.getDefault().post(
                                createChatBean(
                                    msg.sender,
                                    msg.faceUrl,
                                    msg.nickName,
                                    msg.textElem.text,
                                    meetingBean?.hostId ?: ""
                                )
                            )
                        }

                        override fun onError(code: Int, desc: String?) {
                            showShort(getString2(R.string.send_faild))
                        }

                        override fun onProgress(progress: Int) {}
                    })
            }
            false
        }
        // Gaining focus reopens the keyboard and closes the emoji panel, which keeps the two
        // mutually exclusive from this side too.
        etSearch.onFocusChangeListener = object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    KeyboardUtils.showSoftInput(etSearch)
                    mEmojiView.visibility = GONE
                    mEmojiScrollView.visibility = GONE
                    imgEmoji.setImageResource(R.mipmap.icon_meeting_chat_emjo)
                } else {
                    KeyboardUtils.hideSoftInput(etSearch)
                }
            }
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Widens the edited range to whole [..] codes before spans are applied. Example:
            // "hi[ok]" with x typed at 4 gives "hi[oxk]", start 4, end 5. The '[' at 2 comes
            // before the ']' at 6, so spanStart is 2. The first ']' at or after 5 is 6, and its
            // '[' at 2 is before 5, so spanEnd is 7, covering "[oxk]".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s !is Spannable) {
                    return
                }

                val end = start + count
                var spanStart = start
                var lastOpen = s.lastIndexOf('[', start)
                // If no ']' follows the '[', indexOf returns -1, the test fails, and the start is
                // not widened.
                if (lastOpen > -1 && start <= s.indexOf(']', lastOpen)) {
                    spanStart = lastOpen
                }
                var spanEnd = end
                // 扩展范围，包含被本次编辑截断的 [..] 表情标记
                var firstClose = s.indexOf(']', end)
                if (firstClose > -1) {
                    lastOpen = s.lastIndexOf('[', firstClose)
                    if (lastOpen >= 0 && lastOpen < end) {
                        spanEnd = firstClose + 1
                    }
                }

                // Spans are applied only inside the widened range and are sized to the input's
                // text size.
                val newEnd = EmojiSpans.applyEmojiSpans(
                    etSearch.context,
                    s,
                    spanStart,
                    spanEnd,
                    etSearch.textSize
                )

                // The caret moves to the returned position only when it lies past the edited end
                // and inside the text.
                if (newEnd > end && newEnd <= s.length) {
                    Selection.setSelection(s, newEnd)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Each time the drawer switches, the list scrolls to its newest message on the main
        // thread. This is skipped when the list is empty or the activity is gone.
        swipeDrawer?.setOnDrawerSwitch(object : DrawerSwitchListener {
            override fun onDrawerSwitched(view: SwipeDrawer?) {
                activityRef?.get()?.lifecycleScope?.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        if (chatMessages.isNotEmpty()) {
                            rcChatView.scrollToPosition(chatMessages.size - 1)
                        }
                    }
                }
            }

            override fun onDrawerSwitching(view: SwipeDrawer?) {

            }
        })
    }

    // 获取消息
    private fun getTimData() {
        // Clearing first lets a repeated bindData reload history without duplicating messages. The
        // request asks for up to 20 messages of the group, starting from the newest because no
        // last message is given.
        chatMessages.clear()
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(meetingBean?.meetingId ?: "", 20, null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                // Errors are ignored, so the list stays empty and nothing is shown.
                override fun onError(code: Int, desc: String?) {

                }

                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>?) {
                    if (!v2TIMMessages.isNullOrEmpty()) {
                        // Sorts oldest first so the last index is the newest message. A null
                        // message counts as timestamp 0. Comparing the Date values keeps the same
                        // order as the raw timestamps.
                        Collections.sort(v2TIMMessages, Comparator { obj1, obj2 ->
                            // 按消息时间升序排列
                            val num1 = TimeUtils.millis2Date(obj1?.timestamp ?: 0)
                            val num2 = TimeUtils.millis2Date(obj2?.timestamp ?: 0)
                            num1.compareTo(num2)
                        })

                        // Messages from the system sender ID are dropped here, and addImMessage
                        // checks for it again.
                        val list = mutableListOf<V2TIMMessage>()
                        for (index in v2TIMMessages) {
                            if (index.sender != "@TIM#SYSTEM") {
                                list.add(index)
                            }
                        }
                        for (index in list) {
                            addImMessage(index)
                        }

                        if (chatMessages.isNotEmpty()) {
                            rcChatView.scrollToPosition(chatMessages.size - 1)

                        }
                        // A single notify after all adds redraws the whole list once.
                        chatAdapter?.notifyDataSetChanged()
                    }

                }
            })
    }

    /**
     * The order matters: initRecyclerAdapter needs activityRef for its layout manager,
     * bindClickListeners needs the scope and swipeDrawer, and the history load must come after the
     * adapter exists so its notify reaches it.
     */
    fun bindData(
        mJoinMeetingBean: IntentJoinMeetingBean?,
        activity: WeakReference<ComponentActivity>,
        mDrawer: SwipeDrawer,
        isPortrait: Boolean
    ) {
        this.meetingBean = mJoinMeetingBean
        activityRef = activity
        swipeDrawer = mDrawer
        initRecyclerAdapter()
        setEmojiRecycerView(isPortrait)
        bindClickListeners()
        setRrRootLive(isPortrait)
        if (isPortrait) {
            // In portrait the drawer is given the chat list as its bottom scroll view.
            mDrawer.bottomScroll = rcChatView
        }
        getTimData()

    }

    private fun setEmojiRecycerView(isPortrait: Boolean) {
        // In portrait each of the 8 columns is one eighth of the screen width, so a 1080px screen
        // gives 135px cells. In landscape each cell is a fixed 320dp.
        val width = if (isPortrait) ScreenUtils.getScreenWidth() / 8 else 320.dpToPx()
        val height = 28.dpToPx()
        val spanCount = 8
        mEmojiView.grid(spanCount, scrollEnabled = false).setup {
            addType<EmojiSpans.EmojiItem>(R.layout.item_emoji_view)
            onBind {
                val item = getModel<EmojiSpans.EmojiItem>()
                itemView.layoutParams = ViewGroup.LayoutParams(width, height)
                val iv = findView<ImageView>(R.id.ivEmoji)
                // If the icon resource fails to load, the image is cleared instead of the bind
                // failing.
                try {
                    // 设置图标
                    iv.setImageResource(item.resId)
                } catch (ex: Exception) {
                    //防止报错
                    iv.setImageBitmap(null)
                }
                iv.click {
                    // The emoji's code is inserted at the caret; the TextWatcher above turns it
                    // into its image span, and the code is what gets sent.
                    val start: Int = etSearch.selectionStart
                    etSearch.text.insert(start, item.code)
                }
            }
        }.models = EmojiSpans.getEmojiList()
    }

    /**
     * Portrait rounds the first two corner radii by 12dp and shows the top view. Landscape rounds
     * the first and last radii and hides it. The max-height layout is set to full height only in
     * landscape.
     */
    private fun setRrRootLive(isPortrait: Boolean) {
        if (isPortrait) {
            rrRootLive.helper.setCornerRadius(
                12f.dpToPxFloat(),
                12f.dpToPxFloat(),
                0f,
                0f
            )

            blTopview.visibility = VISIBLE
        } else {
            rrRootLive.helper.setCornerRadius(
                12f.dpToPxFloat(),
                0f,
                0f,
                12f.dpToPxFloat()
            )
            blTopview.visibility = GONE
        }

        mMaxHeightLayout.setMaxHeightIsFull(!isPortrait)
    }

    /**
     * An existing adapter is kept, so repeated calls keep the same list; only the layout manager
     * is recreated.
     */
    fun initRecyclerAdapter() {
        if (chatAdapter == null) {
            chatAdapter = ChatHistoryAdapter(chatMessages)
        }
        rcChatView.layoutManager =
            LinearLayoutManager(activityRef?.get())
        rcChatView.adapter = chatAdapter
    }

    /**
     * isMy is 1 when the sender equals the logged-in user's ID from the app view model, otherwise
     * 0. Only text messages with non-empty text become list entries, so custom messages are not
     * added.
     */
    private fun addImMessage(message: V2TIMMessage) {
        if (message.sender != "@TIM#SYSTEM") {
            val isMy =
                if (message.sender ==
                        (AppScope.getAppViewModel().loginInfo.value as LoginInfoBean?)?.info?.id) 1 else 0
            val txt =
                if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) message.textElem.text
                else null
            val img =
                if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) message.customElem.data
                else null
            val isMaster = message.sender == meetingBean?.hostId
            if (!TextUtils.isEmpty(txt)) {
                val bean =
                    MeetingImChatBean(
                        isMy,
                        txt,
                        message.sender,
                        message.faceUrl,
                        message.nickName,
                        isMaster
                    )
                chatMessages.add(bean)
            }
        }
    }

    /**
     * Returns null for the system sender. Otherwise it builds the bean with the same isMy rule as
     * addImMessage, but marks the master against the hostId passed in. The text may be null.
     */
    internal fun createChatBean(
        userId: String,
        faceUrl: String,
        nickName: String,
        text: String?,
        hostId: String
    ): MeetingImChatBean? {
        if (userId != "@TIM#SYSTEM") {
            val isMy =
                if (userId ==
                        (AppScope.getAppViewModel().loginInfo.value as LoginInfoBean?)?.info?.id) 1 else 0
            val isMaster = userId == hostId
            return MeetingImChatBean(isMy, text, userId, faceUrl, nickName, isMaster)
        } else {
            return null
        }
    }
}
