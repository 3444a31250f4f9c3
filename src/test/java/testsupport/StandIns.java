package testsupport;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import stubs.gp.GpServer;
import stubs.xy.XyServer;

/** Starts the server stand-ins for the app's meta-data and points the meta-data at them. */
public final class StandIns {
    private static GpServer gp;
    private static final List<XyServer> xyStarted = new ArrayList<>();

    /** One GP stand-in per test run (the GP layer reads its URLs once); its record of requests starts afresh. */
    public static synchronized GpServer gp() throws Exception {
        Bundle m = MetaData.bundle();
        if (gp == null) {
            gp = new GpServer(String.valueOf(m.getInt("gp_cp_appid")), m.getString("gp_cp_appkey"), m.getInt("gp_pid"),
                    m.getString("XY_APP_KEY")).start(0);
        }
        gp.requests.clear();
        MetaData.put("GP_SERVER_URL", gp.baseUrl());
        return gp;
    }

    /** A fresh XY stand-in that knows the app's XY_APP_ID / XY_APP_KEY; it stops after the test (FreshSdkTest). */
    public static synchronized XyServer xy() throws Exception {
        XyServer xy = new XyServer().start();
        xyStarted.add(xy);
        Bundle m = MetaData.bundle();
        xy.state.addApp(m.getString("XY_APP_ID"), m.getString("XY_APP_KEY"), "GP Demo");
        MetaData.put("XY_SERVER_URL", xy.baseUrl());
        return xy;
    }

    /** Stops the XY stand-ins started since the last call. */
    public static synchronized void stopXy() {
        for (XyServer xy : xyStarted) {
            xy.stop();
        }
        xyStarted.clear();
    }
}
