package app.config

object Settings2 {
    @JvmField
    var enabled: Boolean = true

    @JvmField
    var count: Int = 0

    /**
     * Address of a server on this machine (for example http://127.0.0.1:8080/) that stands in for
     * the backend; when set, the API client, the test-build host rewrite and the legal pages use
     * it instead of the hosts that count picks. Off (null) unless the app.localServer property
     * names one.
     */
    @JvmField
    var localServer: String? = System.getProperty("app.localServer")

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
