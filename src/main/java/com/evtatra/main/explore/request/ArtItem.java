/*
 * Describes one media resource, identified by a storage key, with its type, audit state, cover,
 * size and duration, and passes it between components as a Parcelable. analysis() fills in the
 * duration by reading the remote file's metadata and then reports it through ExploreApi, so key
 * must be set before it is called. Fields travel through writeToParcel and the Parcel constructor
 * in one fixed order, while filePath stays with the instance that set it.
 */
package com.evtatra.main.explore.request;

import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.HashMap;

import app.explore.node.ExploreApi;
import app.upload.ImageUrlHelper;
import com.evtatra.main.explore.adapter.TimeLengthUpdateCallback;

@Keep
public class ArtItem implements Parcelable {
  public String key;
  public int type;
  public String fileName;
  private long resourceId;
  private String filePath;
  /**
   * Starts at -1. getAuditType also reports a stored 0 as -1, so callers see -1 for both the
   * initial state and 0.
   */
  private int auditType = -1;
  private String cover; // 视频封面
  private long timeLength = 0;
  private int resourceSize = 0;

  public ArtItem() {}

  @Override
  public int describeContents() {
    return 0;
  }

  // filePath is not written to the parcel
  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    dest.writeString(this.fileName);
    dest.writeString(this.key);
    dest.writeInt(this.type);
    dest.writeInt(this.auditType);
    dest.writeLong(this.resourceId);
    dest.writeLong(this.timeLength);
    dest.writeString(this.cover);
    dest.writeInt(this.resourceSize);
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. filePath stays null here, so
   * getFilePath on a rebuilt item returns "".
   */
  public ArtItem(Parcel in) {
    this.fileName = in.readString();
    this.key = in.readString();
    this.type = in.readInt();
    this.auditType = in.readInt();
    this.resourceId = in.readLong();
    this.timeLength = in.readLong();
    this.cover = in.readString();
    this.resourceSize = in.readInt();
  }

  public static final Parcelable.Creator<ArtItem> CREATOR =
      new Parcelable.Creator<ArtItem>() {
        @NonNull
        @Override
        public ArtItem createFromParcel(@NonNull Parcel source) {
          return new ArtItem(source);
        }

        @NonNull
        @Override
        public ArtItem[] newArray(int size) {
          return new ArtItem[size];
        }
      };

  /**
   * Example: a stored 0 returns -1, a stored 2 returns 2, and the untouched default returns -1.
   */
  public int getAuditType() {
    if (auditType == 0) {
      return -1;
    }
    return auditType;
  }

  public String getCover() {
    return cover;
  }

  public String getFileName() {
    return fileName;
  }

  /**
   * Never returns null: an unset path becomes the empty string.
   */
  public String getFilePath() {
    if (filePath == null) return "";
    return filePath;
  }

  public String getKey() {
    return key;
  }

  public long getResourceId() {
    return resourceId;
  }

  public int getResourceSize() {
    return resourceSize;
  }

  public long getTimeLength() {
    return timeLength;
  }

  public int getType() {
    return type;
  }

  public void setAuditType(int auditType) {
    this.auditType = auditType;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setResourceId(long resourceId) {
    this.resourceId = resourceId;
  }

  public void setResourceSize(int resourceSize) {
    this.resourceSize = resourceSize;
  }

  public void setTimeLength(long timeLength) {
    this.timeLength = timeLength;
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * Reads the duration of the remote file named by key into timeLength and stores it on the server
   * under key (TimeLengthUpdateCallback then tells the editor); a failure leaves it at 0 and sends
   * nothing.
   */
  public void analysis() {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      // The URL is built from key through ImageUrlHelper; the empty map passes no extra request
      // headers.
      retriever.setDataSource(ImageUrlHelper.buildPictureUrl(key), new HashMap<>());
      // extractMetadata gives the duration as text in milliseconds. A null or non-numeric result
      // makes parseLong throw, which skips the server call below.
      timeLength = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
      ExploreApi.Companion.getInstance().fetchStorageInfo(key, timeLength, new TimeLengthUpdateCallback(timeLength, this));
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        // Released in finally so the retriever is freed on both success and failure; any exception
        // from release is swallowed so it never escapes analysis().
        retriever.release();
      } catch (Exception ignored) {
      }
    }
  }
}
