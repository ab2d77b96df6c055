/*
 * Throttles clicks by comparing the current time with the shared lastRepeatTime, then hands
 * clickTrigger to onRepeatClick or onClick.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import app.click.lastRepeatTime

class CommonTipPopClickTrigger17(
    private val intervalMillis: Long,
    private val onRepeatClick: (View) -> Unit,
    private val clickTrigger: View,
    private val onClick: (View) -> Unit
) : suspend (View) -> Unit {
    override suspend operator fun invoke(it: View) {
        // Clicks within intervalMillis of the last accepted click are treated as repeats
        val now = System.currentTimeMillis()
        // A zero or negative intervalMillis means every click is accepted.
        if (now - lastRepeatTime < intervalMillis) {
            onRepeatClick(clickTrigger)
        } else {
            // Because lastRepeatTime is shared, acceptance here also throttles other triggers
            // reading it.
            lastRepeatTime = now
            onClick(clickTrigger)
        }
    }
}
