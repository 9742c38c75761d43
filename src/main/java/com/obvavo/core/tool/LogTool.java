package com.obvavo.core.tool;

import android.util.Log;

public class LogTool {
    /**
     * Default tag for the one-argument d.
     */
    private static final String TAG = "obvavo" ;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
