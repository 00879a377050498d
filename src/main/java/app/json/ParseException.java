/*
 * This is a checked exception, so each method that throws it must declare it and its callers must
 * handle it.
 */
package app.json;

/**
 * Thrown when a parsed value is not of the kind the reader asked for.
 */
public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }
}
