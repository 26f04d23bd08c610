/*
 * Screen calls for a toast and for showing or hiding a loading dialog.
 */
package com.ixlarex.superzan.base;

public interface BaseView {

    void showToast(String msg);

    void showLoading(String msg);

    void hideLoadingDialog();

}
