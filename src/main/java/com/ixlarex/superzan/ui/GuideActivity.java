/*
 * Shows two images fetched from ZanRepositoryImpl and an open label that starts BindMobileActivity
 * with the stored have-use flag. The images load asynchronously in onInit, and the label works
 * whether or not they arrived.
 */
package com.ixlarex.superzan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.base.BaseActivity;
import com.ixlarex.superzan.data.bean.GuideImg;

import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.Navigator;
import unnamed.SpUtils;
import unnamed.ZanRepository;
import unnamed.ZanRepositoryImpl;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.open_tv)
    TextView openTv;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.bottom)
    ImageView bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        onInit();
    }

    @Override
    protected void onInit() {
        super.onInit();

        // A failure is ignored, so top and bottom keep whatever the layout gives them.
        ZanRepositoryImpl.getInstance().loadGuideImg(new ZanRepository.Callback<GuideImg>() {
            @Override
            public void onSuccess(GuideImg data) {
                LogUtils.logObject(data);
                if (data != null) {
                    // The catch covers any exception from the nested getters or the loads, for
                    // example a null result, so a partial response only prints a stack trace.
                    try {
                        ImageLoader.loadImage(GuideActivity.this, data.getResult().getImg1(), top);
                        ImageLoader.loadImage(GuideActivity.this, data.getResult().getImg2(), bottom);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @OnClick(R.id.open_tv)
    public void onViewClicked() {
        Intent intent = new Intent(this, BindMobileActivity.class);
        // Passes the stored flag so BindMobileActivity skips SpreadActivity once its showCodeSent
        // has set it.
        intent.putExtra("have_use", SpUtils.getBoolean(SpUtils.HAVE_USE_TUIGUANG_KEY));
        Navigator.startActivity(this, intent, true);
    }

}
