/*
 * Modal dialog that shows the dialog_loading layout with a settable message line; neither the back
 * key nor a touch outside can dismiss it.
 */
package com.ixlarex.superzan.widght.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixlarex.superzan.R;

/**
 * 加载对话框：转圈加一行提示，不可取消
 */
public class LoadingDialog extends Dialog {

    private TextView messageText;

    public LoadingDialog(Context context) {
        super(context);
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        messageText = findViewById(R.id.loading_msg);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        // messageText is assigned in the constructor, so this is valid as soon as the dialog
        // exists.
        messageText.setText(message);
    }
}
