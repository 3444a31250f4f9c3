package com.lorretra.xysdk.download;

/**
 * 后台下载任务的回调
 */
public interface DownloadListener {

    void onSuccess(String packageName, String path, String downloadFrom);

    void onProgress(String progress, String packageName, long currentSize, long totalSize, String downloadFrom);

    void onFailed(String packageName, String downloadFrom);
}
