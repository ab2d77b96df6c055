/*
 * Shows TestBean rows through data binding. Binding reads no field of the item. It only sets the
 * end margin of the attached icon, depending on whether the star icon is visible.
 */
package app.meeting.adapter

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.ItemMainListBinding
import com.velrobex.meeting.ui.home.bean.TestBean

import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter

import app.click.isVisible

import util.dp

class MainListAdapter : BaseRecyclerAdapter<TestBean, BaseDataBindingHolder<ItemMainListBinding>>
    (R.layout.item_main_list) {
    // Leaves a gap before the star icon only while it is shown
    fun ItemMainListBinding.updateAttachedMargin() {
        val layoutParams = ivAttached.layoutParams as ConstraintLayout.LayoutParams

        if (ivStar.isVisible) {
            layoutParams.marginEnd = 5.dp
            // Assigning the params back to the view is what makes the new margin take effect in
            // layout. Changing the object alone does not.
            ivAttached.layoutParams = layoutParams
        } else {
            layoutParams.marginEnd = 0
            ivAttached.layoutParams = layoutParams
        }
    }


    override fun convert(holder: BaseDataBindingHolder<ItemMainListBinding>, item: TestBean) {
        // If the holder has no binding, run is skipped and the row keeps its previous margin.
        holder.dataBinding?.run {
            updateAttachedMargin()
        }
    }
}
