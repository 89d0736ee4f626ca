// Stand-in for the Tencent QQ open SDK's IUiListener (com.tencent.tauth), which no registry serves. Written from the
// apps' listeners; onWarning has a default because only the recruit app's listener implements it.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
