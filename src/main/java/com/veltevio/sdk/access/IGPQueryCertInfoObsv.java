package com.veltevio.sdk.access;

/**
 * Real-name answer: code 0 when answered, whether the player is certified, and the age (0 when unknown).
 */
public interface IGPQueryCertInfoObsv {
    void onQueryCertInfoFinish(int code, boolean isCertified, int age);
}
