package com.ixlarex.superzan;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

import org.litepal.LitePal;

import unnamed.ApiClient;
import unnamed.HttpLogger;
import unnamed.LogUtils;

/**
 * PackageName: com.ixlarex.superzan
 */
public class App extends Application {
    /**
     * Holds the Application rather than an Activity, so this static reference lives exactly as
     * long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static String spAction = "SP_ACTION_NONE";

    public boolean debugMode = BuildConfig.DEBUG;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so secondary dex files are loaded before onCreate touches any
        // class stored in them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // One flag drives the share SDK, the logger and HTTP body logging; release builds log none
        // of them.
        Config.DEBUG = debugMode;
        LogUtils.initLogger(debugMode);
        ApiClient.getInstance().init(this, debugMode ? HttpLogger.Level.BODY : HttpLogger.Level.NONE);

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "5000", 1, null);
        // Debug builds send Umeng traffic unencrypted with logging on; release builds turn logging
        // off and encryption on.
        if (debugMode) {
            UMConfigure.setLogEnabled(true);
            UMConfigure.setEncryptEnabled(false);
        } else {
            UMConfigure.setLogEnabled(false);
            UMConfigure.setEncryptEnabled(true);
        }
        LitePal.initialize(this);
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
}
