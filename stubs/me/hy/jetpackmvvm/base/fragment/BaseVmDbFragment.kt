// Stand-in for JetpackMvvm (me.hy.jetpackmvvm.base.fragment.BaseVmDbFragment): the fragment base that builds the page's binding and view model.
package me.hy.jetpackmvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hy.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hy.jetpackmvvm.ext.inflateBinding
import me.hy.jetpackmvvm.ext.typeArgumentOf
import me.hy.jetpackmvvm.network.manager.NetState
import me.hy.jetpackmvvm.network.manager.NetStateWatcher

/**
 * onCreateView inflates the binding named by DB; onViewCreated makes the view model named by VM,
 * then runs initView(savedInstanceState), createObserver() and initData(). lazyLoadData() runs on
 * the first onResume, so a page in a pager loads when it is first shown.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mActivity: AppCompatActivity

    lateinit var mViewModel: VM

    lateinit var mDataBind: DB

    /** The pages use both spellings for the one binding (some declare a viewModel of their own). */
    val binding: DB get() = mDataBind

    private var firstResume = true

    private var netStateWatcher: NetStateWatcher? = null

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    open fun lazyLoadData() {}

    open fun showLoading(message: String = "loading...") {}

    open fun dismissLoading() {}

    /** Called when connectivity changes while the page's view exists. */
    open fun onNetworkChanged(netState: NetState) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBind = inflateBinding(this, inflater, container, false)
        return mDataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBind.lifecycleOwner = viewLifecycleOwner
        mViewModel = ViewModelProvider(this)[typeArgumentOf<VM>(this, BaseViewModel::class.java)]
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
        initData()
        netStateWatcher = NetStateWatcher(mActivity) { onNetworkChanged(it) }.also { it.start() }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        netStateWatcher?.stop()
        netStateWatcher = null
        super.onDestroyView()
    }

    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it ?: "") }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
    }
}
