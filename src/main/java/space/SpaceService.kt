/*
 * Exposes a single SpaceService, created lazily under a lock on the first getInstance call, and
 * inherits all other behaviour from ApiConfig.
 */
package space

import app.legal.ApiConfig

class SpaceService : ApiConfig() {

    companion object {
        @Suppress("ObjectPropertyName")
        private val _instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpaceService() }
        @get:JvmName("instanceValue")
        private val instance: SpaceService
            get() = _instance.value

        fun getInstance(): SpaceService {
            return instance
        }
    }
}
