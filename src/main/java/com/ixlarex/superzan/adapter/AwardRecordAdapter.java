package com.ixlarex.superzan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.bean.Award;

import unnamed.CommonUtils;

/**
 * Each row reads "<QQ>充值X元,您获得Y元奖励" plus the order date.
 */
public class AwardRecordAdapter extends BaseQuickAdapter<Award.ResultBean, BaseViewHolder> {

    public AwardRecordAdapter() {
        super(R.layout.award_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Award.ResultBean item) {
        bindAward(helper, item);
    }

    protected void bindAward(BaseViewHolder helper, Award.ResultBean item) {
        String money = item.getMoney();
        String reward = item.getTg_money();
        // Amounts arrive in fen and show in yuan, e.g. "1250" becomes "12.5". If parsing fails,
        // including on null, the raw value is shown unchanged.
        try {
            float m = Float.parseFloat(money);
            money = String.valueOf(m / 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float m = Float.parseFloat(reward);
            reward = String.valueOf(m / 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.content_tv, item.getUser_qq() +
                "充值" + money + "元,您获得" +
                reward + "元奖励");
        helper.setText(R.id.time, CommonUtils.formatMonthDay(item.getOrder_time()));
    }
}
