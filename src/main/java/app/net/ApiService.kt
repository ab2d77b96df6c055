/*
 * Declares the Retrofit endpoints the app calls for sign-in, mail and mailbox handling, system
 * protocols, meetings, feedback, version checks and push settings, each returning an ApiResponse
 * that wraps a typed payload. Callers invoke these suspend functions from coroutines. Retrofit
 * builds each request from the verb annotation, the path and a @Body, @QueryMap or @Query
 * argument. Most bodies are prebuilt okhttp RequestBody objects, so the caller owns their
 * serialization and content type. Typed bean bodies and Any bodies are serialized by whatever
 * converter the Retrofit instance is configured with, and this interface holds no state.
 */
package app.net

import com.velrobex.meeting.common.bean.CosBean
import com.velrobex.meeting.net.ApiResponse
import com.velrobex.meeting.ui.folder.bean.FolderListBean
import com.velrobex.meeting.ui.home.bean.CreateMeetingBean
import com.velrobex.meeting.ui.home.bean.DeleteMeetingBean
import com.velrobex.meeting.ui.home.bean.ImgCodeBean
import com.velrobex.meeting.ui.home.bean.InvitedListBean
import com.velrobex.meeting.ui.home.bean.InvitedPeopleBean
import com.velrobex.meeting.ui.home.bean.JoinMeetingBean
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.home.bean.PermissionsListBean
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean
import com.velrobex.meeting.ui.home.bean.SystenProtocolListBean
import com.velrobex.meeting.ui.login.bean.CheckCodeBean
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.login.bean.TokenBean
import com.velrobex.meeting.ui.mail.bean.DeleteEmailParams
import com.velrobex.meeting.ui.mail.bean.EmailListBean
import com.velrobex.meeting.ui.mail.bean.EmailParams
import com.velrobex.meeting.ui.mail.bean.MailDetailBean
import com.velrobex.meeting.ui.mail.bean.MailReplyDefaultBean
import com.velrobex.meeting.ui.mail.bean.SetEmailTagParams
import com.velrobex.meeting.ui.mail.bean.TranslateBean
import com.velrobex.meeting.ui.mine.bean.PushStatusBean
import com.velrobex.meeting.ui.mine.bean.QuestionListBean
import com.velrobex.meeting.ui.mine.bean.VersionInfoBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every member is a suspend function returning ApiResponse directly rather than a Response, so by
 * Retrofit's rules a non-2xx status, network failure or conversion failure is thrown to the
 * calling coroutine instead of being returned.
 */
interface ApiService {

    /**
     * Login is sent as PUT, not POST, and the caller supplies the complete body; the TokenBean
     * comes back inside the ApiResponse wrapper like every other result here.
     */
    @PUT("/api/auth/login")
    suspend fun login(@Body params: RequestBody): ApiResponse<TokenBean>

    /**
     * Takes no arguments and declares an Any payload, so callers can only act on the ApiResponse
     * wrapper or on a thrown failure.
     */
    @GET("/api/auth/logout")
    suspend fun logout(): ApiResponse<Any>

    /**
     * Also a PUT with a caller-built body; its result is parsed as CheckCodeBean.
     */
    @PUT("/api/auth/checkSecret")
    suspend fun checkSecret(@Body params: RequestBody): ApiResponse<CheckCodeBean>

    /**
     * A plain GET with no parameters; the ImgCodeBean payload is parsed by the configured
     * converter.
     */
    @GET("/api/auth/captcha")
    suspend fun getCaptcha(): ApiResponse<ImgCodeBean>

    /**
     * Accepts any prebuilt body and leaves the reply payload untyped, so only completion or
     * failure of the call is usable.
     */
    @POST("/baidu.com")
    suspend fun ping(@Body data: RequestBody): ApiResponse<Any>


    /**
     * 邮件相关接口
     */

    @GET("/api/auth/getLoginInfo")
    suspend fun getLoginInfo(): ApiResponse<LoginInfoBean>

    /**
     * Settings changes go through a POST with a caller-built body and an untyped payload.
     */
    @POST("/user/editSet")
    suspend fun editUserSettings(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 邮件列表
     */
    @POST("/mailBox/mailList")
    suspend fun getMailList(@Body params: RequestBody): ApiResponse<EmailListBean>

    /**
     * 邮件详情
     */
    @POST("/mail/mailDetails")
    suspend fun getMailDetails(@Body params: RequestBody): ApiResponse<MailDetailBean>

    /**
     * 修改用户昵称
     */
    @POST("/user/edit/name")
    suspend fun editUserName(@Body data: RequestBody): ApiResponse<Any>


    /**
     * 邮件暂存、定时发送
     */
    @POST("/mail/saveDrafts")
    suspend fun saveDraft(@Body params:Any): ApiResponse<Any>

    /**
     * 邮件发送
     */
    @POST("/mail/send")
    suspend fun sendMail(@Body params:Any): ApiResponse<Any>

    /**
     * 邮件默认回复信息，获取当前用户的邮箱签名和发件途径
     */
    @POST("/mail/default")
    suspend fun getDefaultMailReply(@Body params: RequestBody): ApiResponse<MailReplyDefaultBean>

    /**
     * Posts a caller-built body and returns no typed payload.
     */
    @POST("/mail/receipt")
    suspend fun requestReceipt(@Body params: RequestBody): ApiResponse<Any>

    /**
     * The body is a typed SetEmailTagParams, so the Retrofit converter serializes it rather than
     * the caller.
     */
    @POST("/mail/setTagsInMobile")
    suspend fun setEmailTags(@Body params: SetEmailTagParams): ApiResponse<Any>

    /**
     * The caller-built body is posted and the reply is parsed as TranslateBean.
     */
    @POST("/mail/translate")
    suspend fun translateMail(@Body params: RequestBody): ApiResponse<TranslateBean>

    /**
     * Uses the same SetEmailTagParams body type as setEmailTags but a different path.
     */
    @POST("/mail/unsetTagsInMobile")
    suspend fun unsetEmailTags(@Body params: SetEmailTagParams): ApiResponse<Any>

    /**
     * Sends a typed EmailParams body, serialized by the converter.
     */
    @POST("/mail/moveInMobile")
    suspend fun moveEmail(@Body params: EmailParams): ApiResponse<Any>

    /**
     * Same path, verb and body type as setEmailTags, so the two methods send identical requests.
     */
    @POST("/mail/setTagsInMobile")
    suspend fun applyEmailTags(@Body params: SetEmailTagParams): ApiResponse<Any>

    /**
     * This delete sits under the mailBox path rather than the mail path and takes a typed
     * DeleteEmailParams body.
     */
    @POST("/mailBox/delMailInMobile")
    suspend fun deleteMailInMobile(@Body params: DeleteEmailParams): ApiResponse<Any>

    /**
     * Returns the mailbox folders parsed as FolderListBean.
     */
    @POST("/mailBox/getMailboxList")
    suspend fun getMailboxList(@Body data: RequestBody): ApiResponse<FolderListBean>

    /**
     * Same path, body type and result type as getMailboxList, so the two methods send identical
     * requests.
     */
    @POST("/mailBox/getMailboxList")
    suspend fun getFolderList(@Body data: RequestBody): ApiResponse<FolderListBean>

    /**
     * Adding, editing and deleting mailboxes are all POSTs with caller-built bodies and untyped
     * payloads.
     */
    @POST("/mailBox/addMailBox")
    suspend fun addMailbox(@Body data: RequestBody): ApiResponse<Any>

    @POST("/mailBox/editMailBox")
    suspend fun editMailbox(@Body data: RequestBody): ApiResponse<Any>

    @POST("/mailBox/deleteMailBox")
    suspend fun deleteMailbox(@Body data: RequestBody): ApiResponse<Any>


    /**
     * 邮件相关接口 end
     */


    /**
     * 获取系统协议
     */
    @POST("/system/appXy")
    suspend fun getSystemProtocols(@Body body: RequestBody): ApiResponse<ArrayList<SystenProtocolListBean>>

    /*** 以下为会议相关接口 */


    /**
     * 创建会议
     */
    @PUT("/api/thirdpartys/meeting/save")
    suspend fun saveMeeting(@Body params: SaveMeetingRequestBean): ApiResponse<CreateMeetingBean>

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path, whereas
     * the slash-led paths above replace that path from the host root.
     */
    @GET("api/openplatform/cos/getSign")
    suspend fun getCosSign(): ApiResponse<CosBean>
/**
 * 获取会议详情
 */
    @GET("/api/thirdpartys/meeting/info")
    suspend fun getMeetingInfo(@QueryMap queryMap: Map<String, String>): ApiResponse<MeetingDetailsBean>
/**
 * 管理员切换主持人
 */
    @PUT("/api/thirdpartys/meetingMembers/setHostUser")
    suspend fun setHostUser(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 关闭会议
     */
    @PUT("/api/thirdpartys/meeting/closeMeeting")
    suspend fun closeMeeting(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 通过会议号加入或创建新视频会议
     */
    @PUT("/api/thirdpartys/meetingMembers/joinMeeting")
    suspend fun joinMeeting(@Body params: RequestBody): ApiResponse<JoinMeetingBean>

    /**
     * 通过会议编号加入或创建新视频会议
     */
    @PUT("/api/thirdpartys/meetingMembers/linkJoinMeeting")
    suspend fun linkJoinMeeting(@Body params: RequestBody): ApiResponse<JoinMeetingBean>

    /**
     * 离开视频会议
     */
    @PUT("/api/thirdpartys/meetingMembers/leaveMeeting")
    suspend fun leaveMeeting(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 获取用户列表
     */
    @GET("/api/company/companyDepartment/getTree")
    suspend fun getTreeUserList(@QueryMap queryMap: Map<String, String>): ApiResponse<InvitedPeopleBean>

    /**
     * 邀请与会者
     */
    @PUT("/api/thirdpartys/meeting/inviteMembers")
    suspend fun inviteMembers(@Body params: SaveMeetingRequestBean): ApiResponse<Any>

    /**
     * 更新参会人信息
     */
    @PUT("/api/thirdpartys/meeting/update")
    suspend fun updateMeeting(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 获取会议列表
     */
    @GET("/api/thirdpartys/meeting/getList")
    suspend fun getInvitedList(@QueryMap queryMap: Map<String, String>): ApiResponse<InvitedListBean>
    /**
     * 获取意见类型列表
     */
    @GET("/api/thirdpartys/questionType/getAll")
    suspend fun getQuestionTypes(@QueryMap queryMap: Map<String, String>): ApiResponse<QuestionListBean>


    /**
     * 新建或更新反馈
     */
    @PUT("/api/thirdpartys/feedback/save")
    suspend fun saveFeedback(@Body data: RequestBody): ApiResponse<Any>
    //获取应用版本信息
    @GET("/api/system/versionInformation/getList")
    suspend fun getVersionList(@QueryMap queryMap: Map<String, String>): ApiResponse<VersionInfoBean>
    //更新极光用户绑定信息
    @POST("/api/thirdpartys/openPlatform/jgUserBinding")
    suspend fun bindJgUser(@Body data: RequestBody): ApiResponse<Any>
    /**
     * 获取当前用户推送消息状态
     */
    @GET("api/thirdpartys/openPlatform/getPushStatus")
    suspend fun getPushStatus(
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<PushStatusBean>
    /**
     * 更新当前用户推送消息状态
     */
    @PUT("/api/thirdpartys/openPlatform/updatePushStatus")
    suspend fun updatePushStatus(@Body params: RequestBody, @Query("jgRegistrationId") jgRegistrationId: String): ApiResponse<Any>
    /**
     * 获取权限列表
     */
    @GET("/api/company/companyUser/getPermissionsCode")
    suspend fun getPermissions(): ApiResponse<PermissionsListBean>
    /**
     * 会议纪要移动端删除会议
     */
    @HTTP(method = "DELETE", path = "api/thirdpartys/meetingMembers/deleteMeetingMinutes", hasBody = true)
    suspend fun deleteMeetingMinutes(@Body params: DeleteMeetingBean): ApiResponse<Any>

}
