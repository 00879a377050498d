/*
 * Copies Settings2.enabled once, at first initialization; later changes are not followed.
 */
package app.config

object Defaults {
    @JvmField
    var enabled: Boolean = Settings2.enabled
}
