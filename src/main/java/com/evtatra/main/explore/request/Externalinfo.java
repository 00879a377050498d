/*
 * Carries extra context for a space view: whether there are links, whether the users are friends,
 * whether to show the add-friend button and the welcome page, and the target space as a Spaceinfo.
 * Both Externalinfo and its nested Spaceinfo implement Parcelable so they can move across Android
 * components. Spaceinfo writes its three ints and then its three strings, and its Parcel
 * constructor reads them back in that same order.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class Externalinfo implements Parcelable {
  /** 是否有链接 */
  private boolean hasData;

  /** 是否是好友 */
  private boolean hasFriend;

  /** 是否展示加好友按钮 */
  private boolean showAdd;

  /** 是否显示空间欢迎页 */
  private boolean showInternalWelcomePage;

  /** 目标空间 */
  private Spaceinfo spaceInfo;

  // No fields are read from or written to the parcel
  public Externalinfo(Parcel in) {}

  /**
   * Every flag starts false and spaceInfo starts null. The Parcel constructor leaves the same
   * defaults, so an instance from CREATOR always looks like this one.
   */
  public Externalinfo() {}

  public static final Creator<Externalinfo> CREATOR =
      new Creator<Externalinfo>() {
        @NonNull
        @Override
        public Externalinfo createFromParcel(@NonNull Parcel source) {
          return new Externalinfo(source);
        }

        @NonNull
        @Override
        public Externalinfo[] newArray(int size) {
          return new Externalinfo[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {}

  /**
   * Returns null when no space was set, which is the case for any instance built by the Parcel
   * constructor.
   */
  public Spaceinfo getSpaceInfo() {
    return spaceInfo;
  }

  public boolean isHasData() {
    return hasData;
  }

  public boolean isHasFriend() {
    return hasFriend;
  }

  public boolean isShowAdd() {
    return showAdd;
  }

  public boolean isShowInternalWelcomePage() {
    return showInternalWelcomePage;
  }

  public void setHasData(boolean hasData) {
    this.hasData = hasData;
  }

  public void setHasFriend(boolean hasFriend) {
    this.hasFriend = hasFriend;
  }

  public void setShowAdd(boolean showAdd) {
    this.showAdd = showAdd;
  }

  public void setShowInternalWelcomePage(boolean showInternalWelcomePage) {
    this.showInternalWelcomePage = showInternalWelcomePage;
  }

  public void setSpaceInfo(Spaceinfo spaceInfo) {
    this.spaceInfo = spaceInfo;
  }

  /**
   * Static nested Parcelable. Its no-arg constructor is private, so code outside this class cannot
   * call it directly and builds instances through the Parcel constructor or CREATOR.
   */
  @Keep
  public static class Spaceinfo implements Parcelable {
    private String id;

    private int isRec;

    private int isThemeSpace;

    private String spaceDes;
    private String spaceName;
    private int spaceType;

    private Spaceinfo() {}

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
      // The Parcel constructor reads ints and then strings in this exact order; a new field must
      // go at the same position in both places.
      dest.writeInt(this.spaceType);
      dest.writeInt(this.isRec);
      dest.writeInt(this.isThemeSpace);

      dest.writeString(this.spaceDes);
      dest.writeString(this.spaceName);
      dest.writeString(this.id);
    }

    public Spaceinfo(Parcel in) {
      this.spaceType = in.readInt();
      this.isRec = in.readInt();
      this.isThemeSpace = in.readInt();

      this.spaceDes = in.readString();
      this.spaceName = in.readString();
      this.id = in.readString();
    }

    public static final Creator<Spaceinfo> CREATOR =
        new Creator<Spaceinfo>() {
          @NonNull
          @Override
          public Spaceinfo createFromParcel(@NonNull Parcel source) {
            return new Spaceinfo(source);
          }

          @NonNull
          @Override
          public Spaceinfo[] newArray(int size) {
            return new Spaceinfo[size];
          }
        };

    public String getId() {
      return id;
    }

    public int getIsRec() {
      return isRec;
    }

    public int getIsThemeSpace() {
      return isThemeSpace;
    }

    public String getSpaceDes() {
      return spaceDes;
    }

    public String getSpaceName() {
      return spaceName;
    }

    public int getSpaceType() {
      return spaceType;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setIsRec(int isRec) {
      this.isRec = isRec;
    }

    public void setIsThemeSpace(int isThemeSpace) {
      this.isThemeSpace = isThemeSpace;
    }

    public void setSpaceDes(String spaceDes) {
      this.spaceDes = spaceDes;
    }

    public void setSpaceName(String spaceName) {
      this.spaceName = spaceName;
    }

    public void setSpaceType(int spaceType) {
      this.spaceType = spaceType;
    }
  }
}
