package testsupport;

import android.os.Bundle;

import stubs.gp.GpServer;
import stubs.xy.XyServer;

/** Starts the server stand-ins for the app's meta-data and points the meta-data at them. */
public final class StandIns {
    private static GpServer gp;

    /** One GP stand-in per test run: the GP layer reads its URLs once. */
    public static synchronized GpServer gp() throws Exception {
        Bundle m = MetaData.bundle();
        if (gp == null) {
            gp = new GpServer(String.valueOf(m.getInt("gp_cp_appid")), m.getString("gp_cp_appkey"), m.getInt("gp_pid"),
                    m.getString("XY_APP_KEY")).start(0);
        }
        MetaData.put("GP_SERVER_URL", gp.baseUrl());
        return gp;
    }

    /** A fresh XY stand-in that knows the app's XY_APP_ID / XY_APP_KEY. */
    public static XyServer xy() throws Exception {
        XyServer xy = new XyServer().start();
        Bundle m = MetaData.bundle();
        xy.state.addApp(m.getString("XY_APP_ID"), m.getString("XY_APP_KEY"), "GP Demo");
        MetaData.put("XY_SERVER_URL", xy.baseUrl());
        return xy;
    }
}
