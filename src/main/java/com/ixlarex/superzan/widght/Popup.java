package com.ixlarex.superzan.widght;

import android.view.View;

public interface Popup {
    void createView();

    void show2(View view);

    void dismiss();
}
