/*
 * Holds one lazily created ApiConfig subclass, read through instance2.value because no getter
 * exists.
 */
package app.legal

class ApiConfigHolder private constructor(): ApiConfig() {
    companion object {
        val instance2: Lazy<ApiConfigHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            ApiConfigHolder()
        }
    }
}
