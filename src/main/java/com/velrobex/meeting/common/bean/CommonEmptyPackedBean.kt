package com.velrobex.meeting.common.bean

import androidx.annotation.Keep
import com.velrobex.meeting.net.ApiResponse
import me.hy.jetpackmvvm.network.AppException

//通用的同步/异步返回
@Keep
class CommonEmptyPackedBean(
    val packedType: PackedType,
    val isSuccess: Boolean = true,  //返回的状态
    val message: String = "",      //如果是同步/异步返回的失败信息
    val exception: AppException? = null,  //异步返回的异常
    val apiResponse: ApiResponse<Any>? = null    //网络请求的返回包
)
