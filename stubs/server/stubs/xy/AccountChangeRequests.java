/*
 * Part of the XY server stand-in (see XyServer): the requests that change a player's account, on the accounts and
 * SMS codes of AccountRequests: reset a forgotten password (SMS type 2), change the password, change the bound
 * phone (old phone SMS type 3, new phone type 4), read and save the real-name record, cancel (delete) the account
 * (SMS type 6; refused while platform coins are left in the player's wallet on the pay stand-in).
 * Stands in for the XY account server's account.php (resetpassword, changepassword, destroyaccount),
 * user/rebindphone.php, user/idcard.php and user/recordidcard.php.
 */
package stubs.xy;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountChangeRequests implements XyServer.Module {
    /** rc: no account has the phone (reset password) */
    public static final int RC_NO_PHONE = -3;
    /** rc: the new phone is bound to another account */
    public static final int RC_PHONE_TAKEN = -11;
    /** rc: platform coins are left: the account cannot be cancelled */
    public static final int RC_COINS_LEFT = -19;
    /** rc: the name and id number do not make a valid record */
    public static final int RC_ID_INVALID = -2;

    private static final Gson GSON = new Gson();
    private XyServer server;

    @Override
    public void install(XyServer server) {
        this.server = server;
        server.route("/account.php", "resetpassword", this::resetPassword);
        server.route("/account.php", "changepassword", this::changePassword);
        server.route("/account.php", "destroyaccount", this::cancelAccount);
        server.route("/user/rebindphone.php", this::rebindPhone);
        server.route("/user/idcard.php", this::idInfo);
        server.route("/user/recordidcard.php", this::saveIdInfo);
    }

    private AccountRequests.Accounts accounts() {
        return AccountRequests.accounts(server);
    }

    /** The phone's account gets the new password (the code sent for type 2); failed logins are forgiven. */
    private String resetPassword(XyRequest r) {
        String err = CoreRequests.checkSigned(server.state, r);
        if (err != null) {
            return err;
        }
        String phone = r.param("phonenumber");
        AccountRequests.Account a = accounts().byPhone(phone);
        if (a == null) {
            return CoreRequests.rc(RC_NO_PHONE);
        }
        if (!accounts().checkCode(phone, "2", r.param("smscode"))) {
            return CoreRequests.rc(AccountRequests.RC_WRONG_CODE);
        }
        a.password = r.param("password");
        a.failedLogins = 0;
        return CoreRequests.answer("username", a.userName);
    }

    private String changePassword(XyRequest r) {
        String err = CoreRequests.checkSigned(server.state, r);
        if (err != null) {
            return err;
        }
        AccountRequests.Account a = accounts().byName(r.param("username"));
        if (a == null) {
            return CoreRequests.rc(AccountRequests.RC_NO_ACCOUNT);
        }
        if (a.password.isEmpty() || !a.password.equals(r.param("oldpassword"))) {
            return CoreRequests.rc(AccountRequests.RC_WRONG_PASSWORD);
        }
        a.password = r.param("password");
        return CoreRequests.rc(0);
    }

    /** Password, then the code sent to the bound phone for type 6, then the wallet must be empty. */
    private String cancelAccount(XyRequest r) {
        String err = CoreRequests.checkSigned(server.state, r);
        if (err != null) {
            return err;
        }
        AccountRequests.Account a = accounts().byName(r.param("username"));
        if (a == null) {
            return CoreRequests.rc(AccountRequests.RC_NO_ACCOUNT);
        }
        if (a.password.isEmpty() || !a.password.equals(r.param("password"))) {
            return CoreRequests.rc(AccountRequests.RC_WRONG_PASSWORD);
        }
        if (!accounts().checkCode(a.phone, "6", r.param("smscode"))) {
            return CoreRequests.rc(AccountRequests.RC_WRONG_CODE);
        }
        PayRequests.Billing billing = PayRequests.billing(server);
        PayRequests.Wallet wallet = billing == null ? null : billing.wallets.get(a.userName);
        if (wallet != null && wallet.balance > 0) {
            return CoreRequests.rc(RC_COINS_LEFT);
        }
        a.cancelled = true;
        a.online = false;
        return CoreRequests.rc(0);
    }

    /** The logged-in player (username / password of the base map), or null. */
    private AccountRequests.Account player(XyRequest r) {
        return accounts().authenticate(r);
    }

    /** Code of the old phone (type 3), the new phone free, code of the new phone (type 4). */
    private String rebindPhone(XyRequest r) {
        String err = CoreRequests.checkSigned(server.state, r);
        if (err != null) {
            return err;
        }
        AccountRequests.Account a = player(r);
        if (a == null) {
            return CoreRequests.rc(CentreRequests.RC_NOT_LOGGED_IN);
        }
        String phone = r.param("newphone");
        if (!accounts().checkCode(a.phone, "3", r.param("oldcode"))) {
            return CoreRequests.rc(AccountRequests.RC_WRONG_CODE);
        }
        AccountRequests.Account owner = accounts().byPhone(phone);
        if (owner != null && owner != a) {
            return CoreRequests.rc(RC_PHONE_TAKEN);
        }
        if (!accounts().checkCode(phone, "4", r.param("newcode"))) {
            return CoreRequests.rc(AccountRequests.RC_WRONG_CODE);
        }
        a.phone = phone;
        return CoreRequests.rc(0);
    }

    /** The player's real-name record: the name and the id number with its middle hidden ("" when none). */
    private String idInfo(XyRequest r) {
        String err = CoreRequests.checkSigned(server.state, r);
        if (err != null) {
            return err;
        }
        AccountRequests.Account a = player(r);
        if (a == null) {
            return CoreRequests.rc(CentreRequests.RC_NOT_LOGGED_IN);
        }
        String id = a.idNumber;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rc", 0);
        m.put("name", a.realName);
        m.put("idnumber", id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4));
        return GSON.toJson(m);
    }

    /** Stores the record when the name is given and the id number is a valid 18-digit number (check digit). */
    private String saveIdInfo(XyRequest r) {
        String err = CoreRequests.checkSigned(server.state, r);
        if (err != null) {
            return err;
        }
        AccountRequests.Account a = player(r);
        if (a == null) {
            return CoreRequests.rc(CentreRequests.RC_NOT_LOGGED_IN);
        }
        String name = r.param("name").trim();
        String id = r.param("idnumber").trim().toUpperCase();
        if (name.isEmpty() || !validIdNumber(id)) {
            return CoreRequests.rc(RC_ID_INVALID);
        }
        a.realName = name;
        a.idNumber = id;
        return CoreRequests.answer("birthday", a.birthday());
    }

    /** GB 11643: 17 digits and the check character of their weighted sum. */
    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
