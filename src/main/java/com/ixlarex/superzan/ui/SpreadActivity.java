/*
 * Shows the promotion screen. SpreadPresenter loads a card of mobile number, identity code, money
 * and QR image, and the presenter hands it back through showSpreadCard. Taps are routed from
 * onViewClicked, and most of them are allowed only once a mobile number is bound; otherwise a
 * BindMobilePopup opens instead. showSpreadCard fills shareUrl and identityCode, and the
 * invite-card and QR taps read them. The card is reloaded when a successful BindMobile event
 * arrives or when CashActivity returns RESULT_OK.
 */
package com.ixlarex.superzan.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.base.BaseActivity;
import com.ixlarex.superzan.data.bean.SpreadCardData;
import com.ixlarex.superzan.eventbus.BindMobile;
import com.ixlarex.superzan.widght.BindMobilePopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ImageLoader;
import unnamed.Navigator;
import unnamed.SpreadContract;
import unnamed.SpreadPresenter;

/**
 * 推广
 */
public class SpreadActivity extends BaseActivity implements SpreadContract.SpreadView {
    /**
     * Request code that onWithdrawReady passes to startActivityForResult and that onActivityResult
     * matches to decide whether to reload the card.
     */
    private static final int REQUEST_CASH = 100;
    //当前手机号
    @BindView(R.id.current_mobile_tv)
    TextView currentMobileTv;
    //立即领现
    @BindView(R.id.case_tv)
    TextView caseTv;
    //金额
    @BindView(R.id.money_value)
    TextView moneyValue;
    //二维码
    @BindView(R.id.qrCode)
    ImageView qrCode;
    //身份码
    @BindView(R.id.identity_code_tv)
    TextView identityCodeTv;
    @BindView(R.id.identity_ll)
    LinearLayout identityLl;
    //获奖记录
    @BindView(R.id.spread_award_record)
    RelativeLayout spreadAward;
    //邀请记录
    @BindView(R.id.spread_invite_record)
    RelativeLayout spreadInvite;
    //规则说明
    @BindView(R.id.spread_rule)
    RelativeLayout spreadRule;
    //标题
    @BindView(R.id.bar_title)
    TextView barTitle;
    //返回
    @BindView(R.id.bar_left_back_img)
    ImageView barLeftBackImg;
    //右侧按钮
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.invite_card)
    RelativeLayout inviteCard;
    @BindView(R.id.tixian_card)
    RelativeLayout tixianCard;

    /**
     * Stays null until onCreate assigns it, which is why bindMobile checks it before use.
     */
    private SpreadPresenter presenter;
    /**
     * Both start empty and are replaced by showSpreadCard, so a tap before the card loads passes
     * these initial values to ShowImgActivity.
     */
    private String shareUrl = "";
    private String identityCode = "";


    /**
     * Runs on the main thread. Only a successful bind reloads the card. The presenter check
     * matters because registration happens one step before the presenter is created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindMobile(BindMobile mobile) {
        if (mobile.isBindOK() && presenter != null) {
            presenter.loadSpreadCard();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread);
        // Binding must come before onInit, which touches the bar views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        presenter = new SpreadPresenter(this);
        // onInit runs after the presenter exists because it calls isMobileBound to pick the
        // right-hand label.
        onInit();
        presenter.loadSpreadCard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is cleared first, then the event subscription is removed, so no further
        // bind events reach a finished screen.
        presenter.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a RESULT_OK return reloads, so a cancelled cash screen leaves the shown balance
            // as it was.
            case REQUEST_CASH:
                //重新刷新数据
                if (resultCode == RESULT_OK) {
                    presenter.loadSpreadCard();
                }
                break;
            default:
        }
    }


    @Override
    protected void onInit() {
        super.onInit();
        barLeftBackImg.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText(getResources().getString(R.string.spreadTitle));
        barRightTv.setVisibility(View.VISIBLE);
        // The same label choice is repeated in showSpreadCard, so the text follows the bound state
        // after each reload.
        if (presenter.isMobileBound()) {
            barRightTv.setText("更换手机");
        } else {
            barRightTv.setText("绑定手机");
        }
    }


    @OnClick({R.id.bar_left_back_img, R.id.spread_award_record, R.id.spread_invite_record,
            R.id.spread_rule, R.id.bar_right_tv, R.id.qrCode, R.id.case_tv,
            R.id.invite_card, R.id.tixian_card})
    public void onViewClicked(View view) {
        // Every branch except back, rule and bar_right_tv checks isMobileBound first and, when
        // unbound, shows the bind popup anchored at the tapped view.
        switch (view.getId()) {
            case R.id.bar_left_back_img:
                finish();
                break;
            case R.id.spread_award_record:
                if (presenter.isMobileBound()) {
                    // The "type" extra picks which list SpreadRecordActivity builds: "award",
                    // "invite" or "cash".
                    Intent award = new Intent(this, SpreadRecordActivity.class);
                    award.putExtra("type", "award");
                    Navigator.start(this, award);
                } else {
                    new BindMobilePopup(this).show(view);
                }
                break;
            case R.id.spread_invite_record:
                if (presenter.isMobileBound()) {
                    Intent invite = new Intent(this, SpreadRecordActivity.class);
                    invite.putExtra("type", "invite");
                    Navigator.start(this, invite);
                } else {
                    new BindMobilePopup(this).show(view);
                }
                break;
            case R.id.spread_rule:
                Intent ruleDesc = new Intent(this, WebActivity.class);
                ruleDesc.putExtra("url", "http://rules.example/zan/cjwt.html");
                ruleDesc.putExtra("gotoWhich", true);
                Navigator.start(this, ruleDesc);
                break;
            case R.id.bar_right_tv:
                Navigator.start(this, new Intent(this, BindMobileActivity.class));
                break;
            case R.id.invite_card:
                // invite_card and qrCode run the same code, and both animate out of the qrCode
                // view.
                if (presenter.isMobileBound()) {
                    Intent intent = new Intent(this, ShowImgActivity.class);
                    intent.putExtra("url", shareUrl);
                    intent.putExtra("code", identityCode);
                    // The shared-element transition is used only when SDK_INT is greater than
                    // LOLLIPOP, that is API 22 and up. Lower levels start the screen without it.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(
                                this, qrCode, getResources().getString(R.string.qrCode_transitionName));
                        startActivity(intent, activityOptions.toBundle());
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        Navigator.start(this, intent);
                    }
                } else {
                    new BindMobilePopup(this).show(view);
                }
                break;
            case R.id.qrCode:
                if (presenter.isMobileBound()) {
                    Intent intent = new Intent(this, ShowImgActivity.class);
                    intent.putExtra("url", shareUrl);
                    intent.putExtra("code", identityCode);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(
                                this, qrCode, getResources().getString(R.string.qrCode_transitionName));
                        startActivity(intent, activityOptions.toBundle());
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        Navigator.start(this, intent);
                    }
                } else {
                    new BindMobilePopup(this).show(view);
                }
                break;
            case R.id.case_tv:
                if (presenter.isMobileBound()) {
                    // The cash screen is not opened here; the presenter calls onWithdrawReady when
                    // it is ready.
                    presenter.requestWithdraw();
                } else {
                    new BindMobilePopup(this).show(view);
                }
                break;
            case R.id.tixian_card:
                if (presenter.isMobileBound()) {
                    Intent intent = new Intent(this, SpreadRecordActivity.class);
                    intent.putExtra("type", "cash");
                    Navigator.start(this, intent);
                } else {
                    new BindMobilePopup(this).show(view);
                }
                break;
            default:
        }
    }

    @Override
    public void showSpreadCard(SpreadCardData datas) {
        if (presenter.isMobileBound()) {
            barRightTv.setText("更换手机");
        } else {
            barRightTv.setText("绑定手机");
        }
        // String.format prefixes the number; for example, a mobile of "12345" shows as "NO:12345".
        currentMobileTv.setText(String.format("NO:%s", datas.getMobile()));
        identityCodeTv.setText(datas.getIdentityCode());
        // The text view is set even when the code is null, but the stored code is kept from the
        // last non-null value.
        if (datas.getIdentityCode() != null) {
            identityCode = datas.getIdentityCode();
        }
        moneyValue.setText(datas.getMoney());
        ImageLoader.load(this, datas.getqRCode(), qrCode);
        // The QR image address doubles as the "url" extra sent to ShowImgActivity.
        shareUrl = datas.getqRCode();
    }

    @Override
    public void onWithdrawReady() {
        // Uses REQUEST_CASH so that a successful return triggers a reload in onActivityResult.
        startActivityForResult(new Intent(this, CashActivity.class), REQUEST_CASH);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
