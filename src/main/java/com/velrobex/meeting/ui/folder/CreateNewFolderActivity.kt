/*
 * Creates a folder or renames one, depending on the "isEdit" extra. initData reads the extras,
 * fills the name field when editing and makes the title bar's right text run submitFolder.
 * submitFolder checks the trimmed name and calls renameFolder or createFolder on the view model.
 * Observers set up in initView react to either result: on success they set
 * commonViewModel.refreshTrigger to true, show a toast and finish; on error they show the error
 * message. A clear button is visible only while the field has text.
 */
package com.velrobex.meeting.ui.folder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.velrobex.meeting.R
import app.binding.getString2
import app.binding.handleState as handle
import app.solvalio.TitleBarHelper
import app.folder.viewmodel.FolderViewModel
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.LayoutCreateNewFolderBinding
import app.util.ToastUtils

class CreateNewFolderActivity   : BaseActivity<FolderViewModel, LayoutCreateNewFolderBinding>() {

    /**
     * The default of true is always replaced in initData by the extra, which is false when
     * missing.
     */
    var isEdit = true
    /**
     * oldName is passed to renameFolder; newName only fills the field at start.
     */
    var oldName = ""

    var newName = ""

    private fun submitFolder() {
        // Trimming makes a name of only spaces count as empty, and "  a " is sent as "a".
        val name = mDataBind.etFolderName.text.trim().toString()
        if (name == "") {
            ToastUtils.show(getString2(R.string.folder_hint))
            return
        }

        if (isEdit) {
            viewModel.renameFolder(oldName, name)
        } else {
            viewModel.createFolder(name)
        }
    }

    override fun initView() {
        super.initView()

        // Registered in initView so results from either request are handled on this screen.
        viewModel.createResult.observe(this) { state ->
            handle(
                state,
                onSuccess = {
                    commonViewModel.refreshTrigger.value = true
                    ToastUtils.show(getString2(R.string.success_create_folder))
                    finish()
                },
                onError = {
                    ToastUtils.show(it.errorMsg)
                }
            )
        }

        viewModel.renameResult.observe(this) { state ->
            handle(
                state,
                onSuccess = {
                    commonViewModel.refreshTrigger.value = true
                    ToastUtils.show(getString2(R.string.success_update_folder))
                    finish()
                },
                onError = {
                    ToastUtils.show(it.errorMsg)
                }
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        TitleBarHelper.setTitleWithRightText(
            activity = this,
            title = getString2(R.string.create_new_flower),
            rightValue = getString2(R.string.sure),
            rightColor = R.color.blue_2877,
            rightClickListener = {
                submitFolder()
            }
        )
        isEdit = intent.getBooleanExtra("isEdit", false)
        if (isEdit) {
            // If an extra is missing, toString() on the null result gives the text "null".
            oldName = intent.getStringExtra("oldName").toString()
            newName = intent.getStringExtra("newName").toString()
            mDataBind.etFolderName.setText(newName)
        }

        mDataBind.etFolderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The field's own text is read, not s; an empty field hides the clear button.
            override fun afterTextChanged(s: Editable?) {
                val update = mDataBind.etFolderName.text.toString()
                // The clear button is only shown while there is text
                mDataBind.btnDel.visibility =
                    if (TextUtils.isEmpty(update)) View.GONE else View.VISIBLE
            }

        })
        mDataBind.btnDel.setOnClickListener {
            // Setting empty text triggers afterTextChanged, which hides the button again.
            mDataBind.etFolderName.setText("")
        }
    }

    companion object {
        /**
         * The keys written here must match the ones initData reads: "isEdit", "oldName" and
         * "newName".
         */
        fun createIntent(context: Context, isEdit: Boolean, oldName: String, newName: String): Intent {
            return Intent(context, CreateNewFolderActivity::class.java).apply {
                putExtra("isEdit", isEdit)
                putExtra("oldName", oldName)
                putExtra("newName", newName)
            }
        }
    }

}
