/*
 * Drives the folder screens against GatewayRule's gateway. A folder is created through
 * CreateNewFolderActivity, started from the list's create button, and then renamed through the
 * same form, started from the row's edit button. submit fills that form from the intent the list
 * started and waits for it to finish, and comeBack lets pending work settle and then pauses and
 * resumes the list, which reloads it. A mail is then sent and moved into the folder directly
 * through Injector, so deleting the folder asks first through a popup. Finally the gateway's
 * folder tree is read to confirm the folder is gone.
 */
package com.velrobex.meeting.ui.folder

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.folder.adapter.FolderManageAdapter
import app.net.Injector
import app.net.parseResult
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.mail.bean.EmailInfoBean
import com.velrobex.meeting.ui.mail.bean.EmailParams
import com.velrobex.meeting.ui.mail.bean.MailSendBean
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.GatewayRule
import testing.idleUntil
import java.time.Duration

/** A folder created, renamed and (holding mail, so after DeleteFolderPop) deleted at the gateway. */
@RunWith(RobolectricTestRunner::class)
class FolderManageActivityTest {

    @get:Rule
    val gateway = GatewayRule()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reads the names from the list adapter's data, which is what the screen shows after each
     * reload.
     */
    private fun names(manage: Activity) =
        (manage.findViewById<RecyclerView>(R.id.recyclerview).adapter as FolderManageAdapter).data.map { it.name }

    /** Back on the list after the last refresh has settled, as a user comes back: it refreshes on resume. */
    private fun comeBack(manage: ActivityController<FolderManageActivity>) {
        // Advances the main looper two seconds so that delayed work left by the last refresh runs
        // before the list is resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        manage.pause().resume()
    }

    /** Fills in CreateNewFolderActivity as started, confirms, and comes back to the list. */
    private fun submit(manage: ActivityController<FolderManageActivity>, name: String) {
        // The form is built from the intent the list actually started, so its extras, which mark a
        // rename, reach it.
        val form = Robolectric.buildActivity(CreateNewFolderActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.et_folder_name).setText(name)
        val confirm = form.findViewById<View>(R.id.head_right_value)
        // Asserted first, so a hidden confirm button fails here rather than being clicked unseen.
        assertEquals(View.VISIBLE, confirm.visibility)
        confirm.performClick()
        // The form only finishes after the gateway has answered, so this also waits for the save.
        assertTrue(idleUntil { form.isFinishing })
        comeBack(manage)
        // The list must hold exactly this one name, so after a rename the old name must be gone.
        assertTrue(idleUntil { names(manage.get()) == listOf(name) })
    }

    @Test
    fun aFolderIsCreatedRenamedAndDeleted() {
        // The controller is kept so that comeBack can pause and resume the list.
        val manage = Robolectric.buildActivity(FolderManageActivity::class.java, Intent(app, FolderManageActivity::class.java)).setup()
        val activity = manage.get()
        activity.findViewById<View>(R.id.btn_create).performClick()
        submit(manage, "Projects")

        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // Without a measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_edit).performClick()
        submit(manage, "Archive")

        // a mail filed in the folder makes the delete ask first
        runBlocking {
            val to = arrayListOf(hashMapOf("nickname" to "Alice", "username" to "alice@velrobex.test"))
            // Sent to the signed-in user, so it arrives in INBOX, where single() expects it to be
            // the only mail.
            assertTrue(Injector.service.sendMail(MailSendBean(subject = "Plans", body = "b", recs = to)).isSuccess())
            val inbox = Injector.service.getMailList(JSONObject().put("mailbox", "INBOX").parseResult()).data.data.single()
            val move = EmailParams().apply {
                forgetMailbox = "Archive"
                mailIds = arrayListOf(EmailInfoBean.MailId(inbox.mail_uid, "INBOX"))
            }
            // forgetMailbox names the destination, so this files the INBOX mail under the renamed
            // folder.
            assertTrue(Injector.service.moveEmail(move).isSuccess())
        }
        comeBack(manage)
        // The count of 1 shows the list has reloaded the folder with its mail, which the delete
        // confirmation depends on.
        assertTrue(idleUntil { list.adapter!!.itemCount == 1 && (list.adapter as FolderManageAdapter).data[0].nmsgs == 1 })
        // Laid out again because the reload replaced the rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_del).performClick()
        // Lets the row's click show its confirmation popup before the popup is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The popup's own btn_del confirms the delete.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_del).performClick()
        assertTrue(idleUntil { names(activity).isEmpty() })
        val folders = runBlocking { Injector.service.getFolderList(JSONObject().parseResult()).data.list }
        // The created folder sits under the "other" parent at the gateway, which has no children
        // once it is deleted.
        assertEquals(emptyList<Any>(), folders.single { it.mailbox == "other" }.children)
    }
}
