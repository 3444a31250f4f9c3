/*
 * Part of the XY server stand-in (see XyServer): billing. It stands in for the XY pay server: the player's
 * platform-coin wallet (accountinfo) and coupons, the internal rebate, prices (calc), orders (pay.php) kept with
 * their amounts and coupons, the pay result, recharge rebate rules and results, the level info the recharge screen
 * reads, and the XYPay plugin download. Every order stays "not paid": nothing here settles one (only test code can).
 */
package stubs.xy;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PayRequests implements XyServer.Module {
    /** rc of calc.php when the chosen coupon cannot be used for the order */
    public static final int RC_COUPON_INVALID = -21;
    /** rc with a message the client shows */
    public static final int RC_MESSAGE = 3;
    /** pay.php's whole answer when the chosen coupon cannot be used (PaymentTask compares this text) */
    public static final String DISCOUNT_TICKET_ERROR = " discount ticket error";

    private static final Gson GSON = new Gson();
    private static final Map<XyState, Billing> BILLINGS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The billing data of a running stand-in. */
    public static Billing billing(XyServer server) {
        return BILLINGS.get(server.state);
    }

    @Override
    public void install(XyServer server) {
        Billing b = new Billing(server);
        BILLINGS.put(server.state, b);
        server.route("/user/accountinfo.php", b::accountInfo);
        server.route("/rebate/activity.php", b::internalRebate);
        server.route("/ticket/list.php", b::coupons);
        server.route("/pay/calc.php", b::calc);
        server.route("/pay/pay.php", b::pay);
        server.route("/pay/result.php", b::result);
        server.route("/pay/chargeresult.php", b::chargeResult);
        server.route("/ticket/present.php", b::presentCount);
        server.route("/rebate/info.php", b::rebateInfo);
        server.route("/rebate/recharge.php", b::rechargeRules);
        server.route("/vip/levelinfo.php", b::levelInfo);
        server.route("/pay/qr.php", b::cashierPage);
        server.route("/pay/h5.php", b::cashierPage);
        server.route("/tp5/XYPay.apk", r -> b.pluginApk);
    }

    /** A coupon as the client reads it (bean CouponBaseBean); used/presentedWith are the server's own. */
    public static final class Coupon {
        public int ticketid;
        public String name;
        public String category;
        public String limittype = "full";
        public String notice = "";
        public int rate;
        public int overamount;
        public int reduceamount;
        public int mreduceamount;
        public long enddate;
        public long locktime;
        public transient boolean used;
    }

    /** The player's account on the pay server. */
    public static final class Wallet {
        public volatile int balance;
        public String level = "0";
        public int experience;
        public int maxexperience = 100;
        public final List<Coupon> coupons = Collections.synchronizedList(new ArrayList<>());
        public volatile boolean rechargedThisMonth;
    }

    /** One order, as placed by pay.php. */
    public static final class Order {
        public final String orderno;
        public final String user;
        public final String appid;
        public final String paytype;
        public final String subject;
        public final String custom;
        public final String extorderno;
        public final int amount;
        public final int payAmount;
        public final Coupon coupon;
        /** coupons given with the order once it is paid */
        public final List<Coupon> presents = new ArrayList<>();
        public volatile boolean paid;
        /** platform coins given with a paid recharge (fen) */
        public volatile int rebate;

        public Order(String orderno, String user, String appid, String paytype, String subject, String custom,
              String extorderno, int amount, int payAmount, Coupon coupon) {
            this.orderno = orderno;
            this.user = user;
            this.appid = appid;
            this.paytype = paytype;
            this.subject = subject;
            this.custom = custom;
            this.extorderno = extorderno;
            this.amount = amount;
            this.payAmount = payAmount;
            this.coupon = coupon;
        }

        public boolean isRecharge() {
            return PayRequests.isRecharge(custom);
        }
    }

    /** Whether an order with this "custom" buys platform coins (a recharge) rather than a game item. */
    static boolean isRecharge(String custom) {
        return "recharge_rebate".equals(custom) || "month_recharge_privilege".equals(custom);
    }

    /** A price: the order amount, what the internal rebate and the coupon take off, what is left to pay. */
    static final class Price {
        int amount;
        int rebateDeduct;
        String rebateName;
        int ticketDeduct;
        int payAmount;
    }

    /** days a given coupon stays valid, unless its giver sets another end */
    static final int COUPON_VALID_DAYS = 30;

    public static final class Billing {
        private final XyServer server;
        private final XyState state;
        public final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
        public final Map<String, Order> orders = Collections.synchronizedMap(new LinkedHashMap<>());
        /** appid -> internal rebate: the percentage of the price paid (95 = 9.5折); 0 = none */
        public final Map<String, Integer> internalRebates = new ConcurrentHashMap<>();
        /** recharge rebate: "none", "random" or "stage"; stages {minmoney, maxmoney, rebateratio (%)} */
        public volatile String rechargeRebateType = "none";
        public volatile int maxRandomRebate;
        public final List<int[]> rechargeStages = Collections.synchronizedList(new ArrayList<>());
        /** first recharge of the month bonus (%) for a player who has not recharged this month */
        public volatile int prerogativeRatio;
        /** the XYPay plugin package the download serves */
        public volatile String pluginApk = pluginBytes();
        private final AtomicInteger nextOrder = new AtomicInteger(1);
        private final AtomicInteger nextCoupon = new AtomicInteger(1);

        Billing(XyServer server) {
            this.server = server;
            this.state = server.state;
        }

        public Wallet wallet(String user) {
            return wallets.computeIfAbsent(user, u -> new Wallet());
        }

        public Coupon addCoupon(String user, String category, int rate, int overamount, int reduceamount, long locktime) {
            Coupon c = new Coupon();
            c.ticketid = nextCoupon.getAndIncrement();
            c.category = category;
            c.name = category + c.ticketid;
            c.rate = rate;
            c.overamount = overamount;
            c.reduceamount = reduceamount;
            c.mreduceamount = reduceamount;
            c.locktime = locktime;
            c.enddate = System.currentTimeMillis() / 1000 + COUPON_VALID_DAYS * 86400L;
            wallet(user).coupons.add(c);
            return c;
        }

        public Order lastOrder() {
            synchronized (orders) {
                Order last = null;
                for (Order o : orders.values()) {
                    last = o;
                }
                return last;
            }
        }

        private String checked(XyRequest r) {
            return CoreRequests.checkSigned(state, r);
        }

        String accountInfo(XyRequest r) {
            String err = checked(r);
            if (err != null) {
                return err;
            }
            Wallet w = wallet(r.param("username"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rc", 0);
            m.put("balance", w.balance);
            m.put("ticketcount", usable(w).size());
            m.put("level", w.level);
            m.put("experience", w.experience);
            m.put("maxexperience", w.maxexperience);
            return GSON.toJson(m);
        }

        String internalRebate(XyRequest r) {
            String err = checked(r);
            if (err != null) {
                return err;
            }
            return CoreRequests.answer("rebaterate", internalRebates.getOrDefault(r.param("appid"), 0));
        }

        /** The player's coupons not used up and not expired, 20 a page. */
        String coupons(XyRequest r) {
            String err = checked(r);
            if (err != null) {
                return err;
            }
            List<Coupon> all = usable(wallet(r.param("username")));
            int from = Math.max(0, r.intParam("position", 0)) * 20;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rc", 0);
            m.put("tickets", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + 20)));
            return GSON.toJson(m);
        }

        private static List<Coupon> usable(Wallet w) {
            long now = System.currentTimeMillis() / 1000;
            List<Coupon> list = new ArrayList<>();
            synchronized (w.coupons) {
                for (Coupon c : w.coupons) {
                    if (!c.used && (c.enddate == 0 || c.enddate > now)) {
                        list.add(c);
                    }
                }
            }
            return list;
        }

        /** The coupon the player may use on an amount (after the internal rebate), or null. */
        private static Coupon usableCoupon(Wallet w, String discountId, int amount) {
            long now = System.currentTimeMillis() / 1000;
            for (Coupon c : usable(w)) {
                if (String.valueOf(c.ticketid).equals(discountId)) {
                    return c.locktime > now || amount < c.overamount ? null : c;
                }
            }
            return null;
        }

        /** The price of an order; null when the coupon asked for cannot be used. */
        Price price(String user, String appid, String custom, int amount, String discountId) {
            Price p = new Price();
            p.amount = amount;
            int base = amount;
            int rate = internalRebates.getOrDefault(appid, 0);
            boolean recharge = isRecharge(custom);
            if (rate > 0 && rate < 100 && !recharge) {
                base = amount * rate / 100;
                p.rebateDeduct = amount - base;
                p.rebateName = "内部折扣" + (rate / 10) + (rate % 10 == 0 ? "" : "." + rate % 10) + "折";
            }
            if (discountId != null && !discountId.isEmpty() && !"0".equals(discountId)) {
                Coupon c = recharge ? null : usableCoupon(wallet(user), discountId, base);
                if (c == null) {
                    return null;
                }
                int reduce = c.reduceamount;
                if ("discount".equals(c.category)) {
                    reduce = (100 - c.rate) * base / 100;
                    if (c.reduceamount > 0) {
                        reduce = Math.min(reduce, c.reduceamount);
                    }
                }
                p.ticketDeduct = Math.min(reduce, base - 1);
            }
            p.payAmount = base - p.ticketDeduct;
            return p;
        }

        String calc(XyRequest r) {
            String err = checked(r);
            if (err != null) {
                return err;
            }
            Price p = price(r.param("username"), r.param("appid"), r.param("custom"), r.intParam("amount", 0),
                    r.param("discountid"));
            if (p == null) {
                return CoreRequests.error(RC_COUPON_INVALID, "coupon invalid");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rc", 0);
            m.put("amount", p.amount);
            m.put("payAmount", p.payAmount);
            if (p.ticketDeduct > 0) {
                m.put("ticket", Collections.singletonMap("deduct", p.ticketDeduct));
            }
            if (p.rebateName != null) {
                Map<String, Object> rebate = new LinkedHashMap<>();
                rebate.put("rate", p.rebateName);
                rebate.put("deduct", p.rebateDeduct);
                m.put("rebate", rebate);
            }
            return GSON.toJson(m);
        }

        /** Places an order: {"rc":0,"data":"{orderno, code}"} with code the QR content or the H5 cashier page. */
        String pay(XyRequest r) {
            String err = checked(r);
            if (err != null) {
                return err;
            }
            String user = r.param("username");
            String paytype = r.param("paytype");
            String custom = r.param("custom");
            int amount = r.intParam("amount", 0);
            boolean recharge = isRecharge(custom);
            if (amount <= 0 || (recharge && (amount < 100 || amount > 2000000))) {
                return CoreRequests.error(RC_MESSAGE, "请填选1~20000.00内的充值金额");
            }
            boolean xypay = "xypay".equals(paytype);
            Price p = price(user, r.param("appid"), custom, amount, xypay ? "0" : r.param("discountid"));
            if (p == null) {
                return DISCOUNT_TICKET_ERROR;
            }
            if (xypay && wallet(user).balance < p.payAmount) {
                return CoreRequests.error(RC_MESSAGE, "逍遥币余额不足");
            }
            Coupon coupon = null;
            if (p.ticketDeduct > 0) {
                coupon = usableCoupon(wallet(user), r.param("discountid"), amount - p.rebateDeduct);
            }
            String orderno = "XY" + (100000 + nextOrder.getAndIncrement());
            orders.put(orderno, new Order(orderno, user, r.param("appid"), paytype, r.param("subject"), custom,
                    r.param("extorderno"), amount, p.payAmount, coupon));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderno", orderno);
            if (!xypay) {
                String page = paytype.contains("qr") ? "/pay/qr.php" : "/pay/h5.php";
                data.put("code", server.baseUrl() + page + "?orderno=" + orderno);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rc", 0);
            m.put("data", GSON.toJson(data));
            return GSON.toJson(m);
        }

        private Order order(XyRequest r, String key) {
            Order o = orders.get(r.param(key));
            return o != null && o.user.equals(r.param("username")) ? o : null;
        }

        /** {"data":{"paid":0|1,"tickets":[presents]}} */
        String result(XyRequest r) {
            String err = checked(r);
            if (err != null) {
                return err;
            }
            Order o = order(r, "orderno");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("paid", o != null && o.paid ? 1 : 0);
            data.put("tickets", o != null && o.paid ? o.presents : new ArrayList<>());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rc", 0);
            m.put("data", data);
            return GSON.toJson(m);
        }

        String chargeResult(XyRequest r) {
            String err = checked(r);
            if (err != null) {
                return err;
            }
            Order o = order(r, "orderno");
            return "{\"rc\":0,\"paid\":" + (o != null && o.paid ? 1 : 0) + "}";
        }

        String presentCount(XyRequest r) {
            String err = checked(r);
            if (err != null) {
                return err;
            }
            Order o = order(r, "chargeid");
            return "{\"rc\":0,\"count\":" + (o != null && o.paid ? o.presents.size() : 0) + "}";
        }

        /** The rebate a paid order brought (fen), or none. */
        String rebateInfo(XyRequest r) {
            String err = checked(r);
            if (err != null) {
                return err;
            }
            Order o = order(r, "chargeid");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rc", 0);
            m.put("rebate", o != null && o.paid ? o.rebate : 0);
            m.put("type", o != null && o.isRecharge() ? "recharge_rebate" : "pay_rebate");
            m.put("expirydate", "");
            return GSON.toJson(m);
        }

        String rechargeRules(XyRequest r) {
            String err = checked(r);
            if (err != null) {
                return err;
            }
            List<Map<String, Object>> stages = new ArrayList<>();
            synchronized (rechargeStages) {
                for (int[] s : rechargeStages) {
                    Map<String, Object> stage = new LinkedHashMap<>();
                    stage.put("minmoney", s[0]);
                    stage.put("maxmoney", s[1]);
                    stage.put("rebateratio", s[2]);
                    stages.add(stage);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rc", 0);
            m.put("type", rechargeRebateType);
            m.put("maxrandomrebate", maxRandomRebate);
            m.put("festivalinvalid", false);
            m.put("stages", stages);
            return GSON.toJson(m);
        }

        String levelInfo(XyRequest r) {
            String err = checked(r);
            if (err != null) {
                return err;
            }
            Wallet w = wallet(r.param("username"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rc", 0);
            m.put("level", w.level);
            m.put("rebaterate", CentreBRequests.Data.LEVEL_REBATE[Integer.parseInt(w.level)]);
            m.put("rebateflag", w.rechargedThisMonth ? 1 : 0);
            m.put("prerogativeratio", prerogativeRatio);
            m.put("viprebatestate", 1);
            m.put("viprebaterate", 0);
            return GSON.toJson(m);
        }

        /** The cashier page the QR code or the H5 pay page opens: the order and what is left to pay. */
        String cashierPage(XyRequest r) {
            Order o = orders.get(r.param("orderno"));
            if (o == null) {
                return "<html><body>no such order</body></html>";
            }
            return "<html><body><p>" + o.subject + "</p><p>" + o.payAmount / 100.0 + "</p><p>"
                    + (o.paid ? "paid" : "not paid") + "</p></body></html>";
        }
    }

    private static String pluginBytes() {
        char[] bytes = new char[600 * 1024];
        java.util.Arrays.fill(bytes, 'P');
        return new String(bytes);
    }
}
