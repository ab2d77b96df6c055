/*
 * Applies TRTC render settings to one user's video, always with fit mode, rotated 90 degrees when
 * not portrait and unrotated in portrait. The id is compared with the logged-in user's id to
 * decide whether the local render or that user's remote big stream is changed.
 */
package app.meeting.emoji

import app.base.AppScope
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

class VideoRenderUtil {
    companion object {
        fun applyRenderParams(id: String, isPortrait: Boolean) {
            val loginInfoBean = AppScope.appViewModel.loginInfo.value as LoginInfoBean?
            val userId = loginInfoBean?.info?.id ?: ""
            val params = TRTCCloudDef.TRTCRenderParams()
            // 根据横竖屏动态设置
            params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
            params.rotation =
                if (!isPortrait) TRTCCloudDef.TRTC_VIDEO_ROTATION_90 else TRTCCloudDef.TRTC_VIDEO_ROTATION_0

            // A match means the id is this device's own user, so only local rendering changes; any
            // other id changes that user's remote big-stream rendering.
            if (userId == id) {
                TRTCCloud.sharedInstance(AppScope.appInstance)?.setLocalRenderParams(params)
            } else {
                TRTCCloud.sharedInstance(AppScope.appInstance)?.setRemoteRenderParams(
                    id,
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                    params
                )
            }
        }
    }
}
