/*
 * Returns the one layout id it was built with, whatever the model or position.
 */
package com.velrobex.meeting.ui.mail.pop

class SelectAttachFallbackLayoutType internal constructor(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
