/*
 * Holds one batch of explore results: the node list, a flag for whether another page follows, an
 * Externalinfo, Statistics and a session id. It moves them across components as a Parcelable.
 * writeToParcel and the Parcel constructor process the five values in the same order, and that
 * order must stay in step.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

@Keep
public final class HomeExploreMoreBean implements Parcelable {
  private List<Node> node;
  /** 是否有下一页 */
  private boolean next;
  /** 扩展字段 */
  private Externalinfo extraInfo;
  /** 统计 */
  private Statistics statistics;
  private String sessionid;

  public HomeExploreMoreBean() {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // next is stored as byte 1 or 0 and read back as true for any non-zero byte.
    dest.writeByte(this.next ? (byte) 1 : (byte) 0);
    // A null list is written as a -1 length, which createTypedArrayList turns back into null; each
    // Node is written through its own writeToParcel.
    dest.writeTypedList(this.node);
    // writeParcelable records the class name, so the reading side supplies a class loader to find
    // each CREATOR. A null field comes back as null.
    dest.writeParcelable(this.extraInfo, flags);
    dest.writeParcelable(this.statistics, flags);
    dest.writeString(this.sessionid);
  }

  public HomeExploreMoreBean(Parcel in) {
    this.next = in.readByte() != 0;
    this.node = in.createTypedArrayList(Node.CREATOR);
    this.extraInfo = in.readParcelable(Externalinfo.class.getClassLoader());
    this.statistics = in.readParcelable(Statistics.class.getClassLoader());
    this.sessionid = in.readString();
  }

  public static final Creator<HomeExploreMoreBean> CREATOR =
      new Creator<HomeExploreMoreBean>() {
        @NonNull
        @Override
        public HomeExploreMoreBean createFromParcel(@NonNull Parcel source) {
          return new HomeExploreMoreBean(source);
        }

        @NonNull
        @Override
        public HomeExploreMoreBean[] newArray(int size) {
          return new HomeExploreMoreBean[size];
        }
      };

  public Externalinfo getExtraInfo() {
    return extraInfo;
  }

  public boolean getNext() {
    return next;
  }

  public List<Node> getNode() {
    return node;
  }

  public String getSessionid() {
    return sessionid;
  }

  public Statistics getStatistics() {
    return statistics;
  }

  public void setExtraInfo(Externalinfo extraInfo) {
    this.extraInfo = extraInfo;
  }

  public void setNext(boolean next) {
    this.next = next;
  }

  public void setNode(List<Node> node) {
    this.node = node;
  }

  public void setSessionid(String sessionid) {
    this.sessionid = sessionid;
  }

  public void setStatistics(Statistics statistics) {
    this.statistics = statistics;
  }
}
