/*
 * Holds eight content counters, parcels them as ints and hands them out as display strings.
 * Setters take raw ints, but every getter returns a String capped at 99999. No accessor returns a
 * stored number, so the raw values leave the object only through writeToParcel.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Statistics implements Parcelable {


    private int nodeCount;
    private int audioCount;
    private int imageCount;
    private int videoCount;
    private int linkCount;
    private int innerLinkCount;
    private int outerLinkCount;
    private int clonedCount;


    public Statistics() {

    }

    /**
     * Reads audio, image, video, node, link, inner, outer, then cloned. This differs from the
     * declaration order and must match writeToParcel exactly, or counts land in the wrong fields.
     */
    public Statistics(Parcel in) {
        audioCount = in.readInt();
        imageCount = in.readInt();
        videoCount = in.readInt();
        nodeCount = in.readInt();
        linkCount = in.readInt();
        innerLinkCount = in.readInt();
        outerLinkCount = in.readInt();
        clonedCount = in.readInt();
    }

    public static final Creator<Statistics> CREATOR = new Creator<Statistics>() {
        @Override
        public Statistics createFromParcel(Parcel in) {
            return new Statistics(in);
        }

        @Override
        public Statistics[] newArray(int size) {
            return new Statistics[size];
        }
    };

    public void setAudioCount(int audioCount) {
        this.audioCount = audioCount;
    }

    public void setClonedCount(int clonedCount) {
        this.clonedCount = clonedCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setInnerLinkCount(int innerLinkCount) {
        this.innerLinkCount = innerLinkCount;
    }

    public void setLinkCount(int linkCount) {
        this.linkCount = linkCount;
    }

    public void setNodeCount(int nodeCount) {
        this.nodeCount = nodeCount;
    }

    public void setOuterLinkCount(int outerLinkCount) {
        this.outerLinkCount = outerLinkCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * Values above 99999 become the string 99999+. For example, 100000 gives 99999+, 99999 gives
     * 99999 and 42 gives 42. A negative count is not clamped and keeps its minus sign.
     */
    public String getAudioCount() {
        return audioCount > 99999 ? "99999+" : audioCount + "";
    }

    public String getClonedCount() {
        return clonedCount > 99999 ? "99999+" : clonedCount + "";
    }

    public String getImageCount() {
        return imageCount > 99999 ? "99999+" : imageCount + "";
    }

    public String getInnerLinkCount() {
        return innerLinkCount > 99999 ? "99999+" : innerLinkCount + "";
    }

    public String getLinkCount() {
        return linkCount > 99999 ? "99999+" : linkCount + "";
    }

    /**
     * Uses the same cap as the other getters. nodeCount is declared first but is the fourth value
     * read from the parcel.
     */
    public String getNodeCount() {
        return nodeCount > 99999 ? "99999+" : nodeCount + "";
    }

    public String getOuterLinkCount() {
        return outerLinkCount > 99999 ? "99999+" : outerLinkCount + "";
    }

    public String getVideoCount() {
        return videoCount > 99999 ? "99999+" : videoCount + "";
    }

    /**
     * Returns 0 because only ints are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(audioCount);
        dest.writeInt(imageCount);
        dest.writeInt(videoCount);
        dest.writeInt(nodeCount);
        dest.writeInt(linkCount);
        dest.writeInt(innerLinkCount);
        dest.writeInt(outerLinkCount);
        dest.writeInt(clonedCount);
    }
}
