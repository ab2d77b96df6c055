// Stand-in for JetpackMvvm (me.hy.jetpackmvvm.network.AppException): the error the request helpers hand to onError.
package me.hy.jetpackmvvm.network

/**
 * errCode stays a String because callers compare it with server codes such as "3000000";
 * errorMsg is what they toast, errorLog the detail they only log.
 */
class AppException(
    var errCode: String,
    var errorMsg: String,
    var errorLog: String? = errorMsg,
    throwable: Throwable? = null
) : Exception(errorMsg, throwable)
