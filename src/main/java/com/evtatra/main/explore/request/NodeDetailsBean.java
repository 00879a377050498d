/*
 * Carries the details of one node in public fields with getters and setters, and implements
 * Parcelable so an instance can be written to an Android Parcel and rebuilt from it. The Parcel
 * constructor and writeToParcel form a pair that must move the same fields in the same order. The
 * nested CloneInfo and Space classes each have their own pair, and the CloneInfo list travels
 * inside the outer parcel through its CREATOR. The label, linkGraph and space fields are not in
 * the outer sequence, so a copy rebuilt from a Parcel has them null. @Keep stops code shrinking
 * from removing or renaming the class and its members.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class NodeDetailsBean implements Parcelable {

    public String nodeName;
    public String nodeUrl;
    public String nodeType;
    public String imageName;
    public String nodeCover;
    public String id;
    public String spaceId;
    public String originNodeId;
    public String spaceName;
    public String headSculpture;
    public String originSpaceId;
    /**
     * Parceled with writeStringList and read back with createStringArrayList, so a null list comes
     * back null and an empty list comes back as an empty ArrayList.
     */
    public List<String> nodeAxis;
    /**
     * Stored in the parcel as a single byte, 1 for true and 0 for false.
     */
    public boolean deleted;
    public String createTime;
    public String updateTime;
    public int linkCount;
    public int outerLinkCount;
    public String nickName;
    public int privacyType;
    public List<LinksBean> linkGraph;
    public String email;
    public int clientType;
    public int version;

    /**
     * Boxes the primitive field, so it never returns null; an unset value reads as 0.
     */
    public Integer getCoverDefineMethod() {
        return coverDefineMethod;
    }

    /**
     * The argument is unboxed into an int field, so it must not be null; passing null throws
     * NullPointerException.
     */
    public void setCoverDefineMethod(Integer coverDefineMethod) {
        this.coverDefineMethod = coverDefineMethod;
    }

    /**
     * Primitive int behind the Integer accessors; it is the last value written to and read from
     * the parcel.
     */
    private int coverDefineMethod;
    /**
     * Private and reached only through getUserid and setUserid; it is parceled just before refId.
     */
    private String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Private and reached only through getRefId and setRefId; it is parceled between userid and
     * coverDefineMethod.
     */
    private String refId;

    public String getModelStorageKey() {
        return modelStorageKey;
    }

    public void setModelStorageKey(String modelStorageKey) {
        this.modelStorageKey = modelStorageKey;
    }

    public String modelStorageKey;

    public String getNodeCover() {
        return nodeCover;
    }

    public void setNodeCover(String nodeCover) {
        this.nodeCover = nodeCover;
    }

    public String getHeadSculpture() {
        return headSculpture;
    }

    public void setHeadSculpture(String headSculpture) {
        this.headSculpture = headSculpture;
    }

    public String getOriginSpaceId() {
        return originSpaceId;
    }

    public void setOriginSpaceId(String originSpaceId) {
        this.originSpaceId = originSpaceId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getPrivacyType() {
        return privacyType;
    }

    public void setPrivacyType(int privacyType) {
        this.privacyType = privacyType;
    }

    public String getNodeUrl() {
        return nodeUrl;
    }

    public void setNodeUrl(String nodeUrl) {
        this.nodeUrl = nodeUrl;
    }

    public List<LinksBean> getLinkGraph() {
        return linkGraph;
    }

    public void setLinkGraph(List<LinksBean> linkGraph) {
        this.linkGraph = linkGraph;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }



    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getOriginNodeId() {
        return originNodeId;
    }

    public void setOriginNodeId(String originNodeId) {
        this.originNodeId = originNodeId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }


    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getLinkCount() {
        return linkCount;
    }

    public void setLinkCount(int linkCount) {
        this.linkCount = linkCount;
    }


    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public List<String> getNodeAxis() {
        return nodeAxis;
    }

    public void setNodeAxis(List<String> nodeAxis) {
        this.nodeAxis = nodeAxis;
    }
    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public int getOuterLinkCount() {
        return outerLinkCount;
    }

    public void setOuterLinkCount(int outerLinkCount) {
        this.outerLinkCount = outerLinkCount;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
    public boolean isCloned() {
        return cloned;
    }

    public void setCloned(boolean cloned) {
        this.cloned = cloned;
    }


    public String nodeId;
    public String notJumpStr;

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int jumpType;

    public boolean isInitClone() {
        return isInitClone;
    }

    public void setInitClone(boolean initClone) {
        isInitClone = initClone;
    }

    public boolean cloned;
    /**
     * The getter is isInitClone and the setter is setInitClone, both backed by this one field; it
     * is parceled as a byte right after cloned.
     */
    public boolean isInitClone;

    public List<CloneInfo> getCloneInfo() {
        return cloneInfo;
    }

    public void setCloneInfo(List<CloneInfo> cloneInfo) {
        this.cloneInfo = cloneInfo;
    }

    /**
     * Parceled with writeTypedList and rebuilt with CloneInfo.CREATOR, so each element's byte
     * layout is set by CloneInfo's own writeToParcel.
     */
    public List<CloneInfo> cloneInfo;

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public int subjectType;

    /**
     * One clone entry, parceled as four strings (spaceId, spaceName, nodeId, nodeName), then
     * spaceType, then isThemeSpace.
     */
    @Keep
    public static class CloneInfo implements Parcelable {

        public String spaceId;
        public String spaceName;
        public String nodeId;
        public String nodeName;

        public int getIsThemeSpace() {
            return isThemeSpace;
        }

        public void setIsThemeSpace(int isThemeSpace) {
            this.isThemeSpace = isThemeSpace;
        }

        public int isThemeSpace;
        public int spaceType;


        /**
         * Must read in the order writeToParcel wrote. Because spaceType and isThemeSpace are both
         * ints, swapping these two reads raises no error. It only exchanges the values, so a
         * written spaceType of 2 and isThemeSpace of 1 would come back as 1 and 2.
         */
        public CloneInfo(Parcel in) {
            spaceId = in.readString();
            spaceName = in.readString();
            nodeId = in.readString();
            nodeName = in.readString();
            spaceType = in.readInt();
            isThemeSpace = in.readInt();
        }

        /**
         * Leaves every field null or 0, for code that fills the entry through its setters.
         */
        public CloneInfo() {
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(spaceId);
            dest.writeString(spaceName);
            dest.writeString(nodeId);
            dest.writeString(nodeName);
            dest.writeInt(spaceType);
            dest.writeInt(isThemeSpace);
        }

        /**
         * Parcel readers such as createTypedArrayList use this to build each CloneInfo; newArray
         * only allocates an array whose slots are all null.
         */
        public static final Creator<CloneInfo> CREATOR = new Creator<CloneInfo>() {
            public CloneInfo createFromParcel(Parcel in) {
                return new CloneInfo(in);
            }

            public CloneInfo[] newArray(int size) {
                return new CloneInfo[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        public int describeContents() {
            return 0;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public void setSpaceName(String spaceName) {
            this.spaceName = spaceName;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public int getSpaceType() {
            return spaceType;
        }

        public void setSpaceType(int spaceType) {
            this.spaceType = spaceType;
        }
    }

    /**
     * Empty constructor kept next to the Parcel one; without it an instance could only be built
     * from a Parcel.
     */
    public NodeDetailsBean() {
    }

    public NodeTagList getLabel() {
        return label;
    }

    public void setLabel(NodeTagList label) {
        this.label = label;
    }

    public NodeTagList label;

    public int getIsJump() {
      return   0;
    }

    public String getNotJumpStr() {
        return notJumpStr;
    }

    public void setNotJumpStr(String notJumpStr) {
        this.notJumpStr = notJumpStr;
    }
    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public long getModelUpdateTime() {
        return modelUpdateTime;
    }

    public void setModelUpdateTime(long modelUpdateTime) {
        this.modelUpdateTime = modelUpdateTime;
    }

    /**
     * Written with writeLong and read with readLong, so the full 64-bit value survives the parcel.
     */
    public long modelUpdateTime;

    public long getModelFileLength() {
        return modelFileLength;
    }

    public void setModelFileLength(long modelFileLength) {
        this.modelFileLength = modelFileLength;
    }

    public long modelFileLength;

    public Space getSpace() {
        return space;
    }

    public void setSpace(Space space) {
        this.space = space;
    }

    /**
     * Details of a space, parceled in the interleaved order id, spaceName, spaceType, spaceDes,
     * openState, userId, isThemeSpace, with strings and ints alternating.
     */
    @Keep
    public static class Space implements Parcelable {

        public String id;
        public String spaceName;
        public String spaceDes;

        public int getIsThemeSpace() {
            return isThemeSpace;
        }

        public void setIsThemeSpace(int isThemeSpace) {
            this.isThemeSpace = isThemeSpace;
        }

        public int isThemeSpace;

        public String getSpaceDes() {
            return spaceDes;
        }

        public void setSpaceDes(String spaceDes) {
            this.spaceDes = spaceDes;
        }

        public int getSpaceType() {
            return spaceType;
        }

        public void setSpaceType(int spaceType) {
            this.spaceType = spaceType;
        }

        public int getOpenState() {
            return openState;
        }

        public void setOpenState(int openState) {
            this.openState = openState;
        }

        public int spaceType;
        public int openState;
        public String userId;


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Mirrors writeToParcel field for field. Reading spaceDes before spaceType, for example,
         * would misalign that value and every value after it.
         */
        public Space(Parcel in) {
            id = in.readString();
            spaceName = in.readString();
            spaceType = in.readInt();
            spaceDes = in.readString();
            openState = in.readInt();
            userId = in.readString();
            isThemeSpace = in.readInt();


        }

        public Space() {
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(spaceName);
            dest.writeInt(spaceType);
            dest.writeString(spaceDes);
            dest.writeInt(openState);
            dest.writeString(userId);
            dest.writeInt(isThemeSpace);

        }

        /**
         * Reached only when a Space object is itself read from a Parcel, because the outer
         * writeToParcel never writes the space field.
         */
        public static final Creator<Space> CREATOR = new Creator<Space>() {
            public Space createFromParcel(Parcel in) {
                return new Space(in);
            }

            public Space[] newArray(int size) {
                return new Space[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public void setSpaceName(String spaceName) {
            this.spaceName = spaceName;
        }


    }

    public Space space;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }




    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not the order they are
     * declared in; clientType, for instance, sits between nodeType and imageName. A field added on
     * one side without the matching step at the same position on the other shifts every later
     * value.
     */
    public NodeDetailsBean(Parcel in) {
        id = in.readString();
        spaceId = in.readString();
        originNodeId = in.readString();
        spaceName = in.readString();
        nickName = in.readString();
        email = in.readString();
        headSculpture = in.readString();
        originSpaceId = in.readString();
        nodeName = in.readString();
        nodeUrl = in.readString();
        nodeType = in.readString();
        clientType = in.readInt();
        imageName = in.readString();
        privacyType = in.readInt();
        nodeAxis = in.createStringArrayList();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        deleted = in.readByte() != 0;
        createTime = in.readString();
        updateTime = in.readString();
        version = in.readInt();
        linkCount = in.readInt();
        outerLinkCount = in.readInt();
        nodeCover = in.readString();
        modelStorageKey = in.readString();
        jumpType = in.readInt();
        nodeId = in.readString();
        notJumpStr = in.readString();
        own = in.readByte() != 0;
        cloned = in.readByte() != 0;
        isInitClone = in.readByte() != 0;
        // Rebuilds each element through CloneInfo.CREATOR from the bytes writeTypedList produced;
        // a list written as null comes back null.
        cloneInfo = in.createTypedArrayList(CloneInfo.CREATOR);
        subjectType = in.readInt();
        modelUpdateTime = in.readLong();
        modelFileLength = in.readLong();
        userid = in.readString();
        refId = in.readString();
        // coverDefineMethod is the last value on both sides. A value appended after it on both
        // sides leaves the existing order untouched.
        coverDefineMethod = in.readInt();

    }

    /**
     * Parcel readers look up this static field to rebuild NodeDetailsBean objects; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<NodeDetailsBean> CREATOR = new Creator<NodeDetailsBean>() {
        @Override
        public NodeDetailsBean createFromParcel(Parcel in) {
            return new NodeDetailsBean(in);
        }

        @Override
        public NodeDetailsBean[] newArray(int size) {
            return new NodeDetailsBean[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isOwn() {
        return own;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    /**
     * Declared near the end but parceled as a byte between notJumpStr and cloned.
     */
    public boolean own;
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(spaceId);
        dest.writeString(originNodeId);
        dest.writeString(spaceName);
        dest.writeString(nickName);
        dest.writeString(email);
        dest.writeString(headSculpture);
        dest.writeString(originSpaceId);
        dest.writeString(nodeName);
        dest.writeString(nodeUrl);
        dest.writeString(nodeType);
        dest.writeInt(clientType);
        dest.writeString(imageName);
        dest.writeInt(privacyType);
        dest.writeStringList(nodeAxis);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeInt(version);
        dest.writeInt(linkCount);
        dest.writeInt(outerLinkCount);
        dest.writeString(nodeCover);
        dest.writeString(modelStorageKey);
        dest.writeInt(jumpType);
        dest.writeString(nodeId);
        dest.writeString(notJumpStr);
        dest.writeByte((byte) (own ? 1 : 0));
        dest.writeByte((byte) (cloned ? 1 : 0));
        dest.writeByte((byte) (isInitClone ? 1 : 0));
        // Calls each CloneInfo's writeToParcel in turn; a null list is written as a null marker
        // that createTypedArrayList reads back as null.
        dest.writeTypedList(cloneInfo);
        dest.writeInt(subjectType);
        dest.writeLong(modelUpdateTime);
        dest.writeLong(modelFileLength);
        dest.writeString(userid);
        dest.writeString(refId);
        dest.writeInt(coverDefineMethod);

    }

}
