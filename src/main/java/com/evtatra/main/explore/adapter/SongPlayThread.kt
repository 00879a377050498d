/*
 * Starts playback of the given song through MusicManager on its own thread when started. A null
 * song is passed on as is.
 */
package com.evtatra.main.explore.adapter

import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song

class SongPlayThread : Thread {
    private var song: Song? = null

    constructor(s: Song?) : super() {
        song = s
    }

    override fun run() {
        synchronized(this) {
            MusicManager.getInstance().playSong(song)
        }
    }
}
