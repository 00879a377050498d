/*
 * Response model with a status code, message, raw result string and paging counts, made Parcelable
 * so it can pass between Android components; the Parcel constructor, readFromParcel and
 * writeToParcel share one field order.
 */
package com.evtatra.libray.http;

import android.os.Parcel;
import android.os.Parcelable;

public class OriginalModel implements Parcelable {

   public int code;

   public String msg;

   public String result;

   public int pages;

   public int total;

   public static final int SUCCESS_CODE = 200;

   public static final int NETWORK_ERROR_CODE = 999;

   public OriginalModel() {
   }

   public void readFromParcel(Parcel source) {
      code = source.readInt();
      msg = source.readString();
      result = source.readString();
      pages = source.readInt();
      total = source.readInt();
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so no content flags are set.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Writes code, msg, result, pages, total in that order; both read paths must use the same
      // order or values land in the wrong fields.
      dest.writeInt(code);
      dest.writeString(msg);
      dest.writeString(result);
      dest.writeInt(pages);
      dest.writeInt(total);
   }

   public OriginalModel(Parcel in) {
      code = in.readInt();
      msg = in.readString();
      result = in.readString();
      pages = in.readInt();
      total = in.readInt();
   }

   public static final Creator<OriginalModel> CREATOR = new Creator<OriginalModel>() {
      @Override
      public OriginalModel createFromParcel(Parcel source) {
         return new OriginalModel(source);
      }

      @Override
      public OriginalModel[] newArray(int size) {
         return new OriginalModel[size];
      }
   };
}
