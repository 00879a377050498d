/*
 * Holds one label record: id, spaceId, nodeId, labelName, two long timestamps, a deleted flag, a
 * version and three more strings. The record moves through a Parcel field by field. Unlike
 * Statistics and ResourcesBean.Resources, its parcel order matches the field declaration order
 * exactly, so the two are easy to check against each other. All fields are private and reached
 * through plain getters and setters.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TagBean implements Parcelable {

    private String id;
    private String spaceId;
    private String nodeId;
    private String labelName;
    private long createTime;
    private long updateTime;
    private boolean deleted;
    private int version;
    private String labelOwner;
    private String auditType;
    private String refType;

    /**
     * Parcel values carry no names, so any change here must be made at the same position in
     * writeToParcel.
     */
    public TagBean(Parcel in) {
        id = in.readString();
        spaceId = in.readString();
        nodeId = in.readString();
        labelName = in.readString();
        // The timestamps use readLong to match writeLong; reading them as ints would consume half
        // of each value and misalign every field after them.
        createTime = in.readLong();
        updateTime = in.readLong();
        // Any nonzero byte reads back as true; writeToParcel only writes 1 or 0.
        deleted = in.readByte() != 0;
        version = in.readInt();
        labelOwner = in.readString();
        auditType = in.readString();
        refType = in.readString();
    }

    /**
     * The framework looks up the factory under the name CREATOR; newArray returns an array of
     * nulls.
     */
    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel in) {
            return new TagBean(in);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };

    public String getAuditType() {
        return auditType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public String getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelOwner() {
        return labelOwner;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getRefType() {
        return refType;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getVersion() {
        return version;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelOwner(String labelOwner) {
        this.labelOwner = labelOwner;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Leaves every string null, both timestamps and version at 0, and deleted false.
     */
    public TagBean() {

    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(spaceId);
        dest.writeString(nodeId);
        dest.writeString(labelName);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeInt(version);
        dest.writeString(labelOwner);
        dest.writeString(auditType);
        dest.writeString(refType);
    }
}
