/*
 * Binds one emoji cell of a BRV list. It sizes the image from two shared IntRefs, shows the emoji
 * drawable, and on click appends the emoji's code to the owner's input field. Because width and
 * height are Ref.IntRef, each bind reads their current element values, so the caller can set the
 * size after building the binder.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.velrobex.meeting.databinding.ItemEmojiViewBinding
import app.meeting.emoji.EmojiSpans
import kotlin.jvm.internal.Ref
import com.drake.brv.BindingAdapter as RecyclerSetup
import util.dpToPx

/**
 * 给表情项设置布局参数、表情图片和点击事件。
 */
class EmojiBinder(
    private val width: Ref.IntRef,
    private val height: Ref.IntRef,
    private val owner: MeetingChatHistoryView
) : (RecyclerSetup.BindingViewHolder) -> Unit {

    override fun invoke(holder: RecyclerSetup.BindingViewHolder) {
        // The cast throws ClassCastException if this list holds any model other than EmojiItem.
        val model = holder.getModel<Any?>() as EmojiSpans.EmojiItem
        val binding = holder.getBinding<ItemEmojiViewBinding>()

        // A fresh RelativeLayout params object replaces the view's old one; its WRAP_CONTENT
        // values are overwritten at once by the shared size.
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = width.element
        params.height = height.element
        // dpToPx(4) gives the 4 dp gap on the right and bottom of every cell.
        params.rightMargin = dpToPx(4)
        params.bottomMargin = dpToPx(4)

        binding.ivEmoji.setLayoutParams(params)
        binding.ivEmoji.setImageResource(model.resId)

        // The listener is set again on each bind, replacing the one from the cell's previous
        // model, so a recycled cell appends its current emoji.
        binding.ivEmoji.setOnClickListener { view ->
            appendEmoji(owner, holder, model, view)
        }
    }

    companion object {
        /**
         * 点击处理：将 emoji 的 Span 追加到输入框。
         */
        @JvmStatic
        fun appendEmoji(
            owner: MeetingChatHistoryView,
            holder: RecyclerSetup.BindingViewHolder,
            model: EmojiSpans.EmojiItem,
            v: View
        ) {
            // Appends the code at the end of the text, not at the cursor; the input's TextWatcher
            // turns it into the emoji's span.
            owner.etSearch.text.append(model.code)
        }
    }
}
