/*
 * Holds one static flag, false by default, read and written directly.
 */
package config;

/**
 * Player settings shared across screens. While controlsLocked is set, dragging a video page leaves
 * its control view as it is.
 */
public final class Settings {
    public static boolean controlsLocked;
}
