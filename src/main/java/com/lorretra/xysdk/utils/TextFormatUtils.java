/*
 * Static formatting helpers for the SDK's UI: dates from timestamps, signed money amounts, masked
 * phone numbers, coupon scope text, colored spans and string lookup by resource name. Most date
 * helpers take seconds since the epoch and multiply by 1000, but convertTimestampToDateString
 * takes milliseconds. The today checks share getTodayStartInSeconds, so compareWithToday, isToday,
 * isBeforeToday and isAfterToday all measure against local midnight of the current day. The ext
 * parsers read comma-separated key=value text.
 */
package com.lorretra.xysdk.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.lorretra.xysdk.bean.CouponBaseBean;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class TextFormatUtils {

    /**
     * Always two decimal places and no grouping separators. Shared by getUnsignedAmount.
     */
    static DecimalFormat amountFormat = new DecimalFormat("######0.00");

    /**
     * 判断今天
     *
     * @param timestamp (seconds)
     * @return -1表示此日期比今天早
     * 0 今天
     * 1 今天之后
     */
    public static int compareWithToday(long timestamp) {
        // Example: if today starts at T seconds, then T-1 gives -1, T+86399 gives 0 and T+86400
        // gives 1.
        if (isBeforeToday(timestamp)) {
            return -1;
        } else if (isAfterToday(timestamp)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 毫秒时间戳转化为日期字符串(2018-02-06)
     */
    public static String convertTimestampToDateString(long timestamp) {
        // Unlike the other date helpers, this one uses the argument directly as milliseconds.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(timestamp));
    }

    /**
     * 添加额度前缀+X.XX
     */
    public static String getAmount(double amount) {
        String prefix = "";
        // Zero gets no sign: 0 gives "0.00", 2.5 gives "+2.50" and -2.5 gives "-2.50".
        if (amount > 0) {
            prefix = "+";
        } else if (amount < 0) {
            prefix = "-";
        }
        return prefix + getUnsignedAmount(amount);
    }

    //获取优惠券范围信息
    public static String getCouponsInfo(Context context, String applicableType,
                                        List<CouponBaseBean.Name> nameList) {

        if (TextUtils.isEmpty(applicableType)) {
            return "";
        }
        String prefix = "";
        String suffix = "";
        // An unknown type leaves prefix and suffix empty but still lists the names.
        switch (applicableType) {
            case "blacklist":
                prefix = getString(context, "xy_tips_coupons_support_black_list_1");
                suffix = getString(context, "xy_tips_coupons_support_black_list_2");
                break;
            case "whitelist":
                prefix = getString(context, "xy_tips_coupons_support_white_list_1");
                suffix = getString(context, "xy_tips_coupons_support_white_list_2");
                break;
            case "full":
                // "full" returns before the name list is checked, so it needs no names.
                return getString(context, "xy_tips_coupons_support_all");
            default:
                break;
        }
        if (nameList == null || nameList.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Each name is wrapped in curly quotes and the names are joined with commas. For example,
        // names A and B give “A”,“B” between the prefix and the suffix.
        for (int i = 0; i < nameList.size(); i++) {
            stringBuilder.append("“");
            stringBuilder.append(nameList.get(i).getName());
            stringBuilder.append("”");
            if(i != nameList.size() -1){
                stringBuilder.append(",");//最后一个没有逗号
            }
        }
        return prefix + stringBuilder.toString() + suffix;
    }

    /**
     * 产生日期字符串(2018.02.06)
     */
    public static String getDate(long timestamp) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(new Date(timestamp * 1000));
    }

    /**
     * 产生时间日期字符串 (seconds since 1970.)
     */
    public static String getDateBy(long timestamp,String format) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(format);
        return sdf.format(new Date(timestamp * 1000));
    }

    /**
     * 产生时间日期字符串 精确到分钟 (2018/02/06 20:01)
     *
     * @param timestamp (seconds)
     */
    public static String getDateMin(long timestamp) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm");
        return sdf.format(new Date(timestamp * 1000));
    }


    /**
     * 产生时间日期字符串 精确到秒(2018/02/06 20:01:02)
     *
     * @param timestamp (seconds)
     */
    public static String getDateTime(long timestamp) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(new Date(timestamp * 1000));
    }

    /**
     * 小时分钟日期字符串(08:00)
     */
    public static String getHourAndMin(long timestamp) {
        return getDateBy(timestamp,"HH:mm");
    }

    /**
     * 获取一个屏蔽某些位数的电话号码
     */
    public static String getMaskPhoneNumber(String phoneNumber) {
        // Only 11-character numbers are masked. For example, "12345678901" becomes "123****8901";
        // any other length returns "".
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            return "";
        }
        return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
    }

    /**
     * 月日字符串(03-06)
     */
    public static String getMonthAndDay(long timestamp) {
        SimpleDateFormat date = new SimpleDateFormat("MM-dd");
        return date.format(new Date(timestamp * 1000));
    }


    /**
     * 返回SpannableStringBuilder，用于设置textview的颜色
     */
    public static SpannableStringBuilder getSpannableColorString(int colorResId, String text, int start,
                                                                 int end, Context context) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(context, colorResId));
        // The span ends at start + end, so end works as a length. With start 2 and end 3, the
        // characters at indices 2 to 4 are colored.
        stringBuilder.setSpan(foregroundColorSpan, start, start + end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    public static String getString(Context context, String resourceName) {
        // Finds the numeric id for the name through ResourceUtils, then reads the text from the
        // context's resources.
        return context.getResources().getString(ResourceUtils.getStringID(context, resourceName));
    }

    private static long getTodayStartInSeconds() {
        // Uses the default time zone, so "today" begins at local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayStart = calendar.getTimeInMillis();
        // Integer division drops the milliseconds, which are already zero.
        return todayStart / 1000;
    }

    public static String getUnsignedAmount(double amount) {
        amount = Math.abs(amount);
        return amountFormat.format(amount);
    }

    public static String getUserInfo() {
        // Writes the map from ServerApi.getBaseMap as JSON. Because it is a TreeMap, the keys
        // appear in sorted order.
        TreeMap<String, String> beanTree = ServerApi.getBaseMap();
        Gson gson = new Gson();
        return gson.toJson(beanTree);
    }

    /**
     * 是否是今天之后
     */
    public static boolean isAfterToday(long timestamp) {
        // Tomorrow's midnight and anything later count as after today.
        return timestamp >= (getTodayStartInSeconds() + 24 * 3600);
    }

    /**
     * 是否是今天之前
     */
    public static boolean isBeforeToday(long timestamp) {
        return timestamp < getTodayStartInSeconds();
    }

    public static boolean isThisYear(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        // The current year is read before the calendar is moved to the timestamp.
        calendar.setTimeInMillis(timestamp * 1000);
        return thisYear == calendar.get(Calendar.YEAR);
    }

    /**
     * 是否是今天
     */
    public static boolean isToday(long timestamp) {
        return !(isAfterToday(timestamp) || isBeforeToday(timestamp));
    }

    //从ext字段解析出from的值
    public static String parseFrom(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return "";
        }
        // Only the first segment starting with "from=" is used; "id=7,from=home" yields "home".
        // replace removes every "from=" in that segment.
        String[] splitStrings = ext.split(",");
        for (String string : splitStrings) {
            if (string.startsWith("from=")) {
                String from = string.replace("from=", "");
                return from;
            }
        }
        return "";
    }

    //从ext字段解析出id的值
    public static String parseId(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return "";
        }
        String[] splitStrings = ext.split(",");
        for (String string : splitStrings) {
            // The segment must start with exactly "id=", so a segment like "uid=3" is skipped.
            if (string.startsWith("id=")) {
                String id = string.replace("id=", "");
                return id;
            }
        }
        return "";
    }
}
