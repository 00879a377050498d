/*
 * Mutable settings whose defaults come from field initializers; the constructor sets nothing.
 */
package config;

public final class SoundTouchConfig {
    public int quality = 4;
    public String libraryName = "soundtouch";
    public int mode = 1;

    public SoundTouchConfig() {
    }
}
