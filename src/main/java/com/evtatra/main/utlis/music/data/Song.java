/*
 * Holds the fields of one playlist track, read and written through plain getters and setters;
 * MusciManage reads its URL and title and sets its playback state. @Keep tells code shrinking to
 * keep the class and its members, so their names survive minification.
 */
package com.evtatra.main.utlis.music.data;

import androidx.annotation.Keep;

@Keep
public class Song {

    /*单首歌时长 */
    public long music_time_lenght = 0;
    /*当前播放进度*/
    public long music_time;

    public String title;
    public String artist;
    public String album;
    public String url;
    /*播放时长*/
    public String duration;
    /*封面*/
    public String cover;
    public String mid;
    /*播放状态*/
    public int musciState;

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getCover() {
        return cover;
    }

    public String getDuration() {
        // Falls back to "00:00 / 00:00" when no duration text was set, so callers never receive
        // null.
        return duration == null?"00:00 / 00:00" : duration;
    }

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getMusciState() {
        return musciState;
    }

    public long getMusic_time() {
        return music_time;
    }

    public long getMusic_time_lenght() {
        return music_time_lenght;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMusciState(int musciState) {
        this.musciState = musciState;
    }

    public void setMusic_time(long music_time) {
        this.music_time = music_time;
    }

    public void setMusic_time_lenght(long music_time_lenght) {
        this.music_time_lenght = music_time_lenght;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
