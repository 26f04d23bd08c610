package com.ixlarex.superzan.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlarex.superzan.AppTestBase;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.bean.Invite;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainMenuTest extends AppTestBase {

    private MainActivity main() {
        SpUtils.putString(SpUtils.USER_QQ_KEY, "284751630");
        return launch(MainActivity.class);
    }

    /** Invite code: empty, unknown, valid (the referrer's invite list shows it), used twice. */
    @Test
    public void inviteCode() {
        MainActivity main = main();
        String[][] steps = {{"", "请输入邀请码"}, {"ZZZZZZ", "邀请码不存在"}, {"K7M2Q9", "使用成功"},
                {"K7M2Q9", "您已使用过邀请码"}};
        for (String[] step : steps) {
            main.codeEt.setText(step[0]);
            click(main.useCodeTv);
            awaitToast(step[1]);
        }
        SpUtils.putString(SpUtils.USER_MOBILE_KEY, "13800138000");
        RecyclerView list = launch(SpreadRecordActivity.class,
                new Intent().putExtra("type", "invite")).findViewById(R.id.record_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        await(() -> adapter.getData().size() == 2);
        assertEquals("284751630", ((Invite.ResultBean) adapter.getData().get(0)).getQq());
    }

    /** Share link: both entries start a chooser around a text share with the user's link. */
    @Test
    public void shareLink() {
        MainActivity main = main();
        for (int id : new int[]{R.id.yaoJin_tv, R.id.nav_menu4}) {
            click(main.findViewById(id));
            Intent chooser = awaitStarted(main);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("qq=284751630"));
        }
    }

    /** Drawer and menus: each entry opens its screen, link or popup. */
    @Test
    public void drawerAndMenus() {
        MainActivity main = main();
        click(main.leftMenu);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.drawerLayout.computeScroll();
        }
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        String web = ".ui.WebActivity ";
        String problem = web + "http://rules.example/zan/cjwt.html";
        Object[] table = {
                R.id.friend_tv, ".ui.FriendActivity null",
                R.id.bar_right_tv, web + server.baseUrl() + "page/hint.html",
                R.id.problem_tv, problem, R.id.nav_menu5, problem,
                R.id.user_header, ".ui.PointActivity null", R.id.nav_menu2, ".ui.PointActivity null",
                R.id.open_vip_tv, ".ui.VipActivity null", R.id.open_vip_ll, ".ui.VipActivity null",
                R.id.nav_menu1, ".ui.VipActivity null",
                R.id.tuiguang, ".ui.GuideActivity null", R.id.nav_menu3, ".ui.GuideActivity null",
                R.id.nav_menu6, Intent.ACTION_VIEW + " " + server.baseUrl() + "page/group.html",
                true, null,
                R.id.tuiguang, ".ui.SpreadActivity null", R.id.nav_menu3, ".ui.SpreadActivity null"};
        for (int i = 0; i < table.length; i += 2) {
            if (table[i] instanceof Boolean) {
                SpUtils.putBoolean(SpUtils.HAVE_USE_TUIGUANG_KEY, true);
                continue;
            }
            click(main.findViewById((Integer) table[i]));
            Intent intent = awaitStarted(main);
            String what = intent.getComponent() != null
                    ? intent.getComponent().getShortClassName() + " " + intent.getStringExtra("url")
                    : intent.getAction() + " " + intent.getDataString();
            assertEquals(table[i + 1], what);
        }
        click(main.navMenu7);
        PopupWindow kefu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(kefu.isShowing());
        assertNull(kefu.getContentView().findViewById(R.id.open_tv));
        click(main.barRightImg);
        PopupWindow accessibility = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(accessibility.isShowing());
        assertNotNull(accessibility.getContentView().findViewById(R.id.open_tv));
        click(main.navMenu8);
        awaitToast("已是最新版本");
    }
}
