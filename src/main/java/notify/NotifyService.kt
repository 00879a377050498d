package notify

import app.legal.ApiConfig

class NotifyService : ApiConfig() {

    companion object {
        @Suppress("ObjectPropertyName")
        private val _instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NotifyService() }
        private val instance: NotifyService
            get() = _instance.value

        fun getInstance(): NotifyService {
            return instance
        }
    }
}
