/*
 * Binds each InviteTopBean row, showing its name and choosing arrow visibility and text colour
 * from the row's position in the adapter's current model list.
 */
package com.velrobex.meeting.ui.home

import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.ItemInviteTopBinding
import com.velrobex.meeting.ui.home.bean.InviteTopBean
import com.drake.brv.BindingAdapter as RecyclerSetup
import app.binding.getColor
import app.click.gone
import app.click.visible

class InviteTopBinder(private val setup: RecyclerSetup) : (RecyclerSetup.BindingViewHolder) -> Unit {

    override fun invoke(p1: RecyclerSetup.BindingViewHolder) {
        val model = p1.getModel<InviteTopBean>()
        val binding = p1.getBinding<ItemInviteTopBinding>()
        binding.tvName.text = model.name

        // The last entry, unless it is also the first, has no arrow and is greyed out
        if (p1.adapterPosition != 0 && p1.adapterPosition >= (setup.models?.size ?: 1) - 1) {
            binding.ivArrow.gone()
            binding.tvName.setTextColor(getColor(R.color.border_color_n5))
        } else {
            binding.ivArrow.visible()
            // A lone row at position 0 keeps its arrow but is greyed.
            if (p1.adapterPosition == 0 && setup.models?.size == 1)
                binding.tvName.setTextColor(getColor(R.color.border_color_n5))
            else
                binding.tvName.setTextColor(getColor(R.color.blue_2877))
        }
    }
}
