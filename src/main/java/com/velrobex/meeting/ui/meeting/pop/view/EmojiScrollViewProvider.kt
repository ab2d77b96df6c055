/*
 * Looks up mEmojiScrollView in the owner on each call; the !! throws NullPointerException if that
 * id is missing from the owner's hierarchy.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import androidx.core.widget.NestedScrollView
import com.velrobex.meeting.R

/**
 * 从当前 View 中查找 mEmojiScrollView。
 */
class EmojiScrollViewProvider(private val owner: MeetingChatHistoryView) : () -> NestedScrollView {

    override fun invoke(): NestedScrollView {
        return owner.findViewById<NestedScrollView>(R.id.mEmojiScrollView)!!
    }
}
