package com.lorretra.xysdk.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下载信息，大小以十进制字符串保存（字节）
 */
public class DownloadInfo implements Parcelable {
    private String packageName;
    private String appName;
    private String iconUrl;
    private String downloadUrl;
    private String filePath;
    private String currentSize;
    private String totalSize;
    private String downloadFrom;
    private int notifyId;

    public DownloadInfo(String packageName, String appName, String iconUrl, String downloadUrl, String filePath,
                        String currentSize, String totalSize, String downloadFrom, int notifyId) {
        this.packageName = packageName;
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.downloadFrom = downloadFrom;
        this.notifyId = notifyId;
    }

    protected DownloadInfo(Parcel in) {
        packageName = in.readString();
        appName = in.readString();
        iconUrl = in.readString();
        downloadUrl = in.readString();
        filePath = in.readString();
        currentSize = in.readString();
        totalSize = in.readString();
        downloadFrom = in.readString();
        notifyId = in.readInt();
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeString(iconUrl);
        dest.writeString(downloadUrl);
        dest.writeString(filePath);
        dest.writeString(currentSize);
        dest.writeString(totalSize);
        dest.writeString(downloadFrom);
        dest.writeInt(notifyId);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(String currentSize) {
        this.currentSize = currentSize;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getDownloadFrom() {
        return downloadFrom;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }
}
