/*
 * Carries five resource counts (audio, node, link, image, video) for display and for passing
 * between Android components as a Parcelable. Setters store raw ints, and each getter turns its
 * count into a string capped at "99999+". writeToParcel and the Parcel constructor handle the five
 * ints in one fixed order, and CREATOR relies on that order when it rebuilds an instance.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class Aggregation implements Parcelable {
  /** 语音数 */
  private int audiototal;
  /** 节点数 目标节点数量*/
  private int nodetotal;
  /** 链接数 */
  private int linktotal;
  /** 图片数*/
  private int imagetotal;
  /** 视频数*/
  private int videototal;

  /**
   * Every getter applies the same cap: a count above 99999 reads as "99999+" and anything else as
   * its decimal text. For example, 100000 gives "99999+", 99999 gives "99999" and -3 gives "-3".
   */
  public String getAudiototal() {
    if (audiototal > 99999) {
      return "99999+";
    }
    return audiototal + "";
  }

  public String getImagetotal() {
    if (imagetotal > 99999) {
      return "99999+";
    }
    return imagetotal + "";
  }

  public String getLinktotal() {
    if (linktotal > 99999) {
      return "99999+";
    }
    return linktotal + "";
  }

  public String getNodetotal() {
    if (nodetotal > 99999) {
      return "99999+";
    }
    return nodetotal + "";
  }

  public String getVideototal() {
    if (videototal > 99999) {
      return "99999+";
    }
    return videototal + "";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // This order must match the reads in the Parcel constructor; swapping two lines would hand
    // values to the wrong counts.
    dest.writeInt(this.audiototal);
    dest.writeInt(this.nodetotal);
    dest.writeInt(this.linktotal);
    dest.writeInt(this.imagetotal);
    dest.writeInt(this.videototal);
  }

  public Aggregation() {}

  public Aggregation(Parcel in) {
    this.audiototal = in.readInt();
    this.nodetotal = in.readInt();
    this.linktotal = in.readInt();
    this.imagetotal = in.readInt();
    this.videototal = in.readInt();
  }

  public static final Parcelable.Creator<Aggregation> CREATOR =
      new Parcelable.Creator<Aggregation>() {
        @NonNull
        @Override
        public Aggregation createFromParcel(@NonNull Parcel source) {
          return new Aggregation(source);
        }

        @NonNull
        @Override
        public Aggregation[] newArray(int size) {
          return new Aggregation[size];
        }
      };

  /**
   * Setters do not clamp; the cap exists only in the getters.
   */
  public void setAudiototal(int audiototal) {
    this.audiototal = audiototal;
  }

  public void setImagetotal(int imagetotal) {
    this.imagetotal = imagetotal;
  }

  public void setLinktotal(int linktotal) {
    this.linktotal = linktotal;
  }

  public void setNodetotal(int nodetotal) {
    this.nodetotal = nodetotal;
  }

  public void setVideototal(int videototal) {
    this.videototal = videototal;
  }
}
