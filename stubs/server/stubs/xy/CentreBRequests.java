/*
 * Part of the XY server stand-in (see XyServer): the requests of the user centre's VIP, bill, monthly-card and
 * download pages and of the popups after login. It stands in for the XY VIP server (vip/levellist.php,
 * vip/levelup.php), the bill servers (account.php paymentrecord, user/xybbill.php, points/record.php), the
 * monthly-card product server (product/product.php, product/public.php, ticket/game.php get_ticket), the
 * activity servers (activity/description.php, activity/shot.php), the presented-coupon server
 * (ticket/presenter.php) and the market's app info (market/index.php GetInfoFromAppid).
 * The player is the account AccountRequests authenticates; VIP level and wallet, orders and coupons are the
 * pay stand-in's (PayRequests): the bills are its paid orders, presented coupons go to its wallet.
 */
package stubs.xy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class CentreBRequests implements XyServer.Module {
    /** rc: claiming a monthly-card ticket without a card that is still valid */
    public static final int RC_NO_CARD = -30;
    /** rc: today's daily ticket was already claimed */
    public static final int RC_CLAIMED_TODAY = -31;
    /** rc: an optional ticket was chosen less than three days ago */
    public static final int RC_CHOSEN_RECENTLY = -32;
    /** rc: no such monthly-card ticket */
    public static final int RC_NO_TICKET = -33;
    /** the monthly-card product (its own appid and secret: a card ticket claim is signed with the secret) */
    public static final String CARD_APPID = "xy_monthly_card";
    public static final String CARD_SECRET = "xy_monthly_card_secret";
    /** bills and points records a page */
    public static final int PAGE = 10;
    private static final long OPTIONAL_LOCK_SECONDS = 3 * 24 * 3600;

    private static final Map<XyState, Data> DATA = Collections.synchronizedMap(new WeakHashMap<>());

    /** The data of these pages of a running stand-in. */
    public static Data data(XyServer server) {
        return DATA.get(server.state);
    }

    @Override
    public void install(XyServer server) {
        DATA.put(server.state, new Data(server));
    }

    /** A campaign popup of an app: the recharge campaign page (url, times a day) or the activity shot. */
    public static final class Activity {
        public String url;
        public int displaycount;
        public String imageurl;
        public String link;
        public int displaytime;

        public static Activity recharge(String url, int displaycount) {
            Activity a = new Activity();
            a.url = url;
            a.displaycount = displaycount;
            return a;
        }

        public static Activity shot(String imageurl, String link, int displaytime) {
            Activity a = new Activity();
            a.imageurl = imageurl;
            a.link = link;
            a.displaytime = displaytime;
            return a;
        }
    }

    /** Coupons the server presents to a player: count of one kind (category "discount" or "coupon"). */
    public static final class Present {
        public final int count;
        public final String category;
        public final int rate;
        public final int overamount;
        public final int reduceamount;

        public Present(int count, String category, int rate, int overamount, int reduceamount) {
            this.count = count;
            this.category = category;
            this.rate = rate;
            this.overamount = overamount;
            this.reduceamount = reduceamount;
        }
    }

    /** A monthly-card ticket (bean MonthlyCardHomeBean.Ticket); the per-player fields are filled when answered. */
    public static final class CardTicket {
        public final int id;
        public final String category;
        public final int rate;
        public final int reduceamount;
        public final int overamount;
        /** days the claimed coupon is valid, "-1" = the day it is claimed */
        public final String validitytime;
        public final int count;
        public final String desc;
        public final String mark;

        public CardTicket(int id, String category, int rate, int reduceamount, int overamount, String validitytime,
                          int count, String desc, String mark) {
            this.id = id;
            this.category = category;
            this.rate = rate;
            this.reduceamount = reduceamount;
            this.overamount = overamount;
            this.validitytime = validitytime;
            this.count = count;
            this.desc = desc;
            this.mark = mark;
        }
    }

    /** One claim of a card ticket: when, and the coupons it put in the wallet. */
    static final class Claim {
        final int ticketId;
        final long time;
        final List<PayRequests.Coupon> coupons = new ArrayList<>();

        Claim(int ticketId, long time) {
            this.ticketId = ticketId;
            this.time = time;
        }
    }

    /** What these servers hold. */
    public static final class Data {
        private final XyServer server;
        private final XyState state;
        /** appid -> the recharge campaign / the activity shot of the app */
        public final Map<String, Activity> rechargeActivities = new ConcurrentHashMap<>();
        public final Map<String, Activity> shotActivities = new ConcurrentHashMap<>();
        /** user -> coupons presented and not yet handed over */
        public final Map<String, List<Present>> presents = new ConcurrentHashMap<>();
        /** user -> the VIP level last announced by levelup.php */
        public final Map<String, Integer> announcedLevels = new ConcurrentHashMap<>();
        /** user -> points records, newest last ({subject, billCategory, info, date, totalAmount}) */
        public final Map<String, List<Map<String, Object>>> points = new ConcurrentHashMap<>();
        /** user -> end of the monthly card (epoch seconds) */
        public final Map<String, Long> cards = new ConcurrentHashMap<>();
        public final List<CardTicket> dailyTickets = Collections.synchronizedList(new ArrayList<>());
        public final List<CardTicket> optionalTickets = Collections.synchronizedList(new ArrayList<>());
        /** ids of the market games (XyState.games) the monthly card covers */
        public final List<String> cardGames = Collections.synchronizedList(new ArrayList<>());
        /** user -> card ticket claims */
        private final Map<String, List<Claim>> claims = new ConcurrentHashMap<>();
        /** order number -> the time the order was first listed in a bill (epoch seconds) */
        private final Map<String, Long> billTimes = new ConcurrentHashMap<>();

        Data(XyServer server) {
            this.server = server;
            this.state = server.state;
            server.route("/vip/levellist.php", this::levelList);
            server.route("/vip/levelup.php", this::levelUp);
            server.route("/activity/description.php", r -> activity(r, rechargeActivities));
            server.route("/activity/shot.php", r -> activity(r, shotActivities));
            server.route("/ticket/presenter.php", this::presentedCoupons);
            server.route("/account.php", "paymentrecord", this::rmbBills);
            server.route("/user/xybbill.php", this::xybBills);
            server.route("/points/record.php", this::pointBills);
            server.route("/product/product.php", "getuserpremium", this::card);
            server.route("/product/public.php", "getuserpremium", this::card);
            server.route("/product/public.php", "getpremiumapp", this::cardGames);
            server.route("/ticket/game.php", "get_ticket", this::claimCardTicket);
            server.route("/market/index.php", "GetInfoFromAppid", this::appInfo);
        }

        /** Adds a points record of the player (amount with its sign, e.g. "+20"). */
        public void addPoints(String user, String subject, String category, String amount) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("subject", subject);
            m.put("billCategory", category);
            m.put("info", "");
            m.put("date", date(System.currentTimeMillis() / 1000));
            m.put("totalAmount", amount);
            CentreRequests.Centre.of(points, user).add(m);
        }

        /** The coupons the player got from card ticket claims. */
        public List<PayRequests.Coupon> claimedCoupons(String user) {
            List<PayRequests.Coupon> list = new ArrayList<>();
            for (Claim c : CentreRequests.Centre.of(claims, user)) {
                list.addAll(c.coupons);
            }
            return list;
        }

        private PayRequests.Wallet wallet(XyRequest r) {
            return PayRequests.billing(server).wallet(r.param("username"));
        }

        private static String date(long seconds) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(seconds * 1000));
        }

        private static String yuan(int fen) {
            return String.format(Locale.US, "%.2f", fen / 100.0);
        }

        private static <T> List<T> page(List<T> list, int start) {
            return start >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(start, Math.min(list.size(), start + PAGE)));
        }

        // ------------------------------------------------------------------ VIP

        /** The 17 levels (VIP0 to VIP16) with the growth value each needs. */
        static final int[] LEVEL_EXPERIENCE = {0, 10, 100, 300, 600, 1000, 2000, 4000, 8000, 15000, 30000, 50000,
                80000, 120000, 200000, 300000, 500000};
        /** monthly recharge rebate (%) of each level */
        static final int[] LEVEL_REBATE = {0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 8, 9, 10};
        /** the level groups: first and last level of each (groupui = index + 1, ViewConstant.VIP_INFO) */
        static final int[][] GROUPS = {{0, 0}, {1, 3}, {4, 6}, {7, 9}, {10, 12}, {13, 15}, {16, 16}};
        static final String[] PRIVILEGES = {"福利抽奖", "优惠券", "充值返利", "专属礼包", "生日特权", "节日礼包", "累充返现", "专属客服"};
        /** the lowest level of each privilege */
        static final int[] PRIVILEGE_LEVEL = {1, 1, 1, 4, 4, 7, 10, 13};

        /** {"rc":0,"levellist":[...],"privileges":[...],"levelgroups":[...]}: the same for every player */
        String levelList(XyRequest r) {
            String err = CoreRequests.checkSigned(state, r);
            if (err != null) {
                return err;
            }
            List<Map<String, Object>> levels = new ArrayList<>();
            for (int i = 0; i < LEVEL_EXPERIENCE.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("level", String.valueOf(i));
                m.put("experience", String.valueOf(LEVEL_EXPERIENCE[i]));
                m.put("gift", String.valueOf(i * 10));
                m.put("ticket", i == 0 ? "无" : "每周" + ((i + 2) / 3) + "张优惠券");
                m.put("monthrechargerebate", String.valueOf(LEVEL_REBATE[i]));
                levels.add(m);
            }
            List<Map<String, Object>> privileges = new ArrayList<>();
            for (int i = 0; i < PRIVILEGES.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("feature", 1 << i);
                m.put("level", String.valueOf(PRIVILEGE_LEVEL[i]));
                m.put("name", PRIVILEGES[i]);
                m.put("description", PRIVILEGES[i] + "：VIP" + PRIVILEGE_LEVEL[i] + "及以上会员专享");
                m.put("note", PRIVILEGES[i] + "已开通");
                m.put("iconurl", "");
                m.put("imageurl", "");
                privileges.add(m);
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (int n = 0; n < GROUPS.length; n++) {
                // the higher the group, the more and the larger the coupons it hands out
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("groupui", n + 1);
                m.put("levelstart", GROUPS[n][0]);
                m.put("levelend", GROUPS[n][1]);
                m.put("ticket_week", "升级可获得更多优惠券");
                m.put("week_tickets", n == 0 ? new ArrayList<>() : Collections.singletonList(groupTicket("discount", 100 - n, 0, 0, n, 0)));
                m.put("ticket_month", "升级可获得更大额的礼包");
                m.put("month_tickets", n == 0 ? new ArrayList<>() : Collections.singletonList(groupTicket("coupon", 0, n * 500, n * 5000, 1, 1)));
                groups.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("levellist", levels);
            m.put("privileges", privileges);
            m.put("levelgroups", groups);
            return CoreRequests.answer(m);
        }

        private static Map<String, Object> groupTicket(String category, int rate, int reduce, int over, int count, int type) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("category", category);
            t.put("rate", rate);
            t.put("reduceamount", reduce);
            t.put("overamount", over);
            t.put("count", count);
            t.put("type", type);
            return t;
        }

        /** {"rc":0,"levelup":{"level":n}} once after the player's VIP level (the wallet's) rose; {"rc":0} else. */
        String levelUp(XyRequest r) {
            String err = CentreRequests.checkLoggedIn(server, r);
            if (err != null) {
                return err;
            }
            int level = Integer.parseInt(wallet(r).level);
            Integer announced = announcedLevels.put(r.param("username"), level);
            if (level > (announced == null ? 0 : announced)) {
                return CoreRequests.answer("levelup", Collections.singletonMap("level", String.valueOf(level)));
            }
            return CoreRequests.rc(0);
        }

        // ------------------------------------------------------------------ popups

        /** {"rc":0,"activity":{...}} of the app's campaign, {"rc":0} when it has none. */
        String activity(XyRequest r, Map<String, Activity> activities) {
            String err = CoreRequests.checkSigned(state, r);
            if (err != null) {
                return err;
            }
            Activity a = activities.get(r.param("appid"));
            return a == null ? CoreRequests.rc(0) : CoreRequests.answer("activity", a);
        }

        /** The coupons presented to the player: they go into the wallet and are answered once. */
        String presentedCoupons(XyRequest r) {
            String err = CentreRequests.checkLoggedIn(server, r);
            if (err != null) {
                return err;
            }
            List<Present> list = presents.remove(r.param("username"));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Present p : list == null ? new ArrayList<Present>() : list) {
                PayRequests.Coupon coupon = null;
                for (int i = 0; i < p.count; i++) {
                    coupon = PayRequests.billing(server).addCoupon(r.param("username"), p.category, p.rate,
                            p.overamount, p.reduceamount, 0);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("count", p.count);
                m.put("ticket", coupon);
                answer.add(m);
            }
            return CoreRequests.answer("presenttickets", answer);
        }

        // ------------------------------------------------------------------ bills

        /** The player's paid orders, newest first: pay-channel orders (xypay = false) or platform-coin ones. */
        private List<PayRequests.Order> paidOrders(String user, boolean xypay) {
            List<PayRequests.Order> list = new ArrayList<>();
            Map<String, PayRequests.Order> orders = PayRequests.billing(server).orders;
            synchronized (orders) {
                for (PayRequests.Order o : orders.values()) {
                    if (o.paid && o.user.equals(user) && xypay == "xypay".equals(o.paytype)) {
                        billTimes.putIfAbsent(o.orderno, System.currentTimeMillis() / 1000);
                        list.add(0, o);
                    }
                }
            }
            return list;
        }

        private String orderDate(PayRequests.Order o) {
            return date(billTimes.get(o.orderno));
        }

        /** account.php paymentrecord: the money bills, a page from "start" (bean BillBean). */
        String rmbBills(XyRequest r) {
            String err = CentreRequests.checkLoggedIn(server, r);
            if (err != null) {
                return err;
            }
            List<Map<String, Object>> bills = new ArrayList<>();
            for (PayRequests.Order o : page(paidOrders(r.param("username"), false), r.intParam("start", 0))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", o.isRecharge() ? "逍遥币充值" : o.subject);
                m.put("info", o.isRecharge() ? "" : state.apps.containsKey(o.appid) ? state.apps.get(o.appid).name : "");
                m.put("date", orderDate(o));
                m.put("amount", yuan(o.payAmount));
                m.put("orderNumber", o.orderno);
                m.put("channel", o.paytype.startsWith("wx") || o.paytype.equals("qr_pay") ? "wx_pub_qr" : o.paytype);
                bills.add(m);
            }
            return CoreRequests.answer("list", bills);
        }

        /** user/xybbill.php: the platform-coin bills (payments with coins, recharges), a page from "position". */
        String xybBills(XyRequest r) {
            String err = CentreRequests.checkLoggedIn(server, r);
            if (err != null) {
                return err;
            }
            String user = r.param("username");
            List<PayRequests.Order> orders = paidOrders(user, true);
            for (PayRequests.Order o : paidOrders(user, false)) {
                if (o.isRecharge()) {
                    orders.add(o);
                }
            }
            orders.sort((a, b) -> Long.compare(billTimes.get(b.orderno), billTimes.get(a.orderno)));
            List<Map<String, Object>> bills = new ArrayList<>();
            for (PayRequests.Order o : page(orders, r.intParam("position", 0))) {
                Map<String, Object> m = new LinkedHashMap<>();
                List<Map<String, Object>> details = new ArrayList<>();
                if (o.isRecharge()) {
                    m.put("subject", "");
                    m.put("billCategory", "recharge");
                    m.put("totalAmount", "+" + yuan(o.amount + o.rebate));
                    details.add(detail("充值", yuan(o.amount)));
                    details.add(detail("返利", yuan(o.rebate)));
                } else {
                    m.put("subject", o.subject);
                    m.put("billCategory", "xypay");
                    m.put("totalAmount", "-" + yuan(o.payAmount));
                    details.add(detail("订单金额", yuan(o.amount)));
                    details.add(detail("优惠", yuan(o.amount - o.payAmount)));
                }
                m.put("info", o.orderno);
                m.put("date", orderDate(o));
                m.put("lstDetails", details);
                bills.add(m);
            }
            return CoreRequests.answer("list", bills);
        }

        private static Map<String, Object> detail(String name, String amount) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", name);
            m.put("amount", amount);
            return m;
        }

        /** points/record.php: the player's points records, newest first. */
        String pointBills(XyRequest r) {
            String err = CentreRequests.checkLoggedIn(server, r);
            if (err != null) {
                return err;
            }
            List<Map<String, Object>> list = new ArrayList<>(CentreRequests.Centre.of(points, r.param("username")));
            Collections.reverse(list);
            return CoreRequests.answer("list", list);
        }

        // ------------------------------------------------------------------ monthly card

        private long now() {
            return System.currentTimeMillis() / 1000;
        }

        private static boolean today(long seconds) {
            Calendar a = Calendar.getInstance();
            Calendar b = Calendar.getInstance();
            b.setTimeInMillis(seconds * 1000);
            return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
        }

        /** The last claim of an optional ticket still inside its three-day lock, or null. */
        private Claim lockingClaim(String user) {
            Claim last = null;
            for (Claim c : CentreRequests.Centre.of(claims, user)) {
                if (isOptional(c.ticketId) && now() - c.time < OPTIONAL_LOCK_SECONDS) {
                    last = c;
                }
            }
            return last;
        }

        private boolean isOptional(int ticketId) {
            synchronized (optionalTickets) {
                for (CardTicket t : optionalTickets) {
                    if (t.id == ticketId) {
                        return true;
                    }
                }
            }
            return false;
        }

        /** A card ticket as the client reads it, with the player's claimed / used counts and coupon end date. */
        private Map<String, Object> ticketOf(CardTicket t, String user) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("category", t.category);
            m.put("validitytime", t.validitytime);
            m.put("rate", t.rate);
            m.put("reduceamount", t.reduceamount);
            m.put("overamount", t.overamount);
            m.put("mark", t.mark);
            m.put("count", t.count);
            m.put("desc", t.desc);
            int total = 0;
            int used = 0;
            long enddate = 0;
            if (user != null) {
                for (Claim c : CentreRequests.Centre.of(claims, user)) {
                    // a daily ticket counts as claimed on the day of the claim, an optional one for its lock
                    boolean current = t.id == c.ticketId && (isOptional(t.id) ? now() - c.time < OPTIONAL_LOCK_SECONDS : today(c.time));
                    if (current) {
                        for (PayRequests.Coupon coupon : c.coupons) {
                            total++;
                            used += coupon.used ? 1 : 0;
                            enddate = coupon.enddate;
                        }
                    }
                }
            }
            m.put("total", total);
            m.put("used", used);
            m.put("enddate", enddate);
            return m;
        }

        /** product.php / public.php getuserpremium: the card, its tickets and the player's claims (none logged out). */
        String card(XyRequest r) {
            String user = null;
            if ("/product/product.php".equals(r.path)) {
                String err = CentreRequests.checkLoggedIn(server, r);
                if (err != null) {
                    return err;
                }
                user = r.param("username");
            }
            List<Map<String, Object>> daily = new ArrayList<>();
            List<Map<String, Object>> optional = new ArrayList<>();
            synchronized (dailyTickets) {
                for (CardTicket t : dailyTickets) {
                    daily.add(ticketOf(t, user));
                }
            }
            synchronized (optionalTickets) {
                for (CardTicket t : optionalTickets) {
                    optional.add(ticketOf(t, user));
                }
            }
            Claim lock = user == null ? null : lockingClaim(user);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appid", CARD_APPID);
            m.put("appsecret", CARD_SECRET);
            m.put("enddate", user == null ? 0 : cards.getOrDefault(user, 0L));
            m.put("tickets", daily);
            m.put("viptickets", optional);
            m.put("startdate", lock == null ? 0 : lock.time);
            return CoreRequests.answer(m);
        }

        /** public.php getpremiumapp: the games the card covers {"rc":0,"app":[...]} */
        String cardGames(XyRequest r) {
            List<XyState.Game> games = new ArrayList<>();
            synchronized (cardGames) {
                for (String id : cardGames) {
                    if (state.games.containsKey(id)) {
                        games.add(state.games.get(id));
                    }
                }
            }
            return CoreRequests.apps(games);
        }

        /**
         * ticket/game.php get_ticket for the card (appid = the card's, signed with its secret): a player with a valid
         * card claims one daily ticket a day, or one optional ticket every three days; its coupons go to the wallet.
         */
        String claimCardTicket(XyRequest r) {
            if (!CARD_APPID.equals(r.param("appid")) || !r.signOk(CARD_SECRET)) {
                return CoreRequests.error(CoreRequests.RC_BAD_SIGN, "sign error");
            }
            String err = CentreRequests.loggedIn(server, r);
            if (err != null) {
                return err;
            }
            String user = r.param("username");
            if (cards.getOrDefault(user, 0L) <= now()) {
                return CoreRequests.error(RC_NO_CARD, "开通月卡后才能领取");
            }
            CardTicket ticket = null;
            List<CardTicket> all = new ArrayList<>(dailyTickets);
            all.addAll(optionalTickets);
            for (CardTicket t : all) {
                if (String.valueOf(t.id).equals(r.param("ticketid"))) {
                    ticket = t;
                }
            }
            boolean optional = ticket != null && isOptional(ticket.id);
            if (ticket == null) {
                return CoreRequests.error(RC_NO_TICKET, "no such ticket");
            }
            List<Claim> userClaims = CentreRequests.Centre.of(claims, user);
            synchronized (userClaims) {
                if (optional && lockingClaim(user) != null) {
                    return CoreRequests.error(RC_CHOSEN_RECENTLY, "3天内只能领取一张自选券");
                }
                if (!optional) {
                    for (Claim c : userClaims) {
                        if (!isOptional(c.ticketId) && today(c.time)) {
                            return CoreRequests.error(RC_CLAIMED_TODAY, "今日已领取");
                        }
                    }
                }
                Claim claim = new Claim(ticket.id, now());
                int days = Integer.parseInt(ticket.validitytime);
                Calendar end = Calendar.getInstance();
                if (days < 0) {
                    end.set(Calendar.HOUR_OF_DAY, 23);
                    end.set(Calendar.MINUTE, 59);
                    end.set(Calendar.SECOND, 59);
                } else {
                    end.add(Calendar.DAY_OF_YEAR, days);
                }
                for (int i = 0; i < ticket.count; i++) {
                    PayRequests.Coupon c = PayRequests.billing(server).addCoupon(user, ticket.category, ticket.rate,
                            ticket.overamount, ticket.reduceamount, 0);
                    c.enddate = end.getTimeInMillis() / 1000;
                    claim.coupons.add(c);
                }
                userClaims.add(claim);
            }
            return CoreRequests.answer("msg", "领取成功");
        }

        // ------------------------------------------------------------------ download page

        /** market/index.php GetInfoFromAppid: {"rc":0,"apk":[the market game whose id is the appid]} */
        String appInfo(XyRequest r) {
            XyState.Game g = state.games.get(r.param("appid"));
            Map<String, Object> apk = new LinkedHashMap<>();
            if (g != null) {
                apk.put("name", g.name);
                apk.put("iconUrl", g.iconUrl);
                apk.put("downloadUrl", g.downloadUrl);
            }
            return CoreRequests.answer("apk", g == null ? new ArrayList<>() : Collections.singletonList(apk));
        }
    }
}
