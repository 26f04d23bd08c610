package com.ixlarex.superzan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.bean.JDRecord;

import unnamed.CommonUtils;

public class JDRecordAdapter extends BaseQuickAdapter<JDRecord.ResultBean, BaseViewHolder> {

    public JDRecordAdapter() {
        super(R.layout.invite_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDRecord.ResultBean item) {
        bindJdRecord(helper, item);
    }

    /**
     * Also reuses invite_item: the qqNum view shows the integral value rather than a QQ number,
     * and time uses formatDateTime.
     */
    protected void bindJdRecord(BaseViewHolder helper, JDRecord.ResultBean item) {
        helper.setText(R.id.qqNum, item.getIntegral());
        helper.setText(R.id.time, CommonUtils.formatDateTime(item.getTime()));
    }
}
