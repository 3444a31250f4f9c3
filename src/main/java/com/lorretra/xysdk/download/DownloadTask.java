/*
 * Downloads one APK over HTTP into a file named after the app, resuming from the saved byte
 * offset. Each attempt opens the file at that offset and requests the matching Range. It copies in
 * 16 KB chunks and saves the offset to the database after roughly every 3 MB, reporting progress
 * at the same points. A failed attempt is retried after a one-second pause until the retry limit
 * is passed. Completion or final failure is reported once through the listener.
 */
package com.lorretra.xysdk.download;

import android.os.SystemClock;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {

    /**
     * Counts retries over the whole life of the task and is never reset, so later attempts do not
     * earn new retries.
     */
    private int retryCount = 0;
    private DownloadListener listener;
    private DownloadInfo downloadInfo;
    private DownloadDao downloadDao;
    private String progress;

    public DownloadTask(DownloadInfo downloadInfo, DownloadListener listener,
                        DownloadDao downloadDao) {
        this.downloadInfo = downloadInfo;
        this.listener = listener;
        this.downloadDao = downloadDao;
    }

    // 创建apk文件
    private RandomAccessFile buildDownloadFile() throws IOException {
        // The file is filePath/appName.apk, and its parent folder is created when it does not
        // exist.
        File savedFile = new File(downloadInfo.getFilePath(),
                downloadInfo.getAppName() + ".apk");
        if (savedFile.getParentFile().isDirectory()
                || savedFile.getParentFile().mkdirs()) {
            // "rwd" writes each change to the file's content synchronously. The seek to
            // currentSize makes the new bytes overwrite or extend from the last saved offset.
            RandomAccessFile randomAccessFile = new RandomAccessFile(
                    savedFile, "rwd");
            // 将文件指针定位到指定位置
            randomAccessFile.seek(Long.parseLong(downloadInfo.getCurrentSize()));
            return randomAccessFile;
        } else {
            throw new IOException("cannot create download folder");
        }
    }

    // 关闭全部打开的流
    private void close(RandomAccessFile randomAccessFile, InputStream in) {
        if (randomAccessFile != null) {
            try {
                randomAccessFile.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 初始化请求连接
    private HttpURLConnection initConnection() throws IOException {
        // The Range start is the same currentSize used by the seek, so the server's bytes line up
        // with the file position.
        URL url = new URL(downloadInfo.getDownloadUrl());
        HttpURLConnection connection = (HttpURLConnection) url
                .openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        // 开启缓存
        connection.setUseCaches(true);
        // 设置断点续传
        connection.setRequestProperty("Range",
                "bytes=" + downloadInfo.getCurrentSize() + "-");
        return connection;
    }

    @Override
    public void run() {
        // 失败后重试，超过次数则回调失败
        while (true) {
            InputStream in = null;
            RandomAccessFile randomAccessFile = null;
            BufferedInputStream bis = null;
            try {
                randomAccessFile = buildDownloadFile();
                HttpURLConnection connection = initConnection();
                connection.connect();
                in = connection.getInputStream();
                bis = new AtomicBufferedInputStream(in);
                byte[] b = new byte[16 * 1024];
                int len = 0;
                // Only the first attempt, with currentSize "0", sets the total; its Range starts
                // at 0, so the content length covers the whole file.
                if (downloadInfo.getTotalSize().equals("0")) {
                    downloadInfo.setTotalSize(String.valueOf(connection
                            .getContentLength()));
                }
                long currLength = 0;

                long totalLength = Long.parseLong(downloadInfo.getTotalSize());
                long readLength = Long.parseLong(downloadInfo.getCurrentSize());
                // Persists the total size right away, so a restart knows it even before the first
                // checkpoint.
                if (downloadDao != null) {
                    downloadDao.updateData(downloadInfo.getPackageName(),
                            downloadInfo.getTotalSize(),
                            String.valueOf(readLength));
                }

                currLength = readLength;
                while ((len = bis.read(b, 0, 16 * 1024)) != -1) {
                    randomAccessFile.write(b, 0, len);
                    readLength = readLength + len;
                    // 处理进度：每下载超过3MB更新一次
                    if (readLength - currLength > 3 * 1024 * 1024) {
                        // Example: 3,200,000 bytes of 10,000,000 gives 32%; the long arithmetic
                        // keeps readLength * 100 from overflowing.
                        int percent = (int) (readLength * 100 / totalLength);
                        progress = percent + "%";
                        currLength = readLength;
                        // currentSize moves only at checkpoints, so a retry resends the bytes
                        // after the last checkpoint and rewrites them at the same offset.
                        downloadInfo.setCurrentSize(String
                                .valueOf(currLength));
                        if (downloadDao != null) {
                            downloadDao.updateData(downloadInfo.getPackageName(),
                                    downloadInfo.getTotalSize(),
                                    String.valueOf(readLength));
                        }
                        if (listener != null) {
                            listener.onProgress(progress,
                                    downloadInfo.getPackageName(), readLength,
                                    totalLength,
                                    downloadInfo.getDownloadFrom());
                        }
                    }

                }
                // Closes the file and raw stream, then the buffered wrapper, before reporting
                // success.
                close(randomAccessFile, in);
                bis.close();
                // Marks the row complete by storing the total as the current size.
                if (downloadDao != null) {
                    downloadDao.updateData(downloadInfo.getPackageName(),
                            downloadInfo.getTotalSize(),
                            downloadInfo.getTotalSize());
                }
                if (listener != null) {
                    // Builds the same path as buildDownloadFile by joining the strings, which
                    // works because filePath ends with a separator.
                    listener.onSuccess(
                            downloadInfo.getPackageName(),
                            downloadInfo.getFilePath()
                                    + downloadInfo.getAppName()
                                    + ".apk",
                            downloadInfo.getDownloadFrom());
                }
                return;

            } catch (IOException downloadError) {
                downloadError.printStackTrace();
                // Values 0 through 5 allow a retry, so an attempt is made up to seven times in all
                // before onFailed.
                if (retryCount <= 5) {
                    close(randomAccessFile, in);
                    // Blocks this pool thread for one second between attempts.
                    SystemClock.sleep(1000);
                    retryCount++;
                } else {
                    close(randomAccessFile, in);
                    if (bis != null) {
                        try {
                            bis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (listener != null) {
                        listener.onFailed(downloadInfo.getPackageName(),
                                downloadInfo.getDownloadFrom());
                    }
                    return;
                }
            }
        }
    }
}
