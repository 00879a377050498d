/*
 * Both fields are final and set only by the constructor, so an ErrorInfo never changes once built.
 */
package app.error;

import java.nio.ByteBuffer;

/**
 * Outcome of a download or cache read, reported with a numeric code: a message, and the bytes
 * read when there are any.
 */
public final class ErrorInfo {
    public final String message;
    public final ByteBuffer data;

    public ErrorInfo(String message, ByteBuffer data) {
        this.message = message;
        this.data = data;
    }
}
