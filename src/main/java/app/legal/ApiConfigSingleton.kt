/*
 * Provides one lazily created ApiConfig subclass, built under synchronization on the first read of
 * instance.
 */
package app.legal

class ApiConfigSingleton private constructor(): ApiConfig() {

    companion object{
        val instance4: Lazy<ApiConfigSingleton> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiConfigSingleton()
        }
        val instance: ApiConfigSingleton
            get() = instance4.value
    }

}
