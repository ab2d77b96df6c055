/*
 * Lets the user pick meeting invitees from the company contact directory and then either save them
 * to a draft or create the meeting. It reads a MeetingInviteAllBean from the launch intent and
 * preloads selectedList from it. It then loads the directory through the view model and flattens
 * the department tree into allUsers. The content list shows one header row (type 2) followed by
 * one row per member (type 1). selectedList is the single record of choices: the row binder, the
 * member popup (through onDelete), the search and the invite button all read or change it. Leaving
 * by back key or title bar posts selectedList on the event bus and finishes.
 */
package com.velrobex.meeting.ui.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivityInvitePeopleBinding
import com.velrobex.meeting.ui.home.bean.CreateMeetingBean
import com.velrobex.meeting.ui.home.bean.InviteTopBean
import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import com.velrobex.meeting.ui.home.bean.InvitedPeopleBean
import com.velrobex.meeting.ui.home.bean.MeetingInviteAllBean
import com.velrobex.meeting.ui.home.bean.ResultSeleteBean
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean
import com.velrobex.meeting.ui.home.pop.MeetingInviteMemberPop
import app.binding.getString2
import app.binding.handleState as observeState
import app.click.click as setFlowClickListener
import app.click.setThrottledClick as setThrottleClickListener
import org.greenrobot.eventbus.EventBus as MessageBus
import app.meeting.popup.showInviteLimitPop
import com.drake.brv.utils.models
import com.drake.brv.utils.linear as linearLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup as withSetup
import app.base.UiState
import app.solvalio.TitleBarHelper
import app.meeting.viewmodel2.InvitedPeopleViewModel

//通讯录邀请
class InviteAllPeopleActivity : BaseActivity<InvitedPeopleViewModel, ActivityInvitePeopleBinding>(),
    MeetingInviteMemberPop.OnDeleteListener {
    /**
     * Latest directory response; collectAllUsers fills each top-level department's mUserList here,
     * and searchMembers later searches those lists.
     */
    private var invitedPeopleBean: InvitedPeopleBean? = null
    /**
     * Size of allUsers after the last load, shown as the header row's count in buildInviteItems.
     */
    internal var userCount = 0
    /**
     * Copied from the intent bean in initData; true sends the invite through saveDraft with the
     * existing meeting id, false through submitMeeting.
     */
    private var jumpType = false
    /**
     * Number of matches from the last search, reset to 0 when the query is cleared.
     */
    internal var searchResultCount = 0
    /**
     * Read lazily from the extra written by start; it is null when the activity was launched
     * without that extra.
     */
    private val meetingInviteBean: Lazy<MeetingInviteAllBean?> =
        lazy { intent.getParcelableExtra("defaultIntent9") }
    private var emptyTreeBean =
        InviteTreeBean(
            -1,
            "",
            "",
            0,
            ""
        )

    /**
     * The hardware back key behaves like the title-bar back arrow: it posts the selection and
     * finishes. It returns true so the default back handling does not also run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitSelection()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 保存已经选中的 bean
     */
    internal var selectedList: MutableList<InviteTreeBean> = mutableListOf()
    /**
     * Built on first access with this activity as its delete listener, so removals made in the
     * popup come back through onDelete.
     */
    private val memberPop = lazy {
        MeetingInviteMemberPop(
            this@InviteAllPeopleActivity,
            selectedList,
            this@InviteAllPeopleActivity
        )
    }
    /**
     * Flat list of every directory user except the current user, rebuilt on each load. A user
     * found in several top-level departments is added once for each of them.
     */
    private var allUsers = mutableListOf<InvitedPeopleBean.Children.User>()
    /**
     * Evaluated once on first use, so later changes to the login info are not seen here.
     */
    private val currentUserId: Lazy<String> =
        lazy { getAppViewModel().loginInfo.value?.info?.id ?: "" }

    companion object {
        //最多可邀请的人数
        const val MAX_SELECTED_COUNT = 20

        /**
         * Stores the bean under the same extra key that meetingInviteBean reads.
         */
        fun start(activity: ComponentActivity, mMeetingInviteBean: MeetingInviteAllBean) {
            val intent = Intent(activity, InviteAllPeopleActivity::class.java)
            intent.putExtra("defaultIntent9", mMeetingInviteBean)
            activity.startActivity(intent)
        }
    }

    /**
     * Clears the selected flag on matching visible rows. A row without userList matches on its own
     * id, and a row with userList matches when any of its users has the id. Nothing is cleared
     * unless model.selected is true. The header state and the open popup are refreshed afterwards.
     */
    override fun onDelete(model: InviteTreeBean) {
        getRecyclerItems().forEach { bean ->

            if (bean.userList.isNullOrEmpty()) {
                if (bean.id == model.id && model.selected) {
                    bean.selected = false
                }
            } else {
                bean.userList?.forEach { user ->
                    if (user.id == model.id && model.selected) {
                        bean.selected = false
                    }
                }
            }
        }
        //从已选择的列表中移除
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            selectedList.removeIf { it.id == model.id }
            updateInviteButton()
        }
        updateSelectionState() // 更新全选状态

        //更新pop中的数据
        if (memberPop.value.isShowing) memberPop.value.updateSelected(selectedList)
    }

    /**
     * Linear scan by id over selectedList.
     */
    internal fun containsSelectedId(id: String): Boolean {
        return selectedList.any {
            it.id == id
        }
    }

    /**
     * Row 0 is always the header row (type 2); the other rows are members. The header counts as
     * all-selected only when there are rows after it and every one is selected.
     */
    internal fun updateSelectionState() {
        // 获取当前列表数据
        val currentList = getRecyclerItems()
        // An empty list has no header row to update, so only the label below is refreshed.
        if (currentList.isNotEmpty()) {
            // 检查所有成员是否都被选中
            val allSelected = currentList.size > 1 && currentList.withIndex()
                .filter { it.index != 0 && it.value.selected }
                .count() == (currentList.size - 1)
            // 更新全选按钮状态
            currentList[0].selected = allSelected
            val count = if (currentList.isEmpty()) {
                0
            } else currentList.count { it.selected }
            // count includes the header when it is selected, hence the minus one. Example: header
            // plus 3 members, all selected, gives count 4 and a header count of 3. With 2 of 3
            // selected the header is unselected, count is 2 and the header count is 2.
            currentList[0].count = if (currentList[0].selected) count - 1 else count
            binding.rvContent.bindingAdapter.notifyDataSetChanged()
        }
        // Uses the size of selectedList, so during a search the label still shows the total
        // selection, not the visible matches.
        binding.tvInvited.text = String.format(
            getString2(R.string.invited_number),
            getSelectedCount(),
            MAX_SELECTED_COUNT
        )
    }

    /**
     * Registers observers for the save, create and directory results before the listeners are
     * wired.
     */
    override fun initView() {
        viewModel.draftResult.observe(this@InviteAllPeopleActivity) { state -> handleRequestState(state) }
        viewModel.createMeetingResult.observe(this@InviteAllPeopleActivity) { state -> handleUpdateState(state) }
        viewModel.invitedPeople.observe(this) { handleInvitedPeople(it) }
        initListener()
    }

    private fun initListener() {
        // 按钮点击事件：弹出底部弹窗
        binding.clBottomTitle.setFlowClickListener {
            // 点击后弹出 PopupWindow
            if (selectedList.isEmpty()) {
                return@setFlowClickListener // 无选中项时直接返回
            }
            // The popup is shown first and then given the current selection, so it always opens
            // with up-to-date data.
            memberPop.value.show()
            memberPop.value.updateSelected(selectedList)
        }
        // Clicks within 500 ms of the last one are ignored.
        binding.blTextInvite.setThrottleClickListener(500L) {
            // Over the limit only the limit popup appears, with the current count, and no request
            // is sent.
            if (selectedList.size > MAX_SELECTED_COUNT) {
                showInviteLimitPop(
                    selectedList.size
                )
            } else {
                // The button is only restyled when empty, not disabled, so this return is what
                // blocks an empty invite.
                if (selectedList.size <= 0) return@setThrottleClickListener
                val saveMeetingRequestBean =
                    SaveMeetingRequestBean()
                saveMeetingRequestBean.hostId = getAppViewModel().loginInfo.value?.info?.id ?: ""
                saveMeetingRequestBean.hostName = getAppViewModel().loginInfo.value?.info?.name ?: ""
                //邀请人内容
                val list = mutableListOf<SaveMeetingRequestBean.MeetingMembersDto>()
                // The logged-in user is never sent as an attendee, even if preselected through the
                // intent bean.
                selectedList.forEach { user ->
                    if (user.id != getAppViewModel().loginInfo.value?.info?.id) {
                        list.add(
                            SaveMeetingRequestBean.MeetingMembersDto(
                                attendeeId = user.id,
                                attendeeName = user.name,
                                joinMethod = "0"
                            )
                        )
                    }
                }
                saveMeetingRequestBean.meetingMembersDtoList = list
                // The meeting name comes from the intent bean's title.
                saveMeetingRequestBean.name = getMeetingInviteBean()?.title ?: ""
                // Results of either request come back through the LiveData observed in initView.
                if (jumpType) {
                    saveMeetingRequestBean.id = getMeetingInviteBean()?.meetingId ?: ""
                    viewModel.saveDraft(saveMeetingRequestBean)
                } else {
                    viewModel.submitMeeting(saveMeetingRequestBean)
                }
            }
        }

        binding.ivSearch.setFlowClickListener {
            performSearch()
        }
        // 添加搜索框文本监听
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Shows the clear icon only while the search box has text.
            override fun afterTextChanged(s: Editable?) {
                // 根据输入内容显示或隐藏清除按钮
                if (s.isNullOrEmpty()) {
                    binding.imgDell.visibility = View.GONE
                } else {
                    binding.imgDell.visibility = View.VISIBLE
                }
            }
        })
        // Runs the search only for the keyboard's search action and hides the keyboard. Returning
        // false leaves the event unconsumed.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                KeyboardUtils.hideSoftInput(this@InviteAllPeopleActivity)
            }
            false
        }

    }

    /**
     * Selections are restored before the directory request, so buildInviteItems can mark the
     * preselected rows once the data arrives.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showLoading()
        TitleBarHelper.setTitleBottomLineWithLeftClick(
            this,
            getString2(R.string.invite_meeting_people_title),
            false
        ) {
            // The title-bar back arrow uses the same exit path as the hardware back key.
            submitSelection()
        }
        // Defaults to false when the intent bean is missing.
        jumpType = getMeetingInviteBean()?.jumpType ?: false
        initializeSelections() // 初始化选择
        //发送请求获取通讯录
        viewModel.loadInvitedPeople()
        setupRecyclerViews()

        binding.tvInvited.text =
            String.format(getString2(R.string.invited_number), getSelectedCount(), MAX_SELECTED_COUNT)
    }

    // 处理请求状态
    private fun handleRequestState(state: UiState<Any>) {
        // Success and error handling are delegated to the handler objects passed to observeState.
        observeState(
            this,
            state,
            onSuccess = FinishInviteListener(this),
            onError = ErrorToastHandler,
        )
    }

    // 处理更新状态
    private fun handleUpdateState(state: UiState<CreateMeetingBean>) {
        observeState(
            this,
            state,
            onSuccess = JoinCreatedMeeting(this),
            onError = ErrorToastHandlerAlt,
        )
    }

    // 处理通讯录数据
    private fun handleInvitedPeople(bean: InvitedPeopleBean?) {
        // 请求成功后的操作
        invitedPeopleBean = bean
        // The flattened list must exist before userCount and the rows are built from it.
        collectAllUsers()
        userCount = allUsers.size
        val inviteItems = buildInviteItems()
        // Replaces the whole list, so any search results on screen are swapped for the full
        // directory.
        binding.rvContent.models = inviteItems
    }

    // 收集各部门的成员
    private fun collectAllUsers() {
        // Cleared first so a repeated load does not duplicate users.
        allUsers.clear()
        // Each top-level department's mUserList becomes every user in its subtree, and allUsers
        // joins those lists.
        invitedPeopleBean?.list?.forEach { children ->
            children.mUserList = collectUsers(children) ?: mutableListOf()
            //用户数量
            children.userNumber = children.mUserList.size
            allUsers.addAll(children.mUserList)
        }
    }

    /**
     * Matches with a case-sensitive substring test on the name. It only walks top-level
     * departments, whose mUserList already holds their whole subtree. Matches keep their selected
     * state from selectedList and get a header row with id "-3" at index 0 whose count is the
     * number of matches.
     */
    private fun searchMembers(searchContent: String) {
        val searchList = mutableListOf<InviteTreeBean>()
        invitedPeopleBean?.list?.forEach { children ->
            //查找名称
            children.mUserList.forEach { user ->
                if (user.name.contains(searchContent)) {
                    val isSelected = isUserSelected(user.id)
                    searchList.add(
                        InviteTreeBean(
                            1, user.id, user.name, 0,
                            user.departmentId,
                            user.departmentName, selected = isSelected
                        )
                    )
                }
            }
        }
        // Counted before the header is inserted, so the header itself is not included.
        searchResultCount = searchList.size

        searchList.add(
            0,
            InviteTreeBean(
                2,
                "-3",
                "",
                searchResultCount
            )
        )

        binding.rvContent.models = searchList
        binding.rvContent.adapter?.notifyDataSetChanged()
        // Recomputes the header's all-selected flag for the new rows.
        updateSelectionState()
    }

    private fun removeSelectedUsers(userList: List<InvitedPeopleBean.Children.User>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (user in userList) {
                selectedList.removeIf { it.id == user.id }
            }
            updateInviteButton()
        }
    }

    // 递归查找指定 id 的部门
    private fun findChildrenById(
        id: String,
        children: List<InvitedPeopleBean.Children>
    ): InvitedPeopleBean.Children? {
        for (child in children) {
            val found = if (child.id == id) child else findChildrenById(id, child.children)
            if (found != null) {
                return found
            }
        }
        return null
    }

    // 递归收集所有成员
    private fun collectUsers(children: InvitedPeopleBean.Children?): MutableList<InvitedPeopleBean.Children.User>? {
        // 处理叶子节点（无子节点）
        if (children?.children?.isEmpty() == true) {
            // A node counts as a leaf only when its children list is empty, not null. A null list
            // falls through to the branch below, which still collects the node's own users. filter
            // returns an ArrayList, which is why the cast to MutableList holds.
            return children?.userList?.filter {
                it.id != getCurrentUserId()
            } as MutableList<InvitedPeopleBean.Children.User>?
        }
        // 处理非叶子节点
        return mutableListOf<InvitedPeopleBean.Children.User>().apply {
            // Each subtree is processed first, its result is stored on the child as mUserList and
            // userNumber, and then it is added here. Descendants' users come before the node's own
            // users.
            children?.children?.forEach { subChild ->
                collectUsers(subChild)?.let {
                    addAll(it)
                    subChild.mUserList = it
                    subChild.userNumber = it.size
                }
            }
            // 合并当前节点的直接用户
            children?.userList?.filter {
                // The current user is excluded at every level.
                it.id != getCurrentUserId()
            }?.let { addAll(it) }
        }
    }

    // 初始化选择状态
    private fun initializeSelections() {
        // Starts from the selection passed in the intent bean, or from nothing if it has none.
        selectedList.clear()
        getMeetingInviteBean()?.let {
            it.mSelectMan?.let { llList ->
                selectedList.addAll(llList)
            }
        }
        updateInviteButton()

    }

    private fun setupRecyclerViews() {
        // The top bar holds a single entry with the company name.
        binding.rvTop.linearLayout(RecyclerView.HORIZONTAL).withSetup(InviteTopSetup)
            .models = buildTopItems()

        // rvContent starts with an empty list, so getRecyclerItems works before the directory
        // arrives. The item binder gets this activity to read and change the selection.
        binding.rvContent.linearLayout().withSetup {
            addType<InviteTreeBean>(InviteTreeLayout)
            onBind(InviteTreeItemBinder(this@InviteAllPeopleActivity, this))
        }.models = mutableListOf<InviteTreeBean>()
    }


    private fun buildTopItems(): List<InviteTopBean> {
        // Side effect: clearing the text also hides the clear icon through the text watcher.
        // performSearch calls this only for that reset.
        binding.etSearch.setText("")
        binding.etSearch.clearFocus()
        return mutableListOf(
            InviteTopBean("-1", getAppViewModel().loginInfo.value?.info?.companyName ?: "")
        )
    }

    private fun buildInviteItems(): List<InviteTreeBean> {
        return mutableListOf<InviteTreeBean>().apply {
            // Header row (type 2, id "-2") whose count is the total user count.
            add(
                InviteTreeBean(
                    2,
                    "-2",
                    "",
                    userCount
                )
            )
            // A member row is selected when its id is found in selectedList.
            allUsers.forEach { user ->
                add(
                    InviteTreeBean(
                        1,
                        user.id,
                        user.name,
                        0,
                        user.departmentId,
                        user.departmentName,
                        selected = selectedList.find { it.id == user.id } != null
                    )
                )
            }
        }
    }

    private fun isAllSelected(): Boolean {
        return getRecyclerItems().all { it.selected }
    }

    private fun getSelectedCount(): Int = selectedList.size

    /**
     * Listeners for ResultSeleteBean receive the current selection before the screen closes.
     */
    private fun submitSelection() {
        MessageBus.getDefault().post(ResultSeleteBean(selectedList))
        finish()
    }
    // region 业务逻辑

    private fun performSearch() {
        // Trimmed, so a query of only spaces restores the full list.
        val searchContent = binding.etSearch.text.toString().trim()

        // An empty query resets the search box and rebuilds the full list with current selections.
        if (searchContent.isEmpty()) {
            searchResultCount = 0

            buildTopItems()
            binding.rvContent.models = buildInviteItems()
            updateSelectionState()

        } else {
            searchMembers(searchContent)
        }

    }

    /**
     * 当前组织部门拆除
     */
    internal fun removeGroupMembers() {
        // For each visible row that carries a userList, its users are removed from selectedList.
        // Row flags and the header are not refreshed here.
        val list = getRecyclerItems()
        if (list.isNotEmpty()) {
            for (bean in list) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    bean.userList?.forEach { user ->
                        selectedList.removeIf { it.id == user.id }
                    }
                }
            }
            updateInviteButton() // 更新按钮状态
        }
    }

    /**
     * Only changes colours and background; clicks are still filtered in the click handler.
     */
    internal fun updateInviteButton() {
        if (selectedList.isEmpty()) {
            binding.blTextInvite.setBackgroundResource(R.drawable.shape_histroy_delete_uncheck)
            binding.blTextInvite.setTextColor(app.binding.getColor(R.color.text_color_n3))
            binding.tvInvited.setTextColor(app.binding.getColor(R.color.text_color_n2))
        } else {
            binding.blTextInvite.setBackgroundResource(R.drawable.shape_histroy_delete_check)
            binding.blTextInvite.setTextColor(app.binding.getColor(R.color.white))
            binding.tvInvited.setTextColor(app.binding.getColor(R.color.main_color))
        }
    }
// endregion

    // region 辅助方法
    /**
     * 判断用户是否已经被选中
     */
    private fun isUserSelected(id: String): Boolean = selectedList.any { it.id == id }

    /**
     * Unchecked cast, which holds because rvContent's models are only ever set to InviteTreeBean
     * lists.
     */
    private fun getRecyclerItems() = binding.rvContent.models as MutableList<InviteTreeBean>

    internal fun getMeetingInviteBean() = meetingInviteBean.value

    private fun getMemberPop() = memberPop.value

    private fun getCurrentUserId() = currentUserId.value
// endregion

}
