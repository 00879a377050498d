/*
 * Holds one track's metadata and playback status as a mutable bean, with most fields public so
 * callers may use them directly or through the accessors. currentTime and currentProgress are
 * private and can only be reached through their getters and setters. getDuration is the only
 * accessor with logic: it replaces a null duration with a zeroed placeholder.
 */
package com.evtatra.main.utils.music.data;

import androidx.annotation.Keep;

@Keep
public class Song {

    public String cover;
    public String duration;
    private String currentTime;
    /**
     * Stored exactly as given; this class applies no range check to the progress value.
     */
    private long currentProgress;
    public String url;
    public String mid;
    public String artist;
    public String title;
    public String textId;
    public long resourceId;
    public int musicState;
    public long music_time;


    /**
     * 获取图片链接,用于展示
     *
     * @return url
     */
    public String getCover() {
        return cover;
    }


    /**
     * 获取时长,为空时返回默认值
     *
     * @return str : 0:00:00 / 0:00:00
     */
    public String getDuration() {
        // Only null is replaced: a fresh Song returns "0:00:00 / 0:00:00", while an empty string
        // set through setDuration is returned unchanged.
        return duration == null ? "0:00:00 / 0:00:00" : duration;
    }

    public int getMusicState() {
        return musicState;
    }

    /**
     * 获取歌曲播放进度
     */
    public long getCurrentProgress() {
        return currentProgress;
    }

    /**
     * 获取资源编号
     */
    public long getResourceId() {
        return resourceId;
    }

    public String getMid() {
        return mid;
    }

    public long getMusic_time() {
        return music_time;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    /**
     * 设置当前播放时间
     *
     * @param currentTime
     */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * 设置时长
     *
     * @param duration
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * 设置封面地址
     *
     * @param cover
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * 获取歌曲地址
     */
    public String getUrl() {
        return url;
    }

    /**
     * 设置歌曲地址
     *
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 歌曲名称
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 歌曲唯一id
     *
     * @param id
     */
    public void setMid(String id) {
        this.mid = id;
    }

    /**
     * 资源编号
     *
     * @param resourceId
     */
    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * 歌曲作者
     *
     * @param artist
     */
    public void setArtist(String artist) {
        this.artist = artist;
    }

    /**
     * 获取歌曲标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取歌曲作者
     */
    public String getArtist() {
        return artist;
    }

    /**
     * Writes to textId despite the setter's name; no getter exists for it, so textId can only be
     * read through the public field.
     */
    public void setNodeId(String textId) {
        this.textId = textId;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setMusicState(int s) {
        this.musicState = s;
    }
    /**
     * 设置歌曲时间
     *
     * @param time
     */
    public void setMusic_time(long time) {
        this.music_time = time;
    }
}
