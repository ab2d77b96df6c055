/*
 * Turns a UiState into a callback. The plain handleState picks Success or Error, and the activity
 * and fragment forms first close that screen's loading dialog and then hand off to the plain one.
 * The top-level screen forms and handleUiState only forward to LoadingRequestHelper.handleState,
 * so every screen-owned path closes the dialog before any callback runs.
 */
package app.binding

import android.app.Activity
import androidx.fragment.app.Fragment
import app.base.UiState
import app.meeting.util.dismissActivityLoading
import app.meeting.util.dismissFragmentLoading
import me.hy.jetpackmvvm.network.AppException

/**
 * Unwraps a UiState posted by the request helpers: onSuccess gets the data, onError the
 * AppException whose errorMsg callers toast.
 */
fun <T> handleState(
    state: UiState<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {},
) {
    // UiState has exactly two subclasses, so this when needs no else branch. onError defaults to
    // doing nothing, so a caller that passes no error handler ignores failures.
    when (state) {
        is UiState.Success -> onSuccess(state.data)
        is UiState.Error -> onError(state.error)
    }
}

fun <T> handleState(
    activity: Activity,
    state: UiState<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {},
) = LoadingRequestHelper.handleState(activity, state, onSuccess, onError)

fun <T> handleState(
    fragment: Fragment,
    state: UiState<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {},
) = LoadingRequestHelper.handleState(fragment, state, onSuccess, onError)

/**
 * The screen-owned forms: a result first closes the screen's loading dialog (opened by a request
 * with isShowDialog), then runs the callback.
 */
object LoadingRequestHelper {

    fun <T> handleState(
        activity: Activity,
        state: UiState<T>,
        onSuccess: (T) -> Unit,
        onError: (AppException) -> Unit = {},
    ) {
        // The dialog is closed before the callback runs, so a callback that starts a new request
        // and opens its dialog is not closed again by this call.
        activity.dismissActivityLoading()
        // This names the package-level two-callback form by its full name, which sets it apart
        // from this object's overloads of the same name.
        app.binding.handleState(state, onSuccess, onError)
    }

    fun <T> handleState(
        fragment: Fragment,
        state: UiState<T>,
        onSuccess: (T) -> Unit,
        onError: (AppException) -> Unit = {},
    ) {
        fragment.dismissFragmentLoading()
        app.binding.handleState(state, onSuccess, onError)
    }

    fun <T> handleUiState(
        activity: Activity,
        uiState: UiState<T>,
        successHandler: (T) -> Unit,
        errorHandler: (AppException) -> Unit = {},
    ) = handleState(activity, uiState, successHandler, errorHandler)

    fun <T> handleUiState(
        fragment: Fragment,
        uiState: UiState<T>,
        successHandler: (T) -> Unit,
        errorHandler: (AppException) -> Unit = {},
    ) = handleState(fragment, uiState, successHandler, errorHandler)
}
