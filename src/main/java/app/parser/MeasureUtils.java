/*
 * Converts a ScalableValue's raw object to a float when it is a Number of any kind. A string such
 * as "12" is not parsed and throws ParseException.
 */
package app.parser;

import app.json.ParseException;
import app.json.ScalableValue;

/**
 * Reads measures out of parsed values.
 */
public final class MeasureUtils {

    private MeasureUtils() {
    }

    /**
     * The value as a float; anything but a number fails.
     */
    public static float readValue(ScalableValue value) throws ParseException {
        if (value.raw instanceof Number) {
            return ((Number) value.raw).floatValue();
        }
        throw new ParseException("Not a number: " + value.raw);
    }
}
