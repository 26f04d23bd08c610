/*
 * Collects a mobile number and verification code and hands both to BindPhonePresenter, which
 * reports back through showCountdown, setSendEnabled and showCodeSent. The presenter is built in
 * onCreate and released in onDestroy. The have_use extra decides whether showCodeSent opens
 * SpreadActivity before this screen closes.
 */
package com.ixlarex.superzan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.base.BaseActivity;

import unnamed.BindPhoneContract;
import unnamed.BindPhonePresenter;
import unnamed.Navigator;
import unnamed.SpUtils;

/**
 * Screen for entering a mobile number and verification code. The presenter drives sending,
 * countdown and binding through the BindPhoneView callbacks below.
 */
public class BindMobileActivity extends BaseActivity implements BindPhoneContract.BindPhoneView {

    @BindView(R.id.bar_left_back_img)
    ImageView barLeftBackImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.identity_et)
    EditText identityEt;
    @BindView(R.id.send_identity_tv)
    TextView sendIdentityTv;
    @BindView(R.id.bind_tv)
    TextView bindTv;

    private BindPhonePresenter presenter;
    /**
     * Copied from the have_use extra in onCreate and false when the extra is absent; GuideActivity
     * fills the extra from the stored HAVE_USE_TUIGUANG_KEY flag.
     */
    private boolean haveUse = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        ButterKnife.bind(this);

        haveUse = getIntent().getBooleanExtra("have_use", false);

        onInit();

        // Created after binding and onInit; onDestroy dereferences it, so it must exist before the
        // activity can be destroyed.
        presenter = new BindPhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.resetCountdown();
        presenter.clear();
    }

    @Override
    protected void onInit() {
        super.onInit();

        barLeftBackImg.setVisibility(View.VISIBLE);
        barTitle.setText("绑定手机");
    }

    @OnClick({R.id.bar_left_back_img, R.id.bind_tv, R.id.send_identity_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back_img:
                finish();
                break;
            case R.id.send_identity_tv:
                // The number is trimmed, so surrounding spaces never reach the presenter; an empty
                // field passes an empty string.
                presenter.sendCode(mobileEt.getText().toString().trim());
                break;
            case R.id.bind_tv:
                presenter.bindPhone(mobileEt.getText().toString().trim(), identityEt.getText().toString().trim());
                // The code field is cleared only after both fields were read, so the presenter
                // still receives the typed code, but a retry needs the code typed again.
                identityEt.setText("");
                break;
        }
    }

    @Override
    public void showCountdown(String countdown) {
        sendIdentityTv.setText(countdown);
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        // Only clickability changes; while it is false, taps on the send label do not reach
        // onViewClicked.
        sendIdentityTv.setClickable(enabled);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showCodeSent() {
        // SpreadActivity opens only while haveUse is false. Either way this screen finishes and
        // the flag is stored as true, so the next launch from GuideActivity passes have_use true.
        if (!haveUse) {
            Navigator.startActivity(this, new Intent(this, SpreadActivity.class));
        }
        finish();
        SpUtils.putBoolean(SpUtils.HAVE_USE_TUIGUANG_KEY, true);
    }

}
