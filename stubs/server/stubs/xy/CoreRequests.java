/*
 * Part of the XY server stand-in (see XyServer): the requests of the SDK core: app auth at init with the
 * feature switches, the pay channels, the forced-update check, statistics, and the market/booking calls that
 * XYSDK offers to a host (book, download, booking lists and status, the user's games, installed apps).
 */
package stubs.xy;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CoreRequests implements XyServer.Module {
    /** rc: the request's sign does not match the app secret */
    public static final int RC_BAD_SIGN = -9;
    /** rc: the appid is not known to the server */
    public static final int RC_UNKNOWN_APP = -19;
    /** rc: no such game */
    public static final int RC_NO_GAME = -22;

    private static final Gson GSON = new Gson();
    private XyState state;

    @Override
    public void install(XyServer server) {
        state = server.state;
        server.route("/sdk/appauth.php", this::appAuth);
        server.route("/sdk/paychannel.php", this::payChannels);
        server.route("/sdk/update.php", this::update);
        server.route("/stat/service.php", r -> {
            state.statistics.add(r.body);
            return rc(0);
        });
        server.route("/market/bookgame.php", this::bookGame);
        server.route("/market/download.php", this::download);
        server.route("/market/booking.php", this::bookingList);
        server.route("/market/booking.php", "gamecalendar", this::bookingList);
        server.route("/market/booking.php", "autodownload", this::autoDownloadList);
        server.route("/market/booking.php", "userbooked", this::userBooked);
        server.route("/market/usergames.php", this::userGames);
        server.route("/market/installpush.php", this::installPush);
    }

    /** The error answer when the app is unknown or the sign is wrong, else null. */
    public static String checkSigned(XyState state, XyRequest r, String... unsigned) {
        XyState.App app = state.apps.get(r.param("appid"));
        if (app == null) {
            return error(RC_UNKNOWN_APP, "unknown appid");
        }
        return r.signOk(app.secret, unsigned) ? null : error(RC_BAD_SIGN, "sign error");
    }

    public static String rc(int rc) {
        return "{\"rc\":" + rc + "}";
    }

    public static String error(int rc, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rc", rc);
        m.put("msg", msg);
        return GSON.toJson(m);
    }

    /** {"rc":0} followed by the fields of m. */
    public static String answer(Map<String, Object> m) {
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("rc", 0);
        all.putAll(m);
        return GSON.toJson(all);
    }

    /** {"rc":0,key:value} */
    public static String answer(String key, Object value) {
        return answer(Collections.singletonMap(key, value));
    }

    private String appAuth(XyRequest r) {
        XyState.App app = state.apps.get(r.param("appid"));
        if (app == null) {
            return error(RC_UNKNOWN_APP, "unknown appid");
        }
        if (!r.valueSignOk(app.secret)) {
            return error(RC_BAD_SIGN, "sign error");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rc", 0);
        m.put("name", app.name);
        m.put("durationctrl", app.durationctrl);
        m.put("path", "/system/bin/memud");
        m.put("ft", app.ft);
        return GSON.toJson(m);
    }

    private String payChannels(XyRequest r) {
        XyState.App app = state.apps.get(r.param("appid"));
        if (app == null || !r.valueSignOk(app.secret)) {
            return "[]";
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : app.payItems.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", e.getKey());
            item.put("device", e.getValue());
            list.add(item);
        }
        return GSON.toJson(list);
    }

    private String update(XyRequest r) {
        XyState.App app = state.apps.get(r.param("appid"));
        if (app == null || app.updateUrl.isEmpty()
                || app.latestVersionCode <= r.intParam("game_version_code", Integer.MAX_VALUE)) {
            return "";
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("downloadUrl", app.updateUrl);
        m.put("versioncode", app.latestVersionCode);
        return GSON.toJson(m);
    }

    private String bookGame(XyRequest r) {
        String err = checkSigned(state, r);
        if (err != null) {
            return err;
        }
        String gameId = r.param("bookingid");
        if (!state.games.containsKey(gameId)) {
            return error(RC_NO_GAME, "no such game");
        }
        String user = r.param("username");
        Set<String> users = XyState.of(state.bookings, gameId);
        users.add(user);
        if ("1".equals(r.param("download"))) {
            XyState.of(state.autoDownloads, user).add(gameId);
        }
        return answer("bookingcount", users.size());
    }

    private String download(XyRequest r) {
        String err = checkSigned(state, r);
        if (err != null) {
            return err;
        }
        String gameId = r.param("bookingid");
        if (!state.games.containsKey(gameId)) {
            return error(RC_NO_GAME, "no such game");
        }
        XyState.of(state.downloads, r.param("username")).add(gameId);
        // the game's package, which the SDK then downloads (DownloadService)
        return apps(Collections.singletonList(state.games.get(gameId)));
    }

    /** The bookable games, one page (position = page index, count = page size); the calendar by date. */
    private String bookingList(XyRequest r) {
        String err = checkSigned(state, r);
        if (err != null) {
            return err;
        }
        List<XyState.Game> games;
        synchronized (state.games) {
            games = new ArrayList<>(state.games.values());
        }
        if (r.has("gameid")) {
            // booking status of one game: the game when the user booked it, else nothing
            List<XyState.Game> status = new ArrayList<>();
            XyState.Game g = state.games.get(r.param("gameid"));
            if (g != null && XyState.of(state.bookings, g.id).contains(r.param("username"))) {
                status.add(g);
            }
            return apps(status);
        }
        if ("gamecalendar".equals(r.param("action"))) {
            games.sort((a, b) -> a.releaseDate.compareTo(b.releaseDate));
        }
        int count = Math.max(0, r.intParam("count", 10));
        int from = Math.max(0, r.intParam("position", 0)) * count;
        return apps(from >= games.size() ? new ArrayList<>() : games.subList(from, Math.min(games.size(), from + count)));
    }

    private String autoDownloadList(XyRequest r) {
        String err = checkSigned(state, r);
        return err != null ? err : apps(gamesOf(XyState.of(state.autoDownloads, r.param("username"))));
    }

    private String userBooked(XyRequest r) {
        String err = checkSigned(state, r);
        if (err != null) {
            return err;
        }
        List<XyState.Game> booked = new ArrayList<>();
        synchronized (state.games) {
            for (XyState.Game g : state.games.values()) {
                if (XyState.of(state.bookings, g.id).contains(r.param("username"))) {
                    booked.add(g);
                }
            }
        }
        return apps(booked);
    }

    /** The market games the user downloaded or reported installed. */
    private String userGames(XyRequest r) {
        String err = checkSigned(state, r);
        if (err != null) {
            return err;
        }
        String user = r.param("username");
        List<XyState.Game> games = gamesOf(XyState.of(state.downloads, user));
        for (String pkg : XyState.of(state.installed, user)) {
            XyState.Game g = state.gameByPackage(pkg);
            if (g != null && !games.contains(g)) {
                games.add(g);
            }
        }
        return apps(games);
    }

    /** XYSDK.recordInstalledApp signs all but clientversion, ServerApi.recordInstalledApp signs all. */
    private String installPush(XyRequest r) {
        String err = checkSigned(state, r);
        if (err != null && checkSigned(state, r, "clientversion") != null) {
            return err;
        }
        XyState.of(state.installed, r.param("username")).add(r.param("packagename"));
        return rc(0);
    }

    private List<XyState.Game> gamesOf(Collection<String> ids) {
        List<XyState.Game> list = new ArrayList<>();
        synchronized (ids) {
            for (String id : ids) {
                XyState.Game g = state.games.get(id);
                if (g != null) {
                    list.add(g);
                }
            }
        }
        return list;
    }

    /** {"rc":0,"app":[{id,name,packagename,iconUrl,downloadUrl}...]} (bean AppBean.AppInfo) */
    public static String apps(List<XyState.Game> games) {
        return answer("app", appList(games));
    }

    /** The games as the client reads them: [{id,name,packagename,iconUrl,downloadUrl}...] */
    static List<Map<String, Object>> appList(List<XyState.Game> games) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (XyState.Game g : games) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("name", g.name);
            m.put("packagename", g.packageName);
            m.put("iconUrl", g.iconUrl);
            m.put("downloadUrl", g.downloadUrl);
            list.add(m);
        }
        return list;
    }
}
