/*
 * Reads the application's manifest meta-data bundle through the Application held by
 * ApplicationUtils.
 */
package com.veltevio.sdk.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestUtils {

    /**
     * The application's meta-data from AndroidManifest.xml; needs ApplicationUtils.setApplication first.
     */
    public static Bundle getManifestMetaData() {
        // Precondition: ApplicationUtils must already hold an Application; the catch below covers
        // only NameNotFoundException.
        Application app = ApplicationUtils.getApplication();
        try {
            // The returned metaData bundle is null when the manifest declares no meta-data
            // entries.
            return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
