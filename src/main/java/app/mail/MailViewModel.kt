/*
 * Holds the mail screen's server calls and exposes each result through its own LiveData, so
 * observers can tell one call's outcome from another's. Each method builds a request body, either
 * a JSONObject turned into a request with parseResult or a params bean, then hands a service call
 * to the shared request helper with the LiveData to fill. The two send methods are different:
 * instead of a UiState holder, their success callbacks push the value 1 into sendSuccess or
 * sendSuccessNoReply. currentMailbox and page are plain fields for callers, and none of the
 * methods here reads or writes them.
 */
package app.mail

import androidx.lifecycle.MutableLiveData
import app.base.AppScope
import app.ext.request as requestWithLoading
import app.ext.request as requestWithLoadingAndMsg
import app.ext.request
import app.net.Injector
import app.net.parseResult
import app.base.UiState
import app.base.BaseViewModel
import com.velrobex.meeting.ui.folder.bean.FolderListBean
import com.velrobex.meeting.ui.mail.bean.DeleteEmailParams
import com.velrobex.meeting.ui.mail.bean.EmailInfoBean
import com.velrobex.meeting.ui.mail.bean.EmailListBean
import com.velrobex.meeting.ui.mail.bean.EmailParams
import com.velrobex.meeting.ui.mail.bean.MailDetailBean
import com.velrobex.meeting.ui.mail.bean.MailReplyDefaultBean
import com.velrobex.meeting.ui.mail.bean.MailSendBean
import com.velrobex.meeting.ui.mail.bean.SetEmailTagParams
import com.velrobex.meeting.ui.mail.bean.TranslateBean
import org.json.JSONObject

class MailViewModel : BaseViewModel() {

    /**
     * Filled by loadMailList, so each new page replaces the previous state rather than appending
     * to it.
     */
    var emailList = MutableLiveData<UiState<EmailListBean>>()
    var tagResult=MutableLiveData<UiState<Any>>()
    var tagSetResult=MutableLiveData<UiState<Any>>()
    var tagRemoveResult=MutableLiveData<UiState<Any>>()
    var tagBatchResult=MutableLiveData<UiState<Any>>()
    var deleteResult = MutableLiveData<UiState<Any>>()
    var folderList = MutableLiveData<UiState<FolderListBean>>()
    var folderTree = MutableLiveData<UiState<FolderListBean>>()
    var forgetMailboxResult=MutableLiveData<UiState<Any>>()
    var mailActionResult = MutableLiveData<UiState<Any>>()
    var mailDetail=MutableLiveData<UiState<MailDetailBean>>()
    var mailReplyDefault=MutableLiveData<UiState<MailReplyDefaultBean>>()
    var translate=MutableLiveData<UiState<TranslateBean>>()
    /**
     * Set to 1 only after sendMailNoReply succeeds; it carries no payload, so observers should
     * react to the emission itself.
     */
    var sendSuccessNoReply = MutableLiveData<Any>()
    /**
     * Set to 1 only after sendMail's saveDraft call succeeds, and never set on failure.
     */
    var sendSuccess = MutableLiveData<Any>()
    var tagClearResult = MutableLiveData<UiState<Any>>()
    var tagMoveResult = MutableLiveData<UiState<Any>>()

    /**
     * Not passed to any request here; callers must give the mailbox to each method themselves.
     */
    var currentMailbox = ""
    var page = 1

        /** 翻译邮件 */
        fun translateMail(mailBox: String, mailId: Int, source: String, target: String) {
            val params = JSONObject()
            params.put("mailbox", mailBox)
            params.put("mailId", mailId)
            params.put("source", source)
            params.put("target", target)
            request({ Injector.service.translateMail(params.parseResult()) }, translate)
        }

        /**
         * The type string and mailId go to the requestReceipt endpoint, and the result lands in
         * mailActionResult.
         */
        fun applyMailAction(mailId: Int, type: String, mailbox: String) {
            val jsonObject = JSONObject()
            jsonObject.put("mailId", mailId)
            jsonObject.put("type", type)
            jsonObject.put("mailbox", mailbox)
            request({ Injector.service.requestReceipt(jsonObject.parseResult()) }, mailActionResult, true)
        }

        /** 删除邮件 */
        fun deleteMails(mailIds: ArrayList<EmailInfoBean.MailId>) {
            val params = DeleteEmailParams().apply { this.mailIds = mailIds }
            // Passes two flags instead of one, unlike most calls in this class, and sets
            // deleteResult when done.
            requestWithLoading({ Injector.service.deleteMailInMobile(params) }, deleteResult, true, false)
        }

        fun sendMail(
            subject: String,
            mailBox: String,
            urgent: Boolean,
            confirmReading: Boolean,
            recs: List<HashMap<String, String>>?,
            ccs: List<HashMap<String, String>>?,
            body: String?,
            attach: List<HashMap<String, String>>?,
            mailId: Any? = null
        ) {
            // Falls back to an empty name when no user info is loaded yet, so the send still goes
            // out instead of failing here.
            val userName = AppScope.appViewModel.userInfo.value?.name ?: ""
            // mailId is optional and defaults to null, which lets the same builder be used with or
            // without an existing mail reference.
            val params = MailSendBean(userName, subject, mailBox, urgent, confirmReading, body, recs, ccs, attach, mailId)
            // This method goes to the saveDraft endpoint, not sendMail, and uses named flags
            // showDialog and showServerMessage set to true.
            requestWithLoadingAndMsg({ Injector.service.saveDraft(params) }, {
                sendSuccess.value = 1
            }, showDialog = true, showServerMessage = true)
        }

        fun sendMailNoReply(
            subject: String,
            mailBox: String,
            urgent: Boolean,
            confirmReading: Boolean,
            recs: List<HashMap<String, String>>?,
            ccs: List<HashMap<String, String>>?,
            body: String,
            attach: List<HashMap<String, String>>?
        ) {
            val userName = AppScope.appViewModel.userInfo.value?.name ?: ""
            // Built without a mailId, unlike sendMail, and body must be non-null here.
            val params =
                MailSendBean(userName, subject, mailBox, urgent, confirmReading, body, recs, ccs, attach)
            // Calls the sendMail endpoint with showServerMessage false, the only difference in
            // flags from sendMail.
            requestWithLoadingAndMsg({ Injector.service.sendMail(params) }, {
                sendSuccessNoReply.value = 1
            }, showDialog = true, showServerMessage = false)
        }

        /** 设置邮件标签 */
        fun setMailTag(mailIds: ArrayList<EmailInfoBean.MailId>, tag: String) {
            val params = SetEmailTagParams().apply { this.tag = tag; this.mailIds = mailIds }
            request({ Injector.service.setEmailTags(params) }, tagSetResult, true)
        }

        /** 忘记邮箱 */
        fun forgetMailbox(forgetMailbox: String, mailIds: ArrayList<EmailInfoBean.MailId>) {
            val params = EmailParams().apply {
                this.mailIds = mailIds
                this.forgetMailbox = forgetMailbox
            }
            // Sends the mail ids together with forgetMailbox to the moveEmail endpoint, so the
            // server receives a move request.
            request({ Injector.service.moveEmail(params) }, forgetMailboxResult, true)
        }

        /** 移除邮件标签 */
        fun removeMailTag(mailIds: ArrayList<EmailInfoBean.MailId>, tag: String) {
            val params = SetEmailTagParams().apply { this.tag = tag; this.mailIds = mailIds }
            // The unsetEmailTags endpoint is shared by removeMailTag, setMailTagBatch,
            // clearMailTag and moveMailsWithTag; only the LiveData that gets the result differs.
            request({ Injector.service.unsetEmailTags(params) }, tagRemoveResult, true)
        }

        /**
         * The page parameter shadows the page field, so calling this does not update that field.
         */
        fun loadMailList(mailbox: String = "", page: Int) {
            val jsonObject = JSONObject()
            jsonObject.put("page",page)
            // searchValue is fixed, so the list changes only with mailbox and page.
            jsonObject.put("searchValue","")
            jsonObject.put("mailbox", mailbox)
            request({Injector.service.getMailList(jsonObject.parseResult())},emailList, false)
        }

        /** 设置邮件标签（支持展示服务器消息） */
        fun setMailTagBatch(
            mailIds: ArrayList<EmailInfoBean.MailId>,
            tag: String,
            showServerMessage: Boolean = false
        ) {
            val params = SetEmailTagParams().apply { this.tag = tag; this.mailIds = mailIds }
            // Despite the name, this posts to unsetEmailTags, and the caller's showServerMessage
            // is passed straight through.
            requestWithLoading({ Injector.service.unsetEmailTags(params) }, tagBatchResult, true, showServerMessage)
        }

        /** 添加邮件标签 */
        fun addMailTag(mailIds: ArrayList<EmailInfoBean.MailId>, tag: String) {
            val params = SetEmailTagParams().apply { this.tag = tag; this.mailIds = mailIds }
            // applyEmailTags is reached only from here, while setMailTag uses setEmailTags; each
            // fills its own LiveData.
            request({ Injector.service.applyEmailTags(params) }, tagResult, true)
        }

        /** 取消邮件标签 */
        fun clearMailTag(mailIds: ArrayList<EmailInfoBean.MailId>, tag: String) {
            val params = SetEmailTagParams().apply { this.tag = tag; this.mailIds = mailIds }
            request({ Injector.service.unsetEmailTags(params) }, tagClearResult, true)
        }

        fun moveMailsWithTag(
            mailIds: ArrayList<EmailInfoBean.MailId>,
            tag: String,
            showServerMessage: Boolean = false
        ) {
            val params = SetEmailTagParams().apply { this.tag = tag; this.mailIds = mailIds }
            // Same request as setMailTagBatch, except the result goes to tagMoveResult, so the two
            // flows never trigger each other's observers.
            requestWithLoading({ Injector.service.unsetEmailTags(params) }, tagMoveResult, true, showServerMessage)
        }

        /** 加载文件夹列表 */
        fun loadFolderList() {
            // An empty JSONObject is sent because the folder endpoints take no parameters from
            // this class.
            val jsonObject = JSONObject()
            request({ Injector.service.getFolderList(jsonObject.parseResult()) }, folderList, true)
        }

        /** 文件夹树 */
        fun loadFolderTree() {
            val jsonObject = JSONObject()
            // Uses the helper's default flags, unlike loadFolderList, which passes true.
            request({ Injector.service.getMailboxList(jsonObject.parseResult()) }, folderTree)
        }

        /** 邮件详情 */
        fun loadMailDetail(mailBox: String, mailId: Int, showDialog: Boolean = false) {
            val params = JSONObject()
            params.put("mailId", mailId)
            params.put("mailbox", mailBox)
            // showDialog defaults to false, so background refreshes can skip the flag unless the
            // caller asks for it.
            request({ Injector.service.getMailDetails(params.parseResult()) }, mailDetail, showDialog)
        }

        /** 获取默认答复内容 */
        fun loadMailReplyDefault(mailBox: String, mailId: Int, type: String) {
            val params = JSONObject()
            params.put("mailbox", mailBox)
            params.put("mailId",mailId)
            params.put("type",type)
            // The type chosen by the caller picks which default reply text the server returns into
            // mailReplyDefault.
            request({ Injector.service.getDefaultMailReply(params.parseResult()) }, mailReplyDefault)
        }

}
