package com.velrobex.meeting.ui.meeting.presenter

import app.binding.getString2
import com.tencent.trtc.TRTCCloudDef
import com.velrobex.meeting.R

/**
 * Text and icon of the meeting info panel for a TRTC network quality: 1 to 3 (excellent to
 * poor) count as connected, 4 and above (bad, very bad, down) as a network error.
 */
object NetworkQualityUtils {

    private fun isGood(quality: TRTCCloudDef.TRTCQuality) = quality.quality in 1..3

    fun getQualityText(quality: TRTCCloudDef.TRTCQuality): String =
        getString2(if (isGood(quality)) R.string.network_connet_succ else R.string.net_error)

    fun getQualityIcon(quality: TRTCCloudDef.TRTCQuality): Int =
        if (isGood(quality)) R.mipmap.icon_live_network_up else R.mipmap.icon_live_network_down
}
