package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.velrobex.meeting.R
import app.meeting.emoji.EmojiSpans
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Ref
import recycler.RecyclerSetup

class MeetingChatHistoryView21(
    private val width: Ref.IntRef,
    private val height: Ref.IntRef,
    private val chatView: MeetingChatHistoryView
) : Function2<RecyclerSetup, RecyclerView, Unit> {
    override fun invoke(setup: RecyclerSetup, it: RecyclerView) {
        // Interface model types go through addInterfaceType; any other class is put straight into
        // typePool. Both map to the emoji item layout.
        if (Modifier.isInterface(EmojiSpans.EmojiItem::class.java.modifiers)) {
            setup.addInterfaceType(
                EmojiSpans.EmojiItem::class.java) { R.layout.item_emoji_view
            }
        } else {
            setup.typePool.put(
                EmojiSpans.EmojiItem::class.java, { R.layout.item_emoji_view }
            )
        }
        setup.onBind {
            val item = getModel<EmojiSpans.EmojiItem>()
            val imgEmoji = itemView.findViewById<ImageView>(R.id.ivEmoji)
            // Clearing the bitmap also drops an image left over from a recycled holder.
            try {
                // 设置图标
                imgEmoji.setImageResource(item.resource)
            } catch (ex: Exception) {
                //防止报错
                imgEmoji.setImageBitmap(null)
            }
            // The sizes are read from the Ref holders on every bind, so later changes to them
            // reach newly bound items.
            itemView.layoutParams.width = width.element
            itemView.layoutParams.height = height.element
            itemView.setOnClickListener {
                // append adds the emoji text at the end of the input, not at the cursor.
                chatView.findViewById<EditText>(R.id.et_search).append(item.prefix + item.suffix)
            }
        }
    }
}
