/*
 * Receives a non-null result of any type, or a non-null failure message.
 */
package app.callback2

/**
 * 通用的响应回调接口
 */
interface ResponseCallback {

    fun onResult(result: Any)

    fun onFailure(msg: String)
}
