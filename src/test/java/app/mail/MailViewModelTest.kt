/*
 * Runs MailViewModel's calls against the mail store of GatewayRule's gateway. Each call goes
 * through await, which runs it and idles until its LiveData holds a different object, and ok,
 * which casts the state to UiState.Success and unwraps it, so any other state fails with a
 * ClassCastException. The first test sends a mail to the signed-in user and finds it in INBOX and
 * Sent. The second takes one mail through detail, an action, a reply, tags, translation, moving
 * and deletion, listing mailboxes after each step.
 */
package app.mail

import androidx.lifecycle.LiveData
import app.base.UiState
import com.velrobex.meeting.ui.mail.bean.EmailInfoBean
import com.velrobex.meeting.ui.mail.bean.EmailListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GatewayRule
import testing.idleUntil

/** The mail view model's calls, answered by the gateway replacement's mail store. */
@RunWith(RobolectricTestRunner::class)
class MailViewModelTest {

    @get:Rule
    val gateway = GatewayRule()
    /**
     * Built when JUnit constructs the class for each test, so each test gets its own view model.
     */
    private val vm = MailViewModel()
    /**
     * Recipients in the nickname/username map shape the send calls take, addressed to the
     * signed-in user so each send also lands in that user's INBOX.
     */
    private val toAlice = listOf(hashMapOf("nickname" to "Alice", "username" to "alice@velrobex.test"))

    /** Runs the call and waits for its LiveData to take a new value, which it returns. */
    private fun <T> await(data: LiveData<T>, call: () -> Unit): T {
        // The old value is compared by reference, so a new object counts as a change even when it
        // equals the old one.
        data.value.let { before ->
            call()
            idleUntil { data.value !== before }
        }
        // Fails the test if the new value is null.
        return data.value!!
    }

    private fun <T> ok(state: UiState<T>?): T = (state as UiState.Success<T>).data

    /**
     * Lists only page 1 and returns the inner data list of the result.
     */
    private fun list(mailbox: String): List<EmailListBean.Data> = ok(await(vm.emailList) { vm.loadMailList(mailbox, 1) }).data

    @Test
    fun listsWhatTheGatewayHoldsAndSendsAMailItThenLists() {
        // The mail store starts empty for each test.
        assertEquals(emptyList<Any>(), list("INBOX"))
        await(vm.sendSuccessNoReply) {
            vm.sendMailNoReply("Agenda", "", false, true, toAlice, null, "<p>Monday 10:00</p>", null)
        }
        val inbox = list("INBOX").single()
        assertEquals("Agenda", inbox.subject)
        // The HTML body comes back as plain text: "<p>Monday 10:00</p>" lists as "Monday 10:00",
        // still unread (is_seen 0).
        assertEquals("Monday 10:00", inbox.textPlain)
        assertEquals(0, inbox.is_seen)
        assertEquals("Agenda", list("Sent").single().subject)
    }

    @Test
    fun aMailIsReadAnsweredTaggedMovedTranslatedAndDeleted() {
        await(vm.sendSuccessNoReply) { vm.sendMailNoReply("Agenda", "", false, true, toAlice, null, "Monday", null) }
        val id = list("INBOX").single().mail_uid
        val ids = arrayListOf(EmailInfoBean.MailId(id, "INBOX"))

        // The detail reports a read receipt requested, which is why a "Read: Agenda" receipt shows
        // up in INBOX below.
        assertTrue(ok(await(vm.mailDetail) { vm.loadMailDetail("INBOX", id) }).confirmReadingTo)
        assertTrue(await(vm.mailActionResult) { vm.applyMailAction(id, "1", "INBOX") } is UiState.Success)
        val reply = ok(await(vm.mailReplyDefault) { vm.loadMailReplyDefault("INBOX", id, "reply") })
        assertEquals("Re: Agenda", reply.subject)
        // sendMail keeps the reply as a draft (saveDrafts); the receipt came back to the sender, alice
        await(vm.sendSuccess) { vm.sendMail(reply.subject, "INBOX", false, false, toAlice, null, reply.content, null, id) }
        assertEquals("Re: Agenda", list("Drafts").single().subject)
        // Sorted so the check does not depend on the order the INBOX list uses.
        assertEquals(listOf("Agenda", "Read: Agenda"), list("INBOX").map { it.subject }.sorted())

        assertTrue(await(vm.tagResult) { vm.addMailTag(ids, "\\Flagged") } is UiState.Success)
        assertEquals(1, list("INBOX").single { it.mail_uid == id }.flagged)
        assertTrue(await(vm.tagBatchResult) { vm.setMailTagBatch(ids, "\\Flagged") } is UiState.Success)
        // After the batch call with the same flag, the flag reads 0 again.
        assertEquals(0, list("INBOX").single { it.mail_uid == id }.flagged)
        // Translating from "en" to "en" returns the body unchanged, while "zh" comes back as an
        // error.
        assertEquals("Monday", ok(await(vm.translate) { vm.translateMail("INBOX", id, "en", "en") }).content)
        assertTrue(await(vm.translate) { vm.translateMail("INBOX", id, "en", "zh") } is UiState.Error)

        // forgetMailbox moves the mail into Junk, keeping its mail_uid.
        assertTrue(await(vm.forgetMailboxResult) { vm.forgetMailbox("Junk", ids) } is UiState.Success)
        assertEquals(id, list("Junk").single().mail_uid)
        // Deleting from Junk moves the mail to Trash, again under the same uid.
        assertTrue(await(vm.deleteResult) { vm.deleteMails(arrayListOf(EmailInfoBean.MailId(id, "Junk"))) } is UiState.Success)
        assertEquals(id, list("Trash").single().mail_uid)
    }
}
