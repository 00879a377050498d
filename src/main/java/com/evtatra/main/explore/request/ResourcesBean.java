/*
 * Carries one page of resource records and lets it travel between Android components inside a
 * Parcel. The outer bean writes pages and total, then hands the list to the nested Resources
 * CREATOR, which reads each record back in the order its writeToParcel wrote it. Both classes
 * expose public fields alongside getters and setters. Neither class copies a list it is given or
 * returns.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Keep stops shrinking tools from removing or renaming this class, so its field and member names
 * stay in the built app.
 */
@Keep
public class ResourcesBean implements Parcelable {

    /**
     * Plain paging counters. Nothing here checks them against data.size(), so a bean can hold
     * fewer entries than total.
     */
    public int pages;
    public int total;


    /**
     * Null after the no-arg constructor, and null again after unparceling a bean whose list was
     * null.
     */
    public List<Resources> data;

    /**
     * Leaves data null and both counters at 0; callers fill them through the setters or the public
     * fields.
     */
    public ResourcesBean() {

    }

    /**
     * Reads pages, then total, then the typed list, matching writeToParcel; swapping two reads
     * would shift every later value.
     */
    public ResourcesBean(Parcel in) {
        pages = in.readInt();
        total = in.readInt();
        // Each element is rebuilt by Resources.CREATOR, so Resources.writeToParcel defines the
        // element layout, not this class.
        data = in.createTypedArrayList(Resources.CREATOR);
    }

    /**
     * The framework looks up the factory under this exact field name; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<ResourcesBean> CREATOR = new Creator<ResourcesBean>() {
        @Override
        public ResourcesBean createFromParcel(Parcel in) {
            return new ResourcesBean(in);
        }

        @Override
        public ResourcesBean[] newArray(int size) {
            return new ResourcesBean[size];
        }
    };

    public List<Resources> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<Resources> data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One resource record. Its parcel layout follows the sequence in writeToParcel, not the order
     * the fields are declared.
     */
    @Keep
    public static class Resources implements Parcelable{
        public String resourceName;
        public String storageKey;
        public String spaceId;
        public String id;
        public String refId;
        public String refType;
        public String storageLocation;
        public String cover;
        public int resourceSize;
        public int resourceType;
        public int auditStatus;
        public int storageLocationType;
        public int timeLength;
        /**
         * isSelect and progress are parcelled like the other fields, so a selection mark or
         * progress value set on one side arrives on the other.
         */
        public boolean isSelect;
        public int progress;

        public Resources() {

        }

        /**
         * Must mirror writeToParcel one for one, from auditStatus down to progress; a new field
         * needs the same position in both methods.
         */
        public Resources(Parcel in) {
            auditStatus = in.readInt();
            id = in.readString();
            refId = in.readString();
            resourceName = in.readString();
            resourceSize = in.readInt();
            resourceType = in.readInt();
            spaceId = in.readString();
            storageKey = in.readString();
            storageLocation = in.readString();
            storageLocationType = in.readInt();
            timeLength = in.readInt();
            cover = in.readString();
            refType = in.readString();
            // Booleans travel as a byte: writeToParcel writes 1 or 0, and any nonzero byte reads
            // back as true.
            isSelect = in.readByte() != 0;
            progress = in.readInt();
        }

        public static final Creator<Resources> CREATOR = new Creator<Resources>() {
            @Override
            public Resources createFromParcel(Parcel in) {
                return new Resources(in);
            }

            @Override
            public Resources[] newArray(int size) {
                return new Resources[size];
            }
        };

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public int getProgress() {
            return progress;
        }

        public String getRefId() {
            return refId;
        }

        public String getRefType() {
            return refType;
        }

        public String getResourceName() {
            return resourceName;
        }

        public int getResourceSize() {
            return resourceSize;
        }

        public int getResourceType() {
            return resourceType;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public String getStorageKey() {
            return storageKey;
        }

        public String getStorageLocation() {
            return storageLocation;
        }

        public int getStorageLocationType() {
            return storageLocationType;
        }

        public int getTimeLength() {
            return timeLength;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public void setRefType(String refType) {
            this.refType = refType;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setResourceSize(int resourceSize) {
            this.resourceSize = resourceSize;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public void setStorageKey(String storageKey) {
            this.storageKey = storageKey;
        }

        public void setStorageLocation(String storageLocation) {
            this.storageLocation = storageLocation;
        }

        public void setStorageLocationType(int storageLocationType) {
            this.storageLocationType = storageLocationType;
        }

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(auditStatus);
            dest.writeString(id);
            dest.writeString(refId);
            dest.writeString(resourceName);
            dest.writeInt(resourceSize);
            dest.writeInt(resourceType);
            dest.writeString(spaceId);
            dest.writeString(storageKey);
            dest.writeString(storageLocation);
            dest.writeInt(storageLocationType);
            dest.writeInt(timeLength);
            dest.writeString(cover);
            dest.writeString(refType);
            dest.writeByte((byte) (isSelect ? 1 : 0));
            dest.writeInt(progress);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pages);
        dest.writeInt(total);
        // Writes a count, then each element through its own writeToParcel; a null list is written
        // as the count -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(data);
    }
}
