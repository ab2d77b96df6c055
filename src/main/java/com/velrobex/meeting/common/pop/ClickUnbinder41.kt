/*
 * Clears the view's click listener when invoked, as a cleanup callback.
 */
package com.velrobex.meeting.common.pop

import android.view.View

class ClickUnbinder41(
    private val solvaLio: View
): () -> Unit {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
