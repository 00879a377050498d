/*
 * Holds one label record: its name, owner, node and space ids, deleted flag, version, and create
 * and update times in LinkesBean.CreateTime form. Every field is private, so values are read and
 * written only through the accessors.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

@Keep
public class HomeExploreTagBean {

    private LinkesBean.CreateTime createTime;
    private boolean deleted;
    private String id;
    private String labelName;
    private String labelOwner;
    private String nodeId;

    public void setCreateTime(LinkesBean.CreateTime createTime) {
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

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setUpdateTime(LinkesBean.CreateTime updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * These fields are declared after the setters that assign them; where a field sits in the
     * class body does not limit which methods can use it.
     */
    private String spaceId;
    private LinkesBean.CreateTime updateTime;
    private int version;

    public LinkesBean.CreateTime getCreateTime() {
        return createTime;
    }

    /**
     * The boolean getter is named getDeleted rather than isDeleted.
     */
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

    public String getSpaceId() {
        return spaceId;
    }

    public LinkesBean.CreateTime getUpdateTime() {
        return updateTime;
    }

    public int getVersion() {
        return version;
    }

}
