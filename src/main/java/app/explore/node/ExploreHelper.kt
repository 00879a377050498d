/*
 * Holds one lazily created, shared ApiConfig subclass instance and adds no members of its own.
 */
package app.explore.node

import app.legal.ApiConfig

class ExploreHelper : ApiConfig() {
    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ExploreHelper()
        }
    }
}
