/*
 * Keeps one shared MediaPlayer, a playlist and a custom notification in a singleton, plays songs
 * by index or by object, and reports state and progress to registered listeners. Loading always
 * goes through playSong, which resets the player, sets the song URL and prepares asynchronously.
 * The prepared flag keeps playAt from starting a song that is still loading, and a failed load
 * schedules retryTask one second later. While music plays, progressHandler reposts itself every
 * 100 ms on the main looper, refreshes the notification's time text at most about once a second,
 * and pushes position updates to listeners on a pool thread. The constructor builds the
 * notification and registers a receiver that maps its buttons to toggle, next, previous and close.
 */
package com.evtatra.main.utils.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.cast.media.TimeFormatter;

import com.evtatra.main.R;
import com.evtatra.main.base.BaseApplication;
import com.evtatra.main.utils.music.data.Song;
import com.evtatra.main.utils.music.receiver.NotificationClickReceiver;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log.LogUtils;

import app.util3.ThreadPoolManager;

import musicplayer.MusicErrorListener;
import musicplayer.MusicPreparedListener;
import musicplayer.PlayStateCallback;
import musicplayer.MusicCompletionListener;

import tracker.ActivityTracker;

import playback.PlaybackListener;

import songlist.SongList;

public final class MusicManager {
    /**
     * Written only inside the synchronized block of getInstance; volatile so a thread reading it
     * outside the lock sees a fully constructed manager.
     */
    public static volatile MusicManager instance; // 单例实例
    /**
     * Copy-on-write so the listener loops, one of which runs on a pool thread, can iterate while
     * listeners are added or removed without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<PlaybackListener> listeners = new CopyOnWriteArrayList<>(); // 监听器列表
    public List<Song> playlist = new SongList(); // 播放列表
    public MediaPlayer mediaPlayer; // 媒体播放器
    public Song currentSong; // 当前播放的歌曲
    /**
     * playNext clamps this to the last song, playPrevious wraps it to the last song, and playAt
     * sets it to the requested position unless the player has not been created yet.
     */
    public int playIndex; // 当前播放歌曲的索引
    public String channelId; // 通知渠道ID
    public int playMode = 5; // 播放模式
    /**
     * Milliseconds of the last notification refresh, compared against the clock in progressHandler
     * to throttle refreshes.
     */
    public long lastUpdateTime = 0;
    /**
     * Cleared before each load in playSong and set by the prepared callback in initPlayer; playAt
     * will not start the same song again until it is true.
     */
    private boolean prepared; // 当前歌曲是否已准备完成

    /**
     * 进度更新
     */
    private static final int PROGRESS_UPDATE = 0x01;
    /**
     * Posts and cancels retryTask; both must use this one handler so removeCallbacks finds the
     * pending retry.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()); // 主线程Handler

    // 进度更新Handler
    public final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        // Each message is one tick: it returns without rescheduling when there is no player or it
        // is not playing, so pause only has to remove pending messages and play restarts the loop
        // by sending a new one.
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                super.handleMessage(msg);
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    return;
                }
                long currentTime = System.currentTimeMillis();
                // 限制通知更新频率为1秒
                if (currentTime - lastUpdateTime > 1000) {
                    RemoteViews rmViews = remoteViews;
                    if (rmViews != null) {
                        // 更新通知时间
                        rmViews.setTextViewText(R.id.tv_time, getFormattedPosition() + "/" + getFormattedDuration());
                        if (notificationManager != null) {
                            // Reposting the same notification object with the same tag and id
                            // replaces the shown notification rather than adding one;
                            // cancelNotification uses the same pair.
                            notificationManager.notify("WYJ_MUSIC", NOTIFICATION_ID, notification);
                        }
                    }
                    // Stamped after the refresh, so with 100 ms ticks the text changes about every
                    // 1.1 s: a tick at 1000 ms does not pass the strict check, the one at 1100 ms
                    // does.
                    lastUpdateTime = System.currentTimeMillis();
                }
                // 通知监听器当前时间发生变化
                ThreadPoolManager.getInstance().execute(() -> {
                    // These calls run off the main thread, so a listener that touches views must
                    // post back to it; each value is read from the player at call time.
                    for (PlaybackListener listener : listeners) {
                        listener.onSongStarted(currentSong, getDuration(), getCurrentPosition(), getFormattedDuration(), getFormattedPosition());
                    }
                });
                // 当播放进度接近总时长时，移除更新进度的消息
                if ((getDuration() - getCurrentPosition()) <= 300 && getCurrentPosition() > 0) {
                    progressHandler.removeMessages(PROGRESS_UPDATE);
                } else {
                    // 每100毫秒发送一次进度更新消息
                    progressHandler.sendEmptyMessageDelayed(PROGRESS_UPDATE, 100);
                }
            } catch (Exception e) {
                // A failed tick still schedules the next one, so one exception does not end the
                // update loop.
                progressHandler.sendEmptyMessageDelayed(PROGRESS_UPDATE, 100);
                e.fillInStackTrace();
            }
        }
    };
    /**
     * Set by initNotificationChannel and cleared by cancelNotification; while null, ticks skip
     * posting the notification.
     */
    public NotificationManager notificationManager; // 通知管理器
    /**
     * Layout shared with the notification; ticks change its time text in place and then repost the
     * notification.
     */
    public RemoteViews remoteViews;
    private static final int NOTIFICATION_ID = 44444040;
    public Notification notification; // 通知实例

    // 播放状态回调
    public final void dispatchPlayState(Song currentSong, boolean start) {
        // Posts a PlayStateCallback to the main looper so callers on any thread can report a
        // change; start is true from play and playAt and false from pause.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new PlayStateCallback(this, currentSong, start));
    }

    // 播放下一首歌曲
    public final void playNext() {
        if (playlist == null || playlist.size() < 1) {
            return;
        }
        // No wrap here: at index 4 of 5 the index becomes 5, is clamped back to 4, and the last
        // song is loaded again.
        playIndex += 1;
        if (playIndex >= this.playlist.size()) {
            playIndex = this.playlist.size() - 1;
        }
        try {
            currentSong = playlist.get(playIndex);
            playSong(currentSong);
            LogUtils.debug("####playPosition-->" + playIndex + ", song->" + currentSong.getTitle());
        } catch (Exception e) {
            // If anything in the block throws, the index falls back to the first song but nothing
            // is played.
            playIndex = 0;
            e.fillInStackTrace();
        }
    }

    // 设置播放位置
    public final void seekTo(int position) {
        if (mediaPlayer != null) {
            LogUtils.debug("####setSeek->" + position);
            // The position is in milliseconds, as MediaPlayer.seekTo expects; calls before the
            // player exists are ignored.
            mediaPlayer.seekTo(position);
        }
    }

    // 初始化播放器
    public final void initPlayer() {
        // Creates the player once; later calls keep it and its listeners, and playSong relies on
        // this to reuse it after reset.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            final MediaPlayer.OnPreparedListener preparedListener = new MusicPreparedListener(this);
            mediaPlayer.setOnPreparedListener(mp -> {
                // Set before delegating, so the prepared listener and anything it calls already
                // see prepared as true.
                prepared = true;
                preparedListener.onPrepared(mp);
            });
            mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));
            mediaPlayer.setOnErrorListener(new MusicErrorListener(this));
        }
    }

    // 加载失败后延迟重试的任务
    public Runnable retryTask = () -> playSong(currentSong);


    // 单例实例
    public static MusicManager getInstance() {
        // The outer check skips the lock once an instance exists; the inner one stops two threads
        // that both saw null from each building a manager and registering two receivers.
        if (instance == null) {
            synchronized (MusicManager.class) {
                if (instance == null) {
                    instance = new MusicManager();
                }
            }
        }
        return instance;
    }

    /**
     * Needs BaseApplication.instance to be set, since every PendingIntent, the channel and the
     * receiver are built from it.
     */
    public MusicManager() {
        // 通知渠道ID使用包名
        channelId = BaseApplication.instance.getPackageName();
        //remote view
        remoteViews = new RemoteViews(channelId, R.layout.notification);
        // 上一首按钮PendingIntent
        Intent prevIntent = new Intent("musicnotificaion.Toy.prev");
        // Each action intent is restricted to this package so only this app's receiver gets the
        // broadcast.
        prevIntent.setPackage(BaseApplication.instance.getPackageName());
        // All four broadcasts share request code 0 yet stay distinct PendingIntents, because their
        // actions differ.
        PendingIntent prev = PendingIntent.getBroadcast(BaseApplication.instance, 0, prevIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_previous, prev);

        // 播放/暂停按钮PendingIntent
        Intent playIntent = new Intent("musicnotificaion.Toy.play");
        playIntent.setPackage(BaseApplication.instance.getPackageName());
        PendingIntent play = PendingIntent.getBroadcast(BaseApplication.instance, 0,
                playIntent, PendingIntent.FLAG_IMMUTABLE);
        // Pause and play buttons send one action; the receiver chooses by toggling the player's
        // live state.
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_pause, play);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_play, play);

        // 下一首按钮PendingIntent
        Intent nextIntent = new Intent("musicnotificaion.Toy.next");
        nextIntent.setPackage(BaseApplication.instance.getPackageName());
        PendingIntent next = PendingIntent.getBroadcast(BaseApplication.instance, 0,
                nextIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_next, next);

        // 关闭按钮PendingIntent
        Intent closeIntent = new Intent("musicnotificaion.Toy.close");
        closeIntent.setPackage(BaseApplication.instance.getPackageName());
        PendingIntent close = PendingIntent.getBroadcast(BaseApplication.instance, 0,
                closeIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_close, close);

        // Runs before any notify so that on Android 8 and later the channel named by channelId
        // already exists.
        initNotificationChannel();

        // Tapping the notification body sends an explicit broadcast to NotificationClickReceiver
        // instead of one of the button actions.
        Intent activityIntent = new Intent(BaseApplication.instance, NotificationClickReceiver.class);
        PendingIntent pendingActivityIntent = PendingIntent.getBroadcast(BaseApplication.instance, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);

        // The built notification is kept and reposted by the ticks; ongoing keeps it from being
        // swiped away, and alert-once keeps each repost silent.
        notification = new NotificationCompat.Builder(BaseApplication.instance, channelId)
                .setContentIntent(pendingActivityIntent)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.explore_edit_music_cover)
                .setCustomContentView(remoteViews)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(false) //设置点击后不取消Notification
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOnlyAlertOnce(true).setChannelId(channelId).setOngoing(true).build();
        // 定义通知过滤器
        IntentFilter filter = new IntentFilter();
        // 添加播放按钮动作
        filter.addAction("musicnotificaion.Toy.play");
        // 添加关闭按钮动作
        filter.addAction("musicnotificaion.Toy.close");
        // 添加上一首按钮动作
        filter.addAction("musicnotificaion.Toy.prev");
        // 添加下一首按钮动作
        filter.addAction("musicnotificaion.Toy.next");
        // 注册广播接收器
        MusicReceiver tpc = new MusicReceiver();
        // Registered on the application context as not exported, so only broadcasts from this app
        // reach the receiver.
        ContextCompat.registerReceiver(BaseApplication.instance, tpc, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Inner class so it can call back into the manager that registered it; unknown actions fall
     * through, and a broadcast with no action makes requireNonNull throw.
     */
    public class MusicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            MusicManager am = MusicManager.this;
            String intentAction = intent.getAction();

            switch (Objects.requireNonNull(intentAction)) {
                case "musicnotificaion.Toy.play":
                    am.togglePlayPause(); // 点击通知中的播放按钮，切换播放/暂停
                    break;
                case "musicnotificaion.Toy.next":
                    am.playNext(); // 点击通知中的下一首按钮，播放下一首
                    break;
                case "musicnotificaion.Toy.prev":
                    am.playPrevious(); // 点击通知中的上一首按钮，播放上一首
                    break;
                case "musicnotificaion.Toy.close":
                    am.cancelNotification(); // 点击通知中的关闭按钮，取消通知并暂停音乐
                    break;
                default:
                    break;
            }
        }
    }

    // 停止播放并释放播放器
    public final void release() {
        // Pending ticks and retries are cancelled before the player is released and nulled so
        // neither runs against it; the playlist is then emptied, the notification cancelled and
        // listeners told playback stopped.
        try {
            currentSong = null;
            progressHandler.removeMessages(PROGRESS_UPDATE);
            mainHandler.removeCallbacks(retryTask);
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            playlist.clear();
            cancelNotification();
            for (PlaybackListener listener : listeners) {
                listener.onPlaybackStopped();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    // 是否正在播放
    public final boolean isPlaying() {
        // Any exception from the player, such as one in a state that rejects isPlaying, is
        // reported as not playing.
        try {
            if (mediaPlayer == null) {
                return false;
            }
            return mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 播放上一首歌曲
    public final void playPrevious() {
        if (playlist == null || playlist.size() < 1) {
            return;
        }
        // Unlike playNext this wraps: from index 0 of 5 the index becomes -1 and is set to 4, the
        // last song.
        playIndex -= 1;
        if (playIndex < 0) {
            playIndex = this.playlist.size() - 1;
        }
        currentSong = playlist.get(playIndex);
        playSong(currentSong);
        LogUtils.debug("####playPosition-->" + playIndex + ", song->" + currentSong.getTitle());
    }

    // 添加监听器
    public final void addListener(PlaybackListener listener) {
        // Duplicates are skipped, so a listener added twice is called once per event and one
        // removeListener call drops it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    // 根据位置移除歌曲
    public final Song removeSongAt(int position) {
        // Returns the removed song, or null for a negative or out-of-range position. Example:
        // removing index 4 of 5 while it plays leaves 4 songs, and playAt(4) returns at once
        // because 4 equals the new size.
        if (position < 0) {
            return null;
        }
        Song s = null;
        if (playlist != null && playlist.size() > position) {
            s = playlist.remove(position);
            if (playlist.size() < 1) {
                cancelNotification();
                for (PlaybackListener listener : listeners) {
                    listener.onPlaybackStopped();
                }
            } else {
                // Compared by identity, so an equal but distinct Song object does not count as the
                // current one.
                if (currentSong == s) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        playAt(position);
                    }
                }
            }
        }
        return s;
    }

    // 清空播放列表
    public final void clearPlaylist() {
        // Only the list is emptied; the current song, player and notification stay as they are.
        playlist.clear();
    }

    // 移除监听器
    public final void removeListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    // 播放/暂停
    public final void togglePlayPause() {
        // Does nothing before the first playSong has created the player; otherwise chooses from
        // the player's live state rather than a stored flag.
        if (mediaPlayer == null) {
            return;
        }
        if (!mediaPlayer.isPlaying()) {
            // 播放歌曲
            play();
        } else {
            // 暂停歌曲
            pause();
        }
    }

    // 暂停播放
    public final void pause() {
        // The loop is stopped first, even with no player, so no tick runs after the pause.
        // Listeners then get state 1 and one last onSongStarted with the frozen position, on the
        // calling thread.
        progressHandler.removeMessages(PROGRESS_UPDATE);
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                dispatchPlayState(currentSong, false);
                for (PlaybackListener listener : listeners) {
                    listener.onTrackIndexChanged(1, currentSong);
                    listener.onSongStarted(currentSong, getDuration(), getCurrentPosition(), getFormattedDuration(), getFormattedPosition());
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    // 获取当前播放位置
    public final int getCurrentPosition() {
        // Returns 0 both before the player exists and when the player is in a state that rejects
        // getCurrentPosition.
        try {
            if (mediaPlayer == null) {
                return 0;
            }
            int currentPosition = mediaPlayer.getCurrentPosition();
            LogUtils.debug("####getCurrentPosition->" + currentPosition);
            return currentPosition;
        } catch (IllegalStateException e) {
            e.fillInStackTrace();
        }
        return 0;
    }

    // 获取播放总时长
    public final int getDuration() {
        if (mediaPlayer == null) {
            return 0;
        }
        int duration = mediaPlayer.getDuration();
        // MediaPlayer reports -1 when no duration is available; the song's own music_time is used
        // then, which needs currentSong to be set.
        if (duration == -1) {
            duration = ((int) currentSong.getMusic_time());
        }
        LogUtils.debug("####getDuration->" + duration);
        return duration;
    }

    // 获取格式化的当前播放位置
    public final String getFormattedPosition() {
        try {
            if (mediaPlayer == null) {
                return "0";
            }
            int currentPosition = mediaPlayer.getCurrentPosition();
            LogUtils.debug("####getCurrentPosition->" + currentPosition);
            // Milliseconds become whole seconds before formatting: 65400 ms gives 65, and anything
            // at or below 0 gives 0. With no player or a failed call the plain string "0" is
            // returned unformatted.
            currentPosition = currentPosition <= 0 ? 0 : currentPosition / 1000;
            return TimeFormatter.formatTime(currentPosition);
        } catch (IllegalStateException e) {
            e.fillInStackTrace();
        }
        return "0";
    }

    // 获取格式化的播放总时长
    public final String getFormattedDuration() {
        if (mediaPlayer == null) {
            return "0";
        }
        int duration = mediaPlayer.getDuration();
        if (duration == -1) {
            duration = ((int) currentSong.getMusic_time());
        }
        LogUtils.debug("####getFormatDuration->" + duration);
        // Same -1 fallback as getDuration and the same truncation as getFormattedPosition, so
        // 215999 ms gives 215.
        duration = (duration <= 0 ? 0 : duration / 1000);
        return TimeFormatter.formatTime(duration);
    }

    // 创建通知渠道
    public final void initNotificationChannel() {
        // 通知管理器已存在时不再创建
        if (notificationManager != null) return;
        // Reached only when no manager is held. The channel is built on API 26 and later only,
        // with lights, vibration and sound all off so reposts stay quiet.
        this.notificationManager = ((NotificationManager) BaseApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "播放控制", NotificationManager.IMPORTANCE_HIGH);
            // 关闭灯光
            channel.enableLights(false);
            // 关闭震动
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{
                    0});
            channel.setSound(null, null);
            // 注册通道，注意这因为版本高于8.0才有的方法，最好加个判断。
            this.notificationManager.createNotificationChannel(channel);
        }
    }

    // 取消通知
    public final void cancelNotification() {
        // 检查播放器是否存在
        if (mediaPlayer != null) {
            // 暂停播放
            pause();
        }
        // 取消通知
        if (notificationManager != null) {
            // Pausing first means the close button both hides the notification and stops the
            // sound. Clearing the field afterwards stops ticks from posting the notification
            // again.
            notificationManager.cancel("WYJ_MUSIC", NOTIFICATION_ID);
            notificationManager = null;
        }
    }

    // 播放歌曲
    public final void play() {
        // Resumes the loaded song without reloading it. The listener callback is posted, so it may
        // arrive after start below, and removing pending ticks before sending one keeps a single
        // update loop running.
        if (mediaPlayer == null || currentSong == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // Listeners get the playing state (index 0), the counterpart of pause()'s 1.
            for (PlaybackListener listener : listeners) {
                listener.onTrackIndexChanged(0, currentSong);
            }
        });
        // 检查是否正在播放歌曲
        if (!mediaPlayer.isPlaying()) {
            // 播放歌曲
            mediaPlayer.start();
            // 移除进度更新消息
            progressHandler.removeMessages(PROGRESS_UPDATE);
            // 发送进度更新消息
            progressHandler.sendEmptyMessage(PROGRESS_UPDATE);
            ActivityTracker.pause();
        }
        // The playing state is dispatched even when the player was already playing.
        dispatchPlayState(currentSong, true);
    }

    // 播放指定位置的歌曲
    public final void playAt(int position) {
        // With 5 songs: position 5 returns at once; before any player exists, 7 is clamped to 4
        // and played without updating playIndex; with a player, 7 sets playIndex to 7 but plays
        // index 0.
        if (position < 0) {
            return;
        }
        if (position == playlist.size()) {
            return;
        }
        // 播放器未初始化时直接播放该位置的歌曲
        if (mediaPlayer == null && playlist.size() != 0) {
            position = playlist.size() <= position ? playlist.size() - 1 : position;
            playSong(playlist.get(position));
            return;
        }
        playIndex = position;
        if (position > playlist.size()) {
            position = 0;
        }
        // 存在当前歌曲
        if (currentSong != null) {
            // 检查是否播放的是同一首歌曲
            if (currentSong == playlist.get(position)) {
                // 仍在准备中时由准备完成回调开始播放
                if (!prepared) {
                    return;
                }
                // The same song is restarted in place without reloading, and the progress loop is
                // restarted as in play.
                mediaPlayer.start();
                progressHandler.removeMessages(PROGRESS_UPDATE);
                progressHandler.sendEmptyMessage(PROGRESS_UPDATE);
                dispatchPlayState(currentSong, true);
                return;
            }
            // 更新当前歌曲状态
            currentSong.setMusicState(0);
        }
        // 播放歌曲
        playSong(playlist.get(position));
    }

    // 播放歌曲
    public final void playSong(Song song) {
        // currentSong is set before anything can fail, so a retry replays this song. Any
        // exception, such as setDataSource rejecting the URL, replaces a pending retry with one a
        // second later; release removes it.
        try {
            // 设置当前歌曲
            currentSong = song;
            mainHandler.removeCallbacks(retryTask);
            // 初始化播放器
            initPlayer();
            // 重置播放器
            prepared = false;
            // Resetting returns the player to idle so setDataSource can be called again; clearing
            // prepared first keeps playAt from starting the song while it loads.
            mediaPlayer.reset();
            // 设置歌曲URL
            mediaPlayer.setDataSource(currentSong.getUrl());
            // 准备播放器
            mediaPlayer.prepareAsync();
            // prepareAsync returns at once; the prepared callback set in initPlayer marks the song
            // ready when loading finishes.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // Listeners learn that this song is now loading (state 2, beside playing 0 and
                // paused 1).
                for (PlaybackListener listener : listeners) {
                    listener.onTrackIndexChanged(2, song);
                }
            });
        } catch (Exception e) {
            mainHandler.removeCallbacks(retryTask);
            mainHandler.postDelayed(retryTask, 1000);
            e.printStackTrace();
        }
    }
}
