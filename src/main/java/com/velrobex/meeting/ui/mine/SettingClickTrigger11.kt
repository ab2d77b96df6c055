/*
 * Filters rapid clicks: a click that comes less than intervalMillis after the last accepted one
 * goes to onRepeatClick, and any other click is accepted, recorded in lastRepeatTime and passed to
 * onClick. lastRepeatTime is not a field of this class, so its value persists across instances.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

import app.click.lastRepeatTime

@Suppress("UNUSED_LOCAL_VARIABLE", "UNUSED_VARIABLE", "UNUSED", "UNUSED_ANONYMOUS_PARAMETER", "DEPRECATION", "NAME_SHADOWING", "UNCHECKED_CAST", "OPT_IN_USAGE", "OPT_IN_IS_NOT_ENABLED", "USELESS_CAST", "LocalVariableName", "ObjectLiteralToLambda", "ClassName", "RemoveRedundantQualifierName", "ReplaceJavaStaticMethodWithKotlinAnalog", "SpellCheckingInspection", "SpellCheckingInspection")
internal class SettingClickTrigger11(
    private val intervalMillis: Long,
    private val onRepeatClick: (View) -> Unit,
    private val clickTrigger: View,
    private val onClick: (View) -> Unit,
) {

    suspend fun execute() {
        val now = System.currentTimeMillis()
        // Clicks within the interval since the last accepted one count as repeats
        if (now - lastRepeatTime < intervalMillis) {
            onRepeatClick(clickTrigger)
            return
        }
        // Only accepted clicks move the stamp. With an interval of 500 and the last accepted click
        // at 1000, a click at 1400 is a repeat and the stamp stays at 1000, so a click at 1500 is
        // accepted.
        lastRepeatTime = now
        onClick(clickTrigger)
    }
}
