/*
 * Debug logging; String.valueOf turns a null message into "null" so Log.d is never handed null.
 */
package com.n7277p.minigame.tools;

import android.util.Log;

public class MiniGameLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
