/*
 * Receives the real-name window result; the default bridge answers 1.
 */
package com.veltevio.sdk.access;

public interface IGPOpenCertWindowObsv {
    void onOpenCertWindowFinish(int code);
}
