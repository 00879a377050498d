/*
 * Stores and reads values in MMKV's default instance, created once when KvStore is first used. put
 * chooses the encode overload from the value's runtime type. Each getter returns a fixed default
 * for a missing key and null when kv is null.
 */
package app.util3

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object KvStore{
    var kv: MMKV? = null
    init {
        kv = MMKV.defaultMMKV()
    }

    @JvmStatic
    fun put(key:String,value:Any?):Boolean{
        // Only String, Float, Boolean, Int, Long, Double and ByteArray are stored. Any other
        // value, including null, writes nothing and returns false.
        return when(value){
            is String -> kv?.encode(key,value)!!
            is Float -> kv?.encode(key,value)!!
            is Boolean -> kv?.encode(key,value)!!
            is Int -> kv?.encode(key,value)!!
            is Long -> kv?.encode(key,value)!!
            is Double -> kv?.encode(key,value)!!
            is ByteArray -> kv?.encode(key,value)!!
            else -> false
        }
    }

    @JvmStatic
    fun getBoolean(key: String):Boolean?{
        // A missing key reads as false, so it cannot be told apart from a stored false.
        return kv?.decodeBool(key,false)
    }

    @JvmStatic
    fun getInt(key: String):Int?{
        // A missing key reads as 0.
        return kv?.decodeInt(key,0)
    }

    fun getString(key:String):String?{
        // A missing key reads as an empty string rather than null.
        return kv?.decodeString(key,"")
    }

    @JvmStatic
    fun putParcelable(key: String,value:Parcelable?):Boolean{
        // A null value writes nothing and returns false.
        return value?.run { kv?.encode(key, this)!! } ?: false
    }

    /** Null when the key holds no value of that type, or when kv is null. */
    inline fun <reified T : Parcelable> getParcelable(key: String): T? = kv?.decodeParcelable(key, T::class.java)

    @JvmStatic
    fun remove(key:String){
        // Does nothing when kv is null.
        kv?.removeValueForKey(key)
    }

}
