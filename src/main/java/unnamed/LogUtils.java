/*
 * Gates debug logging on a static flag set by initLogger. While the flag is false, log and
 * logObject print nothing, and logObject skips Gson serialisation.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;

/**
 * 日志工具，initLogger(false) 时什么都不输出
 */
public class LogUtils {

    private static final String TAG = "SuperZan";
    /**
     * false until initLogger is called, so logging is off by default.
     */
    private static boolean enabled;

    public static void initLogger(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    public static void log(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    /**
     * 以 JSON 输出对象
     */
    public static void logObject(Object object) {
        if (enabled) {
            Log.d(TAG, new Gson().toJson(object));
        }
    }
}
