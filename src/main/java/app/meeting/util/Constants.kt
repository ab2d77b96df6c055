/*
 * Collects the app's fixed string keys and integer codes as compile-time constants, grouped by
 * topic into nested abstract classes whose companion objects hold the values. Since the classes
 * are abstract they cannot be instantiated, so callers read each value by its qualified name, such
 * as Constants.UserKeys.userInfoKey. Each value is a const val, so it is inlined into the code
 * that reads it, and a changed value takes effect only where that code is recompiled.
 */
package app.meeting.util

abstract class Constants {

    abstract class UserKeys {
        companion object {

            /** 用户信息 */
            const val userInfoKey = "key_user_info"

            /** 登录信息 */
            const val loginInfoKey = "key_login_info"

            /** token信息 */
            const val tokenInfoKey = "key_token_info"

            /** snowUserId */
            const val snowUserIdKey = "key_snow_user_id"
        }
    }


    abstract class EmailKeys {

        companion object {

            /** 邮件信息 */
            const val emailInfoKey = "key_email_info"
            const val emailMenuInfoKey = "key_email_menu_info"

        }
    }

    abstract class SearchKeys {

        companion object {

            /** 搜索 */
            const val searchKey = "search_key"

        }
    }

    abstract class NotificationKeys {
        companion object {

            /** notification */
            const val notificationKey = "notification_key"

        }
    }

    /**
     * subviewHashCodePrefix is only a prefix: its trailing underscore separates it from text
     * appended after it, giving for example "subview_hash_code_12345".
     */
    abstract class SubviewKeys {
        companion object {

            /** hashCode前缀 */
            const val subviewHashCodePrefix = "subview_hash_code_"

        }
    }


    abstract class DeviceKeys {
        companion object {
            /** 摄像头 */
            const val cameraKey = "camera_key"
            /** 麦克风 */
            const val microphoneKey = "microphone_key"
            /** 扬声器 */
            const val speakerKey = "speaker_key"


            /**
             * These two values are upper-case with underscores, unlike the three keys above, so
             * they are keys separate from cameraKey even though all three concern the camera.
             */
            const val createMeetingCameraKey = "CREATE_MEETING_CAMERA_KEY"

            const val joinMeetingCameraKey = "JOIN_MEETING_CAMERA_KEY"
        }
    }

    /**
     * Each value equals its constant's name; the declaration order is not numeric (9 and 10 come
     * before 7 and 8), which has no effect on the values.
     */
    abstract class DefaultIntentKeys {
        companion object {
            const val defaultIntent1 = "defaultIntent1"
            const val defaultIntent2 = "defaultIntent2"

            const val defaultIntent3 = "defaultIntent3"

            const val defaultIntent4 = "defaultIntent4"

            const val defaultIntent5 = "defaultIntent5"


            const val defaultIntent6 = "defaultIntent6"

            const val defaultIntent9 = "defaultIntent9"
            const val defaultIntent10 = "defaultIntent10"

            const val defaultIntent7 = "defaultIntent7"

            const val defaultIntent8 = "defaultIntent8"


        }
    }

    /**
     * The tab indices are Strings, not Ints, so tabIndex2 equals "2" and not 2; a numeric index
     * needs toString() before it is compared with one of these.
     */
    abstract class TabIndices {
        companion object {
            const val tabIndex0 = "0"
            const val tabIndex1 = "1"
            const val tabIndex2 = "2"
            const val tabIndex3 = "3"
            const val tabIndex4 = "4"

        }
    }

    /**
     * Six consecutive, distinct request codes run from 1227 to 1232, so a result handler can tell
     * which request returned.
     */
    abstract class RequestCodes {
        companion object {
            const val requestCode1227 = 1227
            const val requestCode1228 = 1228
            const val requestCode1229 = 1229
            const val requestCode1230 = 1230
            const val requestCode1231 = 1231
            const val requestCode1232 = 1232
        }
    }

    abstract class ModeValues {
        companion object {
            const val value0 = 0
            const val value1 = 1
            const val value20 = 20
        }
    }

    /**
     * The values are case-sensitive literals whose spelling does not always follow the constant
     * name; for example, onlyAnchorInvite holds "isOnleyAnchorInvite". Match against the value as
     * written.
     */
    abstract class MeetingEventKeys {
        companion object {
            const val openMicrophonesModel = "OPEN_MICROPHONES_MODEL"
            const val muteAllMicrophones = "MUTE_ALL_MICROPHONES"
            const val muteUserMicrophones = "MUTE_USER_MICROPHONES"
            const val endMeeting = "END_MEETING"
            const val askOpenCamera = "ASKOPENCAMERA"
            const val meetingSetting = "MEETING_SETTING"
            const val meetingInviteMembers = "MEETING_INVITEMEMBERS"
            const val shareChange = "SHARE_CHANGE"
            const val joinMeetingMute = "JOIN_MEETING_MUTE"
            const val hasAllowScreenShots = "HAS_ALLOW_SCREEN_SHOTS"
            const val hasNotAllowScreenShots = "HAS_NOT_ALLOW_SCREEN_SHOTS"
            const val onlyAnchorInvite = "isOnleyAnchorInvite"
            const val comingMute = "isComingMute"
            const val changeSpeakerMeeting = "CHANGE_SPAKER_MEETING"
            const val removeMemberMeeting = "REMOVE_THE_MEMBER_MEETING"
            const val meetingAllLookTa = "MEETING_ALL_LOOK_TA"
            const val memberNotifyChangeHost = "MEMBER_NOTITY_CHANGE_HOST"
        }
    }

    abstract class SecureKeys {
        companion object {
            const val hasSecureKey = "HAS_SECURE_KEY"
        }
    }

    /**
     * Like subviewHashCodePrefix, hasCloseTips ends with an underscore and so serves as a prefix
     * for appended text, while placedAtTheTop is a whole key.
     */
    abstract class TipKeys {
        companion object {
            const val hasCloseTips = "HAS_CLOSE_TIPS_"
            const val placedAtTheTop = "PLACED_AT_AHE_TOP"
        }
    }

}
