/*
 * Layout lookup that returns the stored id for any model and position.
 */
package com.velrobex.meeting.ui.meeting.pop.view

class NullLayoutIdProvider(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
