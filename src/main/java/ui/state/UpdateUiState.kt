package ui.state

/**
 * 描述　: 更新UI状态
 */
data class UpdateUiState<T>(
    var isSuccess: Boolean = true,
    var data:T? = null,
    var errorMsg: String = ""
)
