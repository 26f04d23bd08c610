/*
 * Forwards activity resume and pause to MobclickAgent for page statistics; each onResume should be
 * paired with an onPause.
 */
package unnamed;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * 页面统计，交给友盟
 */
public class PageTracker {

    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
