package app.util2;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Manual JSON generator for objects that are known to be reasonable to encode. This is a
 * no-dependencies implementation of a JSON writer.
 */
public final class JsonMapWriter {

    /**
     * Converts a map of string keys to string values to a JSON String.
     *
     * @param sb The StringBuilder to utilize when building the JSON string.
     * @param map The map to convert to JSON.
     */
    public static void writeMapJson(@NonNull StringBuilder sb, @NonNull HashMap<String, String> map) {
        // Keys and values are written raw, not escaped; callers must pass text free of quotes and
        // control characters. Order follows HashMap iteration.
        sb.append("{");
        boolean first = true;
        for (String key : map.keySet()) {
            if (!first) {
                sb.append(",");
            }

            String valueStr = map.get(key);

            sb.append("\"");
            sb.append(key);
            sb.append("\":");
            // A null value is written as JSON null; a null key would be written as the text null
            // in quotes.
            if (valueStr == null) {
                sb.append("null");
            } else {
                sb.append("\"");
                sb.append(valueStr);
                sb.append("\"");
            }

            first = false;
        }
        sb.append("}");
    }
}
