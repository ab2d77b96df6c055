/*
 * Handles a click on a file row: a click on the root view flips its selection, clicks on other ids
 * keep its current state, and the adapter's checked state is then set unless the selection cap is
 * reached.
 */
package com.velrobex.meeting.ui.mail.pop

import app.binding.getString2
import com.drake.brv.BindingAdapter as RecyclerSetup
import app.util.ToastUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.mail.bean.FileBean

/**
 * 点击条目时切换选中状态.
 */
class SelectAttachItemClick internal constructor(
    private val dialog: SelectAttachSheetDialog,
    private val setup: RecyclerSetup,
) : (RecyclerSetup.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: RecyclerSetup.BindingViewHolder, layout: Int) {
        // Clears the dialog's picker flag on every row click, before any check.
        dialog.isLaunchingPicker = false
        val model = holder.getModel<FileBean>()
        var select = model.select
        if (layout == R.id.root) select = !select
        // Selecting is refused with a toast once checkedCount reaches 999999999; deselecting
        // always passes.
        if (setup.checkedCount >= 999999999 && select) {
            ToastUtils.showShort(getString2(R.string.tip_photo_max_select))
            return
        }
        setup.setChecked(holder.adapterPosition, select)
    }
}
