/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), written from the app's calls (QQEntryActivity):
 * hears how a share ended.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
