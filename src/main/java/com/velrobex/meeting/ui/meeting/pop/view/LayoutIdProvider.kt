/*
 * Layout lookup that ignores model and position, always returning one id.
 */
package com.velrobex.meeting.ui.meeting.pop.view

class LayoutIdProvider(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
