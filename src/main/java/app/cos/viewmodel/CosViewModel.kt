package app.cos.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.UiState
import app.ext.CoroutineRequestHelper
import app.net.Injector
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.common.bean.CosBean
import me.hy.jetpackmvvm.network.AppException

class CosViewModel : BaseViewModel() {
    var cosResult: MutableLiveData<UiState<CosBean>> = MutableLiveData()
    /**
     * Both callbacks default to a no-op. Failures are logged with message, code and log, then
     * handed to error, so a caller waiting for the bean hears that none comes.
     */
    fun requestCos(success: (CosBean) -> Unit = {}, error: (AppException) -> Unit = {}) {
        CoroutineRequestHelper.request(this,{
            Injector.service.getCosSign()
        },success={success(it)},error={
            LogUtils.e("msg:" + it.errorMsg + "  code:" + it.errCode + "  log:" + it.errorLog)
            error(it)
        })
    }
}
