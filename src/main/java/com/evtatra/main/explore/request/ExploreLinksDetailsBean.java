/*
 * Models a paged list of link details: data holds the entries of one page, while pages and total
 * carry the paging counts. Each Data entry names a source node and a target node, carries an
 * isMyOutLink flag and lists its Article items. An Article carries the jump page's content, its
 * ArtItem resources, the linked node and space ids, and an update time. These classes only hold
 * values; nothing here computes or checks them.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ExploreLinksDetailsBean {
  public List<Data> data;

  public int pages;

  public int total;

  /**
   * data, pages and total are independent values; nothing keeps the size of data in step with
   * total or pages.
   */
  public List<Data> getData() {
    return data;
  }

  public int getPages() {
    return pages;
  }

  public int getTotal() {
    return total;
  }

  public void setData(List<Data> data) {
    this.data = data;
  }

  public void setPages(int pages) {
    this.pages = pages;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  /**
   * Static nested, so an Article can be created without an ExploreLinksDetailsBean instance.
   */
  @Keep
  public static class Article {

    /** 资源文件 */
    public ArtItem artItem;
    /** 跳转页面标题 */
    public List<LinksBean.NodeLink.ResourceBean> artItemTitle;
    /** 资源文件 */
    public List<ArtItem> artItems;
    /** 跳转文章内容 */
    public String articleContent;
    public String id;
    /** 目标节点id */
    public String linkNodeId;
    /** 关联的跳转节点id或跳转页面ID */
    private String refId;
    /** 关联类型 */
    private int refType;
    /** 跳转链接所属的空间 */
    public String spaceId;
    /** 更新时间 */
    public long updateTime;

    public ArtItem getArtItem() {
      return artItem;
    }

    public List<LinksBean.NodeLink.ResourceBean> getArtItemTitle() {
      return artItemTitle;
    }

    public List<ArtItem> getArtItems() {
      return artItems;
    }

    public String getArticleContent() {
      return articleContent;
    }

    public String getId() {
      return id;
    }

    public String getLinkNodeId() {
      return linkNodeId;
    }

    /**
     * refId and refType are private, unlike the other Article fields, so outside code reaches them
     * only through these accessors.
     */
    public String getRefId() {
      return refId;
    }

    public int getRefType() {
      return refType;
    }

    public String getSpaceId() {
      return spaceId;
    }

    public long getUpdateTime() {
      return updateTime;
    }

    public void setArtItem(ArtItem artItem) {
      this.artItem = artItem;
    }

    public void setArtItemTitle(List<LinksBean.NodeLink.ResourceBean> artItemTitle) {
      this.artItemTitle = artItemTitle;
    }

    public void setArtItems(List<ArtItem> artItems) {
      this.artItems = artItems;
    }

    public void setArticleContent(String articleContent) {
      this.articleContent = articleContent;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setLinkNodeId(String linkNodeId) {
      this.linkNodeId = linkNodeId;
    }

    public void setRefId(String refId) {
      this.refId = refId;
    }

    public void setRefType(int refType) {
      this.refType = refType;
    }

    public void setSpaceId(String spaceId) {
      this.spaceId = spaceId;
    }

    public void setUpdateTime(long updateTime) {
      this.updateTime = updateTime;
    }
  }

  /**
   * Not static, so constructing a Data from Java needs an enclosing instance, as in outer.new
   * Data(), and each Data keeps a reference to that outer object.
   */
  @Keep
  public class Data {

    /** 跳转页面 */
    public List<Article> articles;
    /** 节点名称 */
    public String sourceNodeName;
    /** 目标节点名称 */
    public String targetNodeName;

    /**
     * Exposed as the property myOutLink through isMyOutLink() and setMyOutLink(), though the field
     * itself is named isMyOutLink.
     */
    public boolean isMyOutLink;

    public List<Article> getArticles() {
      return articles;
    }

    public String getSourceNodeName() {
      return sourceNodeName;
    }

    public String getTargetNodeName() {
      return targetNodeName;
    }

    public boolean isMyOutLink() {
      return isMyOutLink;
    }

    public void setArticles(List<Article> articles) {
      this.articles = articles;
    }

    public void setMyOutLink(boolean myOutLink) {
      isMyOutLink = myOutLink;
    }

    public void setSourceNodeName(String sourceNodeName) {
      this.sourceNodeName = sourceNodeName;
    }

    public void setTargetNodeName(String targetNodeName) {
      this.targetNodeName = targetNodeName;
    }
  }
}
