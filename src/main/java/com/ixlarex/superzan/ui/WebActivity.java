/*
 * Shows the page at the "url" extra inside a WebView, with the "title" extra in the bar. Back,
 * whether from the system button or the bar icon, first steps back through the page history. When
 * no history is left, the activity finishes if gotoWhich was set or another activity is below it.
 * Otherwise it opens MainActivity instead.
 */
package com.ixlarex.superzan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.base.BaseActivity;

import unnamed.Navigator;

/**
 * 网页：extras url、title、gotoWhich。gotoWhich 为 false 且下面没有页面时关闭后打开首页，否则直接关闭
 */
public class WebActivity extends BaseActivity {

    private WebView webView;
    private boolean gotoWhich;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        onInit();
    }

    @Override
    protected void onInit() {
        super.onInit();
        Intent intent = getIntent();
        // When the extra is absent the value is false, so the decision falls to whether this is
        // the task root.
        gotoWhich = intent.getBooleanExtra("gotoWhich", false);
        ImageView barLeftBackImg = findViewById(R.id.bar_left_back_img);
        TextView barTitle = findViewById(R.id.bar_title);
        barLeftBackImg.setVisibility(View.VISIBLE);
        barLeftBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar icon uses the same logic as the system back button, so both follow the
                // same history and exit rules.
                onBackPressed();
            }
        });
        barTitle.setText(intent.getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        // With a client set, links open in this WebView instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = intent.getStringExtra("url");
        // With no url extra, the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        //网页内先后退
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (gotoWhich || !isTaskRoot()) {
            finish();
        } else {
            // Example: a page opened straight from the splash screen, without gotoWhich and with
            // nothing beneath it, opens MainActivity here.
            Navigator.startActivity(this, new Intent(this, MainActivity.class), true);
        }
    }
}
