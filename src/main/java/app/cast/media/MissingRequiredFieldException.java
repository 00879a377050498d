/*
 * Unchecked error thrown by build when a message fails its required-field check.
 */
package app.cast.media;

public final class MissingRequiredFieldException extends RuntimeException {
    public MissingRequiredFieldException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
