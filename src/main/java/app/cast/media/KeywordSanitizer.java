/*
 * The text helpers match against two patterns compiled once. computeSize hands folder measuring to
 * TimeFormatter.getDirectorySize, and init only checks for the folder at path and creates it.
 */
package app.cast.media;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Cleans typed text (names, tags, search keywords) before it is shown or sent, measures cache
 * folders and prepares the app's files folder.
 */
public final class KeywordSanitizer {

    private static final Pattern LINE_BREAKS = Pattern.compile("[\\r\\n\\t]");
    private static final Pattern BLANKS = Pattern.compile("\\s");

    private KeywordSanitizer() {
    }

    /**
     * The text without line breaks and tabs, so it stays on one line; null gives "". Text made
     * only of those characters becomes empty.
     */
    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        // Spaces stay, so "a\r\nb c" gives "ab c".
        return LINE_BREAKS.matcher(text).replaceAll("");
    }

    /**
     * The text with every blank removed (spaces, tabs and line breaks); null gives "".
     */
    public static String replaceBlank(String text) {
        if (text == null) {
            return "";
        }
        // \s is Java's ASCII whitespace class by default, so "a b\tc" gives "abc" while
        // non-breaking spaces stay.
        return BLANKS.matcher(text).replaceAll("");
    }

    /**
     * Total length in bytes of all files under dir; a missing dir gives 0.
     */
    public static long computeSize(File dir) {
        return TimeFormatter.getDirectorySize(dir);
    }

    /**
     * Makes sure the folder at path exists, creating it and its parents when needed.
     *
     * @throws IOException when the folder is missing and cannot be created
     */
    public static void init(Context context, String path) throws IOException {
        File dir = new File(path);
        // An existing folder passes at once; a plain file at path is not a folder and cannot be
        // made one, so it throws.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + path);
        }
    }
}
