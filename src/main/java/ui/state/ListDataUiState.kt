package ui.state

/**
 * 描述　: 绑定加载状态封装成功失败
 */
data class ListDataUiState<T>(
    //列表请求 是否成功
    val isSuccess: Boolean, //请求是否成功
    val errMessage: String = "",  //错误消息
    val isRefresh: Boolean = false, //是否刷新
    val isLoadMore: Boolean = false,    //是否加载更多
    val isEmpty: Boolean = false,   //列表数据是否为空
    val noMore:Boolean=false,//清求没数据 用于加载更多时 判断
    val isFirstEmpty:Boolean = false,   //第一次加载就没有数据
    val listData: MutableList<T> = mutableListOf(),  //列表数据
    val custom:String = ""  //自定义参数
)
