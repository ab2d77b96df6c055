package com.velrobex.meeting.ui.mail.pop

import app.binding.loadUriRounded
import app.recycler.RecyclerSetup
import util.dp
import com.velrobex.meeting.databinding.ItemAddFileBinding
import com.velrobex.meeting.ui.mail.bean.FileBean

/**
 * 数据填充.
 */
object SelectAttachItemBind : (RecyclerSetup.Holder) -> Unit {
    override fun invoke(holder: RecyclerSetup.Holder) {
        // Loads each item's file uri into ivContent with 2dp rounded corners.
        holder.binding<ItemAddFileBinding>().ivContent.loadUriRounded(
            holder.item<FileBean>().fileUri,
            roundingRadius = 2.dp,
        )
    }
}
