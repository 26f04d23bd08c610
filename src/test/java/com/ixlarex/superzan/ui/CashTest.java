package com.ixlarex.superzan.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;

import com.ixlarex.superzan.AppTestBase;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.fragment.CashFragment;
import com.ixlarex.superzan.fragment.CashSuccessFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;

import unnamed.SpUtils;

import static com.ixlarex.superzan.ui.SpreadTest.TEL;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CashTest extends AppTestBase {

    static Object space(CashActivity c) {
        return c.getSupportFragmentManager().findFragmentById(R.id.space);
    }

    /** Withdraw from the card: choice, account check, success page, card and list reload, refusal. */
    @Test
    public void withdraw() throws Exception {
        SpUtils.putString(SpUtils.USER_MOBILE_KEY, TEL);
        SpreadActivity s = launch(SpreadActivity.class);
        await(() -> "5.00".equals(s.moneyValue.getText().toString()));
        click(s.tixianCard);
        SpreadRecordActivity r = (SpreadRecordActivity) launch(awaitStarted(s));
        click(s.caseTv);
        ShadowActivity.IntentForResult f = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(100, f.requestCode);
        CashActivity c = (CashActivity) launch(f.intent);
        EditText account = c.findViewById(R.id.count_tv);
        int[] ids = {R.id.zfb_btn, R.id.qq_btn, R.id.wx_btn};
        String[] hints = {"请输入支付宝号", "请输入QQ号", "请输入微信号"};
        for (int i = 0; i < 3; i++) {
            click(c.findViewById(ids[i]));
            assertEquals(hints[i], account.getHint().toString());
        }
        click(c.findViewById(R.id.post_tv));
        awaitToast("请填写提现账号");
        assertEquals("5.00", server.money(TEL));
        account.setText("wx_a");
        click(c.findViewById(R.id.post_tv));
        await(() -> space(c) instanceof CashSuccessFragment);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("0.00", server.money(TEL));
        CashActivity c2 = launch(CashActivity.class);
        ((EditText) c2.findViewById(R.id.count_tv)).setText("wx_a");
        click(c2.findViewById(R.id.post_tv));
        awaitToast("提交失败，请重试");
        assertTrue(space(c2) instanceof CashFragment);

        shadowOf(s).receiveResult(f.intent, Activity.RESULT_OK, null);
        await(() -> "0.00".equals(s.moneyValue.getText().toString()));
        click(s.caseTv);
        awaitToast("暂无可提现金额");

        Field l = SwipeRefreshLayout.class.getDeclaredField("mListener");
        l.setAccessible(true);
        r.recordSr.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) l.get(r.recordSr)).onRefresh();
        await(() -> !r.recordSr.isRefreshing());
        assertEquals(2, r.recordRv.getAdapter().getItemCount());
        assertEquals("提现5.00元到微信 wx_a", SpreadTest.rowText(r, 0));
    }

    /** Answers after the form is left: success while stopped shows the success page on return; a refusal after it closed shows nothing. */
    @Test
    public void withdrawAnsweredAfterLeaving() {
        SpUtils.putString(SpUtils.USER_MOBILE_KEY, TEL);
        TestScheduler io = holdRequests();
        ActivityController<CashActivity> c = Robolectric.buildActivity(CashActivity.class).setup();
        ((EditText) c.get().findViewById(R.id.count_tv)).setText("wx_a");
        click(c.get().findViewById(R.id.post_tv));
        c.pause().saveInstanceState(new Bundle()).stop();
        io.triggerActions();
        c.start().resume();
        await(() -> space(c.get()) instanceof CashSuccessFragment);
        assertEquals("0.00", server.money(TEL));
        c.pause().stop().destroy();

        ActivityController<CashActivity> c2 = Robolectric.buildActivity(CashActivity.class).setup();
        ((EditText) c2.get().findViewById(R.id.count_tv)).setText("wx_a");
        click(c2.get().findViewById(R.id.post_tv));
        c2.pause().stop().destroy();
        io.triggerActions();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
