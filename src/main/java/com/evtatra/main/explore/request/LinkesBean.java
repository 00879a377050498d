/*
 * Plain data holders filled from the links response. A LinkesBean is one linked node with its list
 * of NodeLink rows, and each row may carry an Article with its text and items. Public fields sit
 * beside getters and setters, so code may use either form. @Keep stops shrinking from removing or
 * renaming these classes and members, whose names the JSON mapping depends on.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One node linked to the explored node, with the link rows under it, as parsed by fastjson.
 * lengTag picks the ring distance the node is drawn at.
 */
@Keep
public class LinkesBean {
    public String nodeId, nodeName;
    public int lengTag;
    public List<NodeLink> nodeLinkList; // 卡片列表

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getLengTag() {
        return lengTag;
    }

    public List<NodeLink> getNodeLinkList() {
        return nodeLinkList;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setLengTag(int lengTag) {
        this.lengTag = lengTag;
    }

    public void setNodeLinkList(List<NodeLink> nodeLinkList) {
        this.nodeLinkList = nodeLinkList;
    }

    /**
     * The time is split into whole seconds and a nanosecond part.
     */
    @Keep
    public static class CreateTime {
        /**
         * Both are longs and stay 0 when the JSON leaves them out.
         */
        public long epochSecond, nano;
    }

    /**
     * One link row, or with titleType 1 the header row naming the node (titleId, titleName) that
     * the following links connect to. coverUrl is filled from the article's items, "-1" when only
     * audio is there.
     */
    @Keep
    public static class NodeLink {
        /**
         * Header rows built locally, as in ExploreBindLinkes, fill only titleId and titleName and
         * leave id and nodeName null.
         */
        public String id, nodeName, titleId, titleName;
        /**
         * Defaults to 0, so a row parsed without it is an ordinary link row and not a header.
         */
        public int titleType;
        public long updateTime;
        /**
         * Unlike its neighbours this field is private, so it is reached only through getCoverUrl
         * and setCoverUrl.
         */
        private String coverUrl;
        public Article article;
        /**
         * Separate from article.artItems; nothing in these classes keeps the two lists in step.
         */
        public List<ArtItem> artItems; // 节点下面的卡片

        /**
         * This no-argument constructor lets the parser and callers such as ExploreBindLinkes
         * create empty rows.
         */
        public NodeLink() {
        }

        public String getId() {
            return id;
        }

        public String getNodeName() {
            return nodeName;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public Article getArticle() {
            return article;
        }

        public List<ArtItem> getArtItems() {
            return artItems;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setArticle(Article article) {
            this.article = article;
        }

        public void setArtItems(List<ArtItem> artItems) {
            this.artItems = artItems;
        }

        /**
         * The article behind a link: its text, the title of its first item, and its items.
         */
        @Keep
        public static class Article {
            /**
             * These stay null when absent; LinkItemClickListener passes articleContent on as it
             * is.
             */
            public String articleContent, artItemTitle;
            public List<ArtItem> artItems;

            public String getArticleContent() {
                return articleContent;
            }

            public String getArtItemTitle() {
                return artItemTitle;
            }

            public List<ArtItem> getArtItems() {
                return artItems;
            }

            public void setArticleContent(String articleContent) {
                this.articleContent = articleContent;
            }

            public void setArtItemTitle(String artItemTitle) {
                this.artItemTitle = artItemTitle;
            }

            public void setArtItems(List<ArtItem> artItems) {
                this.artItems = artItems;
            }
        }
    }
}
