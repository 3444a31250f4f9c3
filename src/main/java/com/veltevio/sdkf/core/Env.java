package com.veltevio.sdkf.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Env {

    /** A random id made on first use and kept in the app's preferences. */
    public static String getDeviceUuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("CRASHEYE_ENV", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }
}
