package com.ixlarex.superzan.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlarex.superzan.AppTestBase;
import com.ixlarex.superzan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.schedulers.TestScheduler;

import unnamed.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PointWebImageTest extends AppTestBase {

    private static View page(PointActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Points: balance, tabs, records and goods from the server, exchange, rules page. */
    @Test
    public void pointScreen() {
        SpUtils.putString(SpUtils.USER_QQ_KEY, "902418375");
        PointActivity a = launch(PointActivity.class);
        await(() -> "我的金豆: 1200".equals(a.jdNum.getText().toString()));
        assertEquals("902418375", a.qqNum.getText().toString());
        await(() -> loaded(a.userIcon));
        String[] titles = {"金豆记录", "金豆商城", "兑换记录"};
        for (int i = 0; i < 3; i++) {
            View tab = a.tab.getTabAt(i).getCustomView();
            assertEquals(titles[i], text(tab, R.id.content));
            assertNotNull(((ImageView) tab.findViewById(R.id.img)).getDrawable());
        }
        RecyclerView records = page(a, "JDRecordFragment").findViewById(R.id.rv);
        await(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("+1200", text(row(records, 0), R.id.qqNum));
        RecyclerView goods = page(a, "ShopFragment").findViewById(R.id.shop_rv);
        await(() -> goods.getAdapter().getItemCount() == 4);
        a.viewPager.setCurrentItem(2);
        View con = page(a, "ConRecordFragment");
        await(() -> getString(R.string.tip_1).equals(text(con, R.id.no_data)));

        click(row(goods, 0).findViewById(R.id.item));
        PopupWindow pop = popup();
        assertTrue(pop.isShowing());
        assertEquals("全国通用话费充值卡，兑换后1个工作日内到账", text(pop.getContentView(), R.id.detail));
        click(pop.getContentView().findViewById(R.id.duihuan));
        awaitToast("兑换成功");
        await(() -> "我的金豆: 1100".equals(a.jdNum.getText().toString()));
        RecyclerView costs = con.findViewById(R.id.rv);
        await(() -> costs.getAdapter().getItemCount() == 1);
        assertEquals("话费充值卡5元", text(row(costs, 0), R.id.name));

        click(row(goods, 3).findViewById(R.id.item));
        click(popup().getContentView().findViewById(R.id.duihuan));
        awaitToast("金豆不足");

        click(a.barRightTv);
        Intent web = awaitStarted(a);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/rule.html", web.getStringExtra("url"));
        assertEquals("金豆规则", web.getStringExtra("title"));
        assertTrue(web.getBooleanExtra("gotoWhich", false));
    }

    /** Points: empty list tip_1, failed load tip_2, tap on tip_2 shows tip_3 and reloads. */
    @Test
    public void recordTips() {
        SpUtils.putString(SpUtils.USER_QQ_KEY, "123456789");
        View fresh = page(launch(PointActivity.class), "JDRecordFragment");
        await(() -> getString(R.string.tip_1).equals(text(fresh, R.id.no_data)));
        SpUtils.putString(SpUtils.USER_QQ_KEY, "abc");
        View refused = page(launch(PointActivity.class), "JDRecordFragment");
        TextView tip = refused.findViewById(R.id.no_data);
        await(() -> getString(R.string.tip_2).equals(tip.getText().toString()));
        SpUtils.putString(SpUtils.USER_QQ_KEY, "902418375");
        tip.performClick();
        assertEquals(getString(R.string.tip_3), tip.getText().toString());
        RecyclerView rv = refused.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 1 && tip.getVisibility() == View.GONE);
    }

    /** Points: lists that answer after the screen is left are dropped. */
    @Test
    public void listsAnsweredAfterLeaving() {
        TestScheduler io = holdRequests();
        ActivityController<PointActivity> c = Robolectric.buildActivity(PointActivity.class).setup();
        c.get().viewPager.setCurrentItem(2);
        c.pause().stop().destroy();
        io.triggerActions();
    }

    /** Web page: loads the url, shows the title, back goes back in the page, closing follows gotoWhich. */
    @Test
    public void webPage() {
        String url = server.baseUrl() + "page/rule.html";
        WebActivity web = launch(WebActivity.class, new Intent().putExtra("url", url).putExtra("title", "金豆规则").putExtra("gotoWhich", false));
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals("金豆规则", text(web.getWindow().getDecorView(), R.id.bar_title));
        shadowOf(view).setCanGoBack(true);
        click(web.findViewById(R.id.bar_left_back_img));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(view).setCanGoBack(false);
        click(web.findViewById(R.id.bar_left_back_img));
        assertEquals(MainActivity.class.getName(), awaitStarted(web).getComponent().getClassName());
        assertTrue(web.isFinishing());

        WebActivity inApp = launch(WebActivity.class, new Intent().putExtra("url", url).putExtra("gotoWhich", true));
        inApp.onBackPressed();
        assertTrue(inApp.isFinishing());
        assertNull(shadowOf(inApp).getNextStartedActivity());
    }

    /** QR image: shows the image and the code; a tap closes it. */
    @Test
    public void qrImage() {
        ShowImgActivity a = launch(ShowImgActivity.class, new Intent()
                .putExtra("url", server.baseUrl() + "img/qr_K7M2Q9.png").putExtra("code", "K7M2Q9"));
        ImageView img = a.findViewById(R.id.show_img);
        await(() -> loaded(img));
        assertEquals("K7M2Q9", text(a.getWindow().getDecorView(), R.id.show_code));
        click(img);
        assertTrue(a.isFinishing());
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
