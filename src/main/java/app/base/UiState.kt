package app.base

import me.hy.jetpackmvvm.network.AppException

/**
 * Result of a request as the view models post it to their LiveData: the data on success, the
 * AppException (whose errorMsg the screens show) on failure.
 */
sealed class UiState<out T> {

    data class Success<out T>(val data: T) : UiState<T>()

    data class Error(val error: AppException) : UiState<Nothing>()
}
