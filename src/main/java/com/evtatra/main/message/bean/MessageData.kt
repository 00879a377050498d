/*
 * Holds one message entry, made of ids, names, times, user fields and three int status codes, and
 * turns it into a Parcel and back. Parcel stores values by position without names. writeToParcel
 * and createFromParcel must therefore keep the same field order and types. If two string reads
 * were swapped, two fields would swap without any error. If an int read were moved, every later
 * value would be misread.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

data class MessageData(

    var id:String? = "",
    var nodeId:String? = "",
    var interactionType:Int = 0,
    var nodeName:String? = "",
    var notifyTime:String? = "",
    var notifyUser:String? = "",
    var operatorUser:String? = "",
    var readType:Int = 0,
    var headSculpture:String? = null,
    var operatorUserId:String? = "",
    var commentStatus:Int = 0,
    var domainId:String? = "",
    var commentId:String? = "",
    var comment:String? = ""

):Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Fields are written in constructor order, so the creator can pass each read straight in
        // as the next positional constructor argument.
        parcel.writeString(id)
        parcel.writeString(nodeId)
        parcel.writeInt(interactionType)
        parcel.writeString(nodeName)
        parcel.writeString(notifyTime)
        parcel.writeString(notifyUser)
        parcel.writeString(operatorUser)
        parcel.writeInt(readType)
        // headSculpture defaults to null, unlike the other strings. writeString accepts null and
        // readString returns it, so null survives the round trip.
        parcel.writeString(headSculpture)
        parcel.writeString(operatorUserId)
        parcel.writeInt(commentStatus)
        parcel.writeString(domainId)
        parcel.writeString(commentId)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR:Parcelable.Creator<MessageData> {
        override fun createFromParcel(parcel: Parcel): MessageData {
            // Kotlin evaluates arguments left to right, so each read takes the next written value.
            // For example, the third read is readInt, matching interactionType, which was written
            // third.
            return MessageData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android calls this to make typed arrays of MessageData, with every slot null until
         * filled.
         */
        override fun newArray(size: Int): Array<MessageData?> {
            return arrayOfNulls(size)
        }
    }
}
