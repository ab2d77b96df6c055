package app.base

import androidx.databinding.ViewDataBinding
import app.meeting.util.dismissFragmentLoading
import app.meeting.util.showFragmentLoading
import app.viewmodel.AppViewModel
import me.hy.jetpackmvvm.base.fragment.BaseVmDbFragment

/**
 * The fragment counterpart of BaseActivity: the page's binding and view model come from the
 * JetpackMvvm base, the shared session from the app-wide AppViewModel.
 */
abstract class BaseVmFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    @get:JvmName("appViewModel")
    val appViewModel: AppViewModel get() = AppScope.getAppViewModel()

    fun getAppViewModel(): AppViewModel = appViewModel

    /** Pages wire their observers and listeners in one of these; they run after initView. */
    open fun initListener() {}

    open fun bindListeners() {}

    open fun observeData() {}

    override fun createObserver() {
        initListener()
        bindListeners()
        observeData()
    }

    override fun showLoading(message: String) {
        // The loading dialog has no text, so the message is not shown.
        showFragmentLoading()
    }

    override fun dismissLoading() {
        dismissFragmentLoading()
    }
}
