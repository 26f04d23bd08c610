/*
 * Builds a full-screen advert popup with an optional image and an optional link target. The image
 * is shown and loaded only when an image URL was given. Tapping the ad text or the image opens
 * WebActivity with the link under the "url" extra, but only when the link is non-empty. Tapping
 * the go button or the left view only closes the popup. The view and window are built in the
 * constructor, so show works right after construction.
 */
package com.ixlarex.superzan.widght;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.ui.WebActivity;

import unnamed.ImageLoader;
import unnamed.Navigator;

public class AdPopup implements View.OnClickListener, Popup {
    private PopupWindow popupWindow;

    private Activity activity;

    private String imageUrl;
    private String linkUrl;

    public AdPopup(Activity activity, String imageUrl, String linkUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        createView();
    }

    private TextView goButton;
    private TextView adText;
    private View leftView;
    private ImageView adImage;

    @Override
    public void createView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.zan_finish_ad_pop_view, null);
        goButton = view.findViewById(R.id.go_btn);
        adText = view.findViewById(R.id.ad_tv);
        leftView = view.findViewById(R.id.left_v);
        adImage = view.findViewById(R.id.ad_img);
        // A null URL leaves the image at the visibility set in the layout. An empty string still
        // makes it visible and is passed to ImageLoader.
        if (imageUrl != null) {
            adImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(activity, imageUrl, adImage);
        }
        adText.setOnClickListener(this);
        adImage.setOnClickListener(this);
        goButton.setOnClickListener(this);
        leftView.setOnClickListener(this);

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
        // Dismissal comes before the switch, so every click closes the popup, including clicks
        // that lead nowhere.
        dismiss();
        switch (v.getId()) {
            case R.id.ad_tv: {
                // With a null or "" link, tapping the ad text only closes the popup.
                if (linkUrl != null && !linkUrl.equals("")) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", linkUrl);
                    Navigator.startActivity(activity, intent);
                }
                break;
            }
            case R.id.ad_img: {
                // Tapping the image follows the same rule as the ad text: no navigation without a
                // non-empty link.
                if (linkUrl != null && !linkUrl.equals("")) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", linkUrl);
                    Navigator.startActivity(activity, intent);
                }
                break;
            }
            default:
                break;
        }
    }
}
