/*
 * Binds meeting chat messages into a list that uses two row layouts, one per message side. The
 * init block registers layout 0 as the left row and layout 1 as the right row. The base multi-item
 * adapter picks the layout from each item's type and then calls convert. Each branch of convert
 * fills in the avatar, the name and the message text, with emoji turned into spans. Only the left
 * row also shows a role label.
 */
package app.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.R
import com.velrobex.meeting.common.view.CircleTextView
import com.velrobex.meeting.ui.meeting.bean.MeetingImChatBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter as BaseMultiItemAdapter
import app.binding.getString2
import app.meeting.emoji.EmojiSpans

/**
 * Each bean in chatList must report item type 0 or 1 so that a layout registered in init matches
 * it.
 */
class ChatHistoryAdapter(val chatList: MutableList<MeetingImChatBean>) :
    BaseMultiItemAdapter<MeetingImChatBean, BaseViewHolder>(chatList) {

    init {
        // item type 0 uses the left-side layout, 1 the right-side layout
        addItemType(0, R.layout.item_chat_histroy_left)
        addItemType(1, R.layout.item_chat_histroy_right)
    }

    /**
     * The base adapter calls this once per bound row. Any view type other than 0 or 1 matches no
     * branch, so that row is left unfilled.
     */
    override fun convert(holder: BaseViewHolder, item: MeetingImChatBean) {
        when (holder.itemViewType) {
            0 -> {
                val hivLeftUserHead: CircleTextView
                val tvLeftUserName: TextView
                val tvParticipants: TextView
                val tvLeftContent: TextView

                hivLeftUserHead = holder.getView(R.id.hivLeftUserHead)
                tvLeftUserName = holder.getView(R.id.tvLeftUserName)
                tvParticipants = holder.getView(R.id.tvParticipants)
                tvLeftContent = holder.getView(R.id.tvLeftContent)

                hivLeftUserHead.setAvatarAndName(item.faceURL, item.userName)
                tvLeftUserName.text = item.userName
                // mParticipants is compared to true so that both null and false choose the
                // participants label. For example, true shows the speaker string and null shows
                // the participants string.
                tvParticipants.text =
                    if ((item.mParticipants == true)) getString2(R.string.speaker) else getString2(R.string.participants)
                // Null content becomes an empty string. The view's text size, in pixels, is passed
                // so emoji spans scale to the surrounding text.
                tvLeftContent.text =
                    EmojiSpans.toEmojiSpannable(context, item.content ?: "", tvLeftContent.textSize)
            }

            // The right-side row has no role label, so only the avatar, name and content are
            // bound.
            1 -> {
                val hivRightUserHead: CircleTextView
                val tvRightUserName: TextView
                val tvRightContent: TextView

                hivRightUserHead = holder.getView(R.id.hivRightUserHead)
                tvRightUserName = holder.getView(R.id.tvRightUserName)
                tvRightContent = holder.getView(R.id.tvRightContent)
                hivRightUserHead.setAvatarAndName(item.faceURL, item.userName)
                tvRightUserName.text = item.userName
                tvRightContent.text =
                    EmojiSpans.toEmojiSpannable(
                        context,
                        item.content ?: "",
                        tvRightContent.textSize
                    )
            }
        }
    }
}
