/*
 * Builds a full-screen popup that asks the user to turn on accessibility and can open the system
 * accessibility settings. The constructor inflates the layout and creates the PopupWindow straight
 * away, so show can be called as soon as the object exists. The tip panel's background is picked
 * once, from the flag passed in. Every tap on the top area or the open text closes the popup
 * first. Only the open text then tries to launch the settings screen, and it shows a toast if that
 * launch throws.
 */
package com.ixlarex.superzan.widght;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlarex.superzan.R;

public class AccessibilityPopup implements View.OnClickListener, Popup {
    private PopupWindow popupWindow;

    private Context context;
    private View topView;

    private boolean useAltBackground;
    private LinearLayout tipLayout;

    public AccessibilityPopup(Context context, boolean useAltBackground) {
        this.context = context;
        this.useAltBackground = useAltBackground;
        // createView must run here, because show and dismiss do nothing while popupWindow is still
        // null.
        createView();
    }

    private TextView openTextView;

    @Override
    public void createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.open_auto_pop_view, null);
        topView = view.findViewById(R.id.top_view);

        openTextView = view.findViewById(R.id.open_tv);
        tipLayout = view.findViewById(R.id.tip);
        if (useAltBackground) {
            tipLayout.setBackgroundResource(R.drawable.tan_2);
        } else {
            tipLayout.setBackgroundResource(R.drawable.tan);
        }
        topView.setOnClickListener(this);
        openTextView.setOnClickListener(this);
        // Both dimensions use MATCH_PARENT, so the content covers the whole window. Any dimming or
        // centring of the tip comes from the inflated layout.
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
        // The isShowing guard lets onClick call dismiss on every tap, even when the window is
        // already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.open_tv:
                // If no activity handles the settings action, or the start fails for any other
                // reason, the exception is caught here and the user sees a toast. It is not passed
                // on to the caller.
                try {
                    context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "无法跳转无障碍设置页面，请确认手机是否支持无障碍功能", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
