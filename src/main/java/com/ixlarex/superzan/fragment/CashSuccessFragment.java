/*
 * Shows the fragment_cash_suc layout and does nothing else. The view is inflated without attaching
 * it, so the fragment's container adds it itself.
 */
package com.ixlarex.superzan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlarex.superzan.R;

/**
 * 提现成功
 */
public class CashSuccessFragment extends Fragment {

    public CashSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cash_suc, container, false);
    }
}
