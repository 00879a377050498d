package app.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Configuration object for [AsyncListDiffer].
 *
 *
 * If you are using a fixed-size background thread pool, it is recommended to share this
 * instance among your lists, to avoid creating redundant threads.
 */
class AsyncDifferConfig<T> internal constructor(
    backgroundThreadExecutor: Executor,
    diffCallback: DiffUtil.ItemCallback<T>
) {
    /**
     * Builder class for [AsyncDifferConfig].
     */
    class Builder<T>(private val mDiffCallback: DiffUtil.ItemCallback<T>) {
        /**
         * Null until a caller supplies one.
         */
        private var mBackgroundThreadExecutor: Executor? = null

        companion object {
            /**
             * Lock object guarding the shared default executor below.
             */
            private val sExecutorLock = Any()

            // Static default executor shared among all differ Builders.
            private var sDiffExecutor: ExecutorService? = null

        }
    }

    /**
     * Executor that runs on main thread - main thread handler / UI thread.
     */
    val mainThreadExecutor: Executor?

    /**
     * Executor used to perform diff calculation - shared to prevent creating an executor for each
     * DifferList.
     */
    val backgroundThreadExecutor: Executor
    val diffCallback: DiffUtil.ItemCallback<T>

    init {
        // No main-thread executor is ever set, so this field is always null.
        this.mainThreadExecutor = null
        this.backgroundThreadExecutor = backgroundThreadExecutor
        this.diffCallback = diffCallback
    }
}
