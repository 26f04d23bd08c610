/*
 * Reads and writes single boolean and string settings through SharedPreferences obtained from
 * App.appContext, which must be set before any call. Each key gets its own private preferences
 * file named after the key, and the value is stored under that same key inside it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlarex.superzan.App;

public class SpUtils {

    public static final String USER_QQ_KEY = "USER_QQ";
    public static final String USER_ICON_URL_KEY = "USER_ICON_URL";
    public static final String HAVE_USE_TUIGUANG_KEY = "HAVE_USE_TUIGUANG";
    public static final String USER_MOBILE_KEY = "USER_MOBILE";
    public static final String QUDAO_FIRST_KEY = "QUDAO_FIRST";
    public static final String IS_VIP_KEY = "IS_VIP";
    public static final String SHOW_VIP_AD_TIME_KEY = "SHOW_VIP_AD_TIME";

    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp = App.appContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        editor.apply();
    }

    public static boolean getBoolean(String key) {
        SharedPreferences sp = App.appContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        // An unset key reads as false here, and as an empty string in getString.
        return sp.getBoolean(key, false);
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = App.appContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(String key) {
        SharedPreferences sp = App.appContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

}
