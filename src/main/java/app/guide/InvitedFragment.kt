/*
 * Shows a paged list of unconfirmed meeting invitations with pull-to-refresh and load-more, and
 * joins a meeting when an invite is tapped. The shared page counter drives paging: refresh sets it
 * to 1, load-more raises it, a failed load lowers it, and the list handler clears the adapter only
 * on page 1. A tapped invite's details are kept in joinBean during the join request, and the join
 * success handler reads them back, with the returned id, to open MeetingActivity.
 */
package app.guide

import android.os.Bundle
import android.view.LayoutInflater
import app.base.BaseVmFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import app.base.UiState
import app.binding.LoadingRequestHelper
import app.binding.getString2
import app.meeting.adapter.InvitedListAdapter
import app.meeting.viewmodel2.MeetingViewModel
import app.util.ToastUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.FragmentInvitedBinding
import com.velrobex.meeting.ui.home.bean.InvitedListBean
import com.velrobex.meeting.ui.home.bean.JoinMeetingBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean

class InvitedFragment : BaseVmFragment<MeetingViewModel, FragmentInvitedBinding>() {

    companion object {
        fun newInstance() = InvitedFragment()
    }

    private lateinit var mAdapter: InvitedListAdapter
    /**
     * One-based page number, sent as a string; for example, after two load-mores it is 3, and if
     * that load fails it drops to 2, so the next load-more asks for page 3 again.
     */
    private var page = 1
    /**
     * Holds the last tapped invite until the join result arrives; a second tap before then
     * overwrites it.
     */
    private var joinBean: IntentJoinMeetingBean? = IntentJoinMeetingBean()

    override fun initView(savedInstanceState: Bundle?) {
        // Only starts the refresh; page 1 is fetched by the refresh listener set in bindListeners.
        binding.refreshLayout.autoRefresh()
        val inflater = LayoutInflater.from(context)
        val emptyView = inflater.inflate(R.layout.empty_list_layout, null)
        mAdapter = InvitedListAdapter {
            // An invite with status 1 only shows a meeting-ended toast; any other status goes on
            // to join.
            if (it.status == 1) {
                ToastUtils.showShort(getString2(R.string.meeting_end))
                return@InvitedListAdapter
            }
            joinBean?.hostId = it.hostId
            joinBean?.meetingStartTime = it.beginTime
            joinBean?.meetingTitle = it.name
            joinBean?.speakerName = it.hostName
            joinBean?.joinCode = it.joinCode
            joinBean?.meetingId = it.id
            joinBean?.isJoinMeeting = true
            // User id and name come from the login info, with empty strings when it is absent; the
            // result arrives through joinByMethodResult.
            mViewModel.joinMeeting(
                appViewModel.loginInfo.value?.info?.id ?: "",
                "",
                it.id,
                appViewModel.loginInfo.value?.info?.name ?: "",
                "",
                "",
                it.userStatus
            )
        }
        binding.rvMain.adapter = mAdapter
        mAdapter.setEmptyView(emptyView)
    }

    override fun bindListeners() {
        mViewModel.joinByMethodResult.observe(this) {
            handleJoinState(it)
        }
        mViewModel.invitedListUnconfirmed.observe(this) {
            handleListState(it)
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefreshReset(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    /**
     * Loading is dismissed for every state before it is handled.
     */
    private fun handleJoinState(state: UiState<JoinMeetingBean>) {
        dismissLoading()
        LoadingRequestHelper.handleState(
            fragment = this,
            state = state,
            onSuccess = {
                joinBean?.id = it.id
                activity?.let { ctx ->
                    MeetingActivity.start(
                        ctx,
                        IntentJoinMeetingBean(
                            joinBean?.id, joinBean?.meetingId, joinBean?.hostId,
                            joinBean?.meetingTitle, joinBean?.speakerName,
                            joinBean?.joinCode, joinBean?.meetingStartTime, joinBean?.isJoinMeeting
                        )
                    )
                }
            },
            onError = {
                dismissLoading()
                ToastUtils.showShort(it.errorMsg)
            }
        )
    }

    /**
     * Both refresh and load-more are finished in either outcome, since the handler does not know
     * which one started the load.
     */
    private fun handleListState(state: UiState<InvitedListBean>) {
        LoadingRequestHelper.handleState(
            fragment = this,
            state = state,
            onSuccess = {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // The first page replaces whatever was shown before
                if (page == 1) {
                    mAdapter.setList(ArrayList())
                }
                mAdapter.addData(it.list)
            },
            onError = {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (page > 1) page--
                ToastUtils.showShort(it.errorMsg)
            }
        )
    }

    private fun onRefreshReset(refreshEvent: RefreshEvent) {
        page = 1
        mViewModel.loadUnconfirmedInvites((page).toString())
    }

    private fun onLoadMore(refreshEvent: RefreshEvent) {
        // Raised before the request; handleListState lowers it again if the load fails.
        page++
        mViewModel.loadUnconfirmedInvites((page).toString())
    }
}
