/*
 * Registers item_invite_top as the layout for InviteTopBean rows, through the interface-type route
 * when the bean class is an interface and the type pool otherwise, then installs InviteTopBinder,
 * which keeps this adapter to read its model count at bind time.
 */
package com.velrobex.meeting.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.InviteTopBean
import java.lang.reflect.Modifier
import com.drake.brv.BindingAdapter as RecyclerSetup

object InviteTopSetup : (RecyclerSetup, RecyclerView) -> Unit {
    override fun invoke(setup: RecyclerSetup, p2: RecyclerView) {
        if (Modifier.isInterface(InviteTopBean::class.java.modifiers))
            setup.addInterfaceType(InviteTopBean::class.java, InviteTopInterfaceLayout(R.layout.item_invite_top))
        else
            setup.typePool[InviteTopBean::class.java] = InviteTopMapLayout(R.layout.item_invite_top)
        setup.onBind(InviteTopBinder(setup))
    }

}
