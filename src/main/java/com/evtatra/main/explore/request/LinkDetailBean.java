/*
 * Holds a single link: its id, its content, an own flag for edit permission, a space id, the
 * linked NodeBean list, a NodeTagList label and a link type. It has plain accessors and no logic.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import com.evtatra.main.request.bean.NodeBean;

import java.util.List;

/**
 * 单条链接
 *
 */
@Keep
public class LinkDetailBean {
  public String id;
  public String content;
  /** 是否拥有编辑权限 */
  public boolean own;
  public String spaceId;
  public List<NodeBean> node;
  public NodeTagList label;
  /** 链接类型 */
  public int linkType;

  /**
   * Kept as a String here, unlike the long updateTime in the explore Article class, so it is
   * passed on as text rather than as a number.
   */
  public String updateTime;

  /**
   * Leaves own false, linkType 0 and every reference field null.
   */
  public LinkDetailBean() {}

  public String getContent() {
    return content;
  }

  public String getId() {
    return id;
  }

  public NodeTagList getLabel() {
    return label;
  }

  public int getLinkType() {
    return linkType;
  }

  public List<NodeBean> getNode() {
    return node;
  }

  public String getSpaceId() {
    return spaceId;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public boolean isOwn() {
    return own;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLabel(NodeTagList label) {
    this.label = label;
  }

  public void setLinkType(int linkType) {
    this.linkType = linkType;
  }

  public void setNode(List<NodeBean> node) {
    this.node = node;
  }

  public void setOwn(boolean own) {
    this.own = own;
  }

  public void setSpaceId(String spaceId) {
    this.spaceId = spaceId;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }
}
