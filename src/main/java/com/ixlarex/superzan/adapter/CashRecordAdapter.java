package com.ixlarex.superzan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.bean.Cash;

public class CashRecordAdapter extends BaseQuickAdapter<Cash.ResultBean, BaseViewHolder> {

    public CashRecordAdapter() {
        // Reuses the invite row layout: qqNum shows the description, and time shows the raw string
        // without formatting.
        super(R.layout.invite_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cash.ResultBean item) {
        bindCash(helper, item);
    }

    protected void bindCash(BaseViewHolder helper, Cash.ResultBean item) {
        helper.setText(R.id.qqNum, item.getDes());
        helper.setText(R.id.time, item.getTime());
    }
}
