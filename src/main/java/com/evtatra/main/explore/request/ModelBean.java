/*
 * Holds one model's ids, names, shape URL, storage key, file length and update time as a
 * Parcelable bean. writeToParcel writes nine values, and the Parcel constructor that CREATOR calls
 * reads them back in the same order. Two getters replace a null field with a fixed default.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ModelBean implements Parcelable {

    /**
     * Public fields whose names start with a capital letter; setters such as setModelId assign
     * them directly.
     */
    public String ModelId, ModelName, ResourceName, shapeURL;
    public int defineMethod;
    public boolean used;
    private String modelUpdateTime, storageKey;
    private int modelFileLength;

    public ModelBean(
    ) {
    }

    /**
     * Reads the nine values in writeToParcel order; used comes back true for any non-zero byte.
     */
    public ModelBean(Parcel in) {
        ModelId = in.readString();
        ModelName = in.readString();
        ResourceName = in.readString();
        defineMethod = in.readInt();
        shapeURL = in.readString();
        used = in.readByte() != 0;
        modelFileLength = in.readInt();
        storageKey = in.readString();
        modelUpdateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ModelId);
        dest.writeString(ModelName);
        dest.writeString(ResourceName);
        dest.writeInt(defineMethod);
        dest.writeString(shapeURL);
        dest.writeByte((byte) (used ? 1 : 0));
        dest.writeInt(modelFileLength);
        dest.writeString(storageKey);
        dest.writeString(modelUpdateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModelBean> CREATOR = new Creator<ModelBean>() {
        @Override
        public ModelBean createFromParcel(Parcel in) {
            return new ModelBean(in);
        }

        @Override
        public ModelBean[] newArray(int size) {
            return new ModelBean[size];
        }
    };

    public int getDefineMethod() {
        return defineMethod;
    }

    public int getModelFileLength() {
        return modelFileLength;
    }

    public String getModelId() {
        return ModelId;
    }

    public String getModelName() {
        return ModelName;
    }

    /**
     * A null modelUpdateTime, as from the no-arg constructor or a parcel written with null, is
     * returned as "1.0.1"; the field itself stays null.
     */
    public String getModelUpdateTime() {

        return modelUpdateTime == null ? "1.0.1" : modelUpdateTime;

    }

    public String getResourceName() {
        return ResourceName;
    }

    /**
     * A null shapeURL is returned as a single space, not an empty string, so this getter never
     * returns null, though the public field itself can still hold null.
     */
    public String getShapeURL() {
        return shapeURL == null ? " " : shapeURL;
    }

    public String getStorageKey() {
        return storageKey;
    }

    public boolean isUsed() {
        return used;
    }

    public void setDefineMethod(int defineMethod) {
        this.defineMethod = defineMethod;
    }

    public void setModelFileLength(int modelFileLength) {
        this.modelFileLength = modelFileLength;
    }

    public void setModelId(String modelId) {
        ModelId = modelId;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public void setModelUpdateTime(String modelUpdateTime) {
        this.modelUpdateTime = modelUpdateTime;
    }

    public void setResourceName(String resourceName) {
        ResourceName = resourceName;
    }

    public void setShapeURL(String shapeURL) {
        this.shapeURL = shapeURL;
    }

    public void setStorageKey(String storageKey) {
        this.storageKey = storageKey;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
