/*
 * Adds runtime-permission handling to BaseActivity through EasyPermissions. System results are
 * forwarded to EasyPermissions, which calls back onPermissionsGranted or onPermissionsDenied here.
 * A permanent denial opens the app-settings dialog, and returning from that screen calls
 * requestPermissions again. The two request methods are empty hooks tagged with request codes 123
 * and 124.
 */
package com.ixlarex.superzan.base;

import android.content.Intent;
import android.support.annotation.NonNull;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseRequestActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * EasyPermissions invokes the method tagged with a request code once every permission asked
     * under that code is granted.
     */
    @AfterPermissionGranted(123)
    protected void requestPermissions() {
    }

    @AfterPermissionGranted(124)
    protected void requestCheckUpdatePer(boolean hasNewVersion) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                //申请权限
                requestPermissions();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, neither the callbacks nor the annotated methods would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanently denied permission leads to the settings dialog; an ordinary denial
        // does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
