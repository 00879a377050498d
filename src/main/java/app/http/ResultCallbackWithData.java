/*
 * Failure callback that also carries a decoded payload, which may be null.
 */
package app.http;

public interface ResultCallbackWithData<T> {

    void onFailure(int i, String str, T t);

    void succeed(T t);
}
