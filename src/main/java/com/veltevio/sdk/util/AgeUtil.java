/*
 * Computes age in completed years from a birth date, using the device's default calendar and time
 * zone.
 */
package com.veltevio.sdk.util;

import java.util.Calendar;
import java.util.Date;

public class AgeUtil {

    /**
     * Full years from the birth date to today.
     */
    public static int getAgeByDate(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int monthDiff = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        // Drops one year while this year's birthday is still ahead: someone born 15 June 2000 is
        // 24 − 1 = 23 on 10 June 2024.
        if (monthDiff < 0 || monthDiff == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }
}
