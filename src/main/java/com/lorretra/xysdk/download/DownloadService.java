/*
 * Runs background APK downloads keyed by package name, showing one progress notification per
 * package. download builds a fresh record and starts the service with the start action.
 * onStartCommand then reaches checkIfTaskExist, which resumes a stored record or inserts a new
 * one. It registers the notification id and notification, and only then submits a DownloadTask to
 * a three-thread pool. The static maps are shared by the service and the listener callbacks, which
 * run on pool threads. Those callbacks update or cancel the notification, broadcast progress,
 * success or failure, and clean up the maps. onCreate resubmits stored downloads that are not
 * finished.
 */
package com.lorretra.xysdk.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.lorretra.xysdk.bean.AppBean;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.ImageLoader;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadService extends Service {
    /**
     * Static and reassigned in onCreate and checkIfTaskExist; tasks keep the instance they were
     * built with.
     */
    static DownloadDao downloadDao;
    /**
     * At most three downloads run at once; further tasks wait in the pool's queue.
     */
    private static ExecutorService downloadExecutor = Executors.newFixedThreadPool(3);
    // 下载中的下载任务
    public static Map<String, DownloadTask> downloadTasks = new ConcurrentHashMap<String, DownloadTask>();
    // 包名与通知id的映射
    public static Map<String, Integer> notifyIds = new ConcurrentHashMap<String, Integer>();
    public static Map<String, Notification> notifications = new ConcurrentHashMap<String, Notification>();
    // 包名与显示的通知栏view的映射
    public static Map<String, RemoteViews> remoteViewsMap = new ConcurrentHashMap<String, RemoteViews>();
    Notification notification;
    Context context;
    ImageLoader imageLoader;
    // 当前下载信息
    DownloadInfo currentDownload;
    NotificationManager notificationManager;
    /**
     * Called from DownloadTask on a pool thread, so it only touches the concurrent maps and posts
     * through the notification manager and broadcasts.
     */
    DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onSuccess(String packageName, String path, String downloadFrom) {
            Intent broadcastIntent = new Intent("download_success");
            broadcastIntent.putExtra("filePath", path);
            broadcastIntent.putExtra("packageName", packageName);
            broadcastIntent.putExtra("downloadFrom", downloadFrom);
            sendBroadcast(broadcastIntent);

            // Relies on notifyIds still holding the package, since the Integer is unboxed to an
            // int for cancel.
            notificationManager.cancel(notifyIds.get(packageName));
            notifications.remove(packageName);
            remoteViewsMap.remove(packageName);
            notifyIds.remove(packageName);
            downloadTasks.remove(packageName);
            // Deleting the row keeps onCreate from resuming a finished download.
            downloadDao.deleteData(packageName);
            FunctionHelper.install(context, path);
        }

        @Override
        public void onProgress(String progress, String packageName, long currentSize, long totalSize, String downloadFrom) {
            updateNotification(totalSize, currentSize, packageName);
            Intent broadcastIntent = new Intent("download_progress");
            broadcastIntent.putExtra("progress", progress);
            broadcastIntent.putExtra("packageName", packageName);
            broadcastIntent.putExtra("downloadFrom", downloadFrom);
            sendBroadcast(broadcastIntent);
        }

        @Override
        public void onFailed(String packageName, String downloadFrom) {
            // Leaves the database row in place, so the download can be resumed from its saved
            // offset on a later start.
            notificationManager.cancel(notifyIds.get(packageName));
            downloadTasks.remove(packageName);
            Intent broadcastIntent = new Intent("download_fail");
            broadcastIntent.putExtra("packageName", packageName);
            broadcastIntent.putExtra("downloadFrom", downloadFrom);
            sendBroadcast(broadcastIntent);
        }
    };
    RemoteViews remoteViews;

    /**
     * Does nothing when the package is already in downloadTasks. Otherwise it resumes from the
     * stored row if one exists, or inserts currentDownload and reads back the notification id the
     * database assigned.
     */
    private void checkIfTaskExist() {
        // 未在下载中，需要下载
        if (!isDownloading(currentDownload.getPackageName())) {
            downloadDao = new DownloadDao(context);
            DownloadInfo downloadInfoQuery = downloadDao.queryData(currentDownload.getPackageName());
            //下载过，未完成
            if (downloadInfoQuery != null) {
                DownloadTask downloadTask = new DownloadTask(downloadInfoQuery, downloadListener, downloadDao);
                downloadTasks.put(downloadInfoQuery.getPackageName(), downloadTask);
                // The notification id must be in notifyIds before showNotificationProgress, which
                // looks it up to post the notification.
                notifyIds.put(downloadInfoQuery.getPackageName(), downloadInfoQuery.getNotifyId());
                showNotificationProgress(getApplicationContext(), downloadInfoQuery.getAppName(), downloadInfoQuery);
                downloadExecutor.execute(downloadTask);
            } else {
                // 数据库中插入一条下载记录；
                downloadDao.insert(currentDownload);
                // 生成一个下载任务
                DownloadTask downloadTask = new DownloadTask(currentDownload, downloadListener, downloadDao);
                // 从数据库中，查询notifyId并赋值给当前下载信息；
                int notifyId = downloadDao.queryNotifyId(currentDownload.getPackageName());
                // The id read back from the database replaces the 0 set by download.
                currentDownload.setNotifyId(notifyId);
                // 将该下载任务加入downloadTasks
                downloadTasks.put(currentDownload.getPackageName(), downloadTask);
                notifyIds.put(currentDownload.getPackageName(), notifyId);
                // 展示通知
                showNotificationProgress(getApplicationContext(), currentDownload.getAppName(), currentDownload);
                // 执行下载任务（通知与映射就绪后，任务的回调才能找到它们）
                downloadExecutor.submit(downloadTask);
            }
        }
        // 如果该应用正在下载，则不执行操作；
    }

    // 是否正在下载，判断依据：package名是否存在于downloadTasks列表中；
    private boolean isDownloading(String packageName) {
        // Same result as downloadTasks.containsKey(packageName): true only for an exact key match.
        for (Map.Entry<String, DownloadTask> entry : downloadTasks.entrySet()) {
            if (entry.getKey().equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    private void updateNotification(long totalSize, long currentSize, String packageName) {
        // Example: 3,200,000 of 10,000,000 bytes gives a fraction of 0.32, so the progress bar is
        // set to 32 of 100.
        float fraction = (float) currentSize / totalSize;
        int result = Math.round(fraction * 100);
        RemoteViews remoteViews = remoteViewsMap.get(packageName);
        remoteViews.setProgressBar(ResourceUtils.getIdByName(getApplicationContext(), "id", "pb"), 100, result, false);
        // Reposting under the same id replaces the existing notification with the changed view.
        notificationManager.notify(notifyIds.get(packageName), notifications.get(packageName));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is used only through startService intents and offers no binding.
        return null;
    }

    /**
     * server onCreate
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化
        context = getApplicationContext();
        imageLoader = new ImageLoader(context);
        // 获取notification服务的管理者
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 读取表格数据，将未完成的下载加入任务
        downloadDao = new DownloadDao(context);
        // Every stored row whose current size differs from its total is treated as unfinished and
        // restarted with its stored notification id.
        ArrayList<DownloadInfo> downloadInfos = this.downloadDao.queryData();
        if (downloadInfos != null && downloadInfos.size() > 0) {
            for (DownloadInfo downloadInfo : downloadInfos) {
                //未完成且不在执行队列，需要添加到队列
                if (!downloadInfo.getCurrentSize().equals(downloadInfo.getTotalSize()) && !isDownloading(downloadInfo.getPackageName())) {
                    notifyIds.put(downloadInfo.getPackageName(), downloadInfo.getNotifyId());
                    showNotificationProgress(getApplicationContext(), downloadInfo.getAppName(), downloadInfo);
                    DownloadTask downloadTask = new DownloadTask(downloadInfo, downloadListener, this.downloadDao);
                    downloadExecutor.submit(downloadTask);
                    downloadTasks.put(downloadInfo.getPackageName(), downloadTask);
                }
            }
        }

    }

    /**
     * server onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 服务被销毁时重新启动自身
        startService(new Intent(this, DownloadService.class));
    }

    /**
     * server start
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a sticky restart the system passes a null intent, so only onCreate's resume path
        // runs.
        if (intent != null) {
            currentDownload = intent.getParcelableExtra("downloadInfo");
            String action = intent.getAction();
            if ("com.lorretra.xysdk.startdownload".equals(action)) {
                startDownload();
            }
        }
        // START_STICKY：服务被系统杀死后会重新创建
        return Service.START_STICKY;
    }

    /**
     * Builds a custom-view notification with the progress bar at 0, stores it and its view in the
     * maps under the package, and posts it under that package's id.
     */
    @SuppressWarnings("deprecation")
    public void showNotificationProgress(Context context, String appName, DownloadInfo downloadInfo) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setOngoing(true);
        builder.setSmallIcon(ResourceUtils.getIdByName(getApplicationContext(), "drawable", "xysdk_icon"));
        // The notification and remoteViews fields hold only the most recently built ones;
        // per-package copies live in the maps that updateNotification reads.
        remoteViews = new RemoteViews(context.getPackageName(), ResourceUtils.getIdByName(getApplicationContext(), "layout", "xysdk_download_notification_view"));
        remoteViews.setProgressBar(ResourceUtils.getIdByName(getApplicationContext(), "id", "pb"), 100, 0, false);
        remoteViews.setTextViewText(ResourceUtils.getIdByName(getApplicationContext(), "id", "tv_message"), "下载中...");
        remoteViews.setTextViewText(ResourceUtils.getIdByName(getApplicationContext(), "id", "tv_name"), appName);
        imageLoader.setBack(downloadInfo.getIconUrl(), remoteViews, context);
        builder.setContent(remoteViews);
        builder.setTicker("开始下载...");
        notification = builder.build();
        notifications.put(downloadInfo.getPackageName(), notification);
        remoteViewsMap.put(downloadInfo.getPackageName(), remoteViews);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Expects the caller to have put the package's id into notifyIds already.
        Integer notifyId = notifyIds.get(downloadInfo.getPackageName());
        assert (notificationManager != null);
        notificationManager.notify(notifyId, notification);
    }

    public void startDownload() {
        checkIfTaskExist();
    }

    /**
     * 交给下载服务在后台下载一个应用，保存到外部存储的Download目录
     */
    public static void download(Context context, AppBean.AppInfo app, String downloadFrom) {
        // The directory ends with a separator, so DownloadTask can append the file name directly
        // to build the finished path.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download" + File.separator;
        // Sizes start at "0" and the notification id at 0; the task fills in the total size, and
        // checkIfTaskExist sets the id.
        DownloadInfo downloadInfo = new DownloadInfo(app.getPackagename(), app.getName(), app.getIconUrl(),
                app.getDownloadUrl(), dir, "0", "0", downloadFrom, 0);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("com.lorretra.xysdk.startdownload");
        intent.putExtra("downloadInfo", downloadInfo);
        context.startService(intent);
    }

}
