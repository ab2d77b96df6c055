/*
 * Debounces clicks against the top-level lastRepeatTime, which every instance shares, so one time
 * window spans all actions that use it.
 */
package com.velrobex.meeting.ui.mine

import android.view.View
import app.click.lastRepeatTime

class SettingRepeatClickAction(
    private val intervalMillis: Long,
    private val onRepeatClick: (View) -> Unit,
    private val thisClickTrigger: View,
    private val onClick: (View) -> Unit,
) {
    fun perform() {
        val currentTimeMillis = System.currentTimeMillis()
        //判断两次点击的间隔
        if (currentTimeMillis - lastRepeatTime < intervalMillis) {
            // E.g. interval 500, last 1000, now 1300: 300 < 500, so onRepeatClick runs and
            // lastRepeatTime stays 1000.
            onRepeatClick(this.thisClickTrigger)
        } else {
            //设置新的点击时间
            lastRepeatTime = currentTimeMillis
            //执行点击事件
            onClick(this.thisClickTrigger)
        }
    }

}
