/*
 * Drives a mandatory in-app update: it gets an APK download address from the server or from the
 * caller, and shows a dialog that cannot be dismissed. It then downloads the APK on one background
 * thread, checks that the archive's package name and signing certificates match the installed app,
 * and hands the file to the installer. All state lives in static fields shared by the UI thread
 * and the download thread. The stored Activity anchors every dialog and UI-thread post, so
 * release() clears it. After the installer starts, a lifecycle callback waits for that Activity to
 * resume and shows the dialog again in install mode. Any failure leads to a retry dialog.
 */
package com.lorretra.xysdk.tools;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lorretra.xysdk.bean.AppUpdateInfo;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.ui.view.CommonEnsureDialog;
import com.lorretra.xysdk.ui.view.ForceUpdateProgressDialog;
import com.lorretra.xysdk.view.common.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 内置版本号强制更新工具类（单例风格，内部全 static）。
 * 入口 {@link #checkAndShowForceUpdate(Activity)}：静默查服务端，有更新则弹强更。
 */
public final class AppForceUpdateHelper {

    private static final String TAG = "AppForceUpdateHelper";
    /**
     * Percent gap between progress log lines. lastProgress starts at minus this value, so the
     * first chunk with a known length always gets logged.
     */
    private static final int PROGRESS_STEP = 10;          // 进度日志步进 %
    /**
     * Used as both the connect timeout and the read timeout.
     */
    private static final int HTTP_TIMEOUT_MS = 15_000;

    /**
     * Set by either entry point. Each UI step checks that it is non-null and not finishing, and
     * release() sets it to null.
     */
    private static Activity activity;
    private static CommonEnsureDialog forceUpdateDialog;
    private static ForceUpdateProgressDialog progressDialog;
    private static Application application;
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * One worker thread, so queued downloads run one after another. The downloading flag also
     * rejects a new start while one is in flight.
     */
    private static final ExecutorService downloadExecutor = Executors.newSingleThreadExecutor();
    private static String packageName = "";
    private static String downloadUrl = "";
    /**
     * Absolute path of the last APK handed to the installer. Mode 2 of the dialog installs this
     * file again.
     */
    private static String installApkPath = "";
    /**
     * Set when a download is queued. It is cleared on the UI thread when the download ends or
     * fails, or on the worker if the Activity is already invalid.
     */
    private static volatile boolean downloading = false;
    /**
     * True from launching the installer until the stored Activity next resumes. The lifecycle
     * callback uses it to show the continue-install dialog once.
     */
    private static volatile boolean waitingForInstall = false;
    private static int lastProgress = -PROGRESS_STEP;

    private AppForceUpdateHelper() {
    }

    /**
     * 入口：静默查询服务端版本。若服务端返回下载地址，弹出不可关闭强更弹窗；
     * 网络失败或无更新则只记录日志。
     */
    public static void checkAndShowForceUpdate(Activity act) {
        if (act == null) {
            Log.w(TAG, "checkAndShowForceUpdate: activity is null");
            return;
        }
        activity = act;
        packageName = act.getPackageName();
        // The version code is sent as a decimal string, or "0" if the lookup failed.
        String versionCode = getGameVersionCode(act);
        Log.d(TAG, "checkAndShowForceUpdate: pkg=" + packageName
                + ", gameVersionCode=" + versionCode);
        ServerApi.checkAppUpdate(versionCode, new ApiCallbacks.ResultCallback<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo data) {
                // A null result or an empty URL means there is no update, so no dialog is shown.
                if (data == null || TextUtils.isEmpty(data.getDownloadUrl())) {
                    Log.d(TAG, "checkAndShowForceUpdate: already latest, no update");
                    return;
                }
                final String url = data.getDownloadUrl();
                Log.d(TAG, "checkAndShowForceUpdate: found update, versioncode="
                        + data.getVersioncode() + ", url=" + url);
                // Which thread the callback runs on is not assumed, so the field write and the
                // dialog are posted to the stored Activity. If release() has already run,
                // runOnUiThread drops the post.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadUrl = url;
                        showForceUpdateDialog(0);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e(TAG, "checkAndShowForceUpdate: check failed, code=" + code + ", reason=" + msg);
            }
        });
    }

    /**
     * 重载：调用方直接传下载地址，不查询服务端，直接弹出强更弹窗。
     */
    public static void checkAndShowForceUpdate(Activity act, String downloadUrl) {
        if (act == null) {
            Log.w(TAG, "checkAndShowForceUpdate: activity is null");
            return;
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            Log.w(TAG, "checkAndShowForceUpdate: downloadUrl is empty");
            return;
        }
        activity = act;
        packageName = act.getPackageName();
        // Qualified with the class name because the parameter shadows the static field. The dialog
        // is built directly below, so callers must be on the UI thread.
        AppForceUpdateHelper.downloadUrl = downloadUrl;
        Log.d(TAG, "checkAndShowForceUpdate: pkg=" + packageName + ", url=" + downloadUrl);
        showForceUpdateDialog(0);
    }

    /**
     * 释放 Activity、弹窗与生命周期监听等引用，并清空已记录的安装包路径。
     */
    public static void release() {
        Log.d(TAG, "release");
        // Dialogs are dismissed before the Activity reference is dropped. A download already
        // running keeps going, but its UI posts are dropped once activity is null.
        dismissForceUpdateDialog();
        dismissProgressDialog();
        waitingForInstall = false;
        installApkPath = "";
        unregisterLifecycleCallback();
        activity = null;
        downloading = false;
    }

    /**
     * 弹强制更新确认弹窗。mode=0 首次弹下载提示；mode=1 下载失败重试；mode=2 安装返回后继续安装。
     */
    private static void showForceUpdateDialog(int mode) {
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "showForceUpdateDialog: activity invalid");
            return;
        }
        // Mode 2 falls back to mode 1 when the path is empty or the file has since been deleted.
        // The user then gets a fresh download instead of an install of a missing file.
        if (mode == 2 && (TextUtils.isEmpty(installApkPath) || !new File(installApkPath).exists())) {
            Log.w(TAG, "showForceUpdateDialog: cached apk missing, fallback to download");
            mode = 1;
        }
        Log.d(TAG, "showForceUpdateDialog: mode=" + mode);
        // Any previous dialog is replaced, so only one is tracked in forceUpdateDialog.
        dismissForceUpdateDialog();
        forceUpdateDialog = new CommonEnsureDialog(activity);
        forceUpdateDialog.setCancelable(false);
        forceUpdateDialog.setCanceledOnTouchOutside(false);
        forceUpdateDialog.show();

        forceUpdateDialog.getTvTitle().setText("版本更新");
        if (mode == 2) {
            forceUpdateDialog.getContentView().setText("更新尚未完成，请继续安装新版本。");
            forceUpdateDialog.getEnsureBtn().setText("确认安装");
        } else if (mode == 1) {
            forceUpdateDialog.getContentView().setText("更新包下载失败，请点击确认重试下载。");
            forceUpdateDialog.getEnsureBtn().setText("确认下载");
        } else {
            forceUpdateDialog.getContentView().setText("检测到新版本，必须完成更新后才能继续使用。");
            forceUpdateDialog.getEnsureBtn().setText("确认下载");
        }
        // With the cancel button and close icon hidden, plus setCancelable(false), the confirm
        // button is the only way to leave the dialog.
        forceUpdateDialog.getCancelBtn().setVisibility(View.GONE);
        // The close icon is looked up by resource name and may be absent from the layout, hence
        // the null check.
        View closeIcon = forceUpdateDialog.findViewById(ResourceUtils.getWidgetId(activity, "iv_close"));
        if (closeIcon != null) {
            closeIcon.setVisibility(View.GONE);
        }
        // mode is reassigned above, so it is not effectively final and cannot be captured by the
        // listener. This copy can.
        final int dialogMode = mode;
        forceUpdateDialog.getEnsureBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 2 re-launches the cached APK. Modes 0 and 1 show the progress dialog and
                // start a new download.
                dismissForceUpdateDialog();
                if (dialogMode == 2) {
                    launchInstall(installApkPath);
                } else {
                    showProgressDialog();
                    startDownload();
                }
            }
        });
    }

    private static void showProgressDialog() {
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "showProgressDialog: activity invalid");
            return;
        }
        Log.d(TAG, "showProgressDialog");
        // Replaces any earlier progress dialog rather than stacking a second one.
        dismissProgressDialog();
        progressDialog = new ForceUpdateProgressDialog(activity);
        progressDialog.show();
    }

    private static void startDownload() {
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "startDownload: activity invalid");
            return;
        }
        // Repeat clicks while a download is queued or running are ignored here.
        if (downloading) {
            Log.w(TAG, "startDownload: downloading already in progress");
            return;
        }
        downloading = true;
        // Resets the log step. For example, a first chunk at 3% gives 3 - (-10) = 13 ≥ 10, so it
        // is logged. The next log line then needs 13% or more.
        lastProgress = -PROGRESS_STEP;
        Log.d(TAG, "startDownload: begin download from " + downloadUrl);
        // The progress dialog may be missing if showProgressDialog returned early, so its updates
        // are skipped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(0);
            progressDialog.setDesc("正在下载更新包，请稍候...");
        }
        downloadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                performDownload();
            }
        });
    }

    /**
     * 后台线程真正下载。下载完成后：
     *   1) 关闭进度弹窗；
     *   2) 若 Activity 仍存活，调 launchInstall 注册生命周期监听并拉起安装界面。
     * 下载失败则提示并弹出重试弹窗。
     */
    private static void performDownload() {
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        File targetFile = null;
        try {
            // The Activity may have been released between queueing and running this task.
            if (activity == null || activity.isFinishing()) {
                downloading = false;
                Log.w(TAG, "performDownload: activity invalid, abort");
                return;
            }
            // Falls back to the shared Download directory when app-specific external storage is
            // unavailable and this call returns null.
            File privateDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (privateDir == null) {
                privateDir = new File(Environment.getExternalStorageDirectory(), "Download");
            }
            // A failure to create the directory goes to the catch block, which shows the retry
            // dialog.
            if (!privateDir.exists() && !privateDir.mkdirs()) {
                throw new IllegalStateException("cannot create download directory");
            }
            // The file name is fixed per package. For example, com.example.game gives
            // force_update_com_example_game.apk. The delete result is only logged, because the
            // FileOutputStream below truncates the file either way.
            String fileName = "force_update_" + packageName.replace(".", "_") + ".apk";
            targetFile = new File(privateDir, fileName);
            if (targetFile.exists()) {
                boolean deleted = targetFile.delete();
                Log.d(TAG, "performDownload: delete old apk=" + deleted
                        + ", path=" + targetFile.getAbsolutePath());
            }
            Log.d(TAG, "performDownload: targetPath=" + targetFile.getAbsolutePath());

            URL url = new URL(downloadUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(HTTP_TIMEOUT_MS);
            conn.setReadTimeout(HTTP_TIMEOUT_MS);
            conn.setRequestMethod("GET");
            conn.connect();

            int httpCode = conn.getResponseCode();
            // Any status other than 200 is thrown into the catch block and ends in the retry
            // dialog.
            if (httpCode != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("http code=" + httpCode);
            }
            // This is -1 when the server sends no length. In that case no percent is computed, and
            // the bar only jumps to 100 on completion.
            int contentLength = conn.getContentLength();
            Log.d(TAG, "performDownload: httpCode=" + httpCode + ", contentLength=" + contentLength);

            in = conn.getInputStream();
            out = new FileOutputStream(targetFile);
            byte[] buf = new byte[8192];
            int len;
            long downloaded = 0;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                downloaded += len;
                if (contentLength > 0) {
                    // Computed in long, so large files cannot overflow. For example, 5,242,880 of
                    // 20,971,520 bytes gives 25.
                    final int percent = (int) (downloaded * 100 / contentLength);
                    // Logs at most every 10 points, plus at 100. If the last log was at 13, a
                    // chunk at 22 is skipped and one at 23 is logged.
                    if (percent - lastProgress >= PROGRESS_STEP || percent == 100) {
                        lastProgress = percent;
                        Log.d(TAG, "performDownload: progress=" + percent
                                + "%, downloaded=" + downloaded);
                    }
                    // The bar update is posted for every chunk with a known length, not only on
                    // logged steps.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.setProgress(percent);
                            }
                        }
                    });
                }
            }
            // The stream is closed before verification, so the package manager reads the complete
            // file. Setting out to null stops finally from closing it again.
            out.flush();
            closeQuietly(out);
            out = null;
            Log.d(TAG, "performDownload: download complete, fileSize=" + targetFile.length());

            // A local copy is taken because release() on another thread can set activity to null
            // at any moment.
            Activity current = activity;
            // An unparsable APK, or one with a different package or signature, is deleted and
            // handled like a failed download.
            if (current == null || !matchesInstalledApp(current, targetFile)) {
                boolean deleted = targetFile.delete();
                Log.w(TAG, "performDownload: apk package or signature mismatch, deleted=" + deleted);
                throw new IllegalStateException("apk package or signature mismatch");
            }

            final String apkPath = targetFile.getAbsolutePath();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The flag is cleared on the UI thread, the same thread where startDownload
                    // checks it.
                    downloading = false;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.setProgress(100);
                        progressDialog.setDesc("下载完成，准备安装...");
                        progressDialog.dismiss();
                    }
                    if (activity != null && !activity.isFinishing()) {
                        Log.d(TAG, "performDownload: call install, path=" + apkPath);
                        // launchInstall records the path and registers the resume callback before
                        // starting the installer.
                        launchInstall(apkPath);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "performDownload: failed", e);
            // Any exception shows a toast and the mode 1 retry dialog, unless the Activity is
            // gone.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloading = false;
                    dismissProgressDialog();
                    if (activity != null && !activity.isFinishing()) {
                        ToastUtils2.XYToast(activity, "更新包下载失败，请重试");
                        showForceUpdateDialog(1);
                    }
                }
            });
        } finally {
            // Runs on every path. After a successful download, out is already null here.
            closeQuietly(in);
            closeQuietly(out);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Accepts the APK only if its package name equals the running package and its certificate set
     * equals the installed one. It returns false for an unparsable archive, an empty signature
     * list on either side, or any exception.
     */
    private static boolean matchesInstalledApp(Activity act, File apk) {
        try {
            PackageManager pm = act.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !packageName.equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Both sides become sets, so order is ignored. {A,B} equals {B,A}, but {A} does not
            // equal {A,B}.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            Log.e(TAG, "matchesInstalledApp: failed", e);
            return false;
        }
    }

    private static void launchInstall(String apkPath) {
        // The path must be non-empty and the Activity usable, or nothing happens.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(apkPath)) {
            Log.w(TAG, "launchInstall: invalid state, path=" + apkPath);
            return;
        }
        File apkFile = new File(apkPath);
        // The file was removed after the download, so the user is sent back to the download
        // dialog.
        if (!apkFile.exists()) {
            Log.w(TAG, "launchInstall: apk not found, path=" + apkPath);
            waitingForInstall = false;
            showForceUpdateDialog(1);
            return;
        }
        // The path and flag are recorded before the handoff. The next resume of this Activity then
        // offers to continue installing.
        installApkPath = apkPath;
        waitingForInstall = true;
        registerLifecycleCallback(activity);
        Log.d(TAG, "launchInstall: path=" + apkPath);
        FunctionHelper.install(activity, apkPath);
    }

    /**
     * 安装返回后弹窗，引导用户继续安装。
     * 点击「确认安装」会重新触发安装。
     */
    private static void onReturnFromInstall() {
        Log.d(TAG, "onReturnFromInstall: process still alive, show install dialog");
        // The flag is cleared first, so later resumes do nothing until launchInstall sets it
        // again.
        waitingForInstall = false;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showForceUpdateDialog(2);
    }

    private static void registerLifecycleCallback(Activity act) {
        // Registered only once, and it stays registered until release() unregisters it.
        if (act == null || lifecycleCallbacks != null) {
            return;
        }
        // The Application is kept so that unregistering uses the same object the callback was
        // registered on.
        application = act.getApplication();
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                // Only a resume of the stored Activity counts. Other activities in the app are
                // ignored.
                if (waitingForInstall && activity == a) {
                    onReturnFromInstall();
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        };
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private static void unregisterLifecycleCallback() {
        if (application != null && lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        // The fields are cleared, so a later launchInstall registers a fresh callback.
        application = null;
        lifecycleCallbacks = null;
    }

    private static void runOnUiThread(Runnable runnable) {
        // The local copy makes the null check and the post use the same reference, even if
        // release() runs at the same time.
        Activity current = activity;
        if (current == null || runnable == null) {
            Log.w(TAG, "runOnUiThread: ignore, activity or runnable null");
            return;
        }
        current.runOnUiThread(runnable);
    }

    private static void dismissForceUpdateDialog() {
        if (forceUpdateDialog != null && forceUpdateDialog.isShowing()) {
            forceUpdateDialog.dismiss();
        }
        // Set to null even when the dialog is not showing, so a stale instance is never reused.
        forceUpdateDialog = null;
    }

    private static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    private static String getGameVersionCode(Activity act) {
        try {
            PackageInfo pi = act.getPackageManager().getPackageInfo(act.getPackageName(), 0);
            // On API 28 and above, the long version code is used. Older devices read the int
            // field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return String.valueOf(pi.getLongVersionCode());
            }
            return String.valueOf(pi.versionCode);
        } catch (Exception e) {
            Log.e(TAG, "getGameVersionCode: failed", e);
            // "0" is sent to the server when the package lookup fails.
            return "0";
        }
    }

    private static void closeQuietly(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            // Close errors are ignored, because the caller has either finished or is already
            // handling a failure.
            in.close();
        } catch (Exception ignored) {
            //no-op
        }
    }

    private static void closeQuietly(FileOutputStream out) {
        if (out == null) {
            return;
        }
        try {
            // Same as the input overload: a failed close is ignored.
            out.close();
        } catch (Exception ignored) {
            //no-op
        }
    }
}
