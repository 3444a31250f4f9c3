/*
 * Part of the XY server stand-in (see XyServer): the requests of the user centre's home page and its gift,
 * coupon, message and event pages. It stands in for the XY banner, activity, gift, game-ticket and message
 * servers (activity/banner.php, market/v2/service.php getactivity, gift/gift.php, ticket/game.php,
 * message/sdk.php). The player is the account AccountRequests authenticates from the request's username and
 * password; claimed tickets become coupons in the player's wallet on the pay stand-in (PayRequests).
 */
package stubs.xy;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class CentreRequests implements XyServer.Module {
    /** rc: the request's username / password name no logged-in account (the client logs out on it) */
    public static final int RC_NOT_LOGGED_IN = 4;
    /** rc: no such gift */
    public static final int RC_NO_GIFT = -22;
    /** rc: every code of the gift has been handed out */
    public static final int RC_NO_CODE_LEFT = -23;
    /** rc: nothing left to claim this week / month */
    public static final int RC_NOTHING_TO_CLAIM = -24;

    private static final Map<XyState, Centre> CENTRES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The user-centre data of a running stand-in. */
    public static Centre centre(XyServer server) {
        return CENTRES.get(server.state);
    }

    @Override
    public void install(XyServer server) {
        CENTRES.put(server.state, new Centre(server));
    }

    /** The error answer when the request is not signed by a known app or names no logged-in player, else null. */
    static String checkLoggedIn(XyServer server, XyRequest r) {
        String err = CoreRequests.checkSigned(server.state, r);
        return err != null ? err : loggedIn(server, r);
    }

    /** The error answer when the request's username / password name no logged-in player, else null. */
    static String loggedIn(XyServer server, XyRequest r) {
        AccountRequests.Accounts accounts = AccountRequests.accounts(server);
        return accounts != null && accounts.authenticate(r) != null ? null
                : CoreRequests.error(RC_NOT_LOGGED_IN, "not logged in");
    }

    /** A banner of the home page: type "activity", "webview" or "product". */
    public static final class Banner {
        public final String type;
        public final String imageurl;
        public final String linkurl;

        public Banner(String type, String imageurl, String linkurl) {
            this.type = type;
            this.imageurl = imageurl;
            this.linkurl = linkurl;
        }
    }

    /** An event (welfare activity) of a game; gameEvent ones are also listed on the home page. */
    public static final class Activity {
        public final String type;
        public final String title;
        public final String imageUrl;
        public final String activityUrl;
        final transient boolean gameEvent;

        public Activity(String type, String title, String imageUrl, String activityUrl, boolean gameEvent) {
            this.type = type;
            this.title = title;
            this.imageUrl = imageUrl;
            this.activityUrl = activityUrl;
            this.gameEvent = gameEvent;
        }
    }

    /** A gift bag of a game with its codes not yet handed out; who got which code. */
    public static final class Gift {
        public final String id;
        public final String giftsName;
        public final String content;
        public final String method;
        /** the last day codes are handed out (and the claimed code's expiry), yyyy-MM-dd */
        public final String date;
        public String icon = "";
        public final Deque<String> codes = new ArrayDeque<>();
        /** user -> code */
        public final Map<String, String> claimed = new ConcurrentHashMap<>();

        public Gift(String id, String giftsName, String content, String method, String date, String... codes) {
            this.id = id;
            this.giftsName = giftsName;
            this.content = content;
            this.method = method;
            this.date = date;
            Collections.addAll(this.codes, codes);
        }
    }

    /** A ticket a game hands out every week (type 0) or month (type 1): count coupons of the kind. */
    public static final class Ticket {
        public final String category;
        public final int rate;
        public final int reduceamount;
        public final int overamount;
        public final int count;
        public final int type;

        public Ticket(String category, int rate, int reduceamount, int overamount, int count, int type) {
            this.category = category;
            this.rate = rate;
            this.reduceamount = reduceamount;
            this.overamount = overamount;
            this.count = count;
            this.type = type;
        }
    }

    /** A message to a player; time in epoch seconds. */
    public static final class Msg {
        public final String title;
        public final String content;
        public final long time;

        public Msg(String title, String content, long time) {
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    /** What the user centre's servers hold, by appid (banners, events, gifts, tickets) and by user (messages). */
    public static final class Centre {
        private final XyServer server;
        private final XyState state;
        public final Map<String, List<Banner>> banners = new ConcurrentHashMap<>();
        public final Map<String, List<Activity>> activities = new ConcurrentHashMap<>();
        public final Map<String, List<Gift>> gifts = new ConcurrentHashMap<>();
        public final Map<String, List<Ticket>> tickets = new ConcurrentHashMap<>();
        public final Map<String, List<Msg>> messages = new ConcurrentHashMap<>();
        /** user -> tickets claimed, as "appid#index#period" */
        private final Map<String, Set<String>> claimedTickets = new ConcurrentHashMap<>();

        Centre(XyServer server) {
            this.server = server;
            this.state = server.state;
            server.route("/activity/banner.php", this::banners);
            server.route("/market/v2/service.php", "getactivity", this::activities);
            server.route("/gift/gift.php", "GetGiftsByAppid", this::giftCodes);
            server.route("/gift/gift.php", "GetUserGifts", this::userGifts);
            server.route("/gift/gift.php", "GetGifts", this::claimGift);
            server.route("/ticket/game.php", "ticket_list", this::ticketList);
            server.route("/ticket/game.php", "get_all_tickets", this::claimAllTickets);
            server.route("/message/sdk.php", this::messages);
        }

        public static <T> List<T> of(Map<String, List<T>> map, String key) {
            return map.computeIfAbsent(key, k -> Collections.synchronizedList(new ArrayList<>()));
        }

        private static <T> List<T> copy(List<T> list) {
            synchronized (list) {
                return new ArrayList<>(list);
            }
        }

        /** {"rc":0,"list":[banners]} of the app (no sign: the client sends only the appid) */
        String banners(XyRequest r) {
            if (!state.apps.containsKey(r.param("appid"))) {
                return CoreRequests.error(CoreRequests.RC_UNKNOWN_APP, "unknown appid");
            }
            return CoreRequests.answer("list", copy(of(banners, r.param("appid"))));
        }

        /** The app's events; type=game_event: only the game events. */
        String activities(XyRequest r) {
            String err = checkLoggedIn(server, r);
            if (err != null) {
                return err;
            }
            boolean gameEvents = "game_event".equals(r.param("type"));
            List<Activity> list = new ArrayList<>();
            for (Activity a : copy(of(activities, r.param("appid")))) {
                if (!gameEvents || a.gameEvent) {
                    list.add(a);
                }
            }
            return CoreRequests.answer("list", list);
        }

        /** {"rc":0,"data":[{code}]}: one entry per gift of the app, code "" while the player has not claimed it. */
        String giftCodes(XyRequest r) {
            String err = checkLoggedIn(server, r);
            if (err != null) {
                return err;
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Gift g : copy(of(gifts, r.param("appid")))) {
                data.add(Collections.singletonMap("code", g.claimed.getOrDefault(r.param("username"), "")));
            }
            return CoreRequests.answer("data", data);
        }

        /** {"rc":0,"usergifts":[{id, icon, giftsName, date, content, method, code}]} */
        String userGifts(XyRequest r) {
            String err = checkLoggedIn(server, r);
            if (err != null) {
                return err;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Gift g : copy(of(gifts, r.param("appid")))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.id);
                m.put("icon", g.icon);
                m.put("giftsName", g.giftsName);
                m.put("date", g.date);
                m.put("content", g.content);
                m.put("method", g.method);
                m.put("code", g.claimed.getOrDefault(r.param("username"), ""));
                list.add(m);
            }
            return CoreRequests.answer("usergifts", list);
        }

        /** Hands the player the next code of the gift (the same code again when already claimed). */
        String claimGift(XyRequest r) {
            String err = checkLoggedIn(server, r);
            if (err != null) {
                return err;
            }
            Gift gift = null;
            for (Gift g : copy(of(gifts, r.param("appid")))) {
                if (g.id.equals(r.param("giftid"))) {
                    gift = g;
                }
            }
            if (gift == null) {
                return CoreRequests.error(RC_NO_GIFT, "no such gift");
            }
            String user = r.param("username");
            synchronized (gift) {
                if (!gift.claimed.containsKey(user)) {
                    if (gift.codes.isEmpty()) {
                        return CoreRequests.error(RC_NO_CODE_LEFT, "礼包已领完");
                    }
                    gift.claimed.put(user, gift.codes.poll());
                }
            }
            return CoreRequests.answer("code", gift.claimed.get(user));
        }

        /** This week's (type 0) or this month's (type 1) key of a ticket. */
        private static String claimKey(String appid, int index, Ticket t) {
            Calendar now = Calendar.getInstance();
            String period = t.type == 0 ? now.get(Calendar.YEAR) + "w" + now.get(Calendar.WEEK_OF_YEAR)
                    : now.get(Calendar.YEAR) + "m" + now.get(Calendar.MONTH);
            return appid + "#" + index + "#" + period;
        }

        /** The app's tickets the player has not claimed this week / month. */
        private List<Ticket> unclaimed(String appid, String user, List<String> keys) {
            List<Ticket> all = copy(of(tickets, appid));
            Set<String> claimed = XyState.of(claimedTickets, user);
            List<Ticket> list = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                String key = claimKey(appid, i, all.get(i));
                if (!claimed.contains(key)) {
                    list.add(all.get(i));
                    keys.add(key);
                }
            }
            return list;
        }

        /** {"rc":0,"tickets":[{category, rate, reduceamount, overamount, count, type}]} */
        String ticketList(XyRequest r) {
            String err = checkLoggedIn(server, r);
            if (err != null) {
                return err;
            }
            return CoreRequests.answer("tickets", unclaimed(r.param("appid"), r.param("username"), new ArrayList<>()));
        }

        /** Claims every unclaimed ticket: count coupons of each go to the player's wallet. {"rc":0,"msg":...} */
        String claimAllTickets(XyRequest r) {
            String err = checkLoggedIn(server, r);
            if (err != null) {
                return err;
            }
            String user = r.param("username");
            List<String> keys = new ArrayList<>();
            List<Ticket> list;
            synchronized (this) {
                list = unclaimed(r.param("appid"), user, keys);
                XyState.of(claimedTickets, user).addAll(keys);
            }
            if (list.isEmpty()) {
                return CoreRequests.error(RC_NOTHING_TO_CLAIM, "没有可领取的优惠券");
            }
            int n = 0;
            for (Ticket t : list) {
                for (int i = 0; i < t.count; i++, n++) {
                    PayRequests.billing(server).addCoupon(user, t.category, t.rate, t.overamount, t.reduceamount, 0);
                }
            }
            return CoreRequests.answer("msg", "成功领取" + n + "张优惠券");
        }

        /** {"rc":0,"list":[{title, content, time}]}: the player's messages, newest first. */
        String messages(XyRequest r) {
            String err = checkLoggedIn(server, r);
            if (err != null) {
                return err;
            }
            List<Msg> list = copy(of(messages, r.param("username")));
            list.sort((a, b) -> Long.compare(b.time, a.time));
            return CoreRequests.answer("list", list);
        }
    }
}
