/*
 * Holds link data in mutable Parcelable beans. LinksBean carries ids, names, counters, a
 * timestamp, a list of link ids and a list of NodeLink entries. A NodeLink can hold an Article
 * plus ResourceBean, ArtItem and LinkLabel lists, and an Article can hold ResourceDROS entries.
 * Each Parcelable type writes its fields in a fixed order in writeToParcel and reads them in the
 * same order in a Parcel constructor that its CREATOR calls, so both methods must change together.
 * LinksBean.nodeLinkList and NodeLink's article, artItemTitle and linkLabel are not parceled and
 * come back null, and Article is not Parcelable.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells build-time minification not to remove this class; the nested types carry the same
 * annotation.
 */
@Keep
public class LinksBean implements Parcelable {
    /**
     * Each string field is written and read as one writeString entry, so a null stays null after a
     * parcel round trip.
     */
    public String nodeId, nodeName,
            friendUserId, // 好友ID
            spaceId, spaceName, // 空间ID 和名字
            friendName, // 好友名字
            linktype; // 链接类型
    /**
     * Parceled as plain ints, lengTag right after nodeName and updateLevel right after linktype;
     * zero is both the default and a value that can be parceled, so it cannot mark a field as
     * unset.
     */
    public int lengTag, updateLevel;
    /**
     * Written with writeLong after updateLevel; a bean made with the no-arg constructor carries 0
     * here until setUpdateTime is called.
     */
    public long updateTime;
    /**
     * Kept as an ArrayList because Parcel.createStringArrayList returns that type; the getter and
     * setter hand over this same list object.
     */
    public ArrayList<String> linkIds; // 链接id列表
    /**
     * Not written by writeToParcel, so a LinksBean rebuilt from a Parcel has this null even when
     * the sender's list was filled.
     */
    public List<NodeLink> nodeLinkList; // 卡片列表
    /**
     * Private, unlike the other fields, and reached through isMyLink(), isMyOutLink(), setMyLink
     * and setMyOutLink; each is parceled as one byte.
     */
    private boolean isMyLink, isMyOutLink; // 是不是自己的点, 自己点的链接是不是自己创建的

    /**
     * Leaves every field at its Java default (null, 0 or false) for callers that fill the bean by
     * setters or public fields.
     */
    public LinksBean(
    ) {
    }

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel. Parcel stores values without names,
     * so each read must match the write at the same position; adding or moving a field in only one
     * of the two methods shifts every later read onto the wrong value.
     */
    public LinksBean(
            Parcel in
    ) {
        nodeId = in.readString();
        nodeName = in.readString();
        lengTag = in.readInt();
        friendUserId = in.readString();
        friendName = in.readString();
        // spaceName comes before spaceId here and in writeToParcel, the reverse of their
        // declaration order; swapping only one side would silently exchange the two strings.
        spaceName = in.readString();
        spaceId = in.readString();
        linktype = in.readString();
        updateLevel = in.readInt();
        updateTime = in.readLong();
        // Returns null when the writer passed a null list, so linkIds keeps its null-or-list state
        // across the parcel.
        linkIds = in.createStringArrayList();
        // A byte of 1 reads back as true and 0 as false; any other non-zero byte also counts as
        // true.
        isMyLink = in.readByte() != 0;
        isMyOutLink = in.readByte() != 0;
    }

    /**
     * Writes thirteen values in the order the Parcel constructor reads them; flags is not used,
     * and nodeLinkList is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nodeId);
        dest.writeString(nodeName);
        dest.writeInt(lengTag);
        dest.writeString(friendUserId);
        dest.writeString(friendName);
        dest.writeString(spaceName);
        dest.writeString(spaceId);
        dest.writeString(linktype);
        dest.writeInt(updateLevel);
        dest.writeLong(updateTime);
        // writeStringList accepts null and records it, so createStringArrayList returns null on
        // the reading side.
        dest.writeStringList(linkIds);
        // Booleans go out as 1 or 0 because the constructor reads them back with readByte.
        dest.writeByte((byte) (isMyLink ? 1 : 0));
        dest.writeByte((byte) (isMyOutLink ? 1 : 0));
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild LinksBean
     * objects from a Parcel; createFromParcel hands the Parcel to the Parcel constructor.
     */
    public static final Creator<LinksBean> CREATOR = new Creator<LinksBean>() {
        @Override
        public LinksBean createFromParcel(Parcel in) {
            return new LinksBean(in);
        }

        @Override
        public LinksBean[] newArray(int size) {
            // Returns an array of size nulls for the caller to fill.
            return new LinksBean[size];
        }

    };

    public String getFriendName() {
        return friendName;
    }

    public String getFriendUserId() {
        return friendUserId;
    }

    public int getLengTag() {
        return lengTag;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public ArrayList<String> getLinkIds() {
        return linkIds;
    }

    public String getLinktype() {
        return linktype;
    }

    public String getNodeId() {
        return nodeId;
    }

    /**
     * Null after unparceling, since this list is never written to the parcel.
     */
    public List<NodeLink> getNodeLinkList() {
        return nodeLinkList;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public int getUpdateLevel() {
        return updateLevel;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isMyLink() {
        return isMyLink;
    }

    public boolean isMyOutLink() {
        return isMyOutLink;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public void setLengTag(int lengTag) {
        this.lengTag = lengTag;
    }

    public void setLinkIds(ArrayList<String> linkIds) {
        this.linkIds = linkIds;
    }

    public void setLinktype(String linktype) {
        this.linktype = linktype;
    }

    /**
     * Setter names drop the "is" prefix of the field: setMyLink writes isMyLink and setMyOutLink
     * writes isMyOutLink.
     */
    public void setMyLink(boolean myLink) {
        isMyLink = myLink;
    }

    public void setMyOutLink(boolean myOutLink) {
        isMyOutLink = myOutLink;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeLinkList(List<NodeLink> nodeLinkList) {
        this.nodeLinkList = nodeLinkList;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setUpdateLevel(int updateLevel) {
        this.updateLevel = updateLevel;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Wraps one list of strings and parcels only that list; NodeLink keeps a list of these in
     * linkLabel but does not write it to its own parcel.
     */
    @Keep
    public static class LinkLabel implements Parcelable {
        public List<String> label;

        public LinkLabel() {
        }

        public LinkLabel(Parcel in) {
            // A null list written by writeStringList reads back as null.
            label = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(label);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LinkLabel> CREATOR = new Creator<LinkLabel>() {
            @Override
            public LinkLabel createFromParcel(Parcel in) {
                return new LinkLabel(in);
            }

            @Override
            public LinkLabel[] newArray(int size) {
                return new LinkLabel[size];
            }
        };

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }
    }

    /**
     * Parcelable holder whose fields are all private and reached through getters and setters;
     * isCloned and resourceSize are strings, while id, refType and timeLength are ints.
     */
    @Keep
    public static class ResourceDROS implements Parcelable {
        private String auditStatus, cloneSpaceId, cover, initSpaceId, initSpaceName, isCloned,
                refId, resourceName, resourceSize, resourceType, spaceId, storageKey;
        private int id, refType, timeLength;

        public ResourceDROS() {
        }

        /**
         * Interleaves ints with strings in a set order: id after cover, refType after refId,
         * timeLength last. The Parcel constructor reads the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(auditStatus);
            dest.writeString(cloneSpaceId);
            dest.writeString(cover);
            dest.writeInt(id);
            dest.writeString(initSpaceId);
            dest.writeString(initSpaceName);
            dest.writeString(isCloned);
            dest.writeString(refId);
            dest.writeInt(refType);
            dest.writeString(resourceName);
            dest.writeString(resourceSize);
            dest.writeString(resourceType);
            dest.writeString(spaceId);
            dest.writeString(storageKey);
            dest.writeInt(timeLength);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must read fifteen values in exactly the writeToParcel order; reading an int where a
         * string was written would misalign every field after it.
         */
        public ResourceDROS(Parcel in) {
            auditStatus = in.readString();
            cloneSpaceId = in.readString();
            cover = in.readString();
            id = in.readInt();
            initSpaceId = in.readString();
            initSpaceName = in.readString();
            isCloned = in.readString();
            refId = in.readString();
            refType = in.readInt();
            resourceName = in.readString();
            resourceSize = in.readString();
            resourceType = in.readString();
            spaceId = in.readString();
            storageKey = in.readString();
            timeLength = in.readInt();

        }

        /**
         * Rebuilds ResourceDROS items during Parcel reads by calling the Parcel constructor;
         * newArray returns an array of nulls.
         */
        public static final Creator<ResourceDROS> CREATOR = new Creator<ResourceDROS>() {
            @Override
            public ResourceDROS createFromParcel(Parcel in) {
                return new ResourceDROS(in);
            }

            @Override
            public ResourceDROS[] newArray(int size) {
                return new ResourceDROS[size];
            }
        };

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getCloneSpaceId() {
            return cloneSpaceId;
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getInitSpaceId() {
            return initSpaceId;
        }

        public String getInitSpaceName() {
            return initSpaceName;
        }

        public String getIsCloned() {
            return isCloned;
        }

        public String getRefId() {
            return refId;
        }

        public int getRefType() {
            return refType;
        }

        public String getResourceName() {
            return resourceName;
        }

        public String getResourceSize() {
            return resourceSize;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public String getStorageKey() {
            return storageKey;
        }

        public int getTimeLength() {
            return timeLength;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setCloneSpaceId(String cloneSpaceId) {
            this.cloneSpaceId = cloneSpaceId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInitSpaceId(String initSpaceId) {
            this.initSpaceId = initSpaceId;
        }

        public void setInitSpaceName(String initSpaceName) {
            this.initSpaceName = initSpaceName;
        }

        public void setIsCloned(String isCloned) {
            this.isCloned = isCloned;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setResourceSize(String resourceSize) {
            this.resourceSize = resourceSize;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public void setStorageKey(String storageKey) {
            this.storageKey = storageKey;
        }

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }
    }

    /**
     * Parcelable entry that mixes public fields with private ones exposed through getters;
     * aNodeName and bNodeName, and aid and bid, come in pairs.
     */
    @Keep
    public static class NodeLink implements Parcelable {
        public String aNodeName, aid, bNodeName, nodeId, bid, id, linkType, spaceId, suName,
                titleId, titleName, user_id, user_name, articleAuthor, articleContent, nodeName;
        public boolean deleted;
        public int titleType, version;
        public long createTime, updateTime;
        /**
         * Private fields that are parceled alongside the public ones; they are read through
         * getters such as getbSpaceId and getLinkNodeId.
         */
        private String linkNodeId, coverUrl, bSpaceId, refId;
        private int auditType, refType;
        /**
         * Article does not implement Parcelable and is not written by writeToParcel, so this is
         * null after unparceling.
         */
        public Article article;
        /**
         * Not parceled; null after unparceling.
         */
        public List<ResourceBean> artItemTitle;
        /**
         * The only list in NodeLink that is parceled, using ArtItem.CREATOR on the reading side.
         */
        public List<ArtItem> artItems; // 节点下面的卡片
        public List<LinkLabel> linkLabel;

        public NodeLink() {
        }

        /**
         * Reads twenty-eight values in writeToParcel's order, starting with titleName rather than
         * the first declared field; article, artItemTitle and linkLabel stay null.
         */
        public NodeLink(Parcel in) {
            titleName = in.readString();
            titleId = in.readString();
            user_id = in.readString();
            user_name = in.readString();
            titleType = in.readInt();
            bSpaceId = in.readString();
            aid = in.readString();
            nodeName = in.readString();
            aNodeName = in.readString();
            bNodeName = in.readString();
            refId = in.readString();
            refType = in.readInt();
            bid = in.readString();
            createTime = in.readLong();
            // deleted travels as one byte; any non-zero byte reads as true.
            deleted = in.readByte() != 0;
            id = in.readString();
            linkType = in.readString();
            spaceId = in.readString();
            updateTime = in.readLong();
            version = in.readInt();
            linkNodeId = in.readString();
            coverUrl = in.readString();
            auditType = in.readInt();
            articleAuthor = in.readString();
            articleContent = in.readString();
            nodeId = in.readString();
            suName = in.readString();
            // createTypedArrayList builds each ArtItem through ArtItem.CREATOR and returns null if
            // the writer's list was null.
            artItems = in.createTypedArrayList(ArtItem.CREATOR);
        }

        /**
         * Keep this sequence identical to the Parcel constructor; a new field must be added at the
         * same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(titleName);
            dest.writeString(titleId);
            dest.writeString(user_id);
            dest.writeString(user_name);
            dest.writeInt(titleType);
            dest.writeString(bSpaceId);
            dest.writeString(aid);
            dest.writeString(nodeName);
            dest.writeString(aNodeName);
            dest.writeString(bNodeName);
            dest.writeString(refId);
            dest.writeInt(refType);
            dest.writeString(bid);
            dest.writeLong(createTime);
            dest.writeByte((byte) (deleted ? 1 : 0));
            dest.writeString(id);
            dest.writeString(linkType);
            dest.writeString(spaceId);
            dest.writeLong(updateTime);
            dest.writeInt(version);
            dest.writeString(linkNodeId);
            dest.writeString(coverUrl);
            dest.writeInt(auditType);
            dest.writeString(articleAuthor);
            dest.writeString(articleContent);
            dest.writeString(nodeId);
            dest.writeString(suName);
            // writeTypedList writes each element's own writeToParcel output without its class
            // name, so the reader must name ArtItem.CREATOR.
            dest.writeTypedList(artItems);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NodeLink> CREATOR = new Creator<NodeLink>() {
            @Override
            public NodeLink createFromParcel(Parcel in) {
                return new NodeLink(in);
            }

            @Override
            public NodeLink[] newArray(int size) {
                return new NodeLink[size];
            }
        };

        public String getAid() {
            return aid;
        }

        /**
         * Null after unparceling, since artItemTitle is not written.
         */
        public List<ResourceBean> getArtItemTitle() {
            return artItemTitle;
        }

        public List<ArtItem> getArtItems() {
            return artItems;
        }

        public Article getArticle() {
            return article;
        }

        public String getArticleAuthor() {
            return articleAuthor;
        }

        public String getArticleContent() {
            return articleContent;
        }

        public int getAuditType() {
            return auditType;
        }

        public String getBid() {
            return bid;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        /**
         * Null after unparceling, since linkLabel is not written.
         */
        public List<LinkLabel> getLinkLabel() {
            return linkLabel;
        }

        public String getLinkNodeId() {
            return linkNodeId;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getNodeId() {
            return nodeId;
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

        public String getSpaceId() {
            return spaceId;
        }

        public String getSuName() {
            return suName;
        }

        public String getTitleId() {
            return titleId;
        }

        public String getTitleName() {
            return titleName;
        }

        public int getTitleType() {
            return titleType;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getVersion() {
            return version;
        }

        public String getaNodeName() {
            return aNodeName;
        }

        public String getbNodeName() {
            return bNodeName;
        }

        public String getbSpaceId() {
            return bSpaceId;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public void setArtItemTitle(List<ResourceBean> artItemTitle) {
            this.artItemTitle = artItemTitle;
        }

        public void setArtItems(List<ArtItem> artItems) {
            this.artItems = artItems;
        }

        public void setArticle(Article article) {
            this.article = article;
        }

        public void setArticleAuthor(String articleAuthor) {
            this.articleAuthor = articleAuthor;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public void setAuditType(int auditType) {
            this.auditType = auditType;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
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

        public void setLinkLabel(List<LinkLabel> linkLabel) {
            this.linkLabel = linkLabel;
        }

        public void setLinkNodeId(String linkNodeId) {
            this.linkNodeId = linkNodeId;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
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

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public void setSuName(String suName) {
            this.suName = suName;
        }

        public void setTitleId(String titleId) {
            this.titleId = titleId;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setaNodeName(String aNodeName) {
            this.aNodeName = aNodeName;
        }

        public void setbNodeName(String bNodeName) {
            this.bNodeName = bNodeName;
        }

        public void setbSpaceId(String bSpaceId) {
            this.bSpaceId = bSpaceId;
        }

        /**
         * Plain holder with no Parcelable support. Unlike NodeLink, its updateTime is a String and
         * its createTime is a CreateTime object, and it adds resource lists of ResourceDROS and
         * ResourcesBean.Resources.
         */
        @Keep
        public static class Article {
            public String articleAuthor, articleContent, articleEditor, id, isCloned, linkNodeId, nodeId, updateTime;
            public CreateTime createTime;
            public List<ArtItem> artItems;
            public boolean deleted;
            public List<ResourceBean> artItemTitle;
            public int version;
            private String spaceId;
            /**
             * Private, and reached only through getResourcesDROS and setResourcesDROS; its
             * elements are Parcelable even though Article is not.
             */
            private List<ResourceDROS> resourcesDROS;
            private int refType;
            private String refId;
            public List<ResourcesBean.Resources> resources;

            public Article() {
            }

            public List<ResourceBean> getArtItemTitle() {
                return artItemTitle;
            }

            public List<ArtItem> getArtItems() {
                return artItems;
            }

            public String getArticleAuthor() {
                return articleAuthor;
            }

            public String getArticleContent() {
                return articleContent;
            }

            public String getArticleEditor() {
                return articleEditor;
            }

            public CreateTime getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getIsCloned() {
                return isCloned;
            }

            public String getLinkNodeId() {
                return linkNodeId;
            }

            public String getNodeId() {
                return nodeId;
            }

            public String getRefId() {
                return refId;
            }

            public int getRefType() {
                return refType;
            }

            public List<ResourcesBean.Resources> getResources() {
                return resources;
            }

            public List<ResourceDROS> getResourcesDROS() {
                return resourcesDROS;
            }

            public String getSpaceId() {
                return spaceId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getVersion() {
                return version;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public void setArtItemTitle(List<ResourceBean> artItemTitle) {
                this.artItemTitle = artItemTitle;
            }

            public void setArtItems(List<ArtItem> artItems) {
                this.artItems = artItems;
            }

            public void setArticleAuthor(String articleAuthor) {
                this.articleAuthor = articleAuthor;
            }

            public void setArticleContent(String articleContent) {
                this.articleContent = articleContent;
            }

            public void setArticleEditor(String articleEditor) {
                this.articleEditor = articleEditor;
            }

            public void setCreateTime(CreateTime createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsCloned(String isCloned) {
                this.isCloned = isCloned;
            }

            public void setLinkNodeId(String linkNodeId) {
                this.linkNodeId = linkNodeId;
            }

            public void setNodeId(String nodeId) {
                this.nodeId = nodeId;
            }

            public void setRefId(String refId) {
                this.refId = refId;
            }

            public void setRefType(int refType) {
                this.refType = refType;
            }

            public void setResources(List<ResourcesBean.Resources> resources) {
                this.resources = resources;
            }

            public void setResourcesDROS(List<ResourceDROS> resourcesDROS) {
                this.resourcesDROS = resourcesDROS;
            }

            public void setSpaceId(String spaceId) {
                this.spaceId = spaceId;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }

        /**
         * Parcelable pair of an int resourceType and a count held as a String; both fields are
         * private.
         */
        @Keep
        public static class ResourceBean implements Parcelable {
            private int resourceType;
            private String count;

            public ResourceBean() {
            }

            /**
             * resourceType goes first as an int, then count as a string; the Parcel constructor
             * reads them back in that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.resourceType);
                dest.writeString(this.count);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public ResourceBean(Parcel in) {
                this.resourceType = in.readInt();
                this.count = in.readString();
            }

            /**
             * Hands each Parcel to the Parcel constructor; newArray returns an array of nulls.
             */
            public static final Creator<ResourceBean> CREATOR = new Creator<ResourceBean>() {
                @Override
                public ResourceBean createFromParcel(Parcel source) {
                    return new ResourceBean(source);
                }

                @Override
                public ResourceBean[] newArray(int size) {
                    return new ResourceBean[size];
                }
            };

            /**
             * May return null, both for a new bean and after unparceling a null count.
             */
            public String getCount() {
                return count;
            }

            public int getResourceType() {
                return resourceType;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }
        }
    }
}
