/*
 * Lets the user pick meeting invitees from an organization tree and then either saves a draft or
 * submits the meeting with them. The tree comes from the view model's invitedPeople result.
 * rebuildUserList gives every node the users of its whole subtree, and buildTopLevel or buildTree
 * then turn one level into rows: a title row (type 2), department rows (type 0) and person rows
 * (type 1). The horizontal rvTop list holds the breadcrumb path, and the path's last id decides
 * which level buildTree renders. selectedList is the shared state behind it all: ticks, EventBus
 * results and the member pop all change it, and then refreshCount and updateInviteButton bring the
 * counters and button up to date.
 */
package com.velrobex.meeting.ui.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.getColor as getColor2
import app.binding.getString2
import app.binding.handleState
import app.solvalio.TitleBarHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.common.pop.CommonTipPop
import com.velrobex.meeting.common.view.CircleTextView
import com.velrobex.meeting.databinding.ActivityInvitePeopleBinding
import com.velrobex.meeting.ui.home.bean.InviteTopBean
import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import com.velrobex.meeting.ui.home.bean.InvitedPeopleBean
import com.velrobex.meeting.ui.home.bean.MeetingInviteBean
import com.velrobex.meeting.ui.home.bean.OnFinishEvent
import com.velrobex.meeting.ui.home.bean.ResultSeleteBean
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean
import com.velrobex.meeting.ui.home.pop.MeetingInviteMemberPop
import annotations.SetTranslucentBar as ActivityConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.meeting.popup.showInviteLimitPop
import app.click.click
import com.chad.library.adapter.base.animation.SlideInRightAnimation
import app.meeting.viewmodel2.InvitedPeopleViewModel
import java.io.Serializable

@ActivityConfig(false)
class InvitePeopleActivity : BaseActivity<InvitedPeopleViewModel, ActivityInvitePeopleBinding>(),
    MeetingInviteMemberPop.OnDeleteListener {
    /**
     * The latest tree delivered by the invitedPeople observer. While it is null, buildTopLevel
     * yields only the title row and searchUsers finds nothing.
     */
    private var invitedPeople: InvitedPeopleBean? = null//所有联系人

    /**
     * Size of allUsers after rebuildUserList. A user found under two top-level branches is counted
     * once per branch.
     */
    private var totalCount = 0
    /**
     * Read lazily from the same "defaultIntent6" key that start writes. Every use is null-safe, so
     * a missing extra means no preselected members, no title and no meeting id.
     */
    internal val meetingInvite by lazy {
        intent.getParcelableExtra<MeetingInviteBean>("defaultIntent6")
    }
    /**
     * Decides whether the invite button calls saveDraft with the meeting id or submitMeeting.
     */
    private var isJumpType = false
    /**
     * Match count of the last search, shown by the "-3" title row. onSearch resets it to 0 when
     * the query is blank.
     */
    private var searchResultCount = 0
    /**
     * Created in initRecyclerViews. Until then the calls through ?. do nothing, but adapterData
     * must not be read yet because its cast needs a real adapter.
     */
    internal var contentAdapter: InviteTreeAdapter? = null
    /**
     * Flat list of every user collected from the tree. Only its size is used, as totalCount.
     */
    private val allUsers = mutableListOf<InvitedPeopleBean.Children.User>()
    /**
     * Set to the last department row whose tick was switched on.
     */
    internal var currentBean = InviteTreeBean(-1, "", "", 0, "")

    //已选中的人
    internal var selectedList = mutableListOf<InviteTreeBean>()
    /**
     * Built on first access with the same selectedList object and with this activity, which
     * implements its OnDeleteListener.
     */
    private val memberPop by lazy { MeetingInviteMemberPop(this, selectedList, this) }

    /**
     * MAX_INVITE_COUNT limits the selection at invite time: only a size above 20 opens the limit
     * pop, so exactly 20 still goes through.
     */
    companion object {
        /**最大邀请人数*/
        const val MAX_INVITE_COUNT = 20

        /**
         * Puts the bean under the key that meetingInvite reads back. The when branches are tried
         * top to bottom, so a value that is both Serializable and Parcelable takes the
         * Serializable overload.
         */
        fun start(activity: ComponentActivity, mMeetingInviteBean: MeetingInviteBean) {
            val params = arrayOf<Pair<String, Any>>("defaultIntent6" to mMeetingInviteBean)
            val intent = Intent(activity, InvitePeopleActivity::class.java)
            params.forEach { (key, value) ->
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> when {
                        // Object arrays are sorted by element type with isArrayOf. An array of any
                        // other element type throws, just like an unsupported scalar.
                        value.isArrayOf<CharSequence>() -> intent.putExtra(key, value)
                        value.isArrayOf<String>() -> intent.putExtra(key, value)
                        value.isArrayOf<Parcelable>() -> intent.putExtra(key, value)
                        else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
                    }
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is BooleanArray -> intent.putExtra(key, value)
                    else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
                }
            }
            // Launches from the given activity with no extra flags, so the new screen stacks on
            // top of the caller.
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here and unregistration in onDestroy bound the window in which onFinish and
        // onGetResultData can receive events.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so finish() can run directly. The screen closes only when the
     * event's flag is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinish(mEvent: OnFinishEvent) {
        if (mEvent.isFinish) {
            finish()
        }
    }

    /**
     * 获取部门指定成员
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetResultData(mEvent: ResultSeleteBean) {
        // The event's list replaces the whole selection rather than merging with it.
        selectedList.clear()
        selectedList.addAll(
            mEvent.mSelectedData
        )
        // 重新根据TOP指向渲染内容区域
        val topId = (mDataBind.rvTop.models?.lastOrNull() as? InviteTopBean)?.id ?: "-1"
        contentAdapter?.setList(buildTree(topId))
        contentAdapter?.notifyDataSetChanged()
        // Runs after the rows are rebuilt, so the title tick and the counter are computed from the
        // new selection.
        refreshCount()
        updateInviteButton()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 监控/拦截/屏蔽返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)

    }

    /**
     * Either steps one level up the breadcrumb or, when there is nowhere to go, asks before
     * closing. The title bar's back button uses the same path.
     */
    private fun handleBack() {
        //虚拟机点击返回事件
        val mHomeData = mDataBind.rvTop
        //调整到上级
        val mData = mHomeData.models
        // Null models count as a one-entry path, so the exit dialog shows before the path is
        // touched.
        if ((mData?.size ?: 1) <= 1) {//只有一个指向返回
            val pop = CommonTipPop(this)
            pop.switchButtons(2)
            pop.setContentText(getString2(R.string.dialog_out_current_activity))
            pop.setConfirmTextColor(R.color.fuc_error)
            pop.setConfirmText(getString2(R.string.dialog_out_current_activity_sure))
            pop.setOnConfirmClick {
                finish()
            }
            pop.showPopupWindow()
        } else {//查询上级
            // 从可变列表中取倒数第二项（上一级）
            val indexToModify = mData!!.size - 2
            // The second-last breadcrumb entry is the parent of the level now shown.
            val previousBean = (mData[indexToModify] as InviteTopBean)
            // For example, the path [-1, A, B] gives index 1, so the list is cut to [-1, A] and
            // buildTree("A") renders A's rows.
            if (previousBean.id != "-1") {
                // filterIndexed returns a new list holding entries 0 through indexToModify. That
                // list replaces the models rather than being changed in place.
                val updatedList = (mData as MutableList<InviteTopBean>).filterIndexed { index, _ -> index <= indexToModify }
                mDataBind.rvTop.models = updatedList
                //把上级的id传进去
                val key = updatedList[updatedList.size - 1].id
                contentAdapter?.setList(buildTree(key))
                refreshCount()
                mDataBind.rvTop.scrollToPosition(indexToModify)
            } else {
                // Reached when the parent is the root entry. isTopLevel then decides between the
                // exit dialog and rebuilding the company level.
                if (isTopLevel) {
                    // 已在顶层，弹出退出确认
                    val pop = CommonTipPop(this)
                    pop.switchButtons(2)
                    pop.setContentText(getString2(R.string.dialog_out_current_activity))
                    pop.setConfirmTextColor(R.color.fuc_error)
                    pop.setConfirmText(getString2(R.string.dialog_out_current_activity_sure))
                    pop.setOnConfirmClick {
                        finish()
                    }
                    pop.showPopupWindow()
                } else {
                    // buildTopBeans resets the path to the single company entry and clears the
                    // search box before the top-level rows are loaded.
                    mDataBind.rvTop.models = buildTopBeans()
                    contentAdapter?.setList(buildTopLevel(""))
                    refreshCount()
                    // Here indexToModify is 0 whenever the path was [root, X], so the list scrolls
                    // back to the root entry.
                    mDataBind.rvTop.scrollToPosition(indexToModify)
                }
            }

        }

    }

    /**删除元素,并且更新列表中的数据*/
    override fun onDelete(model: InviteTreeBean) {
        // Only runs when the removed model was ticked. Rows without users (person rows) are
        // unticked when their own id matches. Rows that carry users (department and title rows)
        // are unticked when any of their users matches.
        adapterData.forEach { m ->
            val listUser = m.userList
            if (listUser == null || listUser.isEmpty()) {
                if (m.id == model.id && model.selected) {
                    m.selected = false
                }
            } else {
                listUser.forEach { n ->
                    if (n.id == model.id && model.selected) {
                        m.selected = false
                    }
                }
            }

        }
        // removeIf needs API 24, so removing the member and refreshing the button both sit behind
        // this version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            selectedList.removeIf { m ->
                m.id == model.id
            }
            updateInviteButton()
        }
        refreshCount()
        // 弹窗显示时同步已选列表
        if (memberPop.isShowing) {
            memberPop.updateSelected(selectedList)
        }
    }

    /** 指定id是否已在选中列表中 */
    internal fun isIdSelected(id: String): Boolean {
        // Linear scan over selectedList comparing ids, so each call costs the size of the
        // selection.
        selectedList.forEach {
            if (it.id == id) {
                return true
            }
        }
        return false
    }

    /**
     * Row 0 is always a title row, from buildTree, buildTopLevel or searchUsers. It is ticked only
     * when there are other rows and every one is ticked. Its count is the number of ticked rows
     * other than itself. For example, a title plus 4 ticked children gives isn 5 and a count of 4.
     */
    internal fun refreshCount() {

        // Reads the rows now shown, so this works on the current level or search result, not on
        // the whole tree.
        val basken = adapterData
        if (basken.isNotEmpty()) {
            // A list holding only the title row gives false, because the size > 1 check fails even
            // though zero of zero rows are ticked.
            val allSelected = basken.filterIndexed { index, item -> // 判断除TOP项外的所有子项是否选中
                index != 0 && item.selected
            }.size == basken.size - 1 && basken.size > 1
            // 更新TOP项的selected状态
            basken[0].selected = allSelected
            val isn = basken.filter { m ->
                m.selected == true
            }.size
            basken[0].count = if (basken[0].selected) isn - 1 else isn
            contentAdapter?.notifyDataSetChanged()
        }

        // The counter uses the size of the whole selection, so a level showing 2 ticked rows can
        // still read 7 against the limit of 20.
        mDataBind.tvInvited.text = String.format(getString2(R.string.invited_number), selectedCount, MAX_INVITE_COUNT)

    }

    /**
     * 初始化并整理人员数据
     * */
    private fun rebuildUserList() {
        // Cleared first so that each new delivery of the tree replaces allUsers instead of adding
        // to it.
        allUsers.clear()
        invitedPeople?.list?.forEach {
            // collectUsers returns null only for a leaf whose userList is null. The empty list
            // used then gives that node a userNumber of 0.
            val loadLocalUserTree = collectUsers(it) ?: mutableListOf()
            //处理层级成员
            it.mUserList = loadLocalUserTree
            //处理组内人数
            it.userNumber = it.mUserList.size
            // Only top-level nodes feed allUsers, and each of them already holds its whole
            // subtree, so nothing below is added twice within one branch.
            allUsers.addAll(it.mUserList)
        }

    }

    /** 往下递归收集所有 user */
    private fun collectUsers(node: InvitedPeopleBean.Children?): MutableList<InvitedPeopleBean.Children.User>? {
        // 叶子：没有子部门，只有自己成员
        if (node?.children?.isEmpty() == true) return node.userList?.filter { it.id != currentUserId } as MutableList<InvitedPeopleBean.Children.User>?
        // 先递归子
        val subList = mutableListOf<InvitedPeopleBean.Children.User>()
        // Depth first. Every child below the top gets its own subtree list and size written here,
        // and rebuildUserList fills in the top-level nodes themselves. For example, a department
        // with children X (2 users) and Y (3 users, one of them the current user) plus 1 user of
        // its own collects 2 + 2 + 1 = 5.
        node?.children?.forEach { child ->
            val loadLocalUserTree = collectUsers(child)
            // A null result leaves that child's mUserList and userNumber as they were and adds
            // nothing to the parent.
            if (loadLocalUserTree != null) {
                subList.addAll(loadLocalUserTree)
                //处理层级成员
                child.mUserList = loadLocalUserTree
                //处理组内人数
                child.userNumber = loadLocalUserTree.size
            }
        }
        // 再加自己的成员
        node?.userList?.let {
            // The current user is dropped at every level, so counts and selectable lists never
            // include them.
            val mutableList = it.filter { s -> s.id != currentUserId }
            subList.addAll(mutableList)
        }
        return subList
    }


    /**
     * 当前用户id
     * */
    private val currentUserId by lazy {
        // Read once on first access and kept for the life of the activity.
        appViewModel.loginInfo.value?.info?.id ?: ""
    }

    /**
     * 输入框输入后搜索
     * */
    private fun searchUsers(keyword: String) {
        // Builds a flat result made of person rows only, with a title row put in front.
        val mList = mutableListOf<InviteTreeBean>()
        // Searching each top-level node's mUserList covers every user in that node's subtree. A
        // user under two top-level branches shows up twice.
        invitedPeople?.list?.forEach { child ->
            child.mUserList.let { memberList ->
                for (user in memberList) {

                    // String.contains is a case-sensitive substring match.
                    if (user.name.contains(keyword)) {
                        val findSelected = isSelected(user.id)
                        mList.add(
                            InviteTreeBean(
                                1,
                                user.id,
                                user.name,
                                0,
                                user.departmentId,
                                user.departmentName,
                                selected = findSelected
                            )
                        )

                    }


                }
            }
        }

        // Counted before the title row is added, so the title row is not part of the count.
        searchResultCount = mList.size

        // Id "-3" marks the search title row: convert shows searchResultCount for it, and
        // refreshCount ticks it only when every match is selected.
        mList.add(0, InviteTreeBean(2, "-3", "", searchResultCount))

        contentAdapter?.setList(mList)
        contentAdapter?.notifyDataSetChanged()
        refreshCount()
    }

    /**
     * 选中人员，移出选中列表
     * */
    internal fun removeUsers(userList: List<InvitedPeopleBean.Children.User>) {
        // Removes by id, so every copy with that id leaves the selection. Like onDelete, this only
        // happens on API 24 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            userList.forEach { user ->
                selectedList.removeIf { m ->
                    m.id == user.id
                }
            }
            updateInviteButton()

        }
    }

    /**
     * Depth-first search that goes into each child's subtree before its next sibling and returns
     * the first node whose id matches, or null.
     */
    private fun findChildren(id: String, children: List<InvitedPeopleBean.Children>): InvitedPeopleBean.Children? {
        for (child in children) {
            val found = if (child.id == id) child else findChildren(id, child.children)
            if (found != null) return found
        }
        return null
    }

    private fun countUsers(childrenList: List<InvitedPeopleBean.Children>?): Int {
        var total = 0
        childrenList?.forEach { child ->
            total += child.userNumber
        }
        return total
    }

    /**收集已选数据*/
    private fun flattenUsers(children: InvitedPeopleBean.Children?): List<InviteTreeBean> {
        val result = mutableListOf<InviteTreeBean>()
        if (children?.children?.isEmpty() == true) {
            children?.userList?.forEach { user ->
                result.add(InviteTreeBean(2, user.id, user.name, 0, user.departmentId, user.departmentName, selected = true))
            }
        } else {
            children?.children?.forEach { child ->
                result.addAll(flattenUsers(child))
            }
        }
        return result
    }

    /**
     * The id "-1" gives the top level. Any other id is looked up in the tree. A node with
     * subdepartments gives a title row, a row per child department and a row per direct user. A
     * leaf, or an id that is not found, gives a title row and its users only.
     */
    internal fun buildTree(id: String, findParentAndsellAllSelecte: Boolean = false, setChild: String = ""): List<InviteTreeBean> {
        var children: InvitedPeopleBean.Children?
        when (id) {
            "-1" -> {
                return buildTopLevel(setChild)
            }

            else -> {
                // The node is searched in the view model's current value, which is the same object
                // the observer stores in invitedPeople.
                children = viewModel.invitedPeople.value?.list?.let { findChildren(id, it) }         // 递归找节点
            }
        }

        val mList = mutableListOf<InviteTreeBean>()
        // Chooses the layout for a node with subdepartments. Leaves, and ids that are not found
        // (children null), take the else branch.
        if (children?.children?.isNotEmpty() == true) {

            // Holds the node's whole subtree, which becomes the title row's user list. Ticking the
            // title row therefore acts on every user below this node.
            val memberList = children?.mUserList ?: mutableListOf()

            mList.add(
                InviteTreeBean(
                    2,
                    children?.id ?: "",
                    children?.name ?: "",
                    children?.userNumber ?: 0,
                    children?.parentId ?: "",
                    "",
                    memberList,
                    findParentAndsellAllSelecte
                )
            )
            children?.children?.forEach { child ->
                val personList = child.mUserList
                if (child.children.isNotEmpty()) {
                    // For example, setChild = "B" ticks child B, and every other child takes the
                    // value of findParentAndsellAllSelecte. Without setChild, a ticked parent
                    // ticks every child, and otherwise each child is ticked only when all of its
                    // subtree users are selected.
                    val findSelected = when {
                        //点击重直接指定id选中
                        setChild.isNotEmpty() -> {
                            if (child.id == setChild) {
                                true
                            } else {
                                findParentAndsellAllSelecte
                            }
                        }
                        //按条件选中按钮
                        findParentAndsellAllSelecte -> findParentAndsellAllSelecte       //上一级已选择
                        else -> allUsersSelected(personList)
                    }


                    mList.add(
                        InviteTreeBean(
                            0,
                            child.id,
                            child.name,
                            child.userNumber,
                            child.parentId,
                            userList = personList,
                            selected = findSelected
                        )
                    )
                } else {
                    //过滤添加自己
                    if (child.id != currentUserId) {

                        // A child without subdepartments is ticked only when every user in its
                        // subtree list is selected. An empty list counts as not ticked.
                        val findSelected = allUsersSelected(personList)
                        mList.add(
                            InviteTreeBean(
                                0,
                                child.id,
                                child.name,
                                child.userNumber,
                                child.parentId,
                                userList = personList,
                                selected = findSelected
                            )
                        )
                    }
                }

            }

            // 当前层级成员
            children?.userList?.forEach { user ->
                if (user.id != currentUserId) {
                    // Scans the whole selection for each user, so a level with u users and a
                    // selection of s items costs u × s comparisons.
                    var userSelected = false
                    selectedList.forEach {
                        if (it.id == user.id) {
                            userSelected = true
                        }
                    }
                    mList.add(
                        InviteTreeBean(
                            1,
                            user.id,
                            user.name,
                            0,
                            user.departmentId,
                            user.departmentName,
                            selected = userSelected
                        )
                    )
                }


            }
        } else {
            // Also reached when the id was not found. The title row then has empty fields and an
            // empty, non-null user list, which convert can size safely.
            val personList = children?.mUserList ?: mutableListOf()
            val findSelected = allUsersSelected(personList)

            mList.add(
                InviteTreeBean(
                    2,
                    children?.id ?: "",
                    children?.name ?: "",
                    children?.userNumber ?: 0,
                    children?.parentId ?: "",
                    "",
                    personList,
                    findSelected
                )
            )

            // 叶子节点：使用 userList
            children?.userList?.forEach { user ->

                //过滤添加自己
                if (user.id != currentUserId) {
                    var userSelected = false
                    selectedList.forEach {
                        if (it.id == user.id) {
                            userSelected = true
                        }
                    }
                    mList.add(
                        InviteTreeBean(
                            1, user.id, user.name, 0, user.departmentId, user.departmentName, selected = userSelected
                        )
                    )
                }
            }
        }
        // Row 0 is always the title row, which refreshCount depends on.
        return mList

    }

    /**
     * A "-2" title row with totalCount, followed by one department row per top-level node. Each of
     * those rows is ticked only when all of its subtree users are selected.
     */
    internal fun buildTopLevel(setChild: String = ""): List<InviteTreeBean> {
        val list = mutableListOf<InviteTreeBean>()

        // 加一条“全选”

        list.add(InviteTreeBean(2, "-2", "", totalCount))

        // When the tree has not arrived yet, only the title row is returned.
        invitedPeople?.list?.forEach { child ->
            val personList = child.mUserList
            val findSelected = allUsersSelected(personList)
            list.add(
                InviteTreeBean(
                    0, child.id, child.name, child.userNumber, child.parentId, userList = personList, selected = findSelected
                )
            )

        }
        return list

    }

    /**
     * The cast fails while contentAdapter is still null, so any caller must run after
     * initRecyclerViews.
     */
    private val adapterData: MutableList<InviteTreeBean> get() = contentAdapter?.data as MutableList<InviteTreeBean>
    private val selectedCount get() = selectedList.size

    /**
     * Clearing the search text also runs the TextWatcher once bindClicks has registered it, which
     * hides the clear button.
     */
    internal fun buildTopBeans(): MutableList<InviteTopBean> {
        mDataBind.etSearch.setText("")
        mDataBind.etSearch.clearFocus()
        // 顶层：显示公司名称
        return mutableListOf(InviteTopBean("-1", appViewModel.loginInfo.value?.info?.companyName ?: ""))
    }

    private fun initRecyclerViews() {
        // ---------- 顶部导航 ----------
        mDataBind.rvTop.linear(RecyclerView.HORIZONTAL).setup {
            // Each breadcrumb entry is an InviteTopBean whose id is either "-1" for the company or
            // a department id.
            addType<InviteTopBean>(R.layout.item_invite_top)
            // Fills each breadcrumb entry and keeps isTopLevel in step with the path length
            onBind(TopItemBinder(this@InvitePeopleActivity, this))
            // Tapping an entry clears the search, renders that entry's level and cuts off every
            // entry after it.
            onCreate {
                itemView.setOnClickListener {
                    val model = getModel<InviteTopBean>()

                    //清空历史数据
                    mDataBind.etSearch.setText("")
                    mDataBind.etSearch.clearFocus()
                    // The entry id "-1" makes buildTree render the top level.
                    contentAdapter?.setList(buildTree(model.id))
                    refreshCount()
                    val rvData = mDataBind.rvTop.models
                    // For example, the path [-1, A, B] with A tapped gives index 1, and the path
                    // becomes [-1, A].
                    val indexOfFirst = rvData?.indexOfFirst {
                        (it as InviteTopBean).id == model.id
                    } ?: -1
                    // Gives -1 when models are null. The content still changes, but the path is
                    // left as it was.
                    if (indexOfFirst != -1) {
                        val updatedList = rvData!!
                            .filterIndexed { index, _ -> index <= indexOfFirst }
                        mDataBind.rvTop.models = updatedList
                        mDataBind.rvTop.scrollToPosition(indexOfFirst)
                    }

                    updateInviteButton()
                }
            }
        }.models = buildTopBeans()

        mDataBind.rvContent.layoutManager = LinearLayoutManager(this)
        // An adapter that already exists is kept, so its rows and state survive a second call.
        if (contentAdapter == null) {
            contentAdapter = InviteTreeAdapter()
        }
        // Rows slide in from the right as they are bound.
        contentAdapter?.animationEnable = true
        // 列表动画
        contentAdapter?.adapterAnimation = SlideInRightAnimation()
        mDataBind.rvContent.adapter = contentAdapter

    }

    /** 是否所有子项都已被选中 */
    private fun isAllSelected(): Boolean {
        return adapterData.filterIndexed { index, item ->
            item.selected == true
        }.size == adapterData.size
    }

    /**
     * 搜索框回车
     * */
    private fun onSearch() {
        val searchContent = mDataBind.etSearch.text.toString().trim()
        // A blank query restores the top level and resets the breadcrumb to the company entry;
        // buildTopBeans also clears the search box.
        if (searchContent.isEmpty()) {
            searchResultCount = 0
            mDataBind.rvTop.models = buildTopBeans()
            contentAdapter?.setList(buildTopLevel())
            refreshCount()
            return
        }
        // The breadcrumb is not changed during a search, so tapping an entry or pressing back
        // rebuilds from the last level that was shown.
        searchUsers(searchContent)
    }

    /**
     * 清空选中数据
     * */
    internal fun removeSelectedUsers() {
        // Removes the users of every shown row that carries a userList (department and title rows)
        // from the selection. Row ticks and counts are left for the caller to refresh.
        val list = adapterData
        if (list.isNotEmpty()) {
            list.forEach { bean ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    bean.userList?.forEach { user ->
                        selectedList.removeIf { m -> m.id == user.id }

                    }
                }
            }
            updateInviteButton()
        }
    }

    /**
     * Depends only on whether anything is selected. The limit of 20 is checked when the button is
     * pressed, not here.
     */
    internal fun updateInviteButton() {
        if (selectedList.isEmpty()) {
            mDataBind.blTextInvite.setBackgroundResource(R.drawable.shape_histroy_delete_uncheck)
            mDataBind.blTextInvite.setTextColor(getColor2(R.color.text_color_n3))
            mDataBind.tvInvited.setTextColor(getColor2(R.color.text_color_n2))
        } else {
            mDataBind.blTextInvite.setBackgroundResource(R.drawable.shape_histroy_delete_check)
            mDataBind.blTextInvite.setTextColor(getColor2(R.color.white))
            mDataBind.tvInvited.setTextColor(getColor2(R.color.main_color))
        }
    }

    /**
     * An inner class, so its handlers read and change the activity's selection and counters
     * directly.
     */
    inner class InviteTreeAdapter : BaseMultiItemQuickAdapter<InviteTreeBean, BaseViewHolder>() {
        init {
            // Type keys 0, 1 and 2 match the department, person and title rows built in this file.
            addItemType(0, R.layout.item_rv_invite_content_departments)
            addItemType(1, R.layout.item_rv_invite_content_people)
            addItemType(2, R.layout.item_rv_invite_content_title)

        }

        override fun convert(holder: BaseViewHolder, model: InviteTreeBean) {
            when (holder.itemViewType) {
                0 -> {
                    val mTvTitle = holder.getView<TextView>(R.id.tv_name)
                    val mIvArrow = holder.getView<ImageView>(R.id.iv_arrow)
                    val inviteTreeRoot = holder.getView<ConstraintLayout>(R.id.inviteTreeRoot)
                    // Shows the department name followed by its subtree user count.
                    mTvTitle.text = "${model.name}（${model.count}${getString2(R.string.person)}）"
                    if (model.selected) {
                        mTvTitle.setTextColor(getColor2(R.color.blue_2877))
                        mIvArrow.setImageResource(R.drawable.ic_main_list_select)
                    } else {
                        mTvTitle.setTextColor(getColor2(R.color.text_color_n1))
                        mIvArrow.setImageResource(R.drawable.ic_main_list_unselect)
                    }

                    // Ticking adds each subtree user that is not yet selected as a new ticked
                    // person bean. Unticking removes all of them by id. There is no limit check
                    // here.
                    mIvArrow.click {
                        model.selected = !model.selected
                        if (model.selected) {
                            model.userList?.forEach { user ->
                                if (!isIdSelected(user.id)) {
                                    selectedList.add(
                                        InviteTreeBean(
                                            1,
                                            user.id,
                                            user.name,
                                            0,
                                            user.departmentId,
                                            user.departmentName,
                                            selected = true
                                        )
                                    )
                                }
                            }
                            // Records the department whose tick was just switched on.
                            currentBean = model
                        } else {
                            model.userList?.let { removeUsers(it) }
                        }
                        updateInviteButton()
                        refreshCount() // 刷新选中数量
                        notifyItemChanged(holder.layoutPosition)
                    }
                    inviteTreeRoot.click {
                        // The details screen opens only for departments that have users, and it is
                        // passed their list without the current user.
                        if (model.userList?.isNotEmpty() == true) {
                            val makeUpOfPerson = model.userList!!.filter {
                                //过滤自己
                                it.id != currentUserId
                            }
                            InvitePeopleDetailsActivity.start(
                                this@InvitePeopleActivity, model, ArrayList(makeUpOfPerson)
                            )
                        }
                    }
                }
                //成员项
                1 -> {
                    val inviteTreeRoot = holder.getView<ConstraintLayout>(R.id.invitePeopleRoot)
                    val mIvArrow = holder.getView<ImageView>(R.id.iv_arrow)
                    val mIvAvatar = holder.getView<CircleTextView>(R.id.avatar)
                    val mTvName = holder.getView<TextView>(R.id.tv_name)
                    val mTvDepartment = holder.getView<TextView>(R.id.tv_department_name)
                    if (model.selected) {
                        mIvArrow.setImageResource(R.drawable.ic_main_list_select)
                    } else {
                        mIvArrow.setImageResource(R.drawable.ic_main_list_unselect)
                    }
                    mIvAvatar.setAvatarAndName("", model.name)
                    mTvName.text = model.name
                    mTvDepartment.text = model.departmentName

                    // Toggles a single person. When ticked, this row's own model object is the one
                    // stored in selectedList, and when unticked it is removed by id.
                    inviteTreeRoot.click {
                        //这里只负责单个成员选中状态的判断以及计数
                        model.selected = !model.selected
                        if (model.selected) {
                            if (!isIdSelected(model.id)) {
                                // The isIdSelected check stops the same person from being added
                                // twice when reached from another level or a search.
                                selectedList.add(model)
                            }
                        } else {
                            selectedList.removeIf { it.id == model.id }
                        }
                        updateInviteButton()
                        refreshCount() // 刷新选中数量
                        notifyItemChanged(holder.layoutPosition)
                    }
                }

                2 -> {
                    val inviteAllSeleteRoot = holder.getView<ConstraintLayout>(R.id.inviteAllSeleteRoot)
                    val mIvArrowT = holder.getView<ImageView>(R.id.iv_arrow)
                    if (model.selected) {
                        mIvArrowT.setImageResource(R.drawable.ic_main_list_select)
                    } else {
                        mIvArrowT.setImageResource(R.drawable.ic_main_list_unselect)
                    }
                    val mTvTitleT = holder.getView<TextView>(R.id.tv_title)
                    // Title rows other than "-2" and "-3" come from buildTree, which always gives
                    // them a non-null user list, so the !! holds for them.
                    val count = when (model.id) {
                        "-2" -> totalCount     // 顶层全选
                        "-3" -> searchResultCount     // 搜索结果
                        else -> model.userList!!.size
                    }
                    mTvTitleT.text = String.format(getString2(if (model.id == "-2") R.string.invited_all_man else R.string.invited_all_selected), count)
                    // "-2" opens the full member list; any other title ticks or unticks every shown row
                    inviteAllSeleteRoot.click(onClick = SelectAllAction(model, this@InvitePeopleActivity, this))
                }
            }
        }

    }

    /**
     * handleBack reads this to choose between the exit dialog and rebuilding the top level.
     */
    internal var isTopLevel = true                      // 当前是否处于顶级

    /**
     * Counts matches between users and the selection. Entries duplicated in selectedList each add
     * to the count. For example, users [a, b] and selection [a, b, c] give 2 == 2, which is true.
     */
    private fun allUsersSelected(
        users: MutableList<InvitedPeopleBean.Children.User>?
    ): Boolean {
        // An empty or null list is never treated as fully selected, so empty departments stay
        // unticked.
        if (users.isNullOrEmpty()) return false   // 空列表算“未全选”
        var matched = 0
        users.forEach { user ->
            selectedList.forEach { selected ->
                if (selected.id == user.id) {
                    matched++
                }
            }
        }
        return matched == users.size
    }

    /**
     * Same linear id scan as isIdSelected.
     */
    private fun isSelected(
        id: String
    ): Boolean {
        selectedList.forEach {
            if (it.id == id) {
                return true
            }
        }
        return false

    }

    private fun loadMeetingMembers() {

        // Returns before updateInviteButton when nothing was preselected, so the button keeps the
        // look it was created with.
        if (meetingInvite?.mSelectMan.isNullOrEmpty()) return
        // Adds every preselected member except the current user, without checking for duplicate
        // ids. Their department id is left empty.
        meetingInvite?.mSelectMan?.forEach { mSelectMan ->

            //过滤自己选中
            if (mSelectMan.attendeeId != currentUserId) {
                // Preselected members are stored as ticked person beans, so the rows for these ids
                // render as ticked once the tree arrives.
                selectedList.add(
                    InviteTreeBean(
                        1,
                        mSelectMan.attendeeId,
                        mSelectMan.attendeeName,
                        0,
                        "",
                        mSelectMan.departmentName,
                        selected = true
                    )
                )
            }


        }

        updateInviteButton()
    }


    override fun initView() {
        // 观察草稿
        viewModel.draftResult.observe(this) { state ->
            handleState(state, {
                // The first lambda given to handleState closes the screen. The same is done for
                // the createMeetingResult observer below.
                finish()
            }, {})
        }
        // 观察创建会议
        viewModel.createMeetingResult.observe(this) { state ->
            handleState(state, {
                finish()
            }, {})
        }
        // 观察联系人结果
        viewModel.invitedPeople.observe(this) { data ->
            invitedPeople = data
            //整理联系人数据 添加userList
            rebuildUserList()

            //总人数
            totalCount = allUsers.size
            // Each delivery rebuilds the subtree lists and shows the top level, but the breadcrumb
            // models are not reset here.
            contentAdapter?.setList(buildTopLevel(""))
        }
        bindClicks()
    }


    override fun initData(savedInstanceState: Bundle?) {

        immersionBar()
        // The title bar's back action goes through handleBack, the same path as the hardware back
        // key.
        TitleBarHelper.setTitleBottomLineWithLeftClick(this, getString2(R.string.invite_meeting_people_title), false) {
            handleBack()
        }
        //是否是跳转人员选择
        isJumpType = meetingInvite?.jumpType ?: false
        //默认选中预携带的成员
        loadMeetingMembers()

        // The tree comes back through the invitedPeople observer registered in initView.
        viewModel.loadInvitedPeople()
        // 初始化 RecyclerView
        initRecyclerViews()
        // Shows the starting count, which already includes members preselected by
        // loadMeetingMembers.
        mDataBind.tvInvited.text = String.format(getString2(R.string.invited_number), selectedCount, MAX_INVITE_COUNT)

    }


    private fun bindClicks() {
        // 底部点击弹出已选成员
        mDataBind.clBottomTitle.click {

            // The member pop opens only when something is selected, and it is handed the current
            // list right after it is shown.
            if (selectedList.isNotEmpty()) {
                memberPop.show()
                memberPop.updateSelected(selectedList)

            }
        }
        mDataBind.blTextInvite.click {
            // A selection above MAX_INVITE_COUNT opens the limit pop, and the request is not
            // built.
            if (selectedList.size > MAX_INVITE_COUNT) {
                showInviteLimitPop(selectedList.size)
                return@click
            }
            // An empty selection makes the button do nothing.
            if (selectedList.isNotEmpty()) { //创建会议成员数据
                val mSaveMeetingRequest = SaveMeetingRequestBean()
                //存放创建人
                mSaveMeetingRequest.hostId = appViewModel.loginInfo.value?.info?.id ?: ""
                // The logged-in user is recorded as host and left out of the member list below.
                mSaveMeetingRequest.hostName = appViewModel.loginInfo.value?.info?.name ?: ""

                val tmpList = mutableListOf<SaveMeetingRequestBean.MeetingMembersDto>()
                //过滤自己
                selectedList.forEach { v ->
                    if (v.id == appViewModel.loginInfo.value?.info?.id) {
                        // Skips the current user, so the host never appears among the members.
                        return@forEach
                    }
                    val member = SaveMeetingRequestBean.MeetingMembersDto()
                    member.attendeeId = v.id
                    member.attendeeName = v.name
                    member.joinMethod = "0"
                    tmpList.add(member)

                }
                mSaveMeetingRequest.meetingMembersDtoList = tmpList
                mSaveMeetingRequest.name = meetingInvite?.title ?: ""
                // Jump mode saves a draft under the existing meeting id, and any other mode
                // submits a new meeting. The results of both are watched in initView.
                if (isJumpType) {
                    mSaveMeetingRequest.id = meetingInvite?.meetingId ?: ""
                    viewModel.saveDraft(mSaveMeetingRequest)
                } else {
                    viewModel.submitMeeting(mSaveMeetingRequest)
                }

            }

        }
        //搜索按钮点击事件
        mDataBind.ivSearch.click {
            onSearch()
        }
        //搜索框清空
        mDataBind.imgDell.click {
            mDataBind.etSearch.setText("")
            // Clearing the box and then calling onSearch with the now blank text resets the view
            // to the top level.
            onSearch()
        }
        //监听输入框是否有值监听变化
        mDataBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 可以在这里处理文本改变前的逻辑
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 可以在这里处理文本改变中的逻辑
            }

            // Shows the clear button only while the box has text.
            override fun afterTextChanged(s: Editable?) {
                // 根据输入内容显示清空按钮
                if (!s.isNullOrEmpty()) {
                    mDataBind.imgDell.visibility = View.VISIBLE
                } else {
                    mDataBind.imgDell.visibility = View.GONE
                }
            }
        })

        mDataBind.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch()
                KeyboardUtils.hideSoftInput(this)
            }
            // Returns false, so after the search the normal editor action handling still runs.
            false
        }
    }


}
