package com.velrobex.meeting.ui.meeting.bean

import androidx.annotation.Keep

/**
 * 发送群组自定义消息
 */
@Keep
data class SendGroupCustomBean(
    var messageType: String?,
    var mByteData: ByteArray?,
    var groupID: String,
    var isOpen: String = "0"
)
