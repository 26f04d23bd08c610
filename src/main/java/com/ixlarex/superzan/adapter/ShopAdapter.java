package com.ixlarex.superzan.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.bean.Goods;

import unnamed.ImageLoader;

public class ShopAdapter extends BaseQuickAdapter<Goods.ResultBean, BaseViewHolder> {

    public ShopAdapter() {
        super(R.layout.shop_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods.ResultBean item) {
        bindGoods(helper, item);
    }

    protected void bindGoods(BaseViewHolder helper, Goods.ResultBean item) {
        ImageLoader.load(mContext, item.getGood_img(), helper.getView(R.id.img));
        helper.setText(R.id.title, item.getGoods_name());
        String need = "兑换所需金豆 " + item.getNeed_integral();
        SpannableString sp = new SpannableString(need);
        // Colors only the amount. The span starts after the 7-character label, so for "兑换所需金豆 500"
        // it covers indices 7 to 10.
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.shop_btn_color))
                , "兑换所需金豆 ".length(), need.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.price, sp);
        // Taps on the item view arrive through the adapter's child-click listener, not its
        // item-click listener.
        helper.addOnClickListener(R.id.item);
    }
}
