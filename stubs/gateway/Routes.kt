// Stand-in for the meeting app's HTTP gateway: the endpoint table (app/net/ApiService.kt's paths) and the captcha image.
package gateway

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.Random
import javax.imageio.ImageIO

class Routes(s: GatewayState) {
    private val m = s.mail

    val table: Map<String, (Call) -> Any?> = mapOf(
        "PUT /api/auth/checkSecret" to s::checkSecret,
        "PUT /api/auth/login" to s::login,
        "GET /api/auth/getLoginInfo" to s::loginInfo,
        "GET /api/auth/captcha" to { _: Call -> s.captcha() },
        "GET /api/auth/logout" to s::logout,
        "POST /baidu.com" to { _: Call -> emptyMap<String, Any>() },
        "PUT /api/thirdpartys/meeting/save" to s::saveMeeting,
        "GET /api/thirdpartys/meeting/getList" to s::meetingList,
        "GET /api/thirdpartys/meeting/info" to s::meetingInfo,
        "PUT /api/thirdpartys/meeting/update" to s::updateMeeting,
        "PUT /api/thirdpartys/meeting/closeMeeting" to s::closeMeeting,
        "PUT /api/thirdpartys/meeting/inviteMembers" to s::inviteMembers,
        "PUT /api/thirdpartys/meetingMembers/joinMeeting" to s::joinMeeting,
        "PUT /api/thirdpartys/meetingMembers/linkJoinMeeting" to s::linkJoinMeeting,
        "PUT /api/thirdpartys/meetingMembers/leaveMeeting" to s::leaveMeeting,
        "PUT /api/thirdpartys/meetingMembers/setHostUser" to s::setHostUser,
        "DELETE /api/thirdpartys/meetingMembers/deleteMeetingMinutes" to s::deleteMeetingMinutes,
        "GET /api/company/companyDepartment/getTree" to s::departmentTree,
        "GET /api/company/companyUser/getPermissionsCode" to s::permissions,
        "POST /api/thirdpartys/openPlatform/jgUserBinding" to s::bindPush,
        "GET /api/thirdpartys/openPlatform/getPushStatus" to s::getPushStatus,
        "PUT /api/thirdpartys/openPlatform/updatePushStatus" to s::updatePushStatus,
        "GET /api/system/versionInformation/getList" to s::versions,
        "POST /system/appXy" to { _: Call -> s.protocols() },
        "GET /api/thirdpartys/questionType/getAll" to s::questionTypes,
        "PUT /api/thirdpartys/feedback/save" to s::saveFeedback,
        "GET /api/openplatform/cos/getSign" to s::cosSign,
        "POST /user/editSet" to s::editSettings,
        "POST /user/edit/name" to s::editName,
        "POST /mailBox/mailList" to m::list,
        "POST /mail/mailDetails" to m::details,
        "POST /mail/saveDrafts" to m::saveDraft,
        "POST /mail/send" to m::send,
        "POST /mail/default" to m::replyDefault,
        "POST /mail/receipt" to m::receipt,
        "POST /mail/setTagsInMobile" to { c: Call -> m.tag(c, true) },
        "POST /mail/unsetTagsInMobile" to { c: Call -> m.tag(c, false) },
        "POST /mail/translate" to m::translate,
        "POST /mail/moveInMobile" to m::move,
        "POST /mailBox/delMailInMobile" to m::delete,
        "POST /mailBox/getMailboxList" to m::folderList,
        "POST /mailBox/addMailBox" to m::addFolder,
        "POST /mailBox/editMailBox" to m::renameFolder,
        "POST /mailBox/deleteMailBox" to m::deleteFolder,
    )
}

/** Draws a captcha code as a small PNG (a 3x5 pixel font, scaled, over noise): no fonts needed. */
object CaptchaImage {
    private val font = listOf("111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
        "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111")

    fun png(code: String): String {
        val scale = 6
        val image = BufferedImage(code.length * 4 * scale + scale, 7 * scale, BufferedImage.TYPE_INT_RGB)
        val random = Random()
        for (x in 0 until image.width) for (y in 0 until image.height) {
            image.setRGB(x, y, if (random.nextInt(12) == 0) 0xB0B0B0 else 0xF4F4F4)
        }
        code.forEachIndexed { i, ch ->
            val glyph = font[ch - '0']
            val dy = random.nextInt(scale)
            for (p in glyph.indices) if (glyph[p] == '1') {
                for (x in 0 until scale) for (y in 0 until scale) {
                    image.setRGB(scale + (i * 4 + p % 3) * scale + x, dy + (p / 3) * scale + y, 0x2050A0)
                }
            }
        }
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }
}
