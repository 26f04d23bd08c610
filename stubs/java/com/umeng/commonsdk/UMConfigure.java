// Stand-in for Umeng's common SDK UMConfigure (not served by Maven Central): keeps the settings in
// static fields; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static String sAppKey;
    private static String sChannel;
    private static boolean sLogEnabled;
    private static boolean sEncryptEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        // Logs on every init whatever setLogEnabled was given, while the Umeng SDK logs only when
        // logging is enabled.
        Log.d("UMConfigure", "init " + appKey + " channel " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
        sEncryptEnabled = enabled;
    }
}
