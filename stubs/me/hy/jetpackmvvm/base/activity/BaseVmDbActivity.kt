// Stand-in for JetpackMvvm (me.hy.jetpackmvvm.base.activity.BaseVmDbActivity): the activity base that builds the screen's binding and view model.
package me.hy.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import me.hy.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hy.jetpackmvvm.ext.inflateBinding
import me.hy.jetpackmvvm.ext.typeArgumentOf
import me.hy.jetpackmvvm.network.manager.NetState
import me.hy.jetpackmvvm.network.manager.NetStateWatcher

/**
 * VM and DB come from the subclass's type arguments: the binding is inflated through its
 * generated static inflate() and becomes the content view, the view model comes from
 * ViewModelProvider(this). Then initView() (observers, listeners) runs before
 * initData(savedInstanceState) (first requests), as the screens expect.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDataBind: DB

    /** The screens use both spellings for the one view model and the one binding. */
    val viewModel: VM get() = mViewModel

    val binding: DB get() = mDataBind

    private var netStateWatcher: NetStateWatcher? = null

    abstract fun initData(savedInstanceState: Bundle?)

    open fun initView() {}

    abstract fun showLoading(message: String = "loading...")

    abstract fun dismissLoading()

    /** Called when connectivity changes while the screen exists. */
    open fun onNetworkChanged(netState: NetState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBind = inflateBinding(this, layoutInflater, null, false)
        setContentView(mDataBind.root)
        mDataBind.lifecycleOwner = this
        mViewModel = ViewModelProvider(this)[typeArgumentOf<VM>(this, BaseViewModel::class.java)]
        registerUiChange()
        initView()
        initData(savedInstanceState)
        netStateWatcher = NetStateWatcher(this) { onNetworkChanged(it) }.also { it.start() }
    }

    override fun onDestroy() {
        netStateWatcher?.stop()
        netStateWatcher = null
        super.onDestroy()
    }

    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it ?: "") }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
    }
}
