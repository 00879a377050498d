/*
 * Listener receiving a decoded value, or only a message string on failure.
 */
package app.http;

public interface ResultListener<T> {

    void failed(String str);

    void succeed(T t);
}
