package com.ixlarex.superzan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.bean.Invite;

import unnamed.CommonUtils;

public class InviteRecordAdapter extends BaseQuickAdapter<Invite.ResultBean, BaseViewHolder> {

    public InviteRecordAdapter() {
        super(R.layout.invite_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Invite.ResultBean item) {
        bindInvite(helper, item);
    }

    /**
     * Shares invite_item with the cash and JD adapters. Here qqNum holds the record's QQ, and time
     * is shortened by formatMonthDay.
     */
    protected void bindInvite(BaseViewHolder helper, Invite.ResultBean item) {
        helper.setText(R.id.qqNum, item.getQq());
        helper.setText(R.id.time, CommonUtils.formatMonthDay(item.getPost_time()));
    }
}
