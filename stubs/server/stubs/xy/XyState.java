/*
 * Part of the XY server stand-in (see XyServer): what the server knows and what it has been told, in memory.
 * Modules of other areas keep their own data here or in their module class.
 */
package stubs.xy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class XyState {

    /** A game app that may use the SDK: its id, secret, name and the switches the server hands out. */
    public static final class App {
        public final String appid;
        public final String secret;
        public final String name;
        /** Feature switches sent at init as "ft" (recharge, balance, wxlogin, qqlogin, rebate, realname, ...). */
        public final Map<String, Integer> ft = new LinkedHashMap<>();
        /** Pay channels sent at init: name -> device (1 phone only, 2 emulator only, 0 both). */
        public final Map<String, Integer> payItems = new LinkedHashMap<>();
        public int durationctrl = 0;
        /** Latest game version known to the server and where to get it (forced update). */
        public int latestVersionCode = 0;
        public String updateUrl = "";

        App(String appid, String secret, String name) {
            this.appid = appid;
            this.secret = secret;
            this.name = name;
        }
    }

    /** A game in the market: bookable and downloadable. */
    public static final class Game {
        public final String id;
        public final String name;
        public final String packageName;
        public final String iconUrl;
        public final String downloadUrl;
        /** Release date (yyyyMMdd), the order of the game calendar. */
        public final String releaseDate;

        public Game(String id, String name, String packageName, String iconUrl, String downloadUrl, String releaseDate) {
            this.id = id;
            this.name = name;
            this.packageName = packageName;
            this.iconUrl = iconUrl;
            this.downloadUrl = downloadUrl;
            this.releaseDate = releaseDate;
        }
    }

    public final Map<String, App> apps = new ConcurrentHashMap<>();
    public final Map<String, Game> games = Collections.synchronizedMap(new LinkedHashMap<>());
    /** game id -> users who booked it */
    public final Map<String, Set<String>> bookings = new ConcurrentHashMap<>();
    /** user -> ids of the booked games to download automatically once released */
    public final Map<String, Set<String>> autoDownloads = new ConcurrentHashMap<>();
    /** user -> ids of the games the user downloaded */
    public final Map<String, Set<String>> downloads = new ConcurrentHashMap<>();
    /** user -> package names of the apps reported installed */
    public final Map<String, Set<String>> installed = new ConcurrentHashMap<>();
    /** statistics events received (JSON bodies) */
    public final List<String> statistics = new CopyOnWriteArrayList<>();
    /** every request handled, in order: path and parameters */
    public final List<XyRequest> requests = new CopyOnWriteArrayList<>();

    public App addApp(String appid, String secret, String name) {
        App app = new App(appid, secret, name);
        apps.put(appid, app);
        return app;
    }

    public Game addGame(Game game) {
        games.put(game.id, game);
        return game;
    }

    public Game gameByPackage(String packageName) {
        synchronized (games) {
            for (Game g : games.values()) {
                if (g.packageName.equals(packageName)) {
                    return g;
                }
            }
        }
        return null;
    }

    static Set<String> of(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    public List<XyRequest> requestsTo(String path) {
        List<XyRequest> list = new ArrayList<>();
        for (XyRequest r : requests) {
            if (r.path.equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    void log(XyRequest request) {
        requests.add(request);
    }
}
