package app.config

object Settings2 {
    @JvmField
    var enabled: Boolean = true

    @JvmField
    var count: Int = 0

    /**
     * Plain mutable holder; every field starts at its default until assigned.
     */
    class Snapshot {
        @JvmField
        var message: String? = null

        @JvmField
        var flag: Boolean = false

        @JvmField
        var code: Int = 0
    }
}
