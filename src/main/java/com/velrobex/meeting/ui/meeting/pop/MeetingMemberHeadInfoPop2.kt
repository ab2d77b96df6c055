package com.velrobex.meeting.ui.meeting.pop

import app.base.AppScope

/**
 * 当前登录用户的 id，未登录或无信息时为空字符串
 */
private val currentUserId: () -> String = {
    AppScope.getAppViewModel().getLoginInfo().value?.info?.id ?: ""
}
