package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

/** The app's manifest meta-data in a Robolectric test: read it, or point a setting (a stand-in's URL) elsewhere. */
public final class MetaData {
    public static Bundle bundle() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    public static void put(String key, String value) {
        bundle().putString(key, value);
    }
}
