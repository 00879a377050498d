/*
 * Carries the state of one node page: ids, node name, article text and items, clone path, report
 * type and an attached article detail bean. It is Parcelable, with the Parcel constructor reading
 * fields in exactly the order writeToParcel writes them. setNodeData merges another instance into
 * this one, keeping current values wherever the other holds null or zero, but always taking its
 * detail bean. toString builds a one-line debug string of most fields.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evtatra.main.message.bean.NodeArticleDetailBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Keep
public class NodeData implements Parcelable {

    public int START_TYPE;
    public String articleContent;
    public List<ArtItem> artItems;
    public String nodeId;
    /**
     * Defaults to 1; setNodeData treats 0 as unset, so merging cannot bring this back to 0.
     */
    public int type = 1;
    public String spaceId;
    private String id;
    public String nodeName;
    private String suName;
    private int isCloned;
    private int refType;
    private String refId;
    /**
     * Defaults to true and is carried through the parcel, but setNodeData never changes it.
     */
    public boolean isMyExplore = true;
    public int reported_type;
    public List<NodeDetailsBean.CloneInfo> cloneInfo;//克隆路径


    public NodeArticleDetailBean mDetailBean;

    @Override
    public String toString() {
        // In this output isMyExplore appears under the key isMyExplor and reported_type under
        // explore_type, and mDetailBean is left out.
        return "NodeListResp{" +
                "START_TYPE=" + START_TYPE +
                ", articleContent='" + articleContent + '\'' +
                ", artItems=" + artItems +
                ", nodeId='" + nodeId + '\'' +
                ", type=" + type +
                ", spaceId='" + spaceId + '\'' +
                ", id='" + id + '\'' +
                ", nodeName='" + nodeName + '\'' +
                ", suName='" + suName + '\'' +
                ", isCloned=" + isCloned +
                ", refType=" + refType +
                ", refId='" + refId + '\'' +
                ", isMyExplor=" + isMyExplore +
                ", explore_type=" + reported_type +
                ", cloneInfo=" + cloneInfo +
                '}';
    }

   /**
    * Merge rule, traced: if this holds nodeId "a" and type 1 while the other holds nodeId null and
    * type 0, both stay "a" and 1; if the other holds "b" and 2, they become "b" and 2. START_TYPE,
    * isMyExplore, refType, refId and reported_type are not touched.
    */
   public void setNodeData(NodeData nodeData) {
        if (nodeData == null) {
            return;
        }

        // Lists are taken by reference, so after a merge both objects share the same list.
        this.cloneInfo = nodeData.cloneInfo == null ? this.cloneInfo : nodeData.cloneInfo;
        this.articleContent = nodeData.articleContent == null ? this.articleContent : nodeData.articleContent;
        this.artItems = nodeData.artItems == null ? this.artItems : nodeData.artItems;
        this.nodeId = nodeData.nodeId == null ? this.nodeId : nodeData.nodeId;
        // For int fields zero counts as unset, the same way null does for strings and lists.
        this.type = nodeData.type == 0 ? this.type : nodeData.type;
        this.spaceId = nodeData.spaceId == null ? this.spaceId : nodeData.spaceId;
        this.id = nodeData.id == null ? this.id : nodeData.id;
        this.nodeName = nodeData.nodeName == null ? this.nodeName : nodeData.nodeName;
        this.suName = nodeData.suName == null ? this.suName : nodeData.suName;
        this.isCloned = nodeData.isCloned == 0 ? this.isCloned : nodeData.isCloned;
        // No null check here, so merging from an instance without a detail bean clears this one's.
        this.mDetailBean = nodeData.mDetailBean;
    }

    public NodeData(Parcel in) {
        START_TYPE = in.readInt();
        articleContent = in.readString();
        // createTypedArrayList rebuilds each element through ArtItem.CREATOR and gives null when a
        // null list was written.
        artItems = in.createTypedArrayList(ArtItem.CREATOR);
        nodeId = in.readString();
        type = in.readInt();
        spaceId = in.readString();
        isMyExplore = in.readByte() != 0;
        nodeName = in.readString();
        // The class loader of NodeArticleDetailBean is passed so the framework can find that class
        // while unparcelling.
        mDetailBean = in.readParcelable(NodeArticleDetailBean.class.getClassLoader());
        id = in.readString();
        suName = in.readString();
        isCloned = in.readInt();
        refType = in.readInt();
        refId = in.readString();
        reported_type = in.readInt();
        cloneInfo = in.createTypedArrayList(NodeDetailsBean.CloneInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(START_TYPE);
        dest.writeString(articleContent);
        // writeTypedList writes a count and then each element, or a marker for a null list.
        dest.writeTypedList(artItems);
        dest.writeString(nodeId);
        dest.writeInt(type);
        dest.writeString(spaceId);
        dest.writeByte((byte) (isMyExplore ? 1 : 0));
        dest.writeString(nodeName);
        dest.writeParcelable(mDetailBean, flags);
        dest.writeString(id);
        dest.writeString(suName);
        dest.writeInt(isCloned);
        dest.writeInt(refType);
        dest.writeString(refId);
        dest.writeInt(reported_type);
        dest.writeTypedList(cloneInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NodeData> CREATOR = new Creator<NodeData>() {
        @Override
        public NodeData createFromParcel(Parcel in) {
            return new NodeData(in);
        }

        @Override
        public NodeData[] newArray(int size) {
            return new NodeData[size];
        }
    };

    /**
     * Leaves type at 1, isMyExplore true, and every other field null or zero.
     */
    public NodeData() {
    }

    public List<ArtItem> getArtItems() {
        return artItems;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public List<NodeDetailsBean.CloneInfo> getCloneInfo() {
        return cloneInfo;
    }

    public NodeArticleDetailBean getDetailBean() {
        return mDetailBean;
    }

    public String getId() {
        return id;
    }

    public int getIsCloned() {
        return isCloned;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getRefId() {
        return refId;
    }

    public int getRefType() {
        return refType;
    }

    public String getSuName() {
        return suName;
    }

    public void setArtItems(List<ArtItem> artItems) {
        this.artItems = artItems;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setCloneInfo(List<NodeDetailsBean.CloneInfo> cloneInfo) {
        this.cloneInfo = cloneInfo;
    }

    public void setDetailBean(NodeArticleDetailBean bean) {
        mDetailBean = bean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCloned(int isCloned) {
        this.isCloned = isCloned;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    /**
     * NotNull here only informs tools; setNodeData and the Parcel constructor can still leave
     * suName null.
     */
    public void setSuName(@NotNull String suName) {
        this.suName = suName;
    }
}
