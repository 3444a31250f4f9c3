package com.veltevio.sdk.https.base;

public interface IProtoRequestListener {
    /** json is the server's (or the skip mode's) reply. */
    void onSuccess(int code, String json);

    void onFailure(int code, String msg);

    void onNetException();
}
