/*
 * Caches the logged-in account's data in static fields: balance and VIP progress, level details,
 * coupons, the level and privilege lists, the recharge rebate rules and the rebate of the latest
 * payment. Each update method copies a parsed reply bean into these fields and clears the matching
 * refresh flag. Each handle method first turns a JSONObject into that bean with Gson. The
 * needUpdate methods combine those flags with null lists to decide whether to fetch again. init
 * puts every field back to its declared starting value. Nothing here uses locking.
 */
package com.lorretra.xysdk.config;

import com.google.gson.Gson;
import com.lorretra.xysdk.bean.AccountResultBean;
import com.lorretra.xysdk.bean.CouponBaseBean;
import com.lorretra.xysdk.bean.CouponOwnedInfo;
import com.lorretra.xysdk.bean.LevelListResultBean;
import com.lorretra.xysdk.bean.LevelResultBean;
import com.lorretra.xysdk.bean.PointsConvertResultBean;
import com.lorretra.xysdk.bean.RebateResultBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前账号的数据（账户、VIP 等级、优惠券、返利），以及哪些数据需要重新向服务器获取
 */
public class ConfigConstants {
    // 需要重新获取的数据
    public static boolean accountInfoStale = true;
    public static boolean attendanceChanged = true;
    public static boolean effectiveCouponsCountStale = true;
    public static boolean effectiveCouponsAppsStale = true;
    public static boolean everydayTasksStale = true;
    /**
     * The flags above start true so the first read triggers a fetch. The needRefresh flags below
     * start false and are public, so other code raises them.
     */
    public static boolean needRefreshTokenList = true;
    /**
     * Read by both needUpdateAccount and needUpdateLevelInfo, and cleared only by
     * updateAccountInfo and init.
     */
    public static boolean needRefreshAccount = false;
    /**
     * Set through setReloadBill; only init or another setReloadBill call resets it.
     */
    public static boolean needRefreshOrders = false;
    /**
     * Cleared by updateCouponsList.
     */
    public static boolean needRefreshCoupons = false;
    /**
     * Together with a null rebateRules, this decides needUpdateRebateInfo; updateRebateInfo clears
     * it.
     */
    public static boolean needRefreshRebate = false;

    // 账户
    /** 逍遥币余额（分） */
    public static int balance = 0;
    /** 支付前的余额与优惠券张数，用于计算本次获得的数量 */
    public static int purseBefore = 0;
    public static int ticketBefore = 0;
    /**
     * Filled from the account reply; a null level in the reply keeps the previous value, which
     * starts as "0".
     */
    public static String vipLevel = "0";
    public static int currentVipExp = 0;
    public static int maxVipExp = 0;

    // VIP 等级信息
    public static String userLevel = "0";
    /**
     * Filled by updateLevelInfo from the level reply, separately from vipLevel, which the account
     * reply fills.
     */
    public static int rebateRate = 0;
    public static int rebateFlag = 0;
    public static int prerogativeRatio = 0;
    public static int vipRebateState = 0;
    public static float vipRebateRate = 0;

    // 充值返利规则与本次支付的返利
    public static String rebateType;
    /**
     * -1 means there is no rebate result yet; handleRebateResult also stores -1 when the reply
     * lacks a numeric rebate.
     */
    public static int rebateAmount = -1;
    /**
     * Null after init, but an empty string after a rebate result without expirydate.
     */
    public static String expiryDate;
    public static int maxRandomRebate = 0;
    /**
     * Null until the first updateRebateInfo, and needUpdateRebateInfo reads null as never fetched;
     * an empty list afterwards still counts as fetched.
     */
    public static ArrayList<Map<String, String>> rebateRules;
    /**
     * init and updateRebateInfo always store a list here, never null.
     */
    public static List<RebateResultBean.Stage> rebateStages = new ArrayList<RebateResultBean.Stage>();
    private static boolean festivalRebateInvalid = false;

    /**
     * Null until updateCouponsList runs; after that it holds at least an empty list.
     */
    private static List<CouponBaseBean> couponsList;
    /**
     * needUpdateLevelInfo treats a null levelList as never fetched.
     */
    private static List<LevelListResultBean.LevelInfo> levelList;
    private static List<LevelListResultBean.PrivilegesInfo> privilegesList;
    private static PointsConvertResultBean pointsConvertInfo;

    /**
     * 清空账号数据，全部标记为需要重新获取
     */
    public static void init() {
        accountInfoStale = true;
        attendanceChanged = true;
        effectiveCouponsCountStale = true;
        effectiveCouponsAppsStale = true;
        everydayTasksStale = true;
        needRefreshTokenList = true;
        // The needRefresh flags go back to false; only the stale flags force a reload after a
        // reset.
        needRefreshAccount = false;
        needRefreshOrders = false;
        needRefreshCoupons = false;
        needRefreshRebate = false;
        balance = 0;
        purseBefore = 0;
        ticketBefore = 0;
        vipLevel = "0";
        currentVipExp = 0;
        maxVipExp = 0;
        userLevel = "0";
        rebateRate = 0;
        rebateFlag = 0;
        prerogativeRatio = 0;
        vipRebateState = 0;
        vipRebateRate = 0;
        rebateType = null;
        rebateAmount = -1;
        expiryDate = null;
        maxRandomRebate = 0;
        rebateRules = null;
        // A fresh empty list rather than null, so code that iterates the stages after a reset sees
        // zero of them.
        rebateStages = new ArrayList<RebateResultBean.Stage>();
        festivalRebateInvalid = false;
        couponsList = null;
        levelList = null;
        privilegesList = null;
        pointsConvertInfo = null;
    }

    /**
     * True when the account was never fetched since init or a refresh was requested;
     * updateAccountInfo clears both inputs.
     */
    public static boolean needUpdateAccount() {
        return accountInfoStale || needRefreshAccount;
    }

    /**
     * Turns false only after updateLevelList has stored a list and updateAccountInfo has cleared
     * needRefreshAccount.
     */
    public static boolean needUpdateLevelInfo() {
        return levelList == null || needRefreshAccount;
    }

    /**
     * True before the first rebate update, because rebateRules starts null, or while
     * needRefreshRebate is set.
     */
    public static boolean needUpdateRebateInfo() {
        return rebateRules == null || needRefreshRebate;
    }

    public static boolean isFestivalRebateInvalid() {
        return festivalRebateInvalid;
    }

    public static void setReloadBill(boolean reload) {
        needRefreshOrders = reload;
    }

    public static void updateAccountInfo(AccountResultBean account) {
        balance = account.getBalance();
        // Each call overwrites purseBefore and ticketBefore with this same reply's values, so
        // afterwards they equal the current balance and ticket count.
        purseBefore = account.getBalance();
        ticketBefore = account.getTicketcount();
        // A null level keeps the previous value instead of storing null.
        if (account.getLevel() != null) {
            vipLevel = account.getLevel();
        }
        currentVipExp = account.getExperience();
        maxVipExp = account.getMaxexperience();
        // Clears both flags that needUpdateAccount checks.
        accountInfoStale = false;
        needRefreshAccount = false;
    }

    public static void handleAccountInfoResult(JSONObject result) {
        // Goes through the JSON text because Gson parses strings, not org.json objects.
        updateAccountInfo(new Gson().fromJson(result.toString(), AccountResultBean.class));
    }

    public static void updateCouponsList(CouponOwnedInfo coupons) {
        // A missing ticket list is stored as an empty list, so getCouponsList returns null only
        // before the first update or after init.
        couponsList = coupons.getTickets() == null ? new ArrayList<CouponBaseBean>() : coupons.getTickets();
        needRefreshCoupons = false;
    }

    public static List<CouponBaseBean> getCouponsList() {
        return couponsList;
    }

    public static void updateLevelInfo(LevelResultBean level) {
        // A null level keeps the current userLevel; the numeric fields below are always
        // overwritten.
        if (level.getLevel() != null) {
            userLevel = level.getLevel();
        }
        rebateRate = level.getRebaterate();
        rebateFlag = level.getRebateflag();
        prerogativeRatio = level.getPrerogativeratio();
        vipRebateState = level.getViprebatestate();
        vipRebateRate = level.getViprebaterate();
    }

    public static void handleLevelInfoResult(JSONObject result) {
        updateLevelInfo(new Gson().fromJson(result.toString(), LevelResultBean.class));
    }

    /**
     * Neither list is null after this call, which makes the null check in needUpdateLevelInfo
     * false from here on.
     */
    public static void updateLevelList(LevelListResultBean levels) {
        levelList = levels.getLevellist() == null
                ? new ArrayList<LevelListResultBean.LevelInfo>() : levels.getLevellist();
        privilegesList = levels.getPrivileges() == null
                ? new ArrayList<LevelListResultBean.PrivilegesInfo>() : levels.getPrivileges();
    }

    public static List<LevelListResultBean.LevelInfo> getLevelList() {
        return levelList;
    }

    public static List<LevelListResultBean.PrivilegesInfo> getPrivilegesList() {
        return privilegesList;
    }

    public static void updatePointsConvertInfo(PointsConvertResultBean info) {
        pointsConvertInfo = info;
    }

    /**
     * 充值返利规则：类型、随机返利上限、分段返利（rebateRules 的键为 "minmoney"、"rebateratio"）
     */
    public static void updateRebateInfo(RebateResultBean rebate) {
        rebateType = rebate.getType();
        maxRandomRebate = rebate.getMaxrandomrebate();
        festivalRebateInvalid = rebate.isFestivalinvalid();
        // Replaces a missing stage list with an empty one, so the loop below and later readers
        // never see null.
        rebateStages = rebate.getStages() == null ? new ArrayList<RebateResultBean.Stage>() : rebate.getStages();
        // Rebuilt from scratch on each call, so rules from an earlier reply do not remain.
        rebateRules = new ArrayList<Map<String, String>>();
        for (RebateResultBean.Stage stage : rebateStages) {
            Map<String, String> rule = new HashMap<String, String>();
            // For a stage with minmoney 10000 and ratio 5.8, the map becomes minmoney "10000" and
            // rebateratio "5". The int cast truncates, and maxmoney is not copied into these maps.
            rule.put("minmoney", String.valueOf(stage.getMinmoney()));
            rule.put("rebateratio", String.valueOf((int) stage.getRebateratio()));
            rebateRules.add(rule);
        }
        // With rebateRules non-null and this flag false, needUpdateRebateInfo stays false until
        // the flag is raised again.
        needRefreshRebate = false;
    }

    /**
     * Same JSON-text round trip as the other handle methods.
     */
    public static void handleRebateInfoResult(JSONObject result) {
        updateRebateInfo(new Gson().fromJson(result.toString(), RebateResultBean.class));
    }

    /**
     * 本次支付的返利：rebate 返利数量（分），type 返利类型，expirydate 返利的有效期
     */
    public static void handleRebateResult(JSONObject result) {
        // optInt returns -1 when rebate is missing or not a number, the same as the reset value.
        rebateAmount = result.optInt("rebate", -1);
        // Overwrites the rule type that updateRebateInfo stored; an absent type becomes null
        // through the fallback.
        rebateType = result.optString("type", null);
        // No fallback is given, so a missing expirydate becomes an empty string rather than null.
        expiryDate = result.optString("expirydate");
    }
}
