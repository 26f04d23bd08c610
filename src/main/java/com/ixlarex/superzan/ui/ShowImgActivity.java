/*
 * Shows a full-screen image loaded from the "url" extra with the "code" extra as text beneath it,
 * and finishes on any tap on the background or the image.
 */
package com.ixlarex.superzan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.base.BaseActivity;

import unnamed.ImageLoader;

/**
 * 显示推广二维码和身份码：extras url、code，点击关闭
 */
public class ShowImgActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_img);
        // onInit runs after setContentView because its findViewById calls need the inflated
        // layout.
        onInit();
    }

    @Override
    protected void onInit() {
        super.onInit();
        ImageView showImg = findViewById(R.id.show_img);
        TextView showCode = findViewById(R.id.show_code);
        ImageLoader.loadImage(this, getIntent().getStringExtra("url"), showImg);
        showCode.setText(getIntent().getStringExtra("code"));
        findViewById(R.id.show_root).setOnClickListener(this);
        showImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
