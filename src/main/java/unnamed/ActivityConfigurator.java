/*
 * Sets the status bar of the given activity to the app's primary colour on Android 5.0 and later.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.ixlarex.superzan.R;

/**
 * 页面通用设置：状态栏使用主色
 */
public class ActivityConfigurator {

    public static void configure(Activity activity) {
        // setStatusBarColor exists only from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        }
    }
}
