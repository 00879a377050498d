/*
 * Carries load options for a source given either as a key or as a buffered stream. Alongside the
 * source it holds a parameter map, an enabled flag, volume, a looping flag and a cache file.
 */
package config;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.Map;

public final class LoadParams {
    public boolean enabled;
    public String key;
    public boolean looping;
    public Map<String, String> params;
    public BufferedInputStream stream;
    public float volume;
    public  String mimeType;
    public File cacheFile;


    public LoadParams(String key,  Map<String, String> params,  boolean enabled, float volume,
                      boolean looping,  File cacheFile, String mimeType) {

        this.key = key;
        this.params = params;
        this.enabled = enabled;
        this.volume = volume;
        this.looping = looping;
        this.cacheFile = cacheFile;
        this.mimeType = mimeType;
    }

    /**
     * In the stream form key stays null and mimeType is set to null, while the key form leaves
     * stream null. Each constructor therefore sets exactly one of key and stream, unless the
     * caller passes null.
     */
    public LoadParams( BufferedInputStream stream, Map params,
                       boolean enabled, float volume, boolean looping, File cacheFile) {
        this.params = params;
        this.enabled = enabled;
        this.volume = volume;
        this.looping = looping;
        this.cacheFile = cacheFile;
        this.mimeType = null;
        this.stream = stream;
    }
}
