/*
 * Hands its song, possibly null, to MusicManager's playSong on a separate thread once started.
 */
package com.evtatra.main.explore.adapter

import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song

class SongQueueThread : Thread {
    private var song: Song? = null

    constructor(song: Song?) : super() {
        this.song = song
    }

    override fun run() {
        synchronized(this) { MusicManager.getInstance().playSong(song) }
    }
}
