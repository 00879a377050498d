/*
 * format does all time conversion; formatSeconds, formatTime, formatDuration and the int overloads
 * only forward to it, widening int to long. formatSize divides by 1024 once per unit until the
 * next unit would fall under 1. getDirectorySize and deleteRecursive walk a folder tree with one
 * recursive call per entry.
 */
package app.cast.media;

import java.io.File;
import java.util.Locale;

/**
 * Shared text and file helpers: play times given in whole seconds shown as "mm:ss" (or
 * "hh:mm:ss" from one hour up), cache sizes shown with a unit, and folder size and deletion.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * Seconds as "mm:ss", e.g. 125 gives "02:05"; from 3600 on the hours come first, e.g. 3725
     * gives "01:02:05". Negative values show as "00:00".
     */
    public static String format(long seconds) {
        // Clamping before the split keeps every part non-negative, so no %02d field shows a minus
        // sign.
        long s = Math.max(seconds, 0);
        long hours = s / 3600;
        // Minutes come from what is left after whole hours: for 3725, 3725 % 3600 = 125 and 125 /
        // 60 = 2, with 3725 % 60 = 5 seconds.
        long minutes = s % 3600 / 60;
        long rest = s % 60;
        if (hours > 0) {
            // Locale.US keeps ASCII digits in any device language; hours have no cap, so 360000
            // gives "100:00:00".
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    public static String format(int seconds) {
        return format((long) seconds);
    }

    /** Same text as format. */
    public static String formatSeconds(long seconds) {
        return format(seconds);
    }

    public static String formatSeconds(int seconds) {
        return format((long) seconds);
    }

    /** Same text as format. */
    public static String formatTime(long seconds) {
        return format(seconds);
    }

    public static String formatTime(int seconds) {
        return format((long) seconds);
    }

    /** Same text as format. */
    public static String formatDuration(long seconds) {
        return format(seconds);
    }

    public static String formatDuration(int seconds) {
        return format((long) seconds);
    }

    /**
     * A byte count with two decimals and the largest unit that keeps it at 1 or more, e.g.
     * 1536 gives "1.50KB" and 3145728 gives "3.00MB". Below 1KB it shows "0KB".
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return String.format(Locale.US, "%.2fKB", kiloByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return String.format(Locale.US, "%.2fMB", megaByte);
        }
        double teraByte = gigaByte / 1024;
        // Nothing goes past TB, so 2^50 bytes gives "1024.00TB"; a negative size has already
        // returned "0KB" above.
        if (teraByte < 1) {
            return String.format(Locale.US, "%.2fGB", gigaByte);
        }
        return String.format(Locale.US, "%.2fTB", teraByte);
    }

    /**
     * Total length in bytes of all files under dir, counted through every subfolder. A plain
     * file gives its own length; a missing one gives 0.
     */
    public static long getDirectorySize(File dir) {
        // A null dir also gives 0.
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        // listFiles gives null for a folder that cannot be read, which then counts as 0.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirectorySize(file);
            }
        }
        return size;
    }

    /**
     * Deletes file, and for a folder everything in it first. A null or missing file is ignored.
     */
    public static void deleteRecursive(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // Children go first because File.delete removes only empty folders.
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursive(child);
                }
            }
        }
        file.delete();
    }
}
