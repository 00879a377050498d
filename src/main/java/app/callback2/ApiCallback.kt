package app.callback2

/**
 * 通用 API 回调接口
 */
interface ApiCallback {
    /**
     * Receives the cast result, which may be null; adapters never filter it.
     */
    fun onResult(result: Any?)
    /**
     * msg is never null here: adapters drop failures without a message.
     */
    fun onError(code: Int, msg: String)
}
