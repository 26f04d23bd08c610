/*
 * Robolectric tests of the splash, VIP purchase and permission flows, run against the in-process
 * ZanServer, whose seeded state supplies the expected texts, amounts and URLs. Time is moved on by
 * idling the main looper for fixed spans. Screens are chained by reading the intent each activity
 * started. A payment is completed by the test itself: it reads the order the app created and calls
 * payOrder with it.
 */
package com.ixlarex.superzan.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.ixlarex.superzan.AppTestBase;
import com.ixlarex.superzan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import unnamed.SpUtils;
import zanserver.ZanServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashVipPermissionTest extends AppTestBase {

    /**
     * Order matters: permissions() compares this array with the request MainActivity makes using
     * assertArrayEquals, and it uses PERMS[1] for the rationale case.
     */
    private static final String[] PERMS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    /**
     * Assumes an explicit intent; an intent with no component would throw NullPointerException
     * here.
     */
    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    /** Splash: the ad image shows; the countdown opens MainActivity after 3.6 s, not at 3.0 s. */
    @Test
    public void splashCountdown() {
        SplashActivity a = launch(SplashActivity.class);
        ImageView ad = a.findViewById(R.id.splash_img);
        await(() -> loaded(ad));
        // Moves the clock to 3.0 s into the countdown, still short of its 3.6 s end, so nothing
        // may have been started and the splash must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        // 700 ms more brings the clock to 3.7 s, past 3.6 s, so MainActivity must now have been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(MainActivity.class.getName(), target(awaitStarted(a)));
        assertTrue(a.isFinishing());

        // A fresh splash whose countdown view is tapped at once must go straight to MainActivity
        // without waiting.
        SplashActivity skip = launch(SplashActivity.class);
        click(skip.findViewById(R.id.count_down));
        assertEquals(MainActivity.class.getName(), target(shadowOf(skip).getNextStartedActivity()));
        assertTrue(skip.isFinishing());
    }

    /** Splash: a tap on the ad opens its page, whose closing leads to MainActivity. */
    @Test
    public void splashAd() throws Exception {
        SplashActivity a = launch(SplashActivity.class);
        ImageView ad = a.findViewById(R.id.splash_img);
        await(() -> loaded(ad));
        click(ad);
        Intent page = shadowOf(a).getNextStartedActivity();
        // ZanServer's banner/splashad.html answer builds this URL as page("splash_ad"), and it
        // must reach the intent unchanged.
        assertEquals(server.baseUrl() + "page/splash_ad.html", page.getStringExtra("url"));
        assertTrue(a.isFinishing());
        // Idling well past 3.6 s shows that the tap stopped the countdown; otherwise a
        // MainActivity start would follow the ad page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The ad page is launched from the captured intent, so WebActivity gets the same url
        // extra, and its back button must lead to MainActivity.
        WebActivity web = (WebActivity) launch(page);
        click(web.findViewById(R.id.bar_left_back_img));
        assertEquals(MainActivity.class.getName(), target(shadowOf(web).getNextStartedActivity()));
    }

    /** VIP: packages listed; buying requests an order, the unpaid answer leaves IS_VIP false. */
    @Test
    public void vipUnpaid() {
        // 902418375 is a seeded ZanServer user who is not VIP, so the purchase is made for a known
        // account.
        SpUtils.putString(SpUtils.USER_QQ_KEY, "902418375");
        VipActivity a = launch(VipActivity.class);
        RecyclerView rv = a.findViewById(R.id.vip_rv);
        // ZanServer seeds three packages, and waiting for the count covers the asynchronous
        // zan/showVip.html answer.
        await(() -> rv.getAdapter().getItemCount() == 3);
        View first = row(rv, 0);
        // The first package is seeded as 990 fen with vip_time 1个月, and the row shows it as ¥9.9.
        assertEquals("¥9.9", text(first, R.id.money));
        assertEquals("1个月", text(first, R.id.time));
        assertNotNull(((ImageView) first.findViewById(R.id.type_img)).getDrawable());
        // The third package has type 0 in the seed and its badge must be hidden, while the first,
        // type 1, shows a drawable.
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.type_img).getVisibility());
        click(first.findViewById(R.id.open_vip));
        // The order is never paid here, so the app reports 支付未完成, IS_VIP must stay false and the
        // screen must stay open.
        awaitToast("支付未完成");
        assertFalse(SpUtils.getBoolean(SpUtils.IS_VIP_KEY));
        assertFalse(a.isFinishing());
    }

    /** VIP: a paid order makes the user VIP, closes the screen and MainActivity shows the VIP date. */
    @Test
    public void vipPaid() throws Exception {
        SpUtils.putString(SpUtils.USER_QQ_KEY, "902418375");
        MainActivity main = launch(MainActivity.class);
        // Before buying, MainActivity must show the non-member text; ZanServer sends an empty
        // vip_time for a user who is not VIP.
        await(() -> "未开通会员".equals(main.vipTimeTv.getText().toString()));
        VipActivity a = launch(VipActivity.class);
        RecyclerView rv = a.findViewById(R.id.vip_rv);
        await(() -> rv.getAdapter().getItemCount() == 3);
        // The paid mode is static, so the finally block turns it off even if a wait below fails,
        // keeping it out of later tests.
        PayTask.setPaidForTest(true);
        try {
            // In the seed's order, the second row is package id 2, and payOrder then adds
            // VIP_DAYS[1] = 90 days to max(vipUntil 0, now).
            row(rv, 1).findViewById(R.id.open_vip).performClick();
            // Acts as the payment platform: it takes the order id that the app's zan/alipay.html
            // call stored and marks it paid.
            server.payOrder(awaitOrder());
            awaitToast("开通成功");
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertTrue(SpUtils.getBoolean(SpUtils.IS_VIP_KEY));
        assertTrue(a.isFinishing());
        // The expiry is now plus 90 days, so only the year prefix is checked, and the already open
        // MainActivity must update its text.
        await(() -> main.vipTimeTv.getText().toString().startsWith("会员到期: 20"));
    }

    /** Permissions: asked at start, 123 method on grant, settings dialog on permanent denial, asked again after. */
    @Test
    public void permissions() {
        MainActivity main = launch(MainActivity.class);
        // MainActivity asks for both permissions with request code 123 as soon as it starts.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        assertArrayEquals(PERMS, asked.requestedPermissions);

        main.onRequestPermissionsResult(123, PERMS, new int[]{GRANTED, GRANTED});
        // The first argument is evaluated before the assignment, so this compares the old request
        // with the new one and keeps the new one in asked. A grant report while the shadow still
        // denies the permissions must cause a fresh request.
        assertNotSame(asked, asked = shadowOf(main).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        main.onRequestPermissionsResult(123, PERMS, new int[]{GRANTED, GRANTED});
        // Once the application really holds both permissions, the same report must not cause
        // another request.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMS);
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        pm.setShouldShowRequestPermissionRationale(PERMS[0], true);
        pm.setShouldShowRequestPermissionRationale(PERMS[1], true);
        // Rationale is still allowed for both permissions, so the denial is not permanent and no
        // dialog may appear.
        main.onRequestPermissionsResult(123, PERMS, new int[]{DENIED, DENIED});
        assertNull(ShadowDialog.getLatestDialog());
        // In EasyPermissions, any permission without rationale counts as permanently denied, so
        // the next denial shows the settings dialog.
        pm.setShouldShowRequestPermissionRationale(PERMS[1], false);
        main.onRequestPermissionsResult(123, PERMS, new int[]{DENIED, DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog starts an activity for a result, using AppSettingsDialog's default
        // request code.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, settings.requestCode);
        // Returning from settings, even when cancelled, must make MainActivity ask again with code
        // 123.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
        assertEquals(123, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    /** Waits, without running the main looper, for the order the app requested from the server. */
    private String awaitOrder() throws Exception {
        // orders is private in ZanServer, so it is read through reflection.
        Field f = ZanServer.class.getDeclaredField("orders");
        f.setAccessible(true);
        // Polls up to 500 times with 10 ms sleeps, about 5 s, before failing.
        for (int i = 0; i < 500; i++) {
            // ZanServer adds orders inside its synchronized answer method and the map is a plain
            // HashMap, so reading it under the same monitor avoids seeing it half updated.
            synchronized (server) {
                Map<?, ?> orders = (Map<?, ?>) f.get(server);
                if (!orders.isEmpty()) {
                    // Takes whichever key the HashMap gives first, so this relies on exactly one
                    // order existing.
                    return (String) orders.keySet().iterator().next();
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no order");
    }
}
