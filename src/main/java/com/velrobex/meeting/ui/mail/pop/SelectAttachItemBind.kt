/*
 * Binds a file row by loading the FileBean's uri into the row's image with small rounded corners.
 */
package com.velrobex.meeting.ui.mail.pop

import app.binding.loadUriRounded
import com.drake.brv.BindingAdapter as RecyclerSetup
import util.dp
import com.velrobex.meeting.databinding.ItemAddFileBinding
import com.velrobex.meeting.ui.mail.bean.FileBean

/**
 * 数据填充.
 */
object SelectAttachItemBind : (RecyclerSetup.BindingViewHolder) -> Unit {
    override fun invoke(holder: RecyclerSetup.BindingViewHolder) {
        // The holder's model is read as a FileBean and its binding as ItemAddFileBinding.
        holder.getBinding<ItemAddFileBinding>().ivContent.loadUriRounded(
            holder.getModel<FileBean>().fileUri,
            corners = 2,
        )
    }
}
