/*
 * A coroutine-scoped channel that can be read with receiveValue and closed.
 */
package app.channel

import app.coroutine2.AppCoroutineScope

interface Channel<E> : AppCoroutineScope{

    fun receiveValue(): Any
    fun close()
}
