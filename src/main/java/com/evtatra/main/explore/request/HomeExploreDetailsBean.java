/*
 * Holds the detail record of one node as read from JSON with fastjson: names, ids, type, privacy,
 * version, links and labels. Values are reached through the public fields or the accessor pairs,
 * and getPrivacyType is the only accessor with any logic. The two nested label types are inner
 * classes, so each instance is tied to an enclosing instance.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class HomeExploreDetailsBean {
    public String clientType;
    // node/detail gives the creation time as text, which no reader of this bean uses.
    @JSONField(deserialize = false)
    public LinkesBean.CreateTime createTime;
    public boolean deleted;
    public String id;
    public String imageName;
    /**
     * linkCount is stored as sent, and nothing here keeps it equal to links.size().
     */
    public int linkCount;
    public List<LinkesBean> links;
    public List<String> nodeAxis;
    public List<Label> nodeLabel;
    public List<NodeLabel> nodeLabels;
    public String nodeName;
    public String nodeType;
    public String nodeUrl;
    public String originNodeId;
    public String originSpaceId;
    public String privacyType;
    public String spaceId;
    /**
     * Unlike createTime, updateTime has no deserialize flag, so fastjson fills it from JSON like
     * any other field.
     */
    public LinkesBean.CreateTime updateTime;
    public int version;

    public String getClientType() {
        return clientType;
    }

    public LinkesBean.CreateTime getCreateTime() {
        return createTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public int getLinkCount() {
        return linkCount;
    }

    public List<LinkesBean> getLinks() {
        return links;
    }

    public List<String> getNodeAxis() {
        return nodeAxis;
    }

    public List<Label> getNodeLabel() {
        return nodeLabel;
    }

    public List<NodeLabel> getNodeLabels() {
        return nodeLabels;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getNodeUrl() {
        return nodeUrl;
    }

    public String getOriginNodeId() {
        return originNodeId;
    }

    public String getOriginSpaceId() {
        return originSpaceId;
    }

    public String getPrivacyType() {
        // A missing privacy type comes back as an empty string, so callers can call equals or
        // length on the result without a null check.
        if (privacyType == null) {
            return "";
        }
        return privacyType;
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

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCreateTime(LinkesBean.CreateTime createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLinkCount(int linkCount) {
        this.linkCount = linkCount;
    }

    public void setLinks(List<LinkesBean> links) {
        this.links = links;
    }

    public void setNodeAxis(List<String> nodeAxis) {
        this.nodeAxis = nodeAxis;
    }

    public void setNodeLabel(List<Label> nodeLabel) {
        this.nodeLabel = nodeLabel;
    }

    public void setNodeLabels(List<NodeLabel> nodeLabels) {
        this.nodeLabels = nodeLabels;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setNodeUrl(String nodeUrl) {
        this.nodeUrl = nodeUrl;
    }

    public void setOriginNodeId(String originNodeId) {
        this.originNodeId = originNodeId;
    }

    public void setOriginSpaceId(String originSpaceId) {
        this.originSpaceId = originSpaceId;
    }

    public void setPrivacyType(String privacyType) {
        this.privacyType = privacyType;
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
     * Because they are non-static, Label and NodeLabel get an implicit constructor parameter for
     * the outer HomeExploreDetailsBean, so neither can be created without one.
     */
    @Keep
    public class Label {
        /**
         * The list field has the same name as its class, Label, while the getter and setter use
         * the property name label.
         */
        public List<String> Label;

        public List<String> getLabel() {
            return Label;
        }

        public void setLabel(List<String> label) {
            Label = label;
        }
    }


    @Keep
    public class NodeLabel {
        public String labelName;

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }

}
