/*
 * Contract for types that can hand back a MessageLike as their source.
 */
package app.cast.media;

public interface ResultSource {
    MessageLike getSource();
}
