package com.veltevio.sdk.https.base;

public interface IHttpRequestListener {
    /** The response body, or null when the request failed. */
    void onComplete(byte[] result);
}
