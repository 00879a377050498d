/*
 * Holds a node's content (text, tabs, tags, art items, music and a link id) in public fields with
 * accessors, and implements Parcelable so an instance can be written to an Android Parcel and
 * rebuilt from it. writeToParcel and the Parcel constructor move the same fifteen fields in the
 * same order. The label, linkId, musics and music fields are outside that sequence, so a copy
 * rebuilt from a Parcel has them null.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evtatra.main.utils.music.data.Song;

import java.util.List;

@Keep
public class NodeEditDetailsBean implements Parcelable {
    public List<TagBean> getLabel() {
        return label;
    }

    public void setLabel(List<TagBean> label) {
        this.label = label;
    }

    public List<TagBean> label;
    public List<String> tabs;
    public String content;
    public String only_id;
    public String nodeId;
    public String refId;
    public int refType;

    public int getRefType() {
        return refType;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String linkId;
    public List<Song> musics;
    public List<ArtItem> artItems;
    public String id;
    public String articleSubstance;
    /**
     * A long, unlike the String updateTime of NodeDetailsBean, and parceled with writeLong.
     */
    public long updateTime;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * Leaves every field null or 0, for code that fills the object through its setters.
     */
    public NodeEditDetailsBean() {
    }
    public int type;
    public String key;
    public String fileName;
    public int linkSum;
    public String localId;
    public Song getMusic() {
        return music;
    }

    public void setMusic(Song music) {
        this.music = music;
    }

    public Song music;

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public List<String> getTabs() {
        return tabs;
    }

    public void setTabs(List<String> tabs) {
        this.tabs = tabs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns an empty string instead of null, so callers need no null check. The field itself may
     * still hold null, and writeToParcel writes that raw value.
     */
    public String getOnly_id() {
        return only_id==null?"":only_id;
    }

    public void setOnly_id(String only_id) {
        this.only_id = only_id;
    }

    public String getNodeId() {
        return nodeId;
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

    public void setId(String id) {
        this.id = id;
    }

    public String getArticleSubstance() {
        return articleSubstance;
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

    public int getLinkSum() {
        return linkSum;
    }

    public void setLinkSum(int linkSum) {
        this.linkSum = linkSum;
    }



    /**
     * Reads in the order writeToParcel writes, starting with tabs; artItems is rebuilt through
     * ArtItem.CREATOR, so its element layout comes from ArtItem's own writeToParcel.
     */
    public NodeEditDetailsBean(Parcel in) {
        tabs = in.createStringArrayList();
        content = in.readString();
        only_id = in.readString();
        nodeId = in.readString();
        artItems = in.createTypedArrayList(ArtItem.CREATOR);
        id = in.readString();
        articleSubstance = in.readString();
        updateTime = in.readLong();
        type = in.readInt();
        key = in.readString();
        fileName = in.readString();
        linkSum = in.readInt();
        localId = in.readString();
        refId = in.readString();
        refType = in.readInt();

    }

    /**
     * Parcel readers look up this static field to rebuild NodeEditDetailsBean objects; newArray
     * returns an array of nulls.
     */
    public static final Creator<NodeEditDetailsBean> CREATOR = new Creator<NodeEditDetailsBean>() {
        @Override
        public NodeEditDetailsBean createFromParcel(Parcel in) {
            return new NodeEditDetailsBean(in);
        }

        @Override
        public NodeEditDetailsBean[] newArray(int size) {
            return new NodeEditDetailsBean[size];
        }
    };

    public List<Song> getMusics() {
        return musics;
    }

    public void setMusics(List<Song> musics) {
        this.musics = musics;
    }

    @Override
    public int describeContents() {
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
        dest.writeString(refId);
        dest.writeInt(refType);

    }
}
