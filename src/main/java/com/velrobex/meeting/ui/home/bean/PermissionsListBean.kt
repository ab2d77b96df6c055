package com.velrobex.meeting.ui.home.bean

import androidx.annotation.Keep

/** The permission codes of the logged-in user (getPermissionsCode). */
@Keep
data class PermissionsListBean(val list: List<String> = listOf())
