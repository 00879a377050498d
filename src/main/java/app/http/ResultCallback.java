/*
 * Callback giving a decoded value on success, or a code and message.
 */
package app.http;

public interface ResultCallback<T> {
    void onFailure(int code, String msg);

    void succeed(T t);
}
