/*
 * Holds one node's id, name, cover and cover type, space id and name, an ownership flag, a list of
 * integers and a delete flag, and makes them Parcelable so a Node can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel stores values without names. CREATOR is what the framework calls to rebuild
 * instances and arrays.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Node implements Parcelable {
    private String id;//节点id
    private String nodename;//节点名称
    private String nodecover;//节点封面
    private int covertype;//节点封面类型
    private String spaceid;//空间id
    private String spacename;//空间名称
    private int own;//是否拥有节点
    /**
     * Neither writeToParcel nor the Parcel constructor handles this list, so a Node rebuilt from a
     * Parcel has it null.
     */
    private List<Integer> hashitems;
    /**
     * Written as one byte, 1 or 0, and read back as true for any nonzero byte.
     */
    public boolean isDelete;

    /**
     * Reads in exactly the order writeToParcel writes; moving one line on either side shifts every
     * later value into the wrong field.
     */
    public Node(Parcel in) {
        id = in.readString();
        nodename = in.readString();
        nodecover = in.readString();
        covertype = in.readInt();
        spaceid = in.readString();
        spacename = in.readString();
        own = in.readInt();
        isDelete = in.readByte() != 0;
    }

    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel in) {
            return new Node(in);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nodename);
        dest.writeString(nodecover);
        dest.writeInt(covertype);
        dest.writeString(spaceid);
        dest.writeString(spacename);
        dest.writeInt(own);
        dest.writeByte((byte) (isDelete ? 1 : 0));
    }

    /**
     * Leaves the strings and the list null and the ints zero until the setters fill them.
     */
    public Node() {
    }

    public int getCovertype() {
        return covertype;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this node.
     */
    public List<Integer> getHashitems() {
        return hashitems;
    }

    public String getId() {
        return id;
    }

    public String getNodecover() {
        return nodecover;
    }

    public String getNodename() {
        return nodename;
    }

    public int getOwn() {
        return own;
    }

    public String getSpaceid() {
        return spaceid;
    }

    public String getSpacename() {
        return spacename;
    }

    public void setCovertype(int covertype) {
        this.covertype = covertype;
    }

    public void setHashitems(List<Integer> hashitems) {
        this.hashitems = hashitems;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNodecover(String nodecover) {
        this.nodecover = nodecover;
    }

    public void setNodename(String nodename) {
        this.nodename = nodename;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    public void setSpaceid(String spaceid) {
        this.spaceid = spaceid;
    }

    public void setSpacename(String spacename) {
        this.spacename = spacename;
    }

}
