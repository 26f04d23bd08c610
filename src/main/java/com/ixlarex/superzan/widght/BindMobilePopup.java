/*
 * Builds a full-screen popup that prompts the user to bind a mobile number. It is built in the
 * constructor and shown centred over the window of the view passed to show. Any tap on the go
 * button or the left view closes it. Only the go button then opens BindMobileActivity through
 * Navigator.
 */
package com.ixlarex.superzan.widght;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.ui.BindMobileActivity;

import unnamed.Navigator;

public class BindMobilePopup implements View.OnClickListener, Popup {
    private PopupWindow popupWindow;

    private Activity activity;

    public BindMobilePopup(Activity activity) {
        this.activity = activity;
        createView();
    }

    private TextView goButton;
    private View leftView;

    @Override
    public void createView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.bind_mobile_pop_view, null);
        goButton = view.findViewById(R.id.go_btn);
        leftView = view.findViewById(R.id.left_v);
        goButton.setOnClickListener(this);
        // Both views share this listener; onClick tells them apart by view id.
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
        // This runs before the id check, so tapping the left view only closes the popup.
        dismiss();
        switch (v.getId()) {
            case R.id.go_btn:
                // The intent carries no extras; BindMobileActivity is only opened.
                Intent intent = new Intent(activity, BindMobileActivity.class);
                Navigator.startActivity(activity, intent);
                break;
            default:
                break;
        }
    }
}
