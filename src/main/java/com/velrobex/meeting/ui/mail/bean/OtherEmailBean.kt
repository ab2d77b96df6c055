/*
 * Pairs a name with a type string, and both stay mutable after construction.
 */
package com.velrobex.meeting.ui.mail.bean

import androidx.annotation.Keep

@Keep
data class OtherEmailBean(var name: String, var type: String)
