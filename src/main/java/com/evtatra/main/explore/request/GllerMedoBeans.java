/*
 * Holds a model library response as two lists, model entries of ModelBean and picture entries of
 * Picture, with plain accessors. Picture describes one resource: its audit status, define method,
 * model id, name, shape URL, storage key and a used flag.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

/** 模型库信息 */
@Keep
public class GllerMedoBeans {

  public List<ModelBean> model;
  public List<Picture> picture;

  public List<ModelBean> getModel() {
    return model;
  }

  public List<Picture> getPicture() {
    return picture;
  }

  public void setModel(List<ModelBean> model) {
    this.model = model;
  }

  public void setPicture(List<Picture> picture) {
    this.picture = picture;
  }

  @Keep
  public static class Picture {
    /** 审核状态 */
    public int auditStatus;
    public int defineMethod;
    /**
     * Spelled ModelId with a capital M, unlike the other fields; getModelId and setModelId read
     * and write it directly.
     */
    public String ModelId;
    public String resourceName;
    public String shapeURL;
    public String storageKey;
    /**
     * A plain boolean read through isUsed(); it stays false until set.
     */
    public boolean used;

    public int getAuditStatus() {
      return auditStatus;
    }

    public int getDefineMethod() {
      return defineMethod;
    }

    public String getModelId() {
      return ModelId;
    }

    public String getResourceName() {
      return resourceName;
    }

    public String getShapeURL() {
      return shapeURL;
    }

    public String getStorageKey() {
      return storageKey;
    }

    public boolean isUsed() {
      return used;
    }

    public void setAuditStatus(int auditStatus) {
      this.auditStatus = auditStatus;
    }

    public void setDefineMethod(int defineMethod) {
      this.defineMethod = defineMethod;
    }

    public void setModelId(String modelId) {
      ModelId = modelId;
    }

    public void setResourceName(String resourceName) {
      this.resourceName = resourceName;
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
}
