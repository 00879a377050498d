package mediaevents

/**
 * Carries one type: 0 opens the music list popup, any other value plays the first song.
 */
class OpenMusicListEvent(val type: Int)
