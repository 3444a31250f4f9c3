/*
 * Part of the XY server stand-in (see XyServer): the player accounts and the requests of login, register,
 * SMS codes, phone binding, third-party (QQ web / WeChat QR) login, logout and the play-time heartbeat.
 * Stands in for the XY account server (account.php, sms/send.php, account/wxqr.php, v1/tbd.php).
 *
 * Passwords are kept as the client sends them (MD5 of the clear text, "" = none). Other request groups
 * (password reset/change, real name, cancel account) get the data with AccountRequests.accounts(server) and use
 * its public members: accounts (user name -> Account), find/byName/byPhone/byThirdParty/authenticate to look
 * accounts up, checkCode/smsCode for the SMS codes sent (per phone and type), loginAnswer for a login answer.
 * SMS types the client sends: 1 register, 4 bind, 5 third-party login with a phone (others as their callers).
 */
package stubs.xy;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AccountRequests implements XyServer.Module {
    /** rc: user name or password wrong (also: bad third-party token, failed bind in third-party login) */
    public static final int RC_WRONG_PASSWORD = -4;
    /** rc: too many failed logins */
    public static final int RC_LOCKED = -5;
    /** rc: the phone (or user name) is already taken by an account with a password */
    public static final int RC_TAKEN = -2;
    /** rc: the phone belongs to an account that has no password yet */
    public static final int RC_NO_PASSWORD = -16;
    /** rc: register refused */
    public static final int RC_REGISTER_FAILED = -3;
    /** rc: wrong SMS code */
    public static final int RC_WRONG_CODE = -8;
    /** rc: no such account */
    public static final int RC_NO_ACCOUNT = -1;
    /** heartbeat rc: play time used up (forced logout) / little time left */
    public static final int RC_TIME_UP = 1;
    public static final int RC_TIME_LEFT = 2;

    public static final String TYPE_QQ = "qq";
    public static final String TYPE_WECHAT = "wx_qr";

    /** One player account. */
    public static final class Account {
        public final String userName;
        public volatile String phone = "";
        /** as the client sends it: MD5 of the clear text; "" = no password yet */
        public volatile String password = "";
        /** real-name record ("" = none) */
        public volatile String realName = "";
        public volatile String idNumber = "";
        public volatile boolean cancelled;
        /** third-party login type (qq / wx_qr) -> open id */
        public final Map<String, String> thirdParty = new ConcurrentHashMap<>();
        /** last login time (epoch seconds, "" before the first login) and whether the player is logged in */
        public volatile String timestamp = "";
        public volatile boolean online;
        public volatile int failedLogins;
        /** play time counted by the heartbeat today (seconds) and the last heartbeat (ms) */
        public volatile int playedSeconds;
        public volatile long lastHeartbeat;

        Account(String userName) {
            this.userName = userName;
        }

        /** yyyyMMdd from the id number of the real-name record, "" when there is none */
        public String birthday() {
            return idNumber.length() >= 14 ? idNumber.substring(6, 14) : "";
        }

        /** Age in years by the real-name record, -1 without one. */
        public int age() {
            String b = birthday();
            if (b.isEmpty()) {
                return -1;
            }
            Calendar now = Calendar.getInstance();
            int md = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
            int age = now.get(Calendar.YEAR) - Integer.parseInt(b.substring(0, 4));
            return md < Integer.parseInt(b.substring(4, 8)) ? age - 1 : age;
        }
    }

    /** An SMS code sent to a phone. */
    public static final class SmsCode {
        public final String phone;
        public final String type;
        public final String code;
        public final long sentAt;

        SmsCode(String phone, String type, String code, long sentAt) {
            this.phone = phone;
            this.type = type;
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /** A WeChat QR login session: confirmed once the player scanned it with a WeChat account. */
    private static final class QrSession {
        final long expiresAt;
        volatile String openId;

        QrSession(long expiresAt) {
            this.expiresAt = expiresAt;
        }
    }

    private static final Gson GSON = new Gson();
    private static final Map<XyState, Accounts> ACCOUNTS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The account data of a running stand-in. */
    public static Accounts accounts(XyServer server) {
        return ACCOUNTS.get(server.state);
    }

    @Override
    public void install(XyServer server) {
        ACCOUNTS.put(server.state, new Accounts(server));
    }

    /** The accounts, the SMS codes and third-party sessions of one stand-in, and its account requests. */
    public static final class Accounts {
        private final Random random = new Random();

        /** user name -> account */
        public final Map<String, Account> accounts = new ConcurrentHashMap<>();
        /** every SMS code sent, in order */
        public final List<SmsCode> smsSent = new CopyOnWriteArrayList<>();
        /** minimum time between two codes to the same phone and type (ms) */
        public volatile long smsInterval = 60_000;
        /** failed logins after which an account is refused (RC_LOCKED) until a reset */
        public volatile int maxFailedLogins = 5;
        /** daily play time of a player under 18 (by the real-name record) or without one; warning before the end */
        public volatile int minorDailySeconds = 3600;
        public volatile int warnSeconds = 600;
        /** bonus given on registering / binding a phone */
        public volatile int registerPoints = 10;
        public volatile int registerExperience = 10;
        public volatile int bindPhonePoints = 20;
        public volatile int bindPhoneExperience = 20;

        /** third-party access token -> "type:openid"; one-time codes of the QQ page -> "type:openid" */
        private final Map<String, String> tokens = new ConcurrentHashMap<>();
        private final Map<String, String> oauthCodes = new ConcurrentHashMap<>();
        private final Map<String, QrSession> qrSessions = new ConcurrentHashMap<>();
        private final Map<String, SmsCode> lastCodes = new ConcurrentHashMap<>();
        private final XyState state;
        private final XyServer server;

        Accounts(XyServer server) {
            this.server = server;
            this.state = server.state;
            server.route("/account.php", "login", this::login);
            server.route("/account.php", "thirdpartylogin", this::thirdPartyLogin);
            server.route("/account.php", "register", this::register);
            server.route("/account.php", "check_account", this::checkAccount);
            server.route("/account.php", "bindphonenumber", this::bindPhone);
            server.route("/account.php", "logout", this::logout);
            server.route("/account.php", "heartbeat", this::heartbeat);
            server.route("/sms/send.php", this::sendSms);
            server.route("/account/wxqr.php", this::wechatQr);
            server.route("/v1/tbd.php", this::thirdPartyPage);
        }

        // ------------------------------------------------------------------ accounts (for tests and other modules)

        /** Adds an account with a clear-text password ("" for none) and a phone ("" for none). */
        public Account addAccount(String userName, String clearPassword, String phone) {
            Account a = new Account(userName);
            a.password = clearPassword.isEmpty() ? "" : XyRequest.md5(clearPassword);
            a.phone = phone;
            accounts.put(userName, a);
            return a;
        }

        public Account byName(String userName) {
            Account a = accounts.get(userName);
            return a == null || a.cancelled ? null : a;
        }

        public Account byPhone(String phone) {
            if (phone.isEmpty()) {
                return null;
            }
            for (Account a : accounts.values()) {
                if (!a.cancelled && phone.equals(a.phone)) {
                    return a;
                }
            }
            return null;
        }

        public Account byThirdParty(String type, String openId) {
            for (Account a : accounts.values()) {
                if (!a.cancelled && openId.equals(a.thirdParty.get(type))) {
                    return a;
                }
            }
            return null;
        }

        /** The account a request names: by "username", else by "phonenumber". */
        public Account find(XyRequest r) {
            return r.param("username").isEmpty() ? byPhone(r.param("phonenumber")) : byName(r.param("username"));
        }

        /**
         * The account whose "username" and "password" a request carries (ServerApi.getBaseMap): the stored password,
         * or "qqtoken_"/"wxtoken_" + a token issued to the account's third-party id (AccountStore.getPassword).
         */
        public Account authenticate(XyRequest r) {
            Account a = byName(r.param("username"));
            String pwd = r.param("password");
            if (a == null || pwd.isEmpty()) {
                return null;
            }
            if (pwd.equals(a.password)) {
                return a;
            }
            for (String prefix : new String[]{"qqtoken_", "wxtoken_"}) {
                if (pwd.startsWith(prefix)) {
                    String owner = tokens.get(pwd.substring(prefix.length()));
                    String type = prefix.startsWith("qq") ? TYPE_QQ : TYPE_WECHAT;
                    if (owner != null && owner.equals(type + ":" + a.thirdParty.get(type))) {
                        return a;
                    }
                }
            }
            return null;
        }

        /** Checks the last code sent to the phone for the type; a right code is used up. */
        public boolean checkCode(String phone, String type, String code) {
            SmsCode sent = lastCodes.get(phone + "#" + type);
            if (sent == null || code.isEmpty() || !sent.code.equals(code)) {
                return false;
            }
            lastCodes.remove(phone + "#" + type);
            return true;
        }

        /** The code last sent to the phone for the type and still unused, or null. */
        public String smsCode(String phone, String type) {
            SmsCode sent = lastCodes.get(phone + "#" + type);
            return sent == null ? null : sent.code;
        }

        /** The login answer (fields of XySdkConfig.syncBaseInfo), with the sign the GP server checks. */
        public Map<String, Object> loginAnswer(Account a, String appSecret) {
            a.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            a.online = true;
            a.failedLogins = 0;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rc", 0);
            m.put("username", a.userName);
            m.put("phonenumber", a.phone);
            m.put("timestamp", a.timestamp);
            m.put("sign", XyRequest.md5(a.userName + a.timestamp + appSecret));
            m.put("birthday", a.birthday());
            return m;
        }

        /** A WeChat account scans the QR of a session (what the player's phone does); false when expired/unknown. */
        public boolean scanQr(String ticket, String wechatOpenId) {
            QrSession s = qrSessions.get(ticket);
            if (s == null || System.currentTimeMillis() > s.expiresAt) {
                return false;
            }
            s.openId = wechatOpenId;
            return true;
        }

        // ------------------------------------------------------------------ requests

        private String secret(XyRequest r) {
            return state.apps.get(r.param("appid")).secret;
        }

        private String login(XyRequest r) {
            String err = CoreRequests.checkSigned(state, r);
            if (err != null) {
                return err;
            }
            Account a = find(r);
            if (a == null) {
                return CoreRequests.rc(RC_WRONG_PASSWORD);
            }
            if (a.failedLogins >= maxFailedLogins) {
                return CoreRequests.rc(RC_LOCKED);
            }
            if (a.password.isEmpty() || !a.password.equals(r.param("password"))) {
                a.failedLogins++;
                return CoreRequests.rc(RC_WRONG_PASSWORD);
            }
            return GSON.toJson(loginAnswer(a, secret(r)));
        }

        /**
         * By token and open id: the linked account, or newaccount "1" when the id has none yet. With a phone, SMS code
         * (type 5) and password (BindPhoneActivity "login"): links the id to the phone's password-less account or to a
         * new account with that phone and password.
         */
        private String thirdPartyLogin(XyRequest r) {
            String err = CoreRequests.checkSigned(state, r);
            if (err != null) {
                return err;
            }
            String type = r.param("thirdlogintype");
            String openId = r.param("openid");
            if (openId.isEmpty() || !(type + ":" + openId).equals(tokens.get(r.param("accesstoken")))) {
                return CoreRequests.rc(RC_WRONG_PASSWORD);
            }
            Account a = byThirdParty(type, openId);
            String phone = r.param("phonenumber");
            if (a == null && !phone.isEmpty()) {
                Account owner = byPhone(phone);
                if (!checkCode(phone, "5", r.param("smscode"))) {
                    return CoreRequests.rc(RC_WRONG_CODE);
                }
                if (owner != null && !owner.password.isEmpty()) {
                    return CoreRequests.rc(RC_WRONG_PASSWORD);
                }
                a = owner != null ? owner : newAccount(type + "_");
                a.phone = phone;
                a.password = r.param("password");
                a.thirdParty.put(type, openId);
            }
            if (a == null) {
                return CoreRequests.answer("newaccount", "1");
            }
            Map<String, Object> m = loginAnswer(a, secret(r));
            m.put("newaccount", "0");
            return GSON.toJson(m);
        }

        /** Phone (SMS code type 1) and an optional user name; a password-less phone account gets its password. */
        private String register(XyRequest r) {
            String err = CoreRequests.checkSigned(state, r);
            if (err != null) {
                return err;
            }
            String phone = r.param("phonenumber");
            String name = r.param("username");
            if (!checkCode(phone, "1", r.param("smscode"))) {
                return CoreRequests.rc(RC_WRONG_CODE);
            }
            Account owner = byPhone(phone);
            if ((owner != null && (!owner.password.isEmpty() || !name.isEmpty()))
                    || (!name.isEmpty() && accounts.containsKey(name))) {
                return CoreRequests.rc(RC_REGISTER_FAILED);
            }
            Account a = owner != null ? owner : name.isEmpty() ? newAccount("xy") : addAccount(name, "", "");
            a.phone = phone;
            a.password = r.param("password");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rc", 0);
            m.put("username", a.userName);
            m.put("phonenumber", phone);
            m.put("points", registerPoints);
            m.put("experience", registerExperience);
            m.put("bindphonepoints", bindPhonePoints);
            m.put("bindphoneexperience", bindPhoneExperience);
            return GSON.toJson(m);
        }

        private Account newAccount(String prefix) {
            String name;
            do {
                name = prefix + (10000000 + random.nextInt(90000000));
            } while (accounts.containsKey(name));
            return addAccount(name, "", "");
        }

        /** rc 0 free, RC_TAKEN taken (account with a password / user name in use), RC_NO_PASSWORD password-less. */
        private String checkAccount(XyRequest r) {
            String err = CoreRequests.checkSigned(state, r);
            if (err != null) {
                return err;
            }
            if (r.has("username")) {
                return CoreRequests.rc(accounts.containsKey(r.param("username")) ? RC_TAKEN : 0);
            }
            Account a = byPhone(r.param("phonenumber"));
            return CoreRequests.rc(a == null ? 0 : a.password.isEmpty() ? RC_NO_PASSWORD : RC_TAKEN);
        }

        /** Binds the phone (SMS code type 4) to the user; a password given becomes the account's password. */
        private String bindPhone(XyRequest r) {
            String err = CoreRequests.checkSigned(state, r);
            if (err != null) {
                return err;
            }
            Account a = byName(r.param("username"));
            String phone = r.param("phonenumber");
            if (a == null) {
                return CoreRequests.rc(RC_NO_ACCOUNT);
            }
            if (!checkCode(phone, "4", r.param("smscode"))) {
                return CoreRequests.rc(RC_WRONG_CODE);
            }
            Account owner = byPhone(phone);
            if (owner != null && owner != a) {
                if (!owner.password.isEmpty()) {
                    return CoreRequests.rc(RC_TAKEN);
                }
                owner.phone = "";
            }
            a.phone = phone;
            if (!r.param("password").isEmpty()) {
                a.password = r.param("password");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rc", 0);
            m.put("bindphonepoints", bindPhonePoints);
            m.put("bindphoneexperience", bindPhoneExperience);
            return GSON.toJson(m);
        }

        private String logout(XyRequest r) {
            String err = CoreRequests.checkSigned(state, r);
            if (err != null) {
                return err;
            }
            Account a = byName(r.param("username"));
            if (a == null) {
                return CoreRequests.rc(RC_NO_ACCOUNT);
            }
            a.online = false;
            return CoreRequests.rc(0);
        }

        /**
         * Counts play time between heartbeats (at most two minutes a beat) when the app has duration control on;
         * players under 18 or without a real-name record have minorDailySeconds a day.
         */
        private String heartbeat(XyRequest r) {
            String err = CoreRequests.checkSigned(state, r);
            if (err != null) {
                return err;
            }
            Account a = byName(r.param("username"));
            if (a == null || !a.online) {
                return CoreRequests.rc(RC_NO_ACCOUNT);
            }
            long now = System.currentTimeMillis();
            if (a.lastHeartbeat > 0) {
                a.playedSeconds += (int) Math.min(120, (now - a.lastHeartbeat) / 1000);
            }
            a.lastHeartbeat = now;
            int age = a.age();
            if (state.apps.get(r.param("appid")).durationctrl == 0 || age >= 18) {
                return CoreRequests.rc(0);
            }
            int left = minorDailySeconds - a.playedSeconds;
            if (left <= 0) {
                a.online = false;
                return CoreRequests.error(RC_TIME_UP, "今日游戏时间已用完");
            }
            if (left > warnSeconds) {
                return CoreRequests.rc(0);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rc", RC_TIME_LEFT);
            m.put("msg", "今日剩余游戏时间" + (left + 59) / 60 + "分钟");
            m.put("left", left);
            return GSON.toJson(m);
        }

        /** {"success":"true"} or {"success":"false","errorcode":...}; a code per phone and type. */
        private String sendSms(XyRequest r) {
            Map<String, Object> m = new LinkedHashMap<>();
            String phone = r.param("phonenumber");
            String type = r.param("type");
            SmsCode last = lastCodes.get(phone + "#" + type);
            long now = System.currentTimeMillis();
            if (CoreRequests.checkSigned(state, r) != null) {
                m.put("errorcode", "isv.INVALID_SIGN");
            } else if (!phone.matches("1[0-9]{10}") || type.isEmpty()) {
                m.put("errorcode", "isv.MOBILE_NUMBER_ILLEGAL");
            } else if (last != null && now - last.sentAt < smsInterval) {
                m.put("errorcode", "isv.BUSINESS_LIMIT_CONTROL");
            } else {
                SmsCode code = new SmsCode(phone, type, String.format("%06d", random.nextInt(1000000)), now);
                lastCodes.put(phone + "#" + type, code);
                smsSent.add(code);
                m.put("success", "true");
                return GSON.toJson(m);
            }
            m.put("success", "false");
            return GSON.toJson(m);
        }

        /** A new WeChat QR session: its content is the scan page of this server. */
        private String wechatQr(XyRequest r) {
            String ticket = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            int expire = 300;
            qrSessions.put(ticket, new QrSession(System.currentTimeMillis() + expire * 1000L));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url", server.baseUrl() + "/v1/tbd.php?type=" + TYPE_WECHAT + "&scan=" + ticket);
            m.put("expireSeconds", expire);
            m.put("ticket", ticket);
            return GSON.toJson(m);
        }

        /**
         * The third-party page (tbd.php):
         * type=qq: the QQ login page; with user=&lt;QQ open id&gt; (the page's form) it redirects to a URL with
         * code=…&amp;state=xyaz (what XYWebActivity catches); with code=… it gives access_token and openid.
         * type=wx_qr: scan=&lt;ticket&gt;&amp;user=&lt;WeChat open id&gt; confirms a QR session; code=&lt;ticket&gt; gives
         * access_token and openid once the session is confirmed ({} before).
         */
        private String thirdPartyPage(XyRequest r) {
            String type = r.param("type");
            String code = r.param("code");
            Map<String, Object> m = new LinkedHashMap<>();
            String owner = null;
            if (TYPE_QQ.equals(type) && !code.isEmpty()) {
                owner = oauthCodes.remove(code);
            } else if (TYPE_QQ.equals(type) && !r.param("user").isEmpty()) {
                String c = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
                oauthCodes.put(c, TYPE_QQ + ":" + r.param("user"));
                return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + server.baseUrl()
                        + "/v1/tbd.php?type=qq&code=" + c + "&state=xyaz\"></head></html>";
            } else if (TYPE_QQ.equals(type)) {
                return "<html><body><form action=\"tbd.php\"><input type=\"hidden\" name=\"type\" value=\"qq\">"
                        + "QQ <input name=\"user\"><input type=\"submit\" value=\"登录\"></form></body></html>";
            } else if (TYPE_WECHAT.equals(type) && !r.param("scan").isEmpty()) {
                m.put("rc", scanQr(r.param("scan"), r.param("user")) ? 0 : -1);
                return GSON.toJson(m);
            } else if (TYPE_WECHAT.equals(type)) {
                QrSession s = qrSessions.get(code);
                if (s != null && s.openId != null && !s.openId.isEmpty()) {
                    qrSessions.remove(code);
                    owner = TYPE_WECHAT + ":" + s.openId;
                }
            }
            if (owner != null) {
                String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
                tokens.put(token, owner);
                m.put("access_token", token);
                m.put("openid", owner.substring(owner.indexOf(':') + 1));
            }
            return GSON.toJson(m);
        }
    }
}
