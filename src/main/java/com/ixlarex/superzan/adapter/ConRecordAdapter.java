package com.ixlarex.superzan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.bean.Cost;

import unnamed.CommonUtils;

public class ConRecordAdapter extends BaseQuickAdapter<Cost.ResultBean, BaseViewHolder> {
    public ConRecordAdapter() {
        super(R.layout.item_con_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cost.ResultBean item) {
        bindCost(helper, item);
    }

    /**
     * Unlike the award and invite rows, time here goes through formatDateTime rather than
     * formatMonthDay.
     */
    protected void bindCost(BaseViewHolder helper, Cost.ResultBean item) {
        helper.setText(R.id.name, item.getGoods_name());
        helper.setText(R.id.type, item.getStatusX());
        helper.setText(R.id.time, CommonUtils.formatDateTime(item.getTime()));
    }
}
