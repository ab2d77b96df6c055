package ui.meeting.main

import com.blankj.utilcode.util.KeyboardUtils

suspend fun KeyboardHideOnSearch(fragment: MeetingMainFragment) {
    // Hides the keyboard opened for the chat input.
    KeyboardUtils.hideSoftInput(
        fragment.mDataBind.includeChat.etSearch
    )
}
