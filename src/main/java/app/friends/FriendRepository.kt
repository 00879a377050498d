/*
 * Gives the friend features one shared request client, built on the ApiConfig base class.
 */
package app.friends

import app.legal.ApiConfig

/**
 * Client of the friend requests (FriendApi): applying, notices, friends' nodes.
 */
class FriendRepository : ApiConfig() {
    companion object {
        /**
         * One shared client, built on first use.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FriendRepository() }
    }
}
