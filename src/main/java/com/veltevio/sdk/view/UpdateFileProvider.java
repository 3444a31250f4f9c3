package com.veltevio.sdk.view;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * FileProvider (authority <package>.fileprovider, paths xml/provider_paths) that hands the
 * downloaded APK to the package installer.
 */
public class UpdateFileProvider extends FileProvider {

    public static Uri getApkFileUri(Context context, File file) {
        return getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
