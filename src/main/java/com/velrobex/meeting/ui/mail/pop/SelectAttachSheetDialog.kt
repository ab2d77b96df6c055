/*
 * Shows a full-screen bottom sheet for choosing attachments: a horizontal strip of images from
 * ImageUris that can be multi-checked, plus entries that hand off to the system image picker,
 * camera, video picker or document picker. Storage permission decides whether the strip or a
 * permission prompt is shown. While any image is checked, the cancel button turns into an OK
 * button that delivers the checked Uris in one call. Picker and camera results arrive through
 * launchers registered in the lifecycle onCreate(owner), so that must run before any picker entry
 * is tapped. Closing the sheet clears the checks unless it closed to open a picker.
 */
package com.velrobex.meeting.ui.mail.pop

import android.Manifest
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.click.click
import app.click.gone
import app.click.invisible
import app.click.visible
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.XXPermissions
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.mail.bean.FileBean
import app.compress.ImageUris
import app.listener.FileSelectListener
import app.solvalio.MimeTypes
import com.drake.brv.utils.setup as configureRecycler
import com.drake.brv.utils.linear as linearLayout
import com.drake.brv.utils.bindingAdapter as recyclerAdapter
import app.binding.getColor as color
import app.binding.getString2 as string
import app.util.toast
import androidx.activity.result.contract.ActivityResultContracts.GetContent as GetContentContract
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument as OpenDocumentContract
import androidx.activity.result.contract.ActivityResultContracts.TakePicture as TakePictureContract

/**
 * mActivity supplies the result registry for the launchers. mCallBack receives single Uris from
 * the pickers and camera through onFileSelected, and the checked gallery list through
 * onFilesSelected.
 */
class SelectAttachSheetDialog(
    private val mActivity: ComponentActivity,
    private val mCallBack: FileSelectListener,
): BottomSheetDialog(mActivity), DefaultLifecycleObserver {

    /**
     * These views are looked up lazily because findViewById returns null until setContentView in
     * onCreate has run, so touching any of them earlier makes the !! throw.
     */
    private val titleView: TextView by lazy { findViewById<TextView>(R.id.tv_title)!! }
    private val openButton: TextView by lazy { findViewById<TextView>(R.id.tv_open)!! }
    private val cancelButton: TextView by lazy { findViewById<TextView>(R.id.tv_cancel)!! }
    private val pictureLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_picture)!! }
    private val photographLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_photograph)!! }
    private val videoLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_video)!! }
    private val fileLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_file)!! }
    internal val galleryRecycler: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_gallery)!! }
    internal val sizeView: TextView by lazy { findViewById<TextView>(R.id.tv_size)!! }

    /**
     * These are assigned only in onCreate(owner), and launching one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTakePictureContent: ActivityResultLauncher<Uri>
    private lateinit var mGetVideoContent: ActivityResultLauncher<Array<String>>
    private lateinit var mGetPictureContent: ActivityResultLauncher<String>
    private lateinit var mGetFileContent: ActivityResultLauncher<Array<String>>

    //需要的权限
    private val permissions = mutableListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    internal val clickGroup: View by lazy { findViewById<View>(R.id.group_click)!! }
    internal val openGroup: View by lazy { findViewById<View>(R.id.group_open)!! }

    /**
     * Each drawable is created once and reused, so switching between the two button states does
     * not build new ones.
     */
    private val mCancelBackgroundDrawable: Drawable by lazy { SelectAttachSheetDialog3() }
    private val mOkBackgroundDrawable: Drawable by lazy { RoundedBlueBackground() }
    /**
     * This is set just before the camera launches and read back in the camera result callback,
     * which gets only a saved flag and not the location.
     */
    private lateinit var mTakePictureUri : Uri

    // Set when the dialog closes to open a picker, so the gallery selection is kept
    internal var isLaunchingPicker = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.bottom_dialog_choose_picture)
        window?.let {
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
        }

        updatePermissionState()
        bindClickListeners()
    }

    /**
     * This is public so callers can refresh the view after the permission state changes. When
     * permission is granted, the gallery is rebuilt on every call, which replaces any checked
     * models.
     */
    fun updatePermissionState(){
        if(XXPermissions.isGranted(context, permissions)){
            openGroup.gone()
            galleryRecycler.visible()
            setupGallery()
        }else{
            openGroup.visible()
            galleryRecycler.gone()
        }
    }

    internal fun setupGallery(){
        // Orientation 0 is RecyclerView.HORIZONTAL, so the images form a sideways strip.
        galleryRecycler.linearLayout(0).configureRecycler {
            addType<FileBean>(R.layout.item_add_file)
            // A tap on the row or its tick toggles the check; the change refreshes the summary.
            onClick(R.id.root, R.id.iv_select, block = SelectAttachItemClick(this@SelectAttachSheetDialog, this))
            onChecked { position, checked, allChecked ->
                SelectAttachItemSelectChange(this, this@SelectAttachSheetDialog)(position, checked, allChecked)
                // Redrawing the row makes onBind read model.select again and swap the tick icon.
                notifyItemChanged(position)
            }
            onBind {
                SelectAttachItemBind(this)
                val model = getModel<FileBean>(modelPosition)
                findView<ImageView>(R.id.iv_select).setImageResource(if (model.select) R.mipmap.icon_select else R.mipmap.icon_noselect)
            }
        }.models = ImageUris.getImageUris().map { uri -> FileBean(fileUri = uri) }
    }

    private fun bindClickListeners() {
        openButton.click {
            requestStoragePermission {
                updatePermissionState()
            }
        }
        cancelButton.click {
            // The button label doubles as its mode flag, set by updateButtonState. The cancel
            // label means nothing is checked.
            if(cancelButton.text == string(R.string.cancel)){
                dismiss()
            }
            else{
                // The checked Uris are read before dismiss because dismiss runs resetSelection,
                // which clears every select flag and would leave this list empty.
                mCallBack.onFilesSelected(galleryRecycler.recyclerAdapter.getCheckedModels<FileBean>().map { it.fileUri })
                dismiss()
            }
        }
        pictureLayout.click {
            // Setting the flag first stops dismiss from clearing the gallery checks while the
            // picker is open.
            isLaunchingPicker = true
            mGetPictureContent.launch("image/*")
            dismiss()
        }
        photographLayout.click {
            isLaunchingPicker = true
            // 创建 Uri
            mTakePictureUri = ImageUris.createImageUri()
            mTakePictureContent.launch(mTakePictureUri)
            dismiss()
        }
        videoLayout.click {
            isLaunchingPicker = true
            mGetVideoContent.launch(MimeTypes.videoTypes())
            dismiss()
        }
        fileLayout.click {
            isLaunchingPicker = true
            mGetFileContent.launch(MimeTypes.fileTypes())
            dismiss()
        }
    }

    private fun requestStoragePermission(hasPermission:()->Unit) {
        // The request is tied to the topmost activity rather than mActivity. If any permission in
        // the list is denied, a toast is shown and hasPermission does not run.
        XXPermissions.with(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            .permission(permissions)
            .request { grantedList, deniedList ->
                val allGranted = deniedList.isEmpty()
                if (!allGranted) {
                    toast(string(R.string.failed_permission))
                    return@request
                }
                hasPermission()
            }
    }

    /**
     * Both cancel, used for back presses and outside touches, and dismiss reset the selection, so
     * each close path leaves the sheet unchecked with the cancel label.
     */
    override fun cancel() {
        resetSelection()
        super.cancel()
    }

    override fun dismiss() {
        resetSelection()
        super.dismiss()
    }

    private fun resetSelection() {
        // The adapter is null until setupGallery has run, for example while permission is missing,
        // and then there is nothing to clear. Reassigning the list makes every row rebind with its
        // tick cleared.
        if (!isLaunchingPicker && galleryRecycler.adapter != null) {
            val list = galleryRecycler.recyclerAdapter.models.orEmpty().filterIsInstance<FileBean>()
            list.forEach {
                it.select = false
            }
            galleryRecycler.recyclerAdapter.models = list
            galleryRecycler.scrollToPosition(0)
        }
        // The button state resets even when the checks are kept for a picker.
        updateButtonState(0)
    }

    /**
     * For example, a chooseNum of 3 turns the button into a white-on-blue OK, shows sizeView and
     * hides the picker entries. Invisible rather than gone keeps their layout space. A chooseNum
     * of 0 restores the cancel look. The text checks skip restyling when the state is already
     * right.
     */
    internal fun updateButtonState(chooseNum:Int){
        if(chooseNum>0){
            if(cancelButton.text!=string(R.string.ok)){
                cancelButton.background = mOkBackgroundDrawable
                cancelButton.text = string(R.string.ok)
                cancelButton.setTextColor(color(R.color.white))
            }
            sizeView.visible()
            clickGroup.invisible()
        }else{
            if(cancelButton.text!=string(R.string.cancel)){
                cancelButton.background = mCancelBackgroundDrawable
                cancelButton.text = string(R.string.cancel)
                cancelButton.setTextColor(color(R.color.text_color_n1))
            }
            sizeView.gone()
            clickGroup.visible()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Each launcher uses its own key so the registry routes every result to its own callback.
        // Any exception thrown during registration is only printed.
        try {
            mGetPictureContent = mActivity.activityResultRegistry
                .register<String, Uri?>(
                    "1",
                    owner,
                    GetContentContract()
                ) {
                    // The Uri is null when the user backs out of the picker, and it is passed on
                    // unchanged.
                    mCallBack.onFileSelected(it)
                }

            mGetVideoContent = mActivity.activityResultRegistry
                .register<Array<String>, Uri?>(
                    "2",
                    owner,
                    OpenDocumentContract()
                ) {
                        mCallBack.onFileSelected(it)
                }
            mGetFileContent = mActivity.activityResultRegistry
                .register<Array<String>, Uri?>(
                    "0",
                    owner,
                    OpenDocumentContract()
                ) {
                        mCallBack.onFileSelected(it)
                }
            // TakePicture reports only whether the camera saved into the given Uri, so the stored
            // mTakePictureUri is what reaches the callback, and only when that flag is true.
            mTakePictureContent = mActivity.activityResultRegistry.register<Uri, Boolean>(
                "3", owner, TakePictureContract()
            ) { isSaved ->
                if(isSaved){
                    LogUtils.d("选择的路径："+mTakePictureUri.path)
                    mCallBack.onFileSelected(mTakePictureUri)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
