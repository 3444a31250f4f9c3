/*
 * Keeps one instance per process that downloads an update APK on a background thread and reports
 * progress, completion and failure to a caller's Handler. It also stores a per-version "download
 * with browser" flag, launches the package installer for a file and opens a URL in a browser.
 * doDownloadFileAsync hands each request to a cached thread pool, and an AtomicBoolean lets only
 * one download run at a time. Requests made while busy are dropped without any message, and
 * doDownloadFile's finally block clears the flag. The file is written to the parent of the cache
 * directory, named from CRC32Helper.translate of the URL plus ".apk".
 */
package com.veltevio.sdk.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.veltevio.sdk.util.ApplicationUtils;
import com.veltevio.sdk.util.CRC32Helper;
import com.veltevio.sdk.util.LogTool;
import com.veltevio.sdk.view.UpdateFileProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class GPUpdateCenter {
    protected String TAG = "GPUpdateCenter";
    private static GPUpdateCenter mInstance;
    private final ExecutorService mThreadPool;
    private static final int CONNECT_TIME_OUT = 30 * 1000;
    private final AtomicBoolean mIsDownloading = new AtomicBoolean();
    private final String mSavePath;
    private SharedPreferences mSp;
    /**
     * Includes the app version name, so a flag saved under one version is not seen after the
     * version changes and reads as false.
     */
    private String mBrowserDownloadSPKey = "";

    private GPUpdateCenter(Context context) {
        // The parent of the cache directory is the app's private data directory root; only derived
        // values are kept, not the context.
        mSavePath = context.getCacheDir().getParent();
        mThreadPool = Executors.newCachedThreadPool();
        mSp = context.getSharedPreferences("SP_UPDATE", Context.MODE_PRIVATE);
        mBrowserDownloadSPKey = "SP_UPDATE_KEY_DOWNLOAD_TYPE_" + ApplicationUtils.getAppVersionName(context);
    }

    /**
     * Only the first caller's context builds the instance; contexts passed later are ignored.
     */
    public static GPUpdateCenter getSingleton(Context context) {
        synchronized (GPUpdateCenter.class) {
            if (mInstance == null) {
                mInstance = new GPUpdateCenter(context);
            }
            return mInstance;
        }
    }

    public void doDownloadFileAsync(final String downloadUrl,
                                    final Handler handler) {
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Checked on the pool thread, so a second request while one is running returns
                // here and the handler hears nothing about it.
                if (!mIsDownloading.compareAndSet(false, true))
                    return;
                File updateFile = null;
                try {
                    updateFile = new File(mSavePath, CRC32Helper.translate(downloadUrl) + ".apk");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // Removes any file left from an earlier download of the same URL before writing a
                // new one.
                if (updateFile != null && updateFile.exists()) {
                    updateFile.delete();
                }
                doDownloadFile(downloadUrl, updateFile, handler);
            }
        });
    }

    /**
     * Runs on a pool thread; results reach the Handler's own thread as messages 6001, 6000 or
     * 6002.
     */
    private void doDownloadFile(final String downloadUrl, final File outputFile,
                                final Handler handler) {
        BufferedInputStream inStream = null;
        BufferedOutputStream outStream = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(CONNECT_TIME_OUT);
            conn.setConnectTimeout(CONNECT_TIME_OUT);
            // follow up to five redirects
            int n = 5;
            // Every non-200 response uses up one of five follows of the Location header. With n
            // starting at 5, the sixth non-200 response drops n to -1 and breaks, and the last
            // response code is reported. A follow that throws is logged, and the loop tests again,
            // still using up that attempt.
            while (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                n--;
                if (n >= 0) {
                    String newLoc = conn.getHeaderField("Location");
                    try {
                        conn = (HttpURLConnection) new URL(newLoc)
                                .openConnection();
                        conn.setRequestMethod("GET");
                        conn.setReadTimeout(CONNECT_TIME_OUT);
                        conn.setConnectTimeout(CONNECT_TIME_OUT);
                        LogTool.i(TAG, "http getNewResponseCode " + conn.getResponseCode());
                    } catch (Exception e) {
                        LogTool.i(TAG, e.getMessage());
                        continue;
                    }
                } else
                    break;
            }
            final int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {

                inStream = new BufferedInputStream(conn.getInputStream());
                outStream = new BufferedOutputStream(new FileOutputStream(
                        outputFile));

                byte buf[] = new byte[4096];
                int count = 0;
                int length = 0;

                while ((length = inStream.read(buf)) != -1) {
                    outStream.write(buf, 0, length);
                    count += length;
                    if (handler != null) {
                        Message msg = new Message();
                        // download progress
                        msg.what = 6001;
                        // getContentLength gives -1 when the server sends no length, so receivers
                        // must handle an unknown total. arg2 is the running byte count, growing by
                        // up to 4096 per read, for example 4096, 8192, then 10000 for a 10000-byte
                        // file.
                        msg.arg1 = conn.getContentLength();
                        msg.arg2 = count;
                        handler.sendMessage(msg);
                    }
                }
                // Streams are closed before 6000 is sent so that all bytes are on disk when the
                // receiver acts on the path.
                outStream.flush();
                outStream.close();
                inStream.close();
                if (handler != null) {
                    Message msg = new Message();
                    // download finished
                    msg.what = 6000;
                    msg.obj = outputFile.getAbsolutePath();
                    handler.sendMessage(msg);
                }
            } else {
                if (null != handler) {
                    Message msg = new Message();
                    // download failed
                    msg.what = 6002;
                    // arg1 carries the final HTTP status after redirects, and obj carries the
                    // original URL, not the redirected one.
                    msg.arg1 = responseCode;
                    msg.obj = downloadUrl;
                    handler.sendMessage(msg);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (null != handler) {
                Message msg = new Message();
                // download failed because of an exception
                msg.what = 6002;
                // Uses 9999 instead of an HTTP status so receivers can tell an I/O exception apart
                // from a server response.
                msg.arg1 = 9999;
                msg.obj = downloadUrl;
                handler.sendMessage(msg);
            }
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    LogTool.i(TAG, e.getMessage());
                }
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    LogTool.i(TAG, e.getMessage());
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
            // Cleared in finally so that success, failure or an exception all let the next request
            // start.
            mIsDownloading.set(false);
        }
    }

    public void setDownloadWithBrowser(boolean isDownloadWithBrowser) {
        if (mSp != null) {
            // commit writes synchronously, so a following read sees the new value.
            mSp.edit().putBoolean(mBrowserDownloadSPKey, isDownloadWithBrowser).commit();
        }
    }

    public boolean getIsDownloadWithBrowser() {
        if (mSp == null) {
            Log.i("IBridgeApi", "sp is null.");
            return false;
        }
        boolean downloadWithBrowser = mSp.getBoolean(mBrowserDownloadSPKey, false);
        Log.i("IBridgeApi", "flag: " + mBrowserDownloadSPKey + ", " + downloadWithBrowser);
        return downloadWithBrowser;
    }

    public static boolean installApp(Context context, File file) {
        try {
            Intent installApp = new Intent();
            installApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installApp.setAction(Intent.ACTION_VIEW);
            Uri uri;
            // && binds tighter than ||, so a FileProvider URI is used when both the target SDK and
            // the device are N or newer, or whenever the device is Q or newer. For example, target
            // 23 on a Q device gets a provider URI, while target 23 on an O device gets a file
            // URI.
            uri = ApplicationUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.N &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                    UpdateFileProvider.getApkFileUri(context, file) : Uri.fromFile(file);

            // These flags let the installer activity open the content URI granted by the provider.
            installApp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installApp.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            installApp.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(installApp);
            // true only means the activity start did not throw, not that installation happened.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void gotoBrowser(Context ctx, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike installApp, exceptions from startActivity, such as no activity handling the URL,
        // propagate to the caller.
        ctx.startActivity(intent);
    }

}
