package com.ixlarex.superzan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.bean.Ranking;

import unnamed.ImageLoader;

public class ZanRecordAdapter extends BaseQuickAdapter<Ranking.ResultBean.DataBean, BaseViewHolder> {

    public ZanRecordAdapter() {
        super(R.layout.item_zan_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, Ranking.ResultBean.DataBean item) {
        bindRanking(helper, item);
    }

    protected void bindRanking(BaseViewHolder helper, Ranking.ResultBean.DataBean item) {
        String qq = item.getQq();
        // Masks the QQ. With 9 or more digits the first and last 3 stay ("123456789" becomes
        // "123***789"). With 5 to 8, the first and last 2 stay ("12345" becomes "12*45"). With 4
        // or fewer, the whole QQ becomes "****".
        if (qq.length() > 4) {
            String head, end;
            StringBuilder str = new StringBuilder();
            if (qq.length() >= 9) {
                head = qq.substring(0, 3);
                end = qq.substring(qq.length() - 3, qq.length());
                for (int i = 0; i < qq.length() - head.length() - end.length(); i++) {
                    str.append("*");
                }
            } else {
                head = qq.substring(0, 2);
                end = qq.substring(qq.length() - 2, qq.length());
                for (int i = 0; i < qq.length() - head.length() - end.length(); i++) {
                    str.append("*");
                }
            }
            helper.setText(R.id.qq_tv, head + str.toString() + end);
        } else {
            helper.setText(R.id.qq_tv, "****");
        }
        helper.setText(R.id.list_tv, String.valueOf(item.getRanking()));
        helper.setText(R.id.total_tv, "共获" + item.getZan_up() + "个赞");
        ImageLoader.load(mContext, item.getAvater(), helper.getView(R.id.user_icon));
        // Only ranks 1 to 3 get a medal. Other ranks hide it explicitly, so a recycled row does
        // not keep the previous medal.
        if (item.getRanking() == 1) {
            helper.setVisible(R.id.order_iv, true);
            helper.setImageResource(R.id.order_iv, R.drawable.first_zan);
        } else if (item.getRanking() == 2) {
            helper.setVisible(R.id.order_iv, true);
            helper.setImageResource(R.id.order_iv, R.drawable.second_zan);
        } else if (item.getRanking() == 3) {
            helper.setVisible(R.id.order_iv, true);
            helper.setImageResource(R.id.order_iv, R.drawable.third_zan);
        } else {
            helper.setVisible(R.id.order_iv, false);
        }
    }
}
