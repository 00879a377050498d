/*
 * Gathers the fields of one resource record: name, storage key and location, space and ref ids, a
 * user id, a cover, a size, a type and a time length. It mirrors most of ResourcesBean.Resources,
 * but it adds userId, drops id, auditStatus, isSelect and progress, and does not implement
 * Parcelable. Getters and setters store and return values unchanged, alongside the public fields.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

@Keep
public class UploadResourceBean {

    public String resourceName;
    public String storageKey;
    public String spaceId;
    public String refId;
    public String userId;
    public String refType;
    public String storageLocation;
    public String cover;
    /**
     * resourceSize and timeLength are long here but int in ResourcesBean.Resources. Copying them
     * across needs an explicit cast, which keeps only the low 32 bits of values beyond int range.
     */
    public long resourceSize;
    public int resourceType;
    public int storageLocationType;
    public long timeLength;


    /**
     * Leaves all strings null and all numbers at 0; the caller sets each field it needs.
     */
    public UploadResourceBean() {

    }

    public String getCover() {
        return cover;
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

    public long getResourceSize() {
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

    public long getTimeLength() {
        return timeLength;
    }

    public String getUserId() {
        return userId;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public void setResourceSize(long resourceSize) {
        this.resourceSize = resourceSize;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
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

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
