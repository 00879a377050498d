/*
 * @JvmField makes the flag a plain static field for Java callers.
 */
package account

/**
 * Whether an account-blocked event is being handled, so a burst of them sends the user to login
 * once.
 */
object AccountBlockState {
    @JvmField
    var handlingBlock: Boolean = false
}
