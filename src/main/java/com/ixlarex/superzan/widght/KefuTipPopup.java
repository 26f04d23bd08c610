/*
 * Builds a full-screen tip popup with one interactive view. The view and window are built in the
 * constructor and shown centred over the given view's window. Tapping the left view only closes
 * it.
 */
package com.ixlarex.superzan.widght;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixlarex.superzan.R;

public class KefuTipPopup implements View.OnClickListener, Popup {
    private PopupWindow popupWindow;

    private Activity activity;

    public KefuTipPopup(Activity activity) {
        this.activity = activity;
        createView();
    }

    private View leftView;

    @Override
    public void createView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.kefutip_pop_view, null);
        // left_v is the only view given a click listener, so only it can close the popup by a tap.
        leftView = view.findViewById(R.id.left_v);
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
        // No id is checked, so any click routed here closes the popup.
        dismiss();
    }
}
