/*
 * Lets the user send feedback: pick one question type from tags loaded by the view model, write a
 * text, optionally attach pictures from the gallery or camera, and give a contact field prefilled
 * from the login info. Each picture is uploaded as soon as it is chosen, and its remote URL
 * becomes the grid item. On submit, those URLs are joined with commas and passed to the view model
 * together with the type id, content and contact. The string "-1" in feedbackTypeId means no type
 * is chosen, and both the button styling and submit validation check for it. The back key and the
 * title-bar back arrow both go through the same exit confirmation.
 */
package com.velrobex.meeting.ui.mine

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.children
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.common.bean.FlowTag
import com.velrobex.meeting.common.pop.CommonTipPop
import com.velrobex.meeting.common.view.FullyGridLayoutManager
import com.velrobex.meeting.databinding.ActivityFeedbackBinding
import com.velrobex.meeting.ui.mail.bean.AttachmentBean
import com.velrobex.meeting.ui.mine.bean.QuestionListBean
import com.velrobex.meeting.ui.mine.pop.ChooseAlbumPop
import com.luck.lib.camerax.utils.DensityUtil
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.ArrayList
import androidx.activity.result.contract.ActivityResultContracts
import app.attachment.CosFileManager
import app.binding.getString2
import app.binding.handleState
import app.solvalio.TitleBarHelper
import app.compress.ImageUris
import ui.picker.PictureGridAdapter
import app.mine.viewmodel.QuestionViewModel
import app.util.ToastUtils
import app.base.UiState
import java.util.concurrent.CancellationException

/**
 * The view model's submitLiveData and questionListLiveData drive the UI, while local fields hold
 * the selected type and the picture state between callbacks.
 */
class FeedbackActivity : BaseActivity<QuestionViewModel, ActivityFeedbackBinding>() {
    private var maxPicCount: Int = 3
    /**
     * Holds one LocalMedia at a time: it is filled and emptied inside a single upload success, so
     * each upload adds exactly one grid item.
     */
    private var picList = ArrayList<LocalMedia>()
    /**
     * The sentinel "-1" means no tag is selected; it is set only by onQuestionTagClick.
     */
    private var feedbackTypeId: String = "-1"
    private lateinit var adapter: PictureGridAdapter
    /**
     * Gets the AttachmentBean from each successful upload, in upload order.
     */
    private var attachments = mutableListOf<AttachmentBean>()
    private var flowTags = ArrayList<FlowTag>()

    private lateinit var pictureLauncher: ActivityResultLauncher<String>
    private lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    /**
     * The camera writes into this uri, and onPictureSaved uploads from it, so it must be the same
     * uri when the result arrives, even after the activity is recreated.
     */
    private lateinit var takePictureUri: Uri

    /**
     * The launchers are registered here because registering with a lifecycle owner must happen
     * before the activity reaches STARTED. The fixed keys "1" and "3" let a result that arrives
     * after recreation reach the new callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // 初始化ActivityResultLauncher
            pictureLauncher = activityResultRegistry.register(
                "1", this, ActivityResultContracts.GetContent()
            ) { uri: Uri? -> onPictureSelected(uri) }
            // Restoring or creating the uri here initialises the lateinit field before any result can arrive.
            // Each capture replaces it with a fresh uri before launching.
            takePictureUri = savedInstanceState?.getParcelable<Uri>("takePictureUri")
                ?: ImageUris.createImageUri()
            // TakePicture reports true only when the camera saved an image into the uri it was
            // launched with.
            takePictureLauncher = activityResultRegistry.register(
                "3", this, ActivityResultContracts.TakePicture()
            ) { result: Boolean -> onPictureSaved(result) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard covers the case where the try block in onCreate threw before the uri was
        // assigned.
        if (::takePictureUri.isInitialized) outState.putParcelable("takePictureUri", takePictureUri)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true keeps the default back handling from finishing the activity without
            // asking.
            exitWithConfirm()
            // 消费事件，不再向上层传递（避免系统默认处理）
            return true
        }
        // 其他按键交给父类处理
        return super.onKeyDown(keyCode, event)
    }

    override fun initView() {
        super.initView()
        // A successful submit shows a toast and finishes; a loaded question list becomes the tag
        // row.
        viewModel.submitLiveData.observe(this) { state ->
            handleSubmitState(state)
        }

        viewModel.questionListLiveData.observe(this) { state ->
            handleQuestionListState(state)
        }

        // 点击事件转为Flow，随生命周期自动解除；拿不到生命周期时退回普通点击监听
        val btnFeedback = binding.btnFeedback
        val onClick: (View) -> Unit = { submitFeedback() }
        // The lifecycle is found from the view tree, which is null if the button is not attached
        // yet; in that case a plain listener is used.
        val coroutineScope = btnFeedback.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        if (coroutineScope == null) {
            btnFeedback.setOnClickListener { onClick(it) }
        } else {
            try {
                // Each click is turned into a flow emission collected in the lifecycle scope, so
                // collection stops when that lifecycle is destroyed.
                callbackFlow<View> {
                    btnFeedback.setOnClickListener {
                        if (!isClosedForSend) {
                            try {
                                // trySend never suspends and its result is dropped, so a click
                                // that cannot be sent is lost without an error.
                                trySend(it).isSuccess
                            } catch (e: CancellationException) {
                                // 通道已取消，忽略本次点击
                            }
                        }
                    }
                    // awaitClose keeps the producer alive until collection is cancelled, then
                    // removes the listener so later clicks do not reach a closed channel.
                    awaitClose { btnFeedback.setOnClickListener(null) }
                }.onEach { onClick(btnFeedback) }
                    .launchIn(btnFeedback.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showLoading()
        TitleBarHelper.setTitleWithLeftClickOnly(this,
            getString2(R.string.setting_feedback)) {
            exitWithConfirm()
        }
        // The result arrives through questionListLiveData and goes on to bindQuestionTags.
        viewModel.loadQuestionList()
        // Uses the email when it is non-empty, otherwise the phone, otherwise an empty string; the
        // same value is set below as the initial text.
        binding.etMailorphone.setHint(
            if (!TextUtils.isEmpty(
                    appViewModel.loginInfo.value?.info?.email
                )
            ) appViewModel.loginInfo.value?.info?.email ?: ""
            else appViewModel.loginInfo.value?.info?.phone ?: ""
        )
        binding.etMailorphone.setText(
            if (!TextUtils.isEmpty(
                    appViewModel.loginInfo.value?.info?.email
                )
            ) appViewModel.loginInfo.value?.info?.email ?: ""
            else appViewModel.loginInfo.value?.info?.phone ?: ""
        )
        initPicRecycler()
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val input = binding.etContent.text.toString()
                val length: Int = input.length
                // The counter only shows the length, for example 57 characters give "57/200"; it
                // does not limit the input.
                binding.tvSize.text = "$length/200"
                updateSubmitButton()
            }
        })
    }

    // 绑定问题标签的通用方法
    private fun bindQuestionTags(bean: QuestionListBean) {
        val tags = ArrayList<String>()
        // Chinese app locales show each item's name, and all others show nameEn. The tags keep the
        // order of bean.list, so a tag index is also a list index.
        val language = LanguageUtils.getAppContextLanguage().language
        if (language == "zh" ||
            language == "zh_CN"
        ) {
            bean.list.forEach { tags.add(it.name) }
        } else {
            bean.list.forEach { tags.add(it.nameEn) }
        }

        binding.flowTagLayout.setTags(tags)
        // The clicked index is used directly as an index into bean.list by onQuestionTagClick.
        binding.flowTagLayout.setTagClickListener { index ->
            onQuestionTagClick(bean, index)
        }
    }

    private fun onQuestionTagClick(bean: QuestionListBean, index: Int) {
        // Keeps a single choice: all other tags are cleared, then the clicked one is toggled, so
        // clicking the selected tag again leaves none selected.
        binding.flowTagLayout.children.forEachIndexed { i, childView ->
            if (i != index) {
                childView.isSelected = false
            }
        }
        val childView = binding.flowTagLayout.getChildAt(index)
        childView.isSelected = !childView.isSelected
        // Reads the state after the toggle. For example, selecting tag 1 stores bean.list[1].id,
        // and clicking tag 1 again resets the value to "-1".
        feedbackTypeId = if (binding.flowTagLayout.getChildAt(index).isSelected) {
            bean.list[index].id
        } else {
            "-1"
        }
        updateSubmitButton()
    }

    // 初始化九宫格视图
    private fun initPicRecycler() {
        binding.apply {
            // Four columns, the same span count the spacing decoration below is given; the 8dp
            // spacing is converted to pixels for the current density.
            val layoutManager = FullyGridLayoutManager(
                this@FeedbackActivity, 4, GridLayoutManager.VERTICAL, false
            )
            picRecyclerview.layoutManager = layoutManager
            (picRecyclerview.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            picRecyclerview.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtil.dip2px(this@FeedbackActivity, 8f),
                    false
                )
            )
            adapter = PictureGridAdapter(
                this@FeedbackActivity, arrayListOf()
            )
            adapter.setOnItemClickListener(object : PictureGridAdapter.OnItemClickListener {
                override fun onItemClick(v: View?, position: Int) {

                }

                override fun onAddClick() {
                    // The first lambda takes a camera photo and the trailing lambda picks an image
                    // from the gallery; each asks for its permission first if it is not granted
                    // yet.
                    ChooseAlbumPop(
                        this@FeedbackActivity,
                        {
                            if (!XXPermissions.isGranted(this@FeedbackActivity, Permission.CAMERA)) {
                                XXPermissions.with(this@FeedbackActivity)
                                    // 申请单个权限
                                    .permission(Permission.CAMERA)
                                    .request(object : OnPermissionCallback {
                                        override fun onGranted(
                                            permissions: MutableList<String>?,
                                            all: Boolean
                                        ) {
                                            // A new uri for every capture keeps a later photo from
                                            // overwriting the file of an earlier one.
                                            takePictureUri = ImageUris.createImageUri()
                                            takePictureLauncher.launch(takePictureUri)
                                        }

                                        override fun onDenied(
                                            permissions: MutableList<String>?,
                                            never: Boolean
                                        ) {
                                            super.onDenied(permissions, never)
                                            // When the denial is permanent, a second request
                                            // cannot show a system dialog, so the app permission
                                            // settings page is opened instead of the toast.
                                            if (never) {
                                                XXPermissions.startPermissionActivity(
                                                    this@FeedbackActivity, permissions
                                                )
                                                return
                                            }

                                            ToastUtils.show(getString2(R.string.failed_permission))
                                        }
                                    })
                            } else {
                                takePictureUri = ImageUris.createImageUri()
                                takePictureLauncher.launch(takePictureUri)
                            }
                        }
                    ) {
                        // Gallery picking asks for READ_EXTERNAL_STORAGE, then opens GetContent
                        // limited to image MIME types.
                        if (!XXPermissions.isGranted(
                                this@FeedbackActivity, Permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            XXPermissions.with(this@FeedbackActivity)
                                .permission(Permission.READ_EXTERNAL_STORAGE)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>?,
                                        all: Boolean
                                    ) {
                                        pictureLauncher.launch("image/*")
                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>?,
                                        never: Boolean
                                    ) {
                                        super.onDenied(permissions, never)
                                        if (never) {
                                            XXPermissions.startPermissionActivity(
                                                this@FeedbackActivity, permissions
                                            )
                                            return
                                        }

                                        ToastUtils.show(getString2(R.string.failed_permission))
                                    }
                                })
                        } else {
                            pictureLauncher.launch("image/*")
                        }
                    }.showPopupWindow()
                }

            })
            picRecyclerview.adapter = adapter
        }
    }

    // 更新提交按钮样式
    private fun updateSubmitButton() {
        // This only changes the button's look; submitFeedback checks both conditions again,
        // because the click is handled whatever the style.
        val typeSelected = feedbackTypeId != "-1"
        val contentExists = binding.etContent.text.toString().trim().isNotEmpty()

        if (typeSelected && contentExists) {
            binding.btnFeedback.setBackgroundResource(R.drawable.shape_histroy_delete_check)
            binding.btnFeedback.setTextColor(getColor(R.color.white))
        } else {
            binding.btnFeedback.setBackgroundResource(R.drawable.shape_histroy_delete_uncheck)
            binding.btnFeedback.setTextColor(getColor(R.color.text_color_n3))
        }
    }

    fun onDataLoaded() {
    }

    // 带确认的退出方法
    private fun exitWithConfirm() {
        // Uses the untrimmed text, so content made only of spaces still asks for confirmation
        // before leaving.
        if (!TextUtils.isEmpty(binding.etContent.text.toString())) {
            // 创建一个弹出提示框
            val pop =
                CommonTipPop(this)
            pop.switchButtons(2)
            pop.setContentText(getString2(R.string.close_feed_back))
            pop.setConfirmTextColor(R.color.fuc_error)
            pop.setConfirmText((getString2(R.string.dialog_out_current_activity_sure)))
            pop.setOnConfirmClick {
                finish()
            }
            pop.showPopupWindow()
        } else {
            finish()
        }
    }

    // 提交反馈
    private fun submitFeedback() {
        val content = binding.etContent.text.toString().trim()

        // The type is checked first, so when both the type and the content are missing, only the
        // type toast is shown.
        if (feedbackTypeId == "-1") {
            ToastUtils.show(getString2(R.string.feedback_type))
            return
        }
        if (content.isEmpty()) {
            ToastUtils.show(getString2(R.string.feedback_content))
            return
        }

        var picturePath = ""
        // The grid items hold the remote URLs set in uploadPicture. For example, two items u1 and
        // u2 give ",u1,u2", and stripping the first character below gives "u1,u2"; with no
        // pictures the string stays empty.
        adapter.data.forEach { picturePath += ",${it.path}" }
        if (picturePath.isNotEmpty()) picturePath =
            picturePath.substring(1, picturePath.length)

        //提交反馈
        viewModel.submitQuestion(
            content, feedbackTypeId, picturePath, binding.etMailorphone.text.toString()
        )
    }

    private fun uploadPicture(uri: Uri) {
        // The loading dialog shown here is dismissed in both the success and the error callback
        // below.
        viewModel.loadingChange.showDialog.value = ""
        CosFileManager.requireInstance().uploadAttachment(uri, { attachment ->
            attachments.add(attachment)
            val localMedia = LocalMedia()
            localMedia.path = attachment.cosUrl
            picList.add(localMedia)
            // Adding the buffer and then clearing it appends only the new picture;
            // notifyDataSetChanged then rebinds the whole grid.
            adapter.data.addAll(picList)
            adapter.notifyDataSetChanged()
            picList.clear()
            viewModel.loadingChange.dismissDialog.value = true
        }, { error ->
            viewModel.loadingChange.dismissDialog.value = true
            // Only error types 2 and 3 get a message, for the name and the size; any other error
            // just closes the dialog.
            if (error.errorType == 2) {
                ToastUtils.show(getString2(R.string.pictrue_name_error))
            } else if (error.errorType == 3) {
                ToastUtils.show(getString2(R.string.pictrue_size_error))
            }
        }, {
        })
    }

    private fun onPictureSelected(uri: Uri?) {
        // A null uri means the picker was closed without a choice, so nothing is uploaded.
        uri?.let { uploadPicture(it) }
    }

    private fun onPictureSaved(isSuccess: Boolean) {
        // A false result, for example a cancelled capture, leaves the uri unused and uploads
        // nothing.
        if (isSuccess) {
            uploadPicture(takePictureUri)
        }
    }

    private fun handleSubmitState(state: UiState<Any>) {
        // On success, a toast is shown and the screen closes; on error, the server message is
        // shown and the entered data stays for another attempt.
        handleState(state, onSuccess = {
            ToastUtils.show(getString2(R.string.feed_back_succ))
            finish()
        }, onError = {
            ToastUtils.show(it.errorMsg)
        })
    }

    private fun handleQuestionListState(state: UiState<QuestionListBean>) {
        // The tags are bound only on success; on failure the tag row stays empty, so no type can
        // be chosen and submit stops at the type check.
        handleState(state, onSuccess = {
            bindQuestionTags(it)
        }, onError = {
            ToastUtils.show(it.errorMsg)
        })
    }
}
