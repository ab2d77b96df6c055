/*
 * Lists the children of the "other" mailbox and lets the user create, edit or delete folders. Each
 * resume and each successful delete starts a refresh whose listener asks the view model to load
 * folders; the folderList observer then refills the adapter and ends the refresh. Create and edit
 * open CreateNewFolderActivity, while deletes go through the view model.
 */
package com.velrobex.meeting.ui.folder

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.getString2
import app.binding.handleState
import app.solvalio.TitleBarHelper
import app.folder.adapter.FolderManageAdapter
import app.folder.viewmodel.FolderViewModel
import app.util.ToastUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.LayoutFolderManageBinding
import com.velrobex.meeting.ui.mine.pop.DeleteFolderPop

class FolderManageActivity : BaseActivity<FolderViewModel, LayoutFolderManageBinding>() {
    private lateinit var adapter: FolderManageAdapter
    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up folders created or renamed in the screen opened from
        // here.
        binding.refreshLayout.autoRefresh()
    }

    override fun initView() {
        super.initView()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadFolderList()
        }
        binding.btnCreate.setOnClickListener {
            startActivity(CreateNewFolderActivity.createIntent(this, false, "", ""))
        }
        viewModel.folderList.observe(this) {
            handleState(it, onSuccess = { rsp ->
                rsp.list.forEach { folder ->
                    // only the children of the "other" mailbox are listed here
                    if (folder.mailbox == "other") {
                        // Clearing before adding means a reload never stacks onto old rows, and
                        // only the last matching entry's children remain.
                        adapter.setNewInstance(mutableListOf())
                        adapter.addData(folder.children)
                        binding.refreshLayout.finishRefresh()
                    }
                }
            }, onError = {
                ToastUtils.show(it.errorMsg)
                binding.refreshLayout.finishRefresh()
            })
        }
        viewModel.deleteResult.observe(this){
            handleState(it, onSuccess = {
                commonViewModel.refreshEvent.value = true
                ToastUtils.show(getString2(R.string.success_delete_folder))
                binding.refreshLayout.autoRefresh()
            }, onError = {
                ToastUtils.show(it.errorMsg)
            })

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        TitleBarHelper.setTitleAndBack(this, getString2(R.string.setting_file_management))
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_list_layout, null)
        // Edit passes true with the folder's mailbox and name, whereas create passes false with
        // empty strings.
        adapter = FolderManageAdapter(clickToEditListener = {
            startActivity(CreateNewFolderActivity.createIntent(this, true, it.mailbox, it.name))
        }, clickToDelListener = { _, children ->
            // a folder that still holds messages asks for confirmation first
            if (children.nmsgs > 0) {
                // The delete runs only when the user confirms in the popup.
                DeleteFolderPop(this@FolderManageActivity, {
                    viewModel.deleteFolder(children.mailbox)
                }).showPopupWindow()
            } else {
                viewModel.deleteFolder(children.mailbox)
            }
        })
        binding.recyclerview.adapter = adapter
        adapter.setEmptyView(emptyView)

    }

}
