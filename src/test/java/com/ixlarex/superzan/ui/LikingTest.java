package com.ixlarex.superzan.ui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ixlarex.superzan.AppTestBase;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.db.DBHelper;
import com.ixlarex.superzan.service.ZanAccessibilityService;
import com.ixlarex.superzan.widght.loading.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LikingTest extends AppTestBase {

    private static final List<String> TARGETS =
            Arrays.asList("10238457", "20394851", "30571946", "41826305", "52938417");

    private static View shown(int id) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View view = wm.getRootView(name).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static AccessibilityNodeInfo card(ZanAccessibilityService service, String text) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClickable(true);
        node.setText(text);
        shadowOf(root).addChild(node);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName("com.tencent.mobileqq");
        ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(root);
        service.onAccessibilityEvent(event);
        return node;
    }

    private static void enableService() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, new ComponentName(
                        RuntimeEnvironment.getApplication(), ZanAccessibilityService.class).flattenToString());
    }

    /** Liking run of type 1: each card liked by the service, then reported, popups and ad shown; the ad page closes back to main. */
    @Test
    public void likingRunReportsAndShowsPopups() {
        enableService();
        SpUtils.putString(SpUtils.USER_QQ_KEY, "284751630");
        MainActivity main = launch(MainActivity.class);
        ZanAccessibilityService service = Robolectric.setupService(ZanAccessibilityService.class);
        click(main.startOne);
        await(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        Dialog loading = ShadowDialog.getLatestDialog();
        for (String target : TARGETS) {
            Intent card = awaitStarted(main);
            assertEquals(Intent.ACTION_VIEW, card.getAction());
            assertTrue(card.getDataString(), card.getDataString().startsWith("mqqapi://card/")
                    && card.getDataString().contains("uin=" + target + "&"));
            assertFalse(loading.isShowing());
            AccessibilityNodeInfo like = card(service, "赞");
            assertEquals(Collections.nCopies(10, AccessibilityNodeInfo.ACTION_CLICK),
                    shadowOf(like).getPerformedActions());
        }
        awaitToast("本次成功点赞5个");
        for (String target : TARGETS) {
            assertEquals(1, server.zanUp(target));
        }
        assertEquals(325, server.points("284751630"));
        assertTrue(DBHelper.thisQQIsTrue("284751630"));
        await(() -> DBHelper.findAllZanedQQ().isEmpty());
        assertEquals(View.VISIBLE, shown(R.id.zan_tip).getVisibility());
        await(() -> shown(R.id.ad_tv) != null);
        click(shown(R.id.ad_tv));
        Intent ad = awaitStarted(main);
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/finish_ad.html", ad.getStringExtra("url"));
        WebActivity page = (WebActivity) launch(WebActivity.class, ad);
        shadowOf(page).setIsTaskRoot(false);
        click(page.findViewById(R.id.bar_left_back_img));
        assertTrue(page.isFinishing());
        assertNoneStarted(page);
        click(((View) shown(R.id.zan_tip).getParent()).findViewById(R.id.go_btn));
        assertEquals(VipActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
    }

    /** A QQ the server reports as VIP gets no "开通VIP" tip at the end of a run. */
    @Test
    public void vipGetsNoTip() {
        enableService();
        SpUtils.putString(SpUtils.USER_QQ_KEY, "365028914");
        MainActivity main = launch(MainActivity.class);
        ZanAccessibilityService service = Robolectric.setupService(ZanAccessibilityService.class);
        click(main.startOne);
        awaitStarted(main);
        card(service, "今日点赞已达上限");
        await(() -> shown(R.id.zan_tip) != null);
        assertEquals(View.GONE, shown(R.id.zan_tip).getVisibility());
    }

    /** Two taps before the QQ is checked: once both lists answer, no loading dialog stays up. */
    @Test
    public void twoTapsLeaveNoLoading() {
        enableService();
        TestScheduler io = holdRequests();
        MainActivity main = launch(MainActivity.class);
        main.getPointQq.setText("284751630");
        click(main.startOne);
        click(main.startOne);
        io.triggerActions();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
        }
    }

    /** Liking rules: empty and unknown QQ, service off, QQ not installed, QQ's daily limit. */
    @Test
    public void likingRules() {
        MainActivity main = launch(MainActivity.class);
        ZanAccessibilityService service = Robolectric.setupService(ZanAccessibilityService.class);
        click(main.startOne);
        awaitToast("请输入QQ号");
        main.getPointQq.setText("12");
        click(main.startOne);
        awaitToast("QQ号不存在");
        assertFalse(DBHelper.thisQQIsTrue("12"));
        main.getPointQq.setText("284751630");
        click(main.startOne);
        await(() -> shown(R.id.open_tv) != null);
        assertTrue(DBHelper.thisQQIsTrue("284751630"));
        click(shown(R.id.open_tv));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, awaitStarted(main).getAction());
        enableService();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(main.startOne);
        awaitToast("未安装QQ");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        click(main.startOne);
        awaitStarted(main);
        card(service, "赞");
        awaitStarted(main);
        card(service, "今日点赞已达上限");
        awaitToast("本次成功点赞1个");
        assertEquals(1, server.zanUp(TARGETS.get(0)));
        assertEquals(0, server.zanUp(TARGETS.get(1)));
        assertEquals(321, server.points("284751630"));
    }
}
