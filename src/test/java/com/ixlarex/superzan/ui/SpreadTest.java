/*
 * Robolectric tests of the referral screens: the guide, the referral card for a bound and an
 * unbound phone, and the three record lists. They are checked against the phone 13800138000, which
 * ZanServer seeds with code K7M2Q9, a balance of 500 fen and one record of each kind. A phone
 * counts as bound here only because its number is stored in SpUtils before launch.
 */
package com.ixlarex.superzan.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlarex.superzan.AppTestBase;
import com.ixlarex.superzan.R;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;

import unnamed.SpUtils;

import static org.junit.Assert.*;

public class SpreadTest extends AppTestBase {

    static final String TEL = "13800138000";

    /**
     * Clicks v, waits for the next started activity and checks its class, then returns the intent
     * so callers can read its extras.
     */
    static Intent opened(android.app.Activity a, View v, Class<?> type) {
        click(v);
        Intent i = awaitStarted(a);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Guide: both images load; open goes to BindMobileActivity with have_use and finishes. */
    @Test
    public void guideOpensBinding() {
        GuideActivity a = launch(GuideActivity.class);
        await(() -> loaded(a.top) && loaded(a.bottom));
        // With a default of true, a missing extra would fail, so the guide must pass have_use
        // explicitly as false while the key is unset.
        assertFalse(opened(a, a.openTv, BindMobileActivity.class).getBooleanExtra("have_use", true));
        assertTrue(a.isFinishing());
        SpUtils.putBoolean(SpUtils.HAVE_USE_TUIGUANG_KEY, true);
        GuideActivity b = launch(GuideActivity.class);
        assertTrue(opened(b, b.openTv, BindMobileActivity.class).getBooleanExtra("have_use", false));
    }

    /** Referral card of a bound phone and the screens it opens. */
    @Test
    public void boundCard() {
        SpUtils.putString(SpUtils.USER_MOBILE_KEY, TEL);
        SpreadActivity a = launch(SpreadActivity.class);
        await(() -> loaded(a.qrCode));
        assertEquals("NO:" + TEL, a.currentMobileTv.getText().toString());
        assertEquals("K7M2Q9", a.identityCodeTv.getText().toString());
        // The seed holds 500 fen, which ZanServer's yuan formats as 5.00.
        assertEquals("5.00", a.moneyValue.getText().toString());
        assertEquals("更换手机", a.barRightTv.getText().toString());
        assertEquals("award", opened(a, a.spreadAward, SpreadRecordActivity.class).getStringExtra("type"));
        assertEquals("invite", opened(a, a.spreadInvite, SpreadRecordActivity.class).getStringExtra("type"));
        assertEquals("cash", opened(a, a.tixianCard, SpreadRecordActivity.class).getStringExtra("type"));
        // The QR image and the invite card must both open ShowImgActivity with the code and the
        // server's qr_ image URL for that code.
        for (View v : new View[]{a.qrCode, a.inviteCard}) {
            Intent i = opened(a, v, ShowImgActivity.class);
            assertEquals(server.baseUrl() + "img/qr_K7M2Q9.png", i.getStringExtra("url"));
            assertEquals("K7M2Q9", i.getStringExtra("code"));
        }
        opened(a, a.spreadRule, WebActivity.class);
    }

    /** Without a bound phone every referral action asks to bind first. */
    @Test
    public void unboundCardAsksToBind() {
        SpreadActivity a = launch(SpreadActivity.class);
        assertEquals("绑定手机", a.barRightTv.getText().toString());
        PopupWindow last = null;
        for (View v : new View[]{a.spreadAward, a.spreadInvite, a.tixianCard, a.qrCode, a.inviteCard, a.caseTv}) {
            click(v);
            PopupWindow p = shadowOf(a.getApplication()).getLatestPopupWindow();
            // Comparing with the previous popup shows that each tap opens a new one; on the first
            // pass a missing popup fails here, because null != null is false.
            assertTrue(p != last && p.isShowing());
            last = p;
        }
        // The last popup came from caseTv; its button must open the binding screen and dismiss the
        // popup.
        opened(a, last.getContentView().findViewById(R.id.go_btn), BindMobileActivity.class);
        assertFalse(last.isShowing());
    }

    /** Referral records: award, invite and cash lists from the server; the spinner stops. */
    @Test
    public void records() {
        SpUtils.putString(SpUtils.USER_MOBILE_KEY, TEL);
        // The expected first rows follow the seed: the invitee's 2500 fen order with its 500 fen
        // award, the invitee's QQ, and the prepared cash record.
        String[][] rows = {{"award", "365028914充值25.0元,您获得5.0元奖励"}, {"invite", "365028914"},
                {"cash", "提现3.00元到支付宝 " + TEL}};
        for (String[] row : rows) {
            SpreadRecordActivity a = launch(SpreadRecordActivity.class, new Intent().putExtra("type", row[0]));
            await(() -> !a.recordSr.isRefreshing());
            assertEquals(1, a.recordRv.getAdapter().getItemCount());
            assertEquals(row[1], rowText(a, 0));
        }
    }

    static String rowText(SpreadRecordActivity a, int pos) {
        // Assumes each row's root is a ViewGroup whose first child is a TextView.
        return ((TextView) ((android.view.ViewGroup) row(a.recordRv, pos)).getChildAt(0)).getText().toString();
    }
}
