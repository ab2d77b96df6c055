/*
 * Supplies one fixed layout resource, whatever the model or index.
 */
package com.velrobex.meeting.ui.home

class InviteTopMapLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(owner: Any, index: Int): Int {
        return layout
    }
}
