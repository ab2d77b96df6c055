package ui.meeting.main

import com.blankj.utilcode.util.KeyboardUtils
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding

suspend fun KeyboardHideOnSearch(fragment: MeetingMainFragment) {
    // Throws ClassCastException unless viewModel2 holds a FragmentMeetingMainBinding.
    KeyboardUtils.ᵎ(
        (fragment.viewModel2 as FragmentMeetingMainBinding).includeChat.etSearch
    )
}
