/*
 * Keeps one shared MediaPlayer-based player for a playlist of Song objects and mirrors its state
 * in an ongoing notification with previous, play/pause, next and close buttons. The buttons send
 * package-scoped broadcasts, which the inner MusicReceiver registered in the constructor turns
 * into calls on this same instance. Starting a track takes three steps in order: release, then
 * preparePlayer, then playSong. playSong sets the data source and calls prepareAsync, and the
 * prepared listener starts playback, starts the progress loop on the main-thread handler and tells
 * every PlaybackListener. While a track plays, the handler polls every 500 ms and pushes the
 * progress to the listeners.
 */
package com.evtatra.main.utlis.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import listener.PlaybackListener;

import com.evtatra.main.R;
import com.evtatra.main.base.BaseApplication;
import com.evtatra.main.utlis.music.data.Song;
import com.evtatra.main.utlis.music.receiver.NotificationClickReceiver;

import app.cast.media.TimeFormatter;

import songlist.SongList;

import java.util.ArrayList;
import java.util.List;

public class MusciManage {

    /**
     * Created lazily by getInstance, but the constructor is public too, and each construction
     * registers one more MusicReceiver.
     */
    public static MusciManage instance = null;
    public MediaPlayer player;
    /*item index*/
    public int currentIndex;
    /*当前 歌曲*/
    public Song currentSong;
    /*当前 歌单*/
    public List<Song> playlist;
    /*是否已经准备完成*/
    public boolean prepared;

    /*监听集合*/
    public List<PlaybackListener> listeners;

    /*handle*/
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override

        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            // Each tick gives every listener the current song, the duration and position in
            // milliseconds, the total length formatted from whole seconds and the formatted
            // current position; a released player ends the tick early.
            for (PlaybackListener playbackListener : listeners) {
                if (player == null) {
                    return;
                }
                playbackListener.updateProgress(currentSong,player.getDuration(),player.getCurrentPosition(),player == null ? "0" : TimeFormatter.format(player.getDuration()<0?0:player.getDuration()/1000),getCurrentPos());
            }
            if (player == null) {
                return;
            }
            // Polling stops once 50 ms or less remain, e.g. duration 180000 and position 179960
            // leave 40, so no further message 1 is posted; otherwise the next tick comes 500 ms
            // later.
            if (player.getDuration()-player.getCurrentPosition()<=50){
                handler.removeMessages(1);
            } else {
                handler.sendEmptyMessageDelayed(1,500);
            }
        }
    };
    /*notification*/
    public NotificationManager notificationManager;
    public Notification notification;
    /*自定义布局*/
    public RemoteViews notificationView;

    /**
     * The same id is used to post the notification in updateNotification and to cancel it in stop,
     * so a repost replaces the one entry.
     */
    public int notificationId = 101;


    /**
     * Creation runs under the class lock, so concurrent first calls still build a single instance.
     */
    public static MusciManage getInstance() {

        synchronized (MusciManage.class) {
            if (instance == null) {
                instance = new MusciManage();
            }
        }

        return instance;

    }

    public MusciManage() {

        playlist = new SongList();

        listeners = new ArrayList<>();

        // This one RemoteViews is changed later by updateNotification and is the custom content
        // view of the notification built below.
        notificationView = new RemoteViews(BaseApplication.context.getPackageName(), R.layout.notification);

        /*上一首*/
        Intent notificationPrevious = new Intent("musicnotificaion.To.prev");
        notificationPrevious.setPackage(BaseApplication.context.getPackageName());
        // Each button intent has its own action and is limited to this package by setPackage, so
        // the four PendingIntents stay distinct even though all use request code 0.
        PendingIntent previousPending = PendingIntent.getBroadcast(BaseApplication.context, 0, notificationPrevious, PendingIntent.FLAG_IMMUTABLE);
        notificationView.setOnClickPendingIntent(R.id.btn_notification_previous, previousPending);
        /*播放/暂停*/
        Intent notificationPlay = new Intent("musicnotificaion.To.play");
        notificationPlay.setPackage(BaseApplication.context.getPackageName());
        PendingIntent playPending = PendingIntent.getBroadcast(BaseApplication.context, 0, notificationPlay, PendingIntent.FLAG_IMMUTABLE);
        notificationView.setOnClickPendingIntent(R.id.btn_notification_play, playPending);
        /*下一首*/
        Intent notificationNext = new Intent("musicnotificaion.To.next");
        notificationNext.setPackage(BaseApplication.context.getPackageName());
        PendingIntent nextPending = PendingIntent.getBroadcast(BaseApplication.context, 0, notificationNext, PendingIntent.FLAG_IMMUTABLE);
        notificationView.setOnClickPendingIntent(R.id.btn_notification_next, nextPending);
        /*关闭*/
        Intent notificationClose = new Intent("musicnotificaion.To.close");
        notificationClose.setPackage(BaseApplication.context.getPackageName());
        PendingIntent closePending = PendingIntent.getBroadcast(BaseApplication.context, 0, notificationClose, PendingIntent.FLAG_IMMUTABLE);
        notificationView.setOnClickPendingIntent(R.id.btn_notification_close, closePending);

        // The channel id must match the one given to the builder below; lights, vibration and
        // sound are turned off so repeated updates stay silent.
        NotificationChannel channel = new NotificationChannel("play_control", "播放控制", NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0L});
        channel.setSound(null, null);
        notificationManager = (NotificationManager) BaseApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        Intent intent = new Intent(BaseApplication.context, NotificationClickReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(BaseApplication.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // Tapping the notification body sends an explicit broadcast to NotificationClickReceiver;
        // the notification is ongoing and not auto-cancelled, and within this class only stop
        // removes it.
        notification = new NotificationCompat.Builder(BaseApplication.context, "play_control") // 通道id
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis()) // 时间戳
                .setSmallIcon(R.drawable.explore_edit_music_cover) // 设置小图标
                .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.context.getResources(), R.drawable.explore_edit_music_cover))// 大图标
                .setCustomContentView(notificationView)// 自定义布局
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)// 锁屏界面通知级别公开
                .setAutoCancel(false) // 取消通知按钮无效
                .setOnlyAlertOnce(true)
                .setOngoing(true) // 设置一直显示在通知栏
                .build();

        // The filter lists the same four actions the buttons send; because the receiver is not
        // exported, broadcasts from other apps do not reach it.
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("musicnotificaion.To.play");
        mIntentFilter.addAction("musicnotificaion.To.close");
        mIntentFilter.addAction("musicnotificaion.To.prev");
        mIntentFilter.addAction("musicnotificaion.To.next");
        MusicReceiver musicReceiver = new MusicReceiver();
        // 注册广播
        ContextCompat.registerReceiver(BaseApplication.context, musicReceiver, mIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    public class MusicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "musicnotificaion.To.close":
                    stop();
                    break;
                case "musicnotificaion.To.next":
                    // With an empty playlist, next and previous only release the player.
                    if (playlist == null || playlist.size() < 1) {
                        release();
                        break;
                    }
                    // Next wraps to the first song after the last: with 3 songs and currentIndex 2
                    // it becomes 3, then resets to 0. The old song's state goes back to 0 before
                    // the player is rebuilt.
                    currentIndex++;
                    if (currentIndex >= playlist.size()) {
                        currentIndex = 0;
                    }
                    if (currentSong != null) {
                        currentSong.setMusciState(0);
                    }
                    currentSong = playlist.get(currentIndex);
                    release();
                    preparePlayer();
                    playSong(currentSong);
                    break;
                case "musicnotificaion.To.prev":
                    if (playlist == null || playlist.size() < 1) {
                        release();
                        break;
                    }
                    // Previous wraps the other way: from index 0 it goes to size minus 1, which is
                    // 2 in a 3-song list.
                    currentIndex--;
                    if (currentIndex < 0) {
                        currentIndex = playlist.size() - 1;
                    }
                    if (currentSong != null) {
                        currentSong.setMusciState(0);
                    }
                    currentSong = playlist.get(currentIndex);
                    release();
                    preparePlayer();
                    playSong(currentSong);
                    break;
                case "musicnotificaion.To.play":
                    if (player == null) {
                        break;
                    }
                    //如果媒体播放器不是播放状态，则播放音频
                    if (!player.isPlaying()) {
                        // When currentSong is still the entry at currentIndex, playAt resumes the
                        // existing player instead of reloading the track; listeners get state 0
                        // for playing.
                        playAt(currentIndex);
                        for (PlaybackListener playbackListener : listeners) {
                            playbackListener.onStateChanged(0, currentSong);
                        }
                    } else {
                        pause();
                    }
                    break;
            }
        }
    }

    /**
     * Stops and frees the native player and clears prepared, so the next track needs preparePlayer
     * to build a new MediaPlayer; when player is already null it does nothing.
     */
    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            prepared = false;
            player = null;
        }
    }

    /**
     * Close pauses rather than releases, so playback can resume from the same position, and then
     * removes the notification.
     */
    public void stop() {
        if (player != null) {
            if (player.isPlaying()) {
                pause();
            }
        }
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Creates the player when there is none and installs the prepared listener; it must run before
     * playSong, which does nothing while player is null.
     */
    public final void preparePlayer() {
        if (player == null) {
            player = new MediaPlayer();
        }
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Runs once prepareAsync completes: it marks the player prepared, starts it unless
                // it is already playing, and refreshes listeners and the notification.
                MusciManage.this.prepared = true;
                if (!MusciManage.this.player.isPlaying()) {
                    MusciManage.this.player.start();
                    // Removing pending messages before sending keeps a single progress loop
                    // instead of two interleaved ones.
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(1);
                    for (PlaybackListener playbackListener : listeners) {
                        playbackListener.onStateChanged(0, currentSong);
                    }
                    updateNotification(currentSong);
                }

            }
        });
    }

    public boolean isPlaying() {
        if (player == null) return false;
        return player.isPlaying();
    }

    /**
     * Listeners get state 1 and the progress loop stops even when nothing was playing; the
     * notification icon is refreshed only when a pause actually happens.
     */
    public void pause() {
        handler.removeMessages(1);
        for (PlaybackListener playbackListener : listeners) {
            playbackListener.onStateChanged(1, currentSong);
        }
        if (player.isPlaying()) {
            player.pause();
            updateNotification(currentSong);
        }
    }


    /**
     * Negative indexes and an empty list are ignored, and an index past the end plays the first
     * song. If that entry is already currentSong, the existing player is resumed; otherwise the
     * old song's state is reset and the track is loaded anew.
     */
    public void playAt(int index) {
        if (playlist == null || playlist.size() < 1) return;
        if (index < 0) {
            return;
        }
        currentIndex = index;
        if (index >= playlist.size()) {
            index = 0;
        }
        if (currentSong != null) {
            // This is an identity comparison, so only the same Song object counts as the current
            // track.
            if (currentSong == playlist.get(index)) {
                player.start();
                handler.removeMessages(1);
                handler.sendEmptyMessage(1);
                updateNotification(currentSong);
                return;
            }
            currentSong.setMusciState(0);
        }
        currentSong = playlist.get(index);
        release();
        preparePlayer();
        playSong(currentSong);
    }

    /**
     * Marks the song with state 1 and sets its URL as the data source. After release and
     * preparePlayer, prepared is false, so the prepareAsync branch runs and the prepared listener
     * starts playback. The direct start branch runs only while prepared is still true. Exceptions
     * from setDataSource or prepareAsync are caught here, and then playback does not begin.
     */
    public void playSong(Song song) {
        if (player != null) {
            if (!player.isPlaying()) {
                boolean playing = player.isPlaying();
                song.setMusciState(1);
                try {
                    player.setDataSource(song.getUrl());
                    if (prepared && !playing) {
                        player.start();
                        handler.removeMessages(1);
                        handler.sendEmptyMessage(1);
                        for (PlaybackListener playbackListener : listeners) {
                            playbackListener.onStateChanged(0, currentSong);
                        }
                        updateNotification(currentSong);
                    } else if (!playing) {
                        try {
                            player.prepareAsync();
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
        }
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise, sets the title, then reposts
     * the same Notification under notificationId so the changed RemoteViews appear.
     */
    public final void updateNotification(Song song) {
        if (song == null) return;
        if (player != null && notificationView != null && notificationManager != null) {
            if (player.isPlaying()) {
                notificationView.setImageViewResource(R.id.btn_notification_play, R.drawable.pause_black);
            } else {
                notificationView.setImageViewResource(R.id.btn_notification_play, R.drawable.play_black);
            }
            notificationView.setTextViewText(R.id.tv_notification_song_name, song.getTitle());
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * Formats the position in whole seconds and uses 0 for values that are not positive; returns
     * "0" when there is no player or the player throws IllegalStateException.
     */
    private String getCurrentPos() {
        try {
            if (player != null) {
                int currentPosition = player.getCurrentPosition();
                return TimeFormatter.format(currentPosition>0?currentPosition/1000:0);
            }
        } catch (IllegalStateException e) {
            e.fillInStackTrace();
        }
        return "0";
    }

}
