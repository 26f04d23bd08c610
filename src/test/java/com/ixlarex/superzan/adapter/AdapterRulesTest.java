/*
 * Checks the formatting rules of list adapters by binding one item at a time, with no
 * RecyclerView. bind replaces the adapter's data with that item and binds position 0. When given a
 * holder it reuses it, so tests see how a recycled row is updated. Assertions read row texts and
 * the resource a drawable was created from.
 */
package com.ixlarex.superzan.adapter;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.*;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.bean.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

    /**
     * A plain Activity supplies the context and the parent for created holders.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @SuppressWarnings("unchecked")
    private BaseViewHolder bind(BaseQuickAdapter a, BaseViewHolder h, Object item) {
        // The singleton list is copied into an ArrayList so the adapter gets a list it can change.
        a.setNewData(new ArrayList<>(Collections.singletonList(item)));
        // With no holder given, one is created for view type 0.
        if (h == null) h = (BaseViewHolder) a.onCreateViewHolder(new FrameLayout(activity), 0);
        a.onBindViewHolder(h, 0);
        return h;
    }

    private static String text(BaseViewHolder h, int id) {
        return ((TextView) h.getView(id)).getText().toString();
    }

    private static int res(BaseViewHolder h, int id) {
        return shadowOf(((ImageView) h.getView(id)).getDrawable()).getCreatedFromResId();
    }

    /** Ranking rows mask the QQ by its length and show medals for ranks 1-3 only. */
    @Test
    public void rankingMasksAndMedals() {
        ZanRecordAdapter a = new ZanRecordAdapter();
        Ranking.ResultBean.DataBean d = new Ranking.ResultBean.DataBean();
        // Pairs of input and expected mask: 4 digits become all stars, 5 keep two at each end
        // ("12345" gives "12*45"), 9 keep three at each end.
        String[][] masks = {{"1234", "****"}, {"12345", "12*45"},
                {"123456789", "123***789"}};
        for (String[] m : masks) {
            d.setQq(m[0]);
            assertEquals(m[1], text(bind(a, null, d), R.id.qq_tv));
        }
        int[] medals = {R.drawable.first_zan, R.drawable.second_zan, R.drawable.third_zan};
        BaseViewHolder h = null;
        // The same holder is rebound each time, so ranking 4 checks that a recycled medal row
        // hides its icon.
        for (int i = 0; i < 3; i++) {
            d.setRanking(i + 1);
            h = bind(a, h, d);
            assertEquals(View.VISIBLE, h.getView(R.id.order_iv).getVisibility());
            assertEquals(medals[i], res(h, R.id.order_iv));
        }
        d.setRanking(4);
        bind(a, h, d);
        // assertNotEquals accepts GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, h.getView(R.id.order_iv).getVisibility());
    }

    /** Award rows turn fen into yuan and keep an unreadable amount as it came. */
    @Test
    public void awardAmountsInYuan() {
        Award.ResultBean r = new Award.ResultBean();
        r.setUser_qq("12345");
        // 1250 fen is 12.5 yuan and 250 fen is 2.5 yuan.
        r.setMoney("1250");
        r.setTg_money("250");
        AwardRecordAdapter a = new AwardRecordAdapter();
        assertEquals("12345充值12.5元,您获得2.5元奖励", text(bind(a, null, r), R.id.content_tv));
        r.setMoney("abc");
        // The unreadable money is kept as "abc" while the reward still converts.
        assertEquals("12345充值abc元,您获得2.5元奖励", text(bind(a, null, r), R.id.content_tv));
    }

    /** VIP rows pick their badge by type and show the price in yuan. */
    @Test
    public void vipBadgeAndPrice() {
        VipAdapter a = new VipAdapter();
        VipList.ResultBean v = new VipList.ResultBean();
        // 990 fen shows as "¥9.9".
        v.setMoney(990);
        v.setType(1);
        BaseViewHolder h = bind(a, null, v);
        assertEquals(R.drawable.xsth, res(h, R.id.type_img));
        assertEquals("¥9.9", text(h, R.id.money));
        v.setType(2);
        assertEquals(R.drawable.cz, res(bind(a, null, v), R.id.type_img));
        v.setType(3);
        // Type 3 has no badge, so the image is GONE.
        assertEquals(View.GONE, bind(a, null, v).getView(R.id.type_img).getVisibility());
    }

    /** Shop rows colour just the amount with shop_btn_color. */
    @Test
    public void shopAmountColoured() {
        Goods.ResultBean g = new Goods.ResultBean();
        g.setNeed_integral("500");
        TextView price = bind(new ShopAdapter(), null, g).getView(R.id.price);
        Spanned s = (Spanned) price.getText();
        assertEquals("兑换所需金豆 500", s.toString());
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The span starts at 7 because the six-character prefix plus its space take offsets 0 to
        // 6; it ends at 10, after "500".
        assertEquals(7, s.getSpanStart(spans[0]));
        assertEquals(10, s.getSpanEnd(spans[0]));
        assertEquals(activity.getResources().getColor(R.color.shop_btn_color), spans[0].getForegroundColor());
    }
}
