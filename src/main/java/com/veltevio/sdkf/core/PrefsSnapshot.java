package com.veltevio.sdkf.core;

/** The stored settings that replace SdkCore.Defaults; defaultPayload is JSON text. */
public class PrefsSnapshot {
    public Integer verboseLevel;
    public Integer warningLevel;
    public Integer maxRetries;
    public Integer retryInterval;
    public Integer batchSize;
    public Integer maxBreadcrumbs;
    public Boolean enabledFlag;
    public String defaultMode;
    public String defaultPayload;
}
