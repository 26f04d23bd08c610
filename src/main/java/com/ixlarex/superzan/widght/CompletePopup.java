/*
 * Builds a full-screen completion popup whose extra tip line is shown or hidden by a constructor
 * flag. The go button closes the popup and opens VipActivity; the left view only closes it. Unlike
 * the sibling popups, show catches and prints any exception from showAtLocation instead of passing
 * it on.
 */
package com.ixlarex.superzan.widght;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.ui.VipActivity;

import unnamed.Navigator;

public class CompletePopup implements View.OnClickListener, Popup {
    private PopupWindow popupWindow;

    private Activity activity;
    private Context context;
    private TextView zanTipView;

    public CompletePopup(Context context, boolean showZanTip) {
        this.context = context;
        // The Context must be an Activity. Any other Context throws ClassCastException here,
        // before createView runs.
        this.activity = (Activity) context;
        this.showZanTip = showZanTip;
        createView();
    }

    private TextView goButton;
    private View leftView;
    private boolean showZanTip;

    @Override
    public void createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.complete_pop_view, null);
        zanTipView = view.findViewById(R.id.zan_tip);
        // GONE, unlike INVISIBLE, also removes the tip's space from the layout, so the rest of the
        // content closes up.
        if (showZanTip) {
            zanTipView.setVisibility(View.VISIBLE);
        } else {
            zanTipView.setVisibility(View.GONE);
        }
        goButton = view.findViewById(R.id.go_btn);
        leftView = view.findViewById(R.id.left_v);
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
            // If showing fails, the stack trace is printed and the call returns normally, so the
            // popup simply does not appear.
            try {
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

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
        // Every click dismisses first, so the left view needs no case of its own.
        dismiss();
        switch (v.getId()) {
            case R.id.go_btn:
                Intent intent = new Intent(activity, VipActivity.class);
                Navigator.startActivity(activity, intent);
                break;
            default:
                break;
        }
    }
}
