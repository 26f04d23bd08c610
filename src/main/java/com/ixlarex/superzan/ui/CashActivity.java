/*
 * Hosts the withdrawal flow in one container. CashFragment is added on creation and replaced by
 * CashSuccessFragment when a CashPost arrives over EventBus. Registration spans onCreate to
 * onDestroy, and each post also sets RESULT_OK for the caller.
 */
package com.ixlarex.superzan.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.base.BaseActivity;
import com.ixlarex.superzan.eventbus.CashPost;
import com.ixlarex.superzan.fragment.CashFragment;
import com.ixlarex.superzan.fragment.CashSuccessFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashActivity extends BaseActivity {

    @BindView(R.id.bar_left_back_img)
    ImageView barLeftBackImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.space)
    FrameLayout space;

    private FragmentManager fragmentManager;

    /**
     * Runs on the main thread whatever thread posted the event; commitAllowingStateLoss lets the
     * swap go through even after state was saved, where commit would throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCash(CashPost post) {
        CashSuccessFragment cashSuccessFragment = new CashSuccessFragment();
        fragmentManager.beginTransaction().replace(R.id.space, cashSuccessFragment).commitAllowingStateLoss();
        // A caller that started this for a result sees RESULT_OK only after a CashPost; backing
        // out earlier leaves the default canceled result.
        setResult(RESULT_OK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        ButterKnife.bind(this);
        // Registered before the fragment is added, so a CashPost sent from the fragment finds a
        // subscriber; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        onInit();

        CashFragment cashFragment = new CashFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.space, cashFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onInit() {
        super.onInit();

        barLeftBackImg.setVisibility(View.VISIBLE);
        barTitle.setText("提现申请");
    }

    @OnClick(R.id.bar_left_back_img)
    public void onViewClicked() {
        finish();
    }

}
