/*
 * Holds one content item of a node: text and article content, a linked article, the direct
 * reference type and id, the latest resource at the time it was added with its type, a link type
 * code and a list of resources. Every field is public and mirrored by a getter and setter with no
 * checks, so null or zero values pass through unchanged.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class NodeContentBean {

    public String id;  //帖子的Id
    public String updateTime;  //帖子的发布时间或者被编辑的时间
    public String content;
    /**
     * The article type is nested in LinksBean.NodeLink, so a change to that class's shape changes
     * this bean.
     */
    public LinksBean.NodeLink.Article article;
    public String refType; //添加链接的直接类型
    public String refId;   //添加链接的直接的Id
    public String articleContent;  //文章的内容
    public String latestResource;  //添加时的最新资源
    public String latestResourceType;  //添加时的最新资源类型
    public int linkType;   //添加类型
    /**
     * Stays null until set; getResources returns this same list, not a copy.
     */
    public List<ResourcesBean.Resources> resources;

    public LinksBean.NodeLink.Article getArticle() {
        return article;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLatestResource() {
        return latestResource;
    }

    public String getLatestResourceType() {
        return latestResourceType;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getRefId() {
        return refId;
    }

    public String getRefType() {
        return refType;
    }

    public List<ResourcesBean.Resources> getResources() {
        return resources;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setArticle(LinksBean.NodeLink.Article article) {
        this.article = article;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatestResource(String latestResource) {
        this.latestResource = latestResource;
    }

    public void setLatestResourceType(String latestResourceType) {
        this.latestResourceType = latestResourceType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setResources(List<ResourcesBean.Resources> resources) {
        this.resources = resources;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
