/*
 * Shows one record list, award, invite or cash, picked by the "type" extra. The matching setup
 * method attaches a fresh adapter and a swipe-refresh listener that repeats the same presenter
 * load. IncomePresenter delivers rows through showAwards, showInvites or showCash and stops the
 * spinner through hideLoading.
 */
package com.ixlarex.superzan.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.adapter.AwardRecordAdapter;
import com.ixlarex.superzan.adapter.CashRecordAdapter;
import com.ixlarex.superzan.adapter.InviteRecordAdapter;
import com.ixlarex.superzan.base.BaseActivity;
import com.ixlarex.superzan.data.bean.Award;
import com.ixlarex.superzan.data.bean.Cash;
import com.ixlarex.superzan.data.bean.Invite;

import java.util.List;

import unnamed.IncomeContract;
import unnamed.IncomePresenter;

/**
 * 推广记录（获奖、邀请、提现）
 */
public class SpreadRecordActivity extends BaseActivity implements IncomeContract.IncomeView {
    @BindView(R.id.record_rv)
    RecyclerView recordRv;
    @BindView(R.id.bar_left_back_img)
    ImageView barLeftBackImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.record_sr)
    SwipeRefreshLayout recordSr;

    //记录类型：award、invite或cash
    private String recordType;
    private IncomePresenter presenter;
    private AwardRecordAdapter awardAdapter;
    private InviteRecordAdapter inviteAdapter;
    private CashRecordAdapter cashAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_record);
        ButterKnife.bind(this);

        // onInit needs the bound views and sets the layout manager before any adapter is attached.
        onInit();

        presenter = new IncomePresenter(this);
        // The extra decides everything below. A value other than the three cases leaves no adapter
        // or refresh listener set.
        recordType = getIntent().getStringExtra("type");

        // The spinner is shown before the first load, and hideLoading turns it off when the
        // presenter finishes.
        recordSr.setRefreshing(true);
        // Each case sets up its list before loading, so the adapter exists when the presenter's
        // show callback arrives.
        switch (recordType) {
            case "award":
                setupAwardList();
                presenter.loadAward();
                break;
            case "invite":
                setupInviteList();
                presenter.loadInvite();
                break;
            case "cash":
                setupCashList();
                presenter.loadCash();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }

    @Override
    protected void onInit() {
        super.onInit();
        barLeftBackImg.setVisibility(View.VISIBLE);
        recordRv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Sets up the award list: swipe refresh reloads awards and a new AwardRecordAdapter is
     * attached.
     */
    @Override
    public void setupAwardList() {
        //显示获奖记录
        recordSr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadAward();
            }
        });
        awardAdapter = new AwardRecordAdapter();
        barTitle.setText("获奖记录");
        recordRv.setAdapter(awardAdapter);
    }

    @Override
    public void setupInviteList() {
        //显示邀请记录
        recordSr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadInvite();
            }
        });
        inviteAdapter = new InviteRecordAdapter();
        barTitle.setText("邀请记录");
        recordRv.setAdapter(inviteAdapter);
    }

    @Override
    public void setupCashList() {
        //显示提现记录
        recordSr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCash();
            }
        });
        cashAdapter = new CashRecordAdapter();
        barTitle.setText("提现记录");
        recordRv.setAdapter(cashAdapter);
    }

    @Override
    public void showInvites(List<Invite.ResultBean> invites) {
        // A null or empty result only shows a toast and returns, so any rows already in the
        // adapter stay in place.
        if (invites == null || invites.size() == 0) {
            showToast("暂无邀请记录");
            return;
        }
        inviteAdapter.setNewData(invites);
    }

    @Override
    public void showAwards(List<Award.ResultBean> awards) {
        if (awards == null || awards.size() == 0) {
            showToast("暂无获奖记录");
            return;
        }
        // setNewData replaces the adapter's rows with this result.
        awardAdapter.setNewData(awards);
    }

    @Override
    public void showCash(List<Cash.ResultBean> cashes) {
        if (cashes == null || cashes.size() == 0) {
            showToast("暂无提现记录");
            return;
        }
        cashAdapter.setNewData(cashes);
    }

    @Override
    public void hideLoading() {
        // Ends the spinner for both the first load and any pull-to-refresh.
        recordSr.setRefreshing(false);
    }

    @OnClick(R.id.bar_left_back_img)
    public void onViewClicked() {
        finish();
    }
}
