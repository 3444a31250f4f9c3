/*
 * Callback carrying a mode, speed, downloaded bytes and total size.
 */
package com.lorretra.xysdk.tools;

public interface DownloadListener {
	void listener(int mode,long downloadSpeed,long downloadSize,long fileSize);
}
