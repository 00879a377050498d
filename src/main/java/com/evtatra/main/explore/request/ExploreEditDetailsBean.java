/*
 * Holds one edited entry of a node: its text, tabs, article items, ids, type, key, file name, link
 * count and songs. It can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, because a Parcel is read
 * back in sequence. CREATOR is how the platform rebuilds an instance through that constructor.
 * music and musics are not written, so they are null in any copy read back from a parcel.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evtatra.main.utlis.music.data.Song;

import java.util.List;

@Keep
public class ExploreEditDetailsBean implements Parcelable {
    public List<String> tabs;
    public String content;
    public String only_id;
    public String nodeId;
    public List<ArtItem> artItems;
    public String id;
    public String articleSubstance;
    public long updateTime;
    public int type;
    public String key;
    public String fileName;
    public Song music;
    public List<Song> musics;
    public int linkSum;
    public String localId;

    public ExploreEditDetailsBean() {
    }

    /**
     * Each read here matches the write at the same step of writeToParcel. Adding a field to only
     * one of the two shifts every later read and garbles the values.
     */
    public ExploreEditDetailsBean(Parcel in) {
        tabs = in.createStringArrayList();
        content = in.readString();
        only_id = in.readString();
        nodeId = in.readString();
        // A null artItems list is written as a marker that reads back as null, not as an empty
        // list; the same holds for tabs.
        artItems = in.createTypedArrayList(ArtItem.CREATOR);
        id = in.readString();
        articleSubstance = in.readString();
        updateTime = in.readLong();
        type = in.readInt();
        key = in.readString();
        fileName = in.readString();
        linkSum = in.readInt();
        localId = in.readString();
    }

    public static final Creator<ExploreEditDetailsBean> CREATOR = new Creator<ExploreEditDetailsBean>() {
        @Override
        public ExploreEditDetailsBean createFromParcel(Parcel in) {
            return new ExploreEditDetailsBean(in);
        }

        @Override
        public ExploreEditDetailsBean[] newArray(int size) {
            return new ExploreEditDetailsBean[size];
        }
    };

    public List<String> getTabs() {
        return tabs;
    }

    public void setTabs(List<String> tabs) {
        this.tabs = tabs;
    }

    public String getContent() {
        return content;
    }

    public String getOnly_id() {
        return only_id;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnly_id(String only_id) {
        this.only_id = only_id;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public List<ArtItem> getArtItems() {
        return artItems;
    }

    public void setArtItems(List<ArtItem> artItems) {
        this.artItems = artItems;
    }

    public String getId() {
        return id;
    }

    public String getArticleSubstance() {
        return articleSubstance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setArticleSubstance(String articleSubstance) {
        this.articleSubstance = articleSubstance;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Song getMusic() {
        return music;
    }

    public void setMusic(Song music) {
        this.music = music;
    }

    public List<Song> getMusics() {
        return musics;
    }

    public void setMusics(List<Song> musics) {
        this.musics = musics;
    }

    public int getLinkSum() {
        return linkSum;
    }

    public void setLinkSum(int linkSum) {
        this.linkSum = linkSum;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(tabs);
        dest.writeString(content);
        dest.writeString(only_id);
        dest.writeString(nodeId);
        dest.writeTypedList(artItems);
        dest.writeString(id);
        dest.writeString(articleSubstance);
        dest.writeLong(updateTime);
        dest.writeInt(type);
        dest.writeString(key);
        dest.writeString(fileName);
        dest.writeInt(linkSum);
        dest.writeString(localId);
    }
}
