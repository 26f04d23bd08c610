/*
 * Starts activities with a fade transition. All four entry points end in the three-argument
 * startActivity, and only that one can finish the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面跳转，统一使用淡入淡出动画
 */
public class Navigator {

    public static void startActivity(Activity activity, Intent intent) {
        startActivity(activity, intent, false);
    }

    /**
     * finish 为 true 时跳转后关闭当前页面
     */
    public static void startActivity(Activity activity, Intent intent, boolean finish) {
        activity.startActivity(intent);
        // Must follow startActivity so the fade applies to this transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (finish) {
            // Finishing after the start removes the current screen from the back stack once the
            // new one is requested.
            activity.finish();
        }
    }

    public static void start(Activity activity, Intent intent) {
        startActivity(activity, intent);
    }

    public static void navigate(Activity activity, Intent intent) {
        startActivity(activity, intent);
    }
}
