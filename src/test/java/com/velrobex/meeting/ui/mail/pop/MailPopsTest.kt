package com.velrobex.meeting.ui.mail.pop

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import app.listener.StatusListener
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.mine.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J33: the mail pops and sheets work through their own calls on a screen of the app. */
@RunWith(RobolectricTestRunner::class)
class MailPopsTest {

    private val activity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theTranslateSheetHandsOnTheChosenLanguages() {
        var chosen: Pair<String, String>? = null
        val sheet = TranslateBottomSheetDialog(activity) { source, target -> chosen = source to target }
        sheet.show()
        sheet.findViewById<RadioButton>(R.id.rb_or_cn)!!.isChecked = true
        sheet.findViewById<RadioButton>(R.id.rb_to_jp)!!.isChecked = true
        sheet.findViewById<View>(R.id.tv_sure)!!.performClick()
        idle()
        assertEquals("zh" to "ja-JP", chosen)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun thePopsRunTheCallbackOfTheButtonTapped() {
        val calls = ArrayList<String>()
        val receipt = ReadReceiptPop(activity, { calls += "ignore" }, { calls += "read" })
        receipt.showPopupWindow(); idle()
        receipt.contentView.findViewById<View>(R.id.btn_del).performClick(); idle()

        val box = MailBoxListPop(activity, "1", { calls += "again" }, { calls += "delete" })
        assertFalse(box.contentView.findViewById<View>(R.id.tv_again_launch).isShown)
        box.showPopupWindow(); idle()
        box.contentView.findViewById<View>(R.id.tv_delete).performClick(); idle()

        // built on the application context, shown over the top screen
        val draft = SaveDraftTipPop({ calls += "save" }, { calls += "back" })
        draft.showPopupWindow(); idle()
        draft.contentView.findViewById<View>(R.id.tv_sure).performClick(); idle()
        assertEquals(listOf("read", "delete", "save"), calls)
    }

    @Test
    fun theManageBarEnablesItsActionsOnlyWithASelection() {
        val calls = ArrayList<String>()
        val bar = ManageMailBottomPop(activity, object : StatusListener {
            override fun onStateOne() { calls += "move" }
            override fun onStateTwo() { calls += "delete" }
            override fun onStateThree() { calls += "star" }
            override fun onStateFour() { calls += "readAll" }
        })
        bar.showPopupWindow(); idle()
        assertFalse(bar.mClDelete.isEnabled)
        bar.setSelectionState(true, false)
        assertTrue(bar.mClDelete.isEnabled && bar.mClMove.isEnabled && bar.mClStar.isEnabled)
        bar.mClDelete.performClick()
        bar.mClReadAll.performClick()
        assertEquals(listOf("delete", "readAll"), calls)
    }
}
