package com.velrobex.meeting.ui.home

/**
 * Returns one fixed layout for every item, whatever the data or position.
 */
class TopLayoutResolver(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(data: Any, position: Int): Int {
        return layout
    }
}
