package com.ixlarex.superzan.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.ixlarex.superzan.AppTestBase;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.db.DBHelper;

import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import unnamed.SpUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestBase {

    /** Main screen load: user, points, banners, ranking, left likes reported, update and permissions. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void mainScreenLoads() {
        SpUtils.putString(SpUtils.USER_QQ_KEY, "284751630");
        DBHelper.saveZanedQQ("518203947");
        await(() -> DBHelper.checkData());
        server.setLatestVersion(41);
        TestScheduler held = holdRequests();
        MainActivity main = launch(MainActivity.class);
        assertEquals("V1.4.0", main.versionStr.getText().toString());
        assertEquals("284751630", main.getPointQq.getText().toString());
        // Held requests are answered in the order sent: points 320, then the report of the left
        // like, whose answer reloads them as 321.
        held.triggerActions();
        assertEquals("未开通会员", main.vipTimeTv.getText().toString());
        assertEquals("我的金豆: 321", main.jdNum.getText().toString());
        await(() -> new DrawableImageViewTarget(main.qqIcon).getRequest().isComplete());
        await(() -> server.zanUp("518203947") == 99 && DBHelper.findAllZanedQQ().isEmpty());
        await(() -> shadowOf(main).getLastRequestedPermission().requestCode == 124);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        RecyclerView rank = main.findViewById(R.id.rank_rv);
        await(() -> rank.getChildCount() == 5);
        assertEquals("284***630", ((TextView) rank.getChildAt(0).findViewById(R.id.qq_tv)).getText().toString());
        for (int i = 0; i < 5; i++) {
            assertEquals(i < 3 ? View.VISIBLE : View.INVISIBLE, rank.getChildAt(i).findViewById(R.id.order_iv).getVisibility());
        }
        ViewPager pager = (ViewPager) main.banner.getChildAt(0);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);
        click(pager.getChildAt(0));
        held.triggerActions();
        Intent web = awaitStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/banner.html", web.getStringExtra("url"));
    }

    /** A VIP's line shows the end date; with storage granted a newer version's link opens, once. */
    @Test
    public void vipAndUpdateWithStorage() {
        SpUtils.putString(SpUtils.USER_QQ_KEY, "365028914");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.setLatestVersion(41);
        MainActivity main = launch(MainActivity.class);
        PermissionsRequest start = shadowOf(main).getLastRequestedPermission();
        assertEquals(123, start.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, start.requestedPermissions);
        await(() -> main.vipTimeTv.getText().toString().startsWith("会员到期: 20"));
        Intent update = awaitStarted(main);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(server.baseUrl() + "page/update.html", update.getDataString());
        // Once opened, the link is no longer pending: granting the start's request opens it no second time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(start.requestedPermissions);
        main.onRequestPermissionsResult(123, start.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNoneStarted(main);
    }

    /** First start: Android refuses the update's storage request (124) while 123 is open; granting 123 opens the link. */
    @Test
    public void updateLinkOpensWhenStartRequestGrantsStorage() {
        server.setLatestVersion(41);
        MainActivity main = launch(MainActivity.class);
        await(() -> shadowOf(main).getLastRequestedPermission().requestCode == 124);
        main.onRequestPermissionsResult(124, new String[0], new int[0]);
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        main.onRequestPermissionsResult(123, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent update = awaitStarted(main);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(server.baseUrl() + "page/update.html", update.getDataString());
    }
}
