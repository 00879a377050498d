package app.channel

/**
 * Buffer overflow strategies.
 */
enum class BufferOverflow {
    /**
     * Values that are not dropped wait for buffer space.
     */
    SUSPEND,

    DROP_OLDEST,

    DROP_LATEST
}
