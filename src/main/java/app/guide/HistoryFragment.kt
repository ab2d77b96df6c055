/*
 * Shows a paged, searchable list of invited meetings from MeetingViewModel and lets the user
 * switch into an edit mode to pick rows and delete them. Search, clear, pull-to-refresh and
 * load-more all call searchInvitedList with pageNumber and searchKeyword. The invitedListFiltered
 * observer replaces the adapter list for page 1 and appends later pages. In edit mode each row's
 * isedit flag is set and picked rows are kept in selectedInvites, from which updateDeleteButton
 * and updateSelectAllIcon redraw the bottom bar. A successful delete result, or a
 * DeleteMeetingBean event from EventBus, shrinks the list and the selection.
 */
package app.guide

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.base.BaseVmFragment
import app.binding.LoadingRequestHelper
import app.binding.getColor
import app.binding.getString2
import app.click.setThrottledClick
import app.meeting.adapter.InvitedHistoryAdapter
import app.meeting.popup.showDeleteMeetingPop
import app.meeting.viewmodel2.MeetingViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.FragmentHistoryBinding
import com.velrobex.meeting.ui.home.MeetingDetails
import com.velrobex.meeting.ui.home.bean.DeleteMeetingBean
import com.velrobex.meeting.ui.home.bean.InvitedListBean
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers with EventBus for its whole life from onCreate to onDestroy, so delete events reach it
 * on the main thread even while its view is not on screen.
 */
class HistoryFragment : BaseVmFragment<MeetingViewModel, FragmentHistoryBinding>() {

    /**
     * Assigned in initView; any listener or event handler that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: InvitedHistoryAdapter

    //是否处于编辑模式
    var isEditMode: Boolean = false

    //是否全选 (如果点击全选)
    private var isAllSelected: Boolean = false

    //当前的页数
    var pageNumber = 1

    //选择删除的列表
    var selectedInvites: ArrayList<InvitedListBean.Invitedlist> = arrayListOf()

    /**
     * Holds the bean of the last successful page load and is written only by the list observer.
     */
    var currentInvite: InvitedListBean? = null
    /**
     * Read once, on first access, and fixed afterwards; it is "" when there is no login info or no
     * id.
     */
    val userId by lazy { getAppViewModel().loginInfo.value?.info?.id ?: "" }

    private var pendingCount = 0

    //搜索的关键字
    private var searchKeyword = ""

    // --- 初始化 ---
    override fun initListener() {
        // 观察删除结果
        mViewModel.deleteResult.observe(this){
            // On success it leaves edit mode first, which resets every flag and the selection, and
            // then reloads page 1 so the deleted rows disappear.
            uiState ->
            LoadingRequestHelper.handleUiState(
                this,
                uiState,
                successHandler = {
                    exitEditMode()
                    refreshList()
                },
                errorHandler = { ToastUtils.showShort(it.errorMsg) }
            )
        }
        // 搜索按钮点击：视图有生命周期时以点击流收集，否则直接设置点击监听
        val imgSerach = mDataBind.imgSerach
        // Resetting to page 1 makes the list observer replace rows rather than append them. The
        // stored keyword keeps later refresh and load-more calls filtered.
        val onSearchClick: (View) -> Unit = {
            pageNumber = 1
            searchKeyword = mDataBind.etName.text.toString()
            mViewModel.searchInvitedList(pageNumber.toString(), searchKeyword)
        }
        // findViewTreeLifecycleOwner is null while the view is not attached, and then a plain
        // listener is used. Otherwise clicks are turned into a callbackFlow collected in the
        // lifecycle scope, and awaitClose removes the listener when that scope is cancelled.
        val searchScope = imgSerach.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        if (searchScope == null) {
            imgSerach.setOnClickListener { onSearchClick(it) }
        } else {
            // launchIn looks the owner up again and applies !!. If that throws, the exception is
            // only logged and no click listener is set on the button.
            try {
                callbackFlow {
                    imgSerach.setOnClickListener { trySend(Unit) }
                    awaitClose { imgSerach.setOnClickListener(null) }
                }.onEach { onSearchClick(imgSerach) }
                    .launchIn(imgSerach.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }
        //输入内容变化时 显示或隐藏清除按钮
        mDataBind.etName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Also runs after setText("") from the clear button, which hides the clear icon again.
            override fun afterTextChanged(s: Editable?) {
                if (s==null || s.isEmpty()){
                    mDataBind.imgDell.visibility = View.GONE
                }else{
                    mDataBind.imgDell.visibility = View.VISIBLE
                }

            }

        })
        // Only IME_ACTION_SEARCH triggers a search. Returning false marks the action as not
        // consumed, so the editor's default handling still follows.
        mDataBind.etName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 执行搜索逻辑
                pageNumber = 1
                searchKeyword = mDataBind.etName.text.toString()
                mViewModel.searchInvitedList(pageNumber.toString(), searchKeyword)
                KeyboardUtils.hideSoftInput(activity)
            }
            false
        }
        //清空搜索内容
        val imgDell = mDataBind.imgDell
        // Drops the keyword and reloads page 1 without a filter. clearFocus leaves the field
        // unfocused after clearing.
        val onClearClick: (View) -> Unit = {
            mDataBind.etName.setText("")
            mDataBind.etName.clearFocus()
            searchKeyword = ""
            refreshList()
        }
        val clearScope = imgDell.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        if (clearScope == null) {
            imgDell.setOnClickListener { onClearClick(it) }
        } else {
            try {
                callbackFlow {
                    imgDell.setOnClickListener { trySend(Unit) }
                    awaitClose { imgDell.setOnClickListener(null) }
                }.onEach { onClearClick(imgDell) }
                    .launchIn(imgDell.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }
        // 邀请列表数据
        mViewModel.invitedListFiltered.observe(this) { uiState ->
            LoadingRequestHelper.handleUiState(
                this,
                uiState,
                successHandler = { bean ->
                    currentInvite = bean
                    mDataBind.refreshLayout.finishRefresh()
                    mDataBind.refreshLayout.finishLoadMore()
                    if (pageNumber == 1) {
                        // Page 1 comes from search, clear, refresh or the first load and replaces
                        // the whole list. Any other page is appended below the existing rows.
                        mAdapter.setList(bean.list)
                    } else {
                        // If a later page fails, errorHandler moves pageNumber back by one so the
                        // next load-more asks for the same page again. For example, a failed page
                        // 3 leaves pageNumber at 2.
                        mAdapter.addData(bean.list)
                    }
                },
                errorHandler = {
                    if (pageNumber > 1) pageNumber--
                    mDataBind.refreshLayout.finishRefresh()
                    mDataBind.refreshLayout.finishLoadMore()
                },
            )
        }

        // 下拉刷新
        mDataBind.refreshLayout.setOnRefreshListener { refreshList() }

        //加载更多
        mDataBind.refreshLayout.setOnLoadMoreListener {
            // The counter goes up before the request is sent. On failure the error handler in the
            // list observer undoes this.
            pageNumber++
            mViewModel.searchInvitedList(pageNumber.toString(), searchKeyword)
        }

        val tvManage = mDataBind.tvManage
        // Does nothing when the list is empty. Entering edit mode marks every row editable,
        // empties the selection and shows the bottom bar, and a second click leaves edit mode
        // through exitEditMode.
        val onManageClick: (View) -> Unit = {
            if (mAdapter.data.isNotEmpty()) {
                if (isEditMode) {
                    exitEditMode()
                } else {
                    mAdapter.data.forEach {
                        it.isedit = true
                    }
                    mDataBind.tvManage.text = getString2(R.string.cancel)
                    mDataBind.lyBottom.visibility = View.VISIBLE
                    isEditMode = true
                    selectedInvites.clear()
                    // Refresh and load-more are disabled while editing, so no page load calls
                    // setList or addData during selection. They are turned back on in
                    // exitEditMode.
                    setRefreshEnabled(false)
                }
                // The flags were changed in place on existing items, so the whole list has to be
                // redrawn.
                mAdapter.notifyDataSetChanged()
            }
        }
        val manageScope = tvManage.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        if (manageScope == null) {
            tvManage.setOnClickListener { onManageClick(it) }
        } else {
            try {
                callbackFlow {
                    tvManage.setOnClickListener { trySend(Unit) }
                    awaitClose { tvManage.setOnClickListener(null) }
                }.onEach { onManageClick(tvManage) }
                    .launchIn(tvManage.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }


        val imgCheck = mDataBind.imgCheck
        // When everything is selected, a click clears all flags and the selection. Otherwise it
        // flags every row and adds only ids not yet in selectedInvites. Example: with 3 rows and 1
        // already picked, 2 are added and the size becomes 3.
        val onCheckAllClick: (View) -> Unit = {
            if (mAdapter.data.isNotEmpty()) {
                if (isAllSelected) {

                    isAllSelected = false
                    mAdapter.data.forEach {
                        it.isSelect = false
                    }
                    selectedInvites.clear()
                    mDataBind.imgCheck.setImageResource(R.mipmap.icon_noselect)
                } else {
                    mAdapter.data.forEach {
                        it.isSelect = true
                        if (selectedInvites.find { item -> item.id == it.id } == null) {
                            selectedInvites.add(it)
                        }
                    }

                    mDataBind.tvManage.text= getString2(R.string.cancel)
                    isAllSelected = true
                    mDataBind.imgCheck.setImageResource(R.mipmap.icon_select)
                }
                mAdapter.notifyDataSetChanged()
                // Recomputes the delete label and colours from the new size of selectedInvites.
                updateDeleteButton()

            }
        }
        val checkScope = imgCheck.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        if (checkScope == null) {
            imgCheck.setOnClickListener { onCheckAllClick(it) }
        } else {
            try {
                callbackFlow {
                    imgCheck.setOnClickListener { trySend(Unit) }
                    awaitClose { imgCheck.setOnClickListener(null) }
                }.onEach { onCheckAllClick(imgCheck) }
                    .launchIn(imgCheck.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }
        //删除按钮
        mDataBind.blDelete.setThrottledClick {
            // The confirmation popup runs only when at least one row is picked. The lambda runs
            // from the popup, not on this click.
            if (selectedInvites.isNotEmpty())
                activity?.let {
                    it.showDeleteMeetingPop {
                        // Sends the selected ids with this user as attendee (deleteMeetings).
                        collectInvitedIds()
                    }
                }

        }

    }

    /**
     * Works out isAllSelected from scratch each time. It is true only if the selection has the
     * same size as the adapter data and contains every item, and containsAll compares with equals.
     * Example: 5 rows with 5 picked shows the checked icon, while 4 picked shows the unchecked
     * one.
     */
    private fun updateSelectAllIcon() {
        isAllSelected = false;
        if (mAdapter.data.isNotEmpty() && selectedInvites.isNotEmpty()) {
            if (selectedInvites.size == mAdapter.data.size && selectedInvites.containsAll(mAdapter.data)){
                mDataBind.imgCheck.setImageResource(R.mipmap.icon_select)
                isAllSelected = true
            }else {
                mDataBind.imgCheck.setImageResource(R.mipmap.icon_noselect)
            }
        }else {
            mDataBind.imgCheck.setImageResource(R.mipmap.icon_noselect)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    //设置下拉刷新的属性
    fun setRefreshEnabled(enable: Boolean) {
        if (enable) {
            // 正常模式：可刷新，可加载更多
            mDataBind.refreshLayout.setEnableRefresh(true)
            mDataBind.refreshLayout.setEnableLoadMore(true)
        } else {
            // 编辑模式：禁用刷新和加载更多
            mDataBind.refreshLayout.setEnableRefresh(false)
            mDataBind.refreshLayout.setEnableLoadMore(false)
        }
    }

    // --- 初始化视图 ---
    override fun initView(savedInstanceState: Bundle?) {
        // 结束刷新状态
        mDataBind.refreshLayout.finishRefresh()

        // 1. 为列表添加此状态视图
        val emptyView =
            LayoutInflater.from(context).inflate(R.layout.empty_list_layout, null)
        // The adapter's own callback passes a row position to the same selection toggle that
        // edit-mode clicks use.
        mAdapter = InvitedHistoryAdapter { position: Int -> onItemSelectClick(position) }
        mDataBind.rvMain.adapter = mAdapter
        // 2. 将自定义视图设置为 Adapter 的空视图
        mAdapter.setEmptyView(emptyView)

        // 设置列表项点击事件
        mAdapter.setOnItemClickListener { _, _, position ->
            if (isEditMode) {
                // In edit mode a tap toggles the row's selection. Outside edit mode it opens
                // MeetingDetails for that row's id.
                onItemSelectClick(position)
            } else {
                startActivity(
                    MeetingDetails.newIntent(mActivity, mAdapter.data[position].id)
                )
            }
        }
        // The selection is empty at this point, so the button shows the plain delete label in the
        // unchecked style.
        updateDeleteButton()
    }
    // The first page loads when the tab is first shown; nothing else starts it.
    override fun lazyLoadData() {
        refreshList()
    }

    /** 刷新列表数据 */
    private fun refreshList() {
        // Keeps the current searchKeyword, so a pull-to-refresh stays filtered.
        pageNumber = 1
        mViewModel.searchInvitedList(pageNumber.toString(), searchKeyword)
    }


    /**
     * 删除邀请列表中的记录（事件总线方式）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteMeetingEvent(mEventBean: DeleteMeetingBean) {
        // 1️⃣ 从列表中移除匹配的邀请项
        val itemToRemove = mAdapter.data.find { it.id == mEventBean.attendeeId }
        // The event's attendeeId is matched against item ids, both in the shown rows and in the
        // current selection.
        val match = selectedInvites.find { it.id == mEventBean.attendeeId }

        // Rows and selection are checked separately, so an id that is shown but not selected only
        // changes the list.
        if (itemToRemove != null) {
            mAdapter.data.remove(itemToRemove)
            mAdapter.remove(itemToRemove)
            mAdapter.notifyDataSetChanged()
        }
        if (match != null) {
            selectedInvites.remove(match)
            updateDeleteButton()
        }

    }


    /**
     * 单项选择切换
     */
    private fun onItemSelectClick(position: Int) {
        // selectedInvites is kept in step with item.isSelect. The id checks stop an item from
        // being added twice or removed when it is absent, and the flag is flipped only after the
        // list is adjusted.
        val item = mAdapter.data[position]
        val match = selectedInvites.find { it.id == item.id }

        // 取消选择
        if (item.isSelect) {
            if (match != null) selectedInvites.remove(match)
        } else {
            if (match == null) selectedInvites.add(item)
        }
        item.isSelect = !item.isSelect
        // Called after every single toggle, so picking the last unpicked row turns the header into
        // the checked icon.
        updateSelectAllIcon()
        mAdapter.notifyDataSetChanged()
        // 更新删除按钮
        updateDeleteButton()

    }


    //退出编辑状态
    private fun exitEditMode() {
        isEditMode = false
        mDataBind.tvManage.text = getString2(R.string.title_manage)
        mDataBind.lyBottom.visibility = View.GONE
        mAdapter.data.forEach {
            it.isedit = false
            it.isSelect = false   // 取消勾选状态
        }
        // The field gets a new list rather than having the old one cleared.
        selectedInvites = arrayListOf()

        // 同时重置头部的全选状态
        isAllSelected = false
        mDataBind.imgCheck.setImageResource(R.mipmap.icon_noselect)

        updateDeleteButton()
        // This turns refresh and load-more back on after edit mode disabled them.
        setRefreshEnabled(true)
    }

    /**
     * Builds the label from the selection size. With 3 picked it shows the delete string followed
     * by "(3)", and with none it shows the delete string alone in the unchecked colours.
     */
    fun updateDeleteButton() {
        // 删除按钮文案
        val count = if (selectedInvites.isNotEmpty()) {
            "(${selectedInvites.size})" // 只有选中时才显示括号
        } else {
            ""                          // 未选中时不显示数量
        }

        if (selectedInvites.isNotEmpty()) {
            mDataBind.blDelete.setBackgroundResource(R.drawable.shape_histroy_delete_check)
            mDataBind.blDelete.setTextColor(getColor(R.color.white))
            mDataBind.tvAllSelect.setTextColor(getColor(R.color.blue_2877))
        } else {
            mDataBind.blDelete.setBackgroundResource(R.drawable.shape_histroy_delete_uncheck)
            mDataBind.blDelete.setTextColor(getColor(R.color.text_color_n3))
            mDataBind.tvAllSelect.setTextColor(getColor(R.color.text_color_n1))
        }
        mDataBind.blDelete.text = "${getString2(R.string.delete)}$count"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber is registered twice, so the registration
            // check guards against that.
            EventBus.getDefault().register(this)
        }

    }

    override fun onDestroy() {
        // This unregister pairs with the registration in onCreate and ends event delivery for this
        // fragment.
        super.onDestroy()
        //移除eventbus
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Takes no arguments and puts nothing into a Bundle.
         */
        fun newInstance() = HistoryFragment()
    }
}
