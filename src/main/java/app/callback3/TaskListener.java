/*
 * Task lifecycle callbacks, with onEvent carrying untyped varargs payloads.
 */
package app.callback3;

public interface TaskListener {
    void onBegin();

    void onPrepared();

    void onEvent(Object... objArr);

    void onComplete();
}
