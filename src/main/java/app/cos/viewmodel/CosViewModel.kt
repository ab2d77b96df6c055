package app.cos.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.UiState
import app.ext.CoroutineRequestHelper
import app.net.Injector
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.common.bean.CosBean

class CosViewModel : BaseViewModel() {
    var cosResult: MutableLiveData<UiState<CosBean>> = MutableLiveData()
    /**
     * The success callback defaults to a no-op. Failures are only logged with message, code and
     * log, and callers get no error callback.
     */
    fun requestCos(success: (CosBean) -> Unit = {}) {
        CoroutineRequestHelper.request(this,{
            Injector.service.getCosSign()
        },success={success(it)},error={
            LogUtils.e("msg:" + it.errorMsg + "  code:" + it.errCode + "  log:" + it.errorLog)
        })
    }
}
