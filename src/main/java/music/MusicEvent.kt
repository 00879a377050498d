package music

/**
 * Carries one type: 0 when the current song was changed, 1 when the song list changed and
 * resources should be reloaded.
 */
class MusicEvent(val type: Int)
