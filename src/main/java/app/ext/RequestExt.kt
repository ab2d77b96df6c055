/*
 * Runs an ApiResponse-returning suspend call in a JetpackMvvm view model and reports how it ended.
 * The LiveData form wraps the result in UiState and hands off to the callback form, which does the
 * work in viewModelScope. Along the way it raises and clears the loadingChange dialog events and
 * turns both a response the server marked unsuccessful and a thrown error into an AppException.
 * CoroutineRequestHelper only forwards to these extensions, taking the view model as its first
 * argument.
 */
package app.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.UiState
import app.util.ToastUtils
import com.velrobex.meeting.net.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hy.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hy.jetpackmvvm.network.AppException

/**
 * Runs the API call in viewModelScope and posts UiState.Success(data) or UiState.Error to
 * resultState. isShowDialog opens the screen's loading dialog for the call; showServerMessage
 * also toasts the server's message of a successful response.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    resultState: MutableLiveData<UiState<T>>,
    isShowDialog: Boolean = false,
    showServerMessage: Boolean = false,
): Job = request(block, { resultState.value = UiState.Success(it) },
    { resultState.value = UiState.Error(it) }, isShowDialog, showServerMessage)

/**
 * The callback form: success gets the response data, error the AppException.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showDialog: Boolean = false,
    showServerMessage: Boolean = false,
): Job = viewModelScope.launch {
    // Setting value needs the main thread, and viewModelScope runs on it.
    if (showDialog) loadingChange.showDialog.value = ""
    val result = try {
        Result.success(block())
    } catch (e: CancellationException) {
        // The exception is rethrown so that cancelling the job, for example when the view model is
        // cleared, ends the coroutine here and is not reported through error. In that case neither
        // the dismiss nor any callback runs.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    // The dialog is closed before either callback runs, whether the call returned or threw.
    if (showDialog) loadingChange.dismissDialog.value = true
    result.onSuccess { response ->
        if (response.isSuccess()) {
            if (showServerMessage) ToastUtils.showShort(response.msg)
            success(response.data)
        } else {
            // A response whose isSuccess() is false becomes an AppException carrying the server
            // code as text: code 401 gives AppException("401", msg).
            error(AppException(response.code.toString(), response.msg))
        }
    }.onFailure { e ->
        error(e as? AppException ?: AppException("-1", e.message ?: e.javaClass.simpleName, e.toString(), e))
    }
}

/**
 * Static forms taking the view model first.
 */
object CoroutineRequestHelper {

    fun <T> request(
        vm: BaseViewModel,
        request: suspend () -> ApiResponse<T>,
        data: MutableLiveData<UiState<T>>,
        isShowLoading: Boolean = false,
    ): Job = vm.request(request, data, isShowLoading)

    fun <T> request(
        vm: BaseViewModel,
        request: suspend () -> ApiResponse<T>,
        success: (T) -> Unit,
        error: (AppException) -> Unit = {},
        isShowLoading: Boolean = false,
    ): Job = vm.request(request, success, error, isShowLoading)

    fun <T> requestWithCallback(
        vm: BaseViewModel,
        request: suspend () -> ApiResponse<T>,
        onSuccess: (T) -> Unit,
        onError: (AppException) -> Unit = {},
        isShowLoading: Boolean = false,
    ): Job = vm.request(request, onSuccess, onError, isShowLoading)
}
