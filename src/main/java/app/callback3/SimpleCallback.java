/*
 * Two-stage callback, notified when work starts and again for its result.
 */
package app.callback3;

public interface SimpleCallback {
    void onStart();

    void result();
}
