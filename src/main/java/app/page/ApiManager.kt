package app.page

import app.legal.ApiConfig

class ApiManager : ApiConfig() {

    companion object {
        /**
         * A single instance, created under a lock on first access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiManager() }
    }
}
