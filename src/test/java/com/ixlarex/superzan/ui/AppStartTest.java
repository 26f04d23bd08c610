package com.ixlarex.superzan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixlarex.superzan.App;
import com.ixlarex.superzan.AppTestBase;
import com.ixlarex.superzan.BuildConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.BindView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTestBase {

    /** The launcher opens MainActivity when its countdown ends, with every view bound. */
    @Test
    public void launcherReachesMainScreenWithAllViewsBound() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity splash = launch(launch);
        assertTrue(splash instanceof SplashActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3700));
        Intent next = awaitStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = (MainActivity) launch(next);
        for (Field field : MainActivity.class.getDeclaredFields()) {
            if (field.isAnnotationPresent(BindView.class)) {
                field.setAccessible(true);
                assertNotNull(field.getName(), field.get(main));
            }
        }
        assertEquals("V" + BuildConfig.VERSION_NAME, main.versionStr.getText().toString());
    }
}
