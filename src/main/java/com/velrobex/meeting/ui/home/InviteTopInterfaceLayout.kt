/*
 * Returns the same layout resource for every model and position.
 */
package com.velrobex.meeting.ui.home

class InviteTopInterfaceLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(owner: Any, index: Int): Int {
        return layout
    }
}
