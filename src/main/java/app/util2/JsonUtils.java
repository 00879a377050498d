package app.util2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import n4.Preconditions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for comparing and escaping JSON values built with org.json.
 */
public final class JsonUtils {

    public static final Pattern ESCAPE_PATTERN;

    static {
        // This compiled pattern is discarded and never stored.
        Pattern.compile("\\\\.");
        // Matches one character that JSON needs escaped: backslash, quote, slash, backspace, form
        // feed, newline, carriage return or tab.
        ESCAPE_PATTERN = Pattern.compile("[\\\\\"/\b\f\n\r\t]");
    }

    /**
     * Deep comparison: objects match by key set and per-key value, arrays by order and element;
     * anything else falls back to equals(). Key order in objects does not matter.
     */
    public static boolean jsonEquals(@Nullable Object one, @Nullable Object two) {
        if (one == null && two == null) {
            return true;
        }

        if (one == null || two == null) {
            return false;
        }

        if (one instanceof JSONObject && two instanceof JSONObject) {
            // Check all the keys and values inside them.
            JSONObject jsonOne = (JSONObject) one;
            JSONObject jsonTwo = (JSONObject) two;

            // Check that the length is equal first.
            if (jsonOne.length() != jsonTwo.length()) {
                return false;
            }

            // Check to make sure all keys and values are equal.
            Iterator<String> iterator = jsonOne.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();

                // If the second object lacks the key they are not equal
                // and therefore we can short circuit the check.
                if (!jsonTwo.has(key)) {
                    return false;
                }

                // If either call throws an error it means the two aren't equal.
                try {
                    Preconditions.checkNotNull(key);
                    if (!jsonEquals(jsonOne.get(key), jsonTwo.get(key))) {
                        return false;
                    }
                } catch (JSONException ignore) {
                    return false;
                }
            }

            return true;
        } else if (one instanceof JSONArray && two instanceof JSONArray) {
            // Check all the values in two arrays.
            JSONArray arrayOne = (JSONArray) one;
            JSONArray arrayTwo = (JSONArray) two;

            if (arrayOne.length() != arrayTwo.length()) {
                return false;
            }

            for (int i = 0; i < arrayOne.length(); i++) {
                // If either call throws an error, or if they're not equal then we're done
                try {
                    if (!jsonEquals(arrayOne.get(i), arrayTwo.get(i))) {
                        return false;
                    }
                } catch (JSONException ignore) {
                    return false;
                }
            }

            return true;
        } else {
            // Leaf values use equals(), so numbers of different boxed types, such as Integer 1 and
            // Long 1, compare as unequal.
            return one.equals(two);
        }
    }

    /**
     * Escapes a string so it can be safely converted to JSON.
     *
     * @param string The string to escape.
     * @return The escaped string.
     */
    @Nullable
    public static String escapeJson(@Nullable String string) {
        // Skip null or empty strings.
        if (!TextUtils.isEmpty(string)) {
            Matcher m = ESCAPE_PATTERN.matcher(string);

            // Created only on the first match, so a string with nothing to escape is returned as
            // the same instance.
            StringBuffer sb = null;

            while (m.find()) {
                if (sb == null) {
                    sb = new StringBuffer();
                }

                // Replacement strings are doubled because appendReplacement treats backslash
                // specially; "\\\\n" emits the two characters backslash and n.
                switch(m.group().charAt(0)) {
                    case '"':
                        m.appendReplacement(sb, "\\\\\\\"");
                        break;
                    case '/':
                        m.appendReplacement(sb, "\\\\/");
                        break;
                    case '\\':
                        m.appendReplacement(sb, "\\\\\\\\");
                        break;
                    case '\b':
                        m.appendReplacement(sb, "\\\\b");
                        break;
                    case '\f':
                        m.appendReplacement(sb, "\\\\f");
                        break;
                    case '\n':
                        m.appendReplacement(sb, "\\\\n");
                        break;
                    case '\r':
                        m.appendReplacement(sb, "\\\\r");
                        break;
                    case '\t':
                        m.appendReplacement(sb, "\\\\t");
                        break;
                }
            }

            // Without appendTail the text after the last match would be lost.
            if (sb != null) {
                m.appendTail(sb);
                string = sb.toString();
            }
        }

        return string;
    }

}
