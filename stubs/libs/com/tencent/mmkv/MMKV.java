// Stand-in for MMKV (com.tencent:mmkv), whose native library cannot load on this host: written from
// the app's calls. Values are kept in memory and written through to a properties file.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A key-value store. Each value is saved with a one-letter type tag (s, b, i, l, f, d, x for bytes);
 * a Parcelable is saved as its marshalled bytes.
 */
public class MMKV {

    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /**
     * Sets the folder of the store files to files/mmkv under the app's files dir and returns it.
     */
    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    /**
     * The store in the folder given by initialize; before that, in the folder named by the system
     * property "mmkv.root", else in the temp dir.
     */
    public static synchronized MMKV defaultMMKV() {
        // Before initialize the real MMKV throws IllegalStateException; this stub instead falls
        // back to the mmkv.root system property or the temp dir.
        String dir = rootDir != null ? rootDir
                : System.getProperty("mmkv.root", new File(System.getProperty("java.io.tmpdir"), "mmkv").getPath());
        File file = new File(dir, "mmkv.default");
        if (defaultInstance == null || !defaultInstance.file.equals(file)) {
            defaultInstance = new MMKV(file);
        }
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        // Unlike MMKV, which keeps no type with a value, any stored number is narrowed here with
        // intValue, so a long 4294967297 reads back as 1, and a value of another type gives
        // defaultValue.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /**
     * Rebuilds the value through the class's CREATOR; null when the key is missing or the bytes do
     * not read back.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes;
        synchronized (this) {
            Object value = values.get(key);
            if (!(value instanceof byte[])) {
                return null;
            }
            bytes = (byte[]) value;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        // Every put rewrites the whole properties file rather than appending to a mapped file as
        // MMKV does. The value stays in memory even when save returns false.
        return save();
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            return;
        }
        for (String key : props.stringPropertyNames()) {
            String raw = props.getProperty(key);
            String text = raw.substring(1);
            switch (raw.charAt(0)) {
                case 's': values.put(key, text); break;
                case 'b': values.put(key, Boolean.parseBoolean(text)); break;
                case 'i': values.put(key, Integer.parseInt(text)); break;
                case 'l': values.put(key, Long.parseLong(text)); break;
                case 'f': values.put(key, Float.parseFloat(text)); break;
                case 'd': values.put(key, Double.parseDouble(text)); break;
                case 'x': values.put(key, Base64.getDecoder().decode(text)); break;
                default: break;
            }
        }
    }

    /**
     * Writes every value to a temp file, then renames it over the store file.
     */
    private boolean save() {
        Properties props = new Properties();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            String tag = value instanceof String ? "s" : value instanceof Boolean ? "b"
                    : value instanceof Integer ? "i" : value instanceof Long ? "l"
                    : value instanceof Float ? "f" : value instanceof Double ? "d" : "x";
            String text = value instanceof byte[] ? Base64.getEncoder().encodeToString((byte[]) value)
                    : String.valueOf(value);
            props.setProperty(entry.getKey(), tag + text);
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            props.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
