package testsupport;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.PopupManage;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.view.FloatWindowManager;
import com.veltevio.sdk.bridge.GPApiWrapper;
import com.veltevio.sdk.dynamic.delegate.DelegateManager;
import com.veltevio.sdk.xiaoyao.XiaoyaoApi;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;

/**
 * Every test class extends it: all tests share one Robolectric sandbox, so the SDK statics outlive a test. Before each
 * test it sets those that XYSDK.initSDK does not as a new process has them: XYSDK's loading dialog and the float
 * windows (made with an earlier test's activity), the popups after login, the init mode (initSDK's timeout form), the
 * statistics' SDK type, and the GP layer's bridge to XY with its login and float-window record. After each test it
 * stops the XY stand-ins the test started.
 */
public abstract class FreshSdkTest {
    @Before
    public void freshSdk() throws Exception {
        setStatic(XiaoyaoApi.class, "instance", null);
        setStatic(GPApiWrapper.class, "sInstance", null);
        DelegateManager.init();
        setStatic(XYSDK.class, "hintDialog", null);
        XySdkConfig.isFloatShowing = false;
        FloatWindowManager.initFloatWindowManager();
        FloatWindowManager.floatVisible = false;
        FloatWindowManager.smallWindowEnabled = true;
        setStatic(PopupManage.class, "instance", null);
        PopupManage.hasInit = false;
        XySdkConfig.accessType = 0;
        setStatic(StatisticsHelper.class, "sdkType", "-1");
    }

    /** As a build whose manifest names this activity as the game's main one (meta-data MAIN_ACTIVITY_NAME). */
    protected static void mainActivity(Class<?> activity) throws Exception {
        MetaData.put("MAIN_ACTIVITY_NAME", activity.getCanonicalName());
        setStatic(XiaoyaoApi.class, "instance", null); // the bridge reads it when made
        DelegateManager.init();
    }

    @After
    public void stopStandIns() {
        StandIns.stopXy();
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
