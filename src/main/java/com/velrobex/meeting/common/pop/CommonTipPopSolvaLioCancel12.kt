/*
 * Close callback that detaches solvaLio's click listener by setting it to null.
 */
package com.velrobex.meeting.common.pop

import android.view.View

class CommonTipPopSolvaLioCancel12(
    private val solvaLio: View
) : Function0<Unit> {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
