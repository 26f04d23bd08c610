/*
 * Builds, shows and dismisses a popup around a caller-supplied anchor view.
 */
package com.ixlarex.superzan.widght;

import android.view.View;

public interface Popup {
    void createView();

    void show(View view);

    void dismiss();
}
