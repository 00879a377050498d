/*
 * Gives coroutine blocks a receiver that exposes their coroutine context.
 */
package app.coroutine2

import kotlin.coroutines.CoroutineContext

/**
 * 协程上下文
 */
interface AppCoroutineScope {
    val coroutineContext: CoroutineContext
}
