/*
 * Holds a public FriendRepository for callers and declares no methods of its own.
 */
package app.account

import app.friends.FriendRepository

class FriendPresenter : BasePresenter() {
    val repository = FriendRepository()

}
