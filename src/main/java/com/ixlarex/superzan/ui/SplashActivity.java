/*
 * Splash screen that starts a countdown at once and, at the same time, asks the repository for an
 * ad image and link. There are three ways off this page: the timer finishing, a tap on the skip
 * view, or a tap on an ad that has a link. The left flag lets only the first of these navigate.
 * Opening the ad cancels the timer and goes to WebActivity, which leads to MainActivity once it is
 * closed.
 */
package com.ixlarex.superzan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.base.BaseActivity;
import com.ixlarex.superzan.data.bean.SplashAD;
import com.ixlarex.superzan.widght.CountDownView;

import java.util.HashMap;

import unnamed.ImageLoader;
import unnamed.Navigator;
import unnamed.ZanRepository;
import unnamed.ZanRepositoryImpl;

/**
 * 启动页：显示开屏广告并倒计时，结束或跳过后进入首页
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {

    private ImageView splashImg;
    private CountDownView countDown;
    //广告链接，广告没有链接时为空
    private String adUrl;
    //已离开本页，防止倒计时结束和点击重复跳转
    private boolean left;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // onInit comes first because it assigns splashImg, which the ad callback writes into.
        onInit();
        onLoadData();
    }

    @Override
    protected void onInit() {
        super.onInit();
        splashImg = findViewById(R.id.splash_img);
        countDown = findViewById(R.id.count_down);
        splashImg.setOnClickListener(this);
        countDown.setOnClickListener(this);
        countDown.setCountDownTimerListener(new CountDownView.CountDownListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                gotoMain();
            }
        });
        // The timer starts before the ad request, so the page moves on when the timer ends even if
        // the ad never arrives or the request fails.
        countDown.startCountDown();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        //获取开屏广告
        ZanRepositoryImpl.getInstance().loadSplashAd(new HashMap<String, String>(), new ZanRepository.Callback<SplashAD>() {
            @Override
            public void onSuccess(SplashAD splashAD) {
                // Only status 1 with a result counts as an ad; in every other case the placeholder
                // image stays and adUrl stays null, so tapping the image does nothing.
                if (splashAD != null && splashAD.getStatus() == 1 && splashAD.getResult() != null) {
                    adUrl = splashAD.getResult().getUrl();
                    ImageLoader.loadImage(SplashActivity.this, splashAD.getResult().getImg(), splashImg);
                }
            }

            @Override
            public void onFailure(String info) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer left running would open MainActivity after this page is gone.
        countDown.cancelCountDown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.count_down:
                // Cancelling first stops onFinish from also calling gotoMain; that call would be
                // dropped by the left check anyway.
                countDown.cancelCountDown();
                gotoMain();
                break;
            case R.id.splash_img:
                // An ad without a link is not clickable; the countdown carries on.
                if (!left && !TextUtils.isEmpty(adUrl)) {
                    // Set before navigating, so a timer tick that lands in the meantime cannot
                    // also open MainActivity.
                    left = true;
                    countDown.cancelCountDown();
                    // No gotoWhich, so closing the page opens MainActivity.
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("url", adUrl);
                    Navigator.startActivity(this, intent, true);
                }
                break;
            default:
                break;
        }
    }

    //进入首页
    private void gotoMain() {
        // Once the ad page or MainActivity has been opened, later triggers are ignored.
        if (left) {
            return;
        }
        left = true;
        Navigator.startActivity(this, new Intent(this, MainActivity.class), true);
    }
}
