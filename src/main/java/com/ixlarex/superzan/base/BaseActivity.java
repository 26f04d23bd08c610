/*
 * Abstract base for activities that implements BaseView. onCreate passes the activity to
 * ActivityConfigurator, keeps the screen on and locks it to portrait. onResume and onPause report
 * the activity to PageTracker. showLoading and hideLoadingDialog share one dialog field, and
 * finish adds a fade exit.
 */
package com.ixlarex.superzan.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixlarex.superzan.widght.loading.LoadingDialog;

import unnamed.ActivityConfigurator;
import unnamed.PageTracker;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Null until showLoading first runs. hideLoadingDialog does not reset it, so it keeps pointing
     * at the last dialog created.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConfigurator.configure(this);
        // Runs for every subclass that calls super.onCreate: the screen stays on while the
        // activity is visible and rotation is fixed to portrait.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //初始化方法
    protected void onInit() {

    }

    //加载数据方法
    protected void onLoadData() {

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String msg) {
        // A dialog still up from an earlier call is dismissed before the field takes the new one,
        // so hideLoadingDialog always reaches the one on screen.
        hideLoadingDialog();
        loadingDialog = new LoadingDialog(this);
        // A null message leaves the text LoadingDialog sets for itself.
        if (msg != null) {
            loadingDialog.setMessage(msg);
        }
        // The user cannot cancel the dialog; it stays until hideLoadingDialog.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade animations replace the default exit transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
