/*
 * Membership purchase screen. onLoadData fills the list with plans, and tapping a row's open_vip
 * button requests an Alipay order for that plan's id and the QQ number held in SpUtils. pay hands
 * the order string to the Alipay SDK on a worker thread. onPayResult then either records
 * membership and closes the page, or reports that payment did not finish. Each server reply counts
 * as successful only when its status is 1; otherwise its msg is shown as a toast.
 */
package com.ixlarex.superzan.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.adapter.VipAdapter;
import com.ixlarex.superzan.base.BaseActivity;
import com.ixlarex.superzan.data.bean.VipList;
import com.ixlarex.superzan.eventbus.OpenVip;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.AlipayOrder;
import unnamed.SpUtils;
import unnamed.ZanRepository;
import unnamed.ZanRepositoryImpl;

/**
 * 开通会员：列出会员套餐，点击开通后下单并交给支付宝支付
 */
public class VipActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in onInit and read by the load callback and the click handler, so onInit must run
     * before onLoadData.
     */
    private VipAdapter vipAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        onInit();
        onLoadData();
    }

    @Override
    protected void onInit() {
        super.onInit();
        ImageView barLeftBackImg = findViewById(R.id.bar_left_back_img);
        TextView barTitle = findViewById(R.id.bar_title);
        barLeftBackImg.setVisibility(View.VISIBLE);
        barLeftBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        barTitle.setText("开通会员");
        RecyclerView vipRv = findViewById(R.id.vip_rv);
        vipRv.setLayoutManager(new LinearLayoutManager(this));
        vipAdapter = new VipAdapter();
        vipAdapter.setOnItemChildClickListener(this);
        vipRv.setAdapter(vipAdapter);
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        //获取会员套餐
        ZanRepositoryImpl.getInstance().loadVipList(new ZanRepository.Callback<VipList>() {
            @Override
            public void onSuccess(VipList vipList) {
                // A reply with any status other than 1 shows the server's msg; a null reply shows
                // nothing and leaves the list empty.
                if (vipList != null && vipList.getStatus() == 1) {
                    vipAdapter.setNewData(vipList.getResult());
                } else if (vipList != null) {
                    showToast(vipList.getMsg());
                }
            }

            @Override
            public void onFailure(String info) {
                showToast(info);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.open_vip) {
            // position indexes the adapter's current data, so the id sent is the plan in the
            // tapped row.
            loadOrder(vipAdapter.getData().get(position).getId());
        }
    }

    //获取支付宝订单
    private void loadOrder(int id) {
        HashMap<String, String> params = new HashMap<>();
        // The QQ number stored in SpUtils identifies the buyer, and id selects the plan.
        params.put("qq", SpUtils.getString(SpUtils.USER_QQ_KEY));
        params.put("id", String.valueOf(id));
        ZanRepositoryImpl.getInstance().loadAlipayOrder(params, new ZanRepository.Callback<AlipayOrder>() {
            @Override
            public void onSuccess(AlipayOrder order) {
                if (order != null && order.getStatus() == 1) {
                    // result is the order string the SDK expects; it is passed on unchanged.
                    pay(order.getResult());
                } else if (order != null) {
                    showToast(order.getMsg());
                }
            }

            @Override
            public void onFailure(String info) {
                showToast(info);
            }
        });
    }

    /**
     * payV2 blocks until the payment ends, so it runs on its own thread; the result comes back on
     * the UI thread.
     */
    private void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(VipActivity.this).payV2(orderInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the map has no resultStatus entry, null is passed, and onPayResult
                        // treats it as not completed.
                        onPayResult(result.get("resultStatus"));
                    }
                });
            }
        }).start();
    }

    //"9000" 为支付成功
    private void onPayResult(String resultStatus) {
        // Calling equals on the constant handles a null status without a NullPointerException.
        if ("9000".equals(resultStatus)) {
            // The flag is stored before the event is posted, so a subscriber that reads IS_VIP_KEY
            // when handling OpenVip already sees true.
            SpUtils.putBoolean(SpUtils.IS_VIP_KEY, true);
            EventBus.getDefault().post(new OpenVip(true));
            showToast("开通成功");
            // The page closes only after a successful payment; on any other result it stays open
            // so the user can try again.
            finish();
        } else {
            showToast("支付未完成");
        }
    }
}
