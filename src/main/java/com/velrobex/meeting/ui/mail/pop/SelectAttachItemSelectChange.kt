/*
 * Handles the adapter's checked-state changes: stores the flag on the FileBean and refreshes it,
 * then, while any row is checked, hides clickGroup and shows the count with the total file size.
 * Last, it always passes the checked count to updateButtonState, even when the count is zero.
 */
package com.velrobex.meeting.ui.mail.pop

import android.text.format.Formatter
import app.binding.getString2
import app.click.invisible
import com.drake.brv.BindingAdapter as RecyclerSetup
import com.blankj.utilcode.util.UriUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.mail.bean.FileBean
import java.io.File

class SelectAttachItemSelectChange internal constructor(
    private val setup: RecyclerSetup,
    private val dialog: SelectAttachSheetDialog
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, selected: Boolean, format: Boolean) {
        // The `as` cast throws ClassCastException if the model at this position is not a FileBean.
        val file = setup.getModel<Any>(position) as FileBean
        file.select = selected // 更新条目的选择状态.
        file.notifyChange()
        // With no rows checked, clickGroup and sizeView are left as they were.
        if (setup.checkedCount > 0) {
            dialog.clickGroup.invisible()
            var amount = 0L
            var file: File
            // Sums the byte length of every checked file, e.g. files of 1,500,000 and 500,000
            // bytes give amount 2,000,000.
            for (uri in setup.getCheckedModels<Any>().map { (it as FileBean).fileUri }) {
                file = UriUtils.uri2File(uri)
                // File.length() gives 0 for a file that does not exist.
                amount += file.length()
            }
            // Shows the formatted count, then the readable size in parentheses.
            dialog.sizeView.text = "${
                String.format(getString2(R.string.seleted_num), setup.checkedCount)
            }(${
                Formatter.formatFileSize(
                    dialog.context,
                    amount
                )
            })"
        }
        dialog.updateButtonState(setup.checkedCount)
    }
}
