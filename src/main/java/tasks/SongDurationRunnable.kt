/*
 * Reads a song's length with MediaMetadataRetriever on whatever thread runs this task. Only a
 * positive length is passed, with the storage key, to ExploreApi.fetchStorageInfo, and a
 * SongTimeCallback built for this song and activity receives the server's answer.
 */
package tasks

import android.media.MediaMetadataRetriever
import app.explore.listener.SongTimeCallback
import app.explore.node.ExploreApi
import app.http.ResultListener
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.utils.music.data.Song

/**
 * Measures a song whose length is not stored yet, off the main thread, and sends the length to the
 * server under the song's storage key; [SongTimeCallback] keeps it on the song and the article's
 * items once the server has it. A song that cannot be read sends nothing.
 *
 * kind is the task number the caller gives (1, the song of the article being edited).
 */
class SongDurationRunnable(
    private val activity: ExploreEditActivity,
    private val song: Song,
    private val storageKey: String,
    kind: Int
) : Runnable {

    override fun run() {
        val retriever = MediaMetadataRetriever()
        // The length comes back in milliseconds as text.
        val time = try {
            retriever.setDataSource(song.url, HashMap())
            // A missing duration gives 0. Text that is not a whole number makes toLong throw, and
            // the catch also maps that to 0.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            // release runs on every path, so the retriever is freed even when setDataSource or the
            // parse fails.
            retriever.release()
        }
        if (time > 0L) {
            @Suppress("UNCHECKED_CAST")
            val callback = SongTimeCallback(activity, song, time, storageKey) as ResultListener<String>
            ExploreApi.instance.fetchStorageInfo(storageKey, time, callback)
        }
    }
}
