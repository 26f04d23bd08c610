package com.ixlarex.superzan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.bean.VipList;

public class VipAdapter extends BaseQuickAdapter<VipList.ResultBean, BaseViewHolder> {
    public VipAdapter() {
        super(R.layout.item_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipList.ResultBean item) {
        bindVip(helper, item);
    }

    protected void bindVip(BaseViewHolder helper, VipList.ResultBean item) {
        helper.setText(R.id.time, item.getVip_time());
        // Types 1 and 2 pick a badge; any other type hides the badge.
        helper.setGone(R.id.type_img, true);
        if (item.getType() == 1) {
            helper.setImageResource(R.id.type_img, R.drawable.xsth);
        } else if (item.getType() == 2) {
            helper.setImageResource(R.id.type_img, R.drawable.cz);
        } else {
            helper.setGone(R.id.type_img, false);
        }
        // Money is in fen and shows as yuan, e.g. 990 becomes "¥9.9".
        helper.setText(R.id.money, "¥" + item.getMoney() / 100.f);
        helper.setText(R.id.other, item.getEw());
        helper.addOnClickListener(R.id.open_vip);
    }
}
