/*
 * Builds a full-screen popup with details of one goods item: image, description, coloured cost
 * line and the account to use. The close area dismisses it. The exchange button sends the stored
 * account key and goods id to ZanRepositoryImpl.exchangeIntegral, then dismisses. On success the
 * returned BaseBean is posted to the default EventBus, so subscribers outside this class handle
 * the outcome. On failure the error message is shown as a toast. All content is filled once in
 * createView, which the constructor calls.
 */
package com.ixlarex.superzan.widght;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.bean.BaseBean;
import com.ixlarex.superzan.data.bean.Goods;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import unnamed.ImageLoader;
import unnamed.SpUtils;
import unnamed.ZanRepository;
import unnamed.ZanRepositoryImpl;

public class ShopDetailPopup implements View.OnClickListener, Popup {
    private PopupWindow popupWindow;

    private Activity activity;
    private ImageView image;
    private TextView detailText;
    private TextView exchangeButton;
    private Goods.ResultBean goods;
    private TextView needText;
    private RelativeLayout closeLayout;
    private TextView userText;

    /**
     * goods must not be null, because createView reads its fields right away.
     */
    public ShopDetailPopup(Activity activity, Goods.ResultBean goods) {
        this.activity = activity;
        this.goods = goods;
        createView();
    }

    @Override
    public void createView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_detail_pop_view, null);
        image = view.findViewById(R.id.img);
        detailText = view.findViewById(R.id.detail);
        needText = view.findViewById(R.id.need);
        exchangeButton = view.findViewById(R.id.duihuan);
        userText = view.findViewById(R.id.user);
        closeLayout = view.findViewById(R.id.close);
        closeLayout.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        if (activity != null && image != null)
            ImageLoader.loadImage(activity, goods.getGood_img(), image);
        detailText.setText(goods.getGood_desc());

        // Only the cost value is coloured. The span starts at the prefix's length and ends at the
        // string's end, so for a cost of 100 exactly the trailing "100" is tinted.
        String needString = "兑换所需金豆： " + goods.getNeed_integral();
        SpannableString needSpan = new SpannableString(needString);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.shop_btn_color));
        needSpan.setSpan(foregroundColorSpan, "兑换所需金豆： ".length(), needString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        needText.setText(needSpan);
        // The account shown is whatever SpUtils currently stores under USER_QQ_KEY, read once when
        // the popup is built.
        userText.setText("当前兑换账户: " + SpUtils.getString(SpUtils.USER_QQ_KEY));

        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        popupWindow.update();
    }

    @Override
    public void show(View view) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close area and the exchange button act. Clicks on other views leave the popup
        // open.
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.duihuan:
                HashMap<String, String> params = new HashMap<>();
                // The same stored key shown in userText is sent as the "qq" parameter, so the
                // displayed account and the request match while the stored value stays unchanged.
                params.put("qq", SpUtils.getString(SpUtils.USER_QQ_KEY));
                params.put("goods_id", goods.getGoods_id());
                ZanRepositoryImpl.getInstance().exchangeIntegral(params, new ZanRepository.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Posting the whole BaseBean leaves any success or error handling to
                        // EventBus subscribers.
                        EventBus.getDefault().post(data);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
                // Dismissal happens as soon as exchangeIntegral returns, not in the callbacks, so
                // the popup is already closed when either callback runs.
                dismiss();
                break;
            default:
                break;
        }
    }
}
