package com.lorretra.xysdk.tools;

import android.content.Context;

import com.lorretra.xysdk.config.XySdkConfig;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 运行平台信息：系统属性、MAC 地址、手机/模拟器
 */
public class PlatformUtils {

    public static String getprop(String key, String defaultValue) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            String value = (String) method.invoke(cls, key, defaultValue);
            return value == null || value.length() == 0 ? defaultValue : value;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 模拟器版本，手机上为 "0"
     */
    public static String getMemuVersion() {
        return getprop("lorretra.memu_version", "0");
    }

    /**
     * 模拟器宿主机的 MAC 地址，手机上为空
     */
    public static String getHostMacProp() {
        return getprop("lorretra.host_mac", "");
    }

    /**
     * 本机 wlan0 的 MAC 地址，取不到时为空
     */
    public static String getWlanMac(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean platformIsPhone() {
        return !XySdkConfig.isEmulator();
    }
}
