/*
 * Lists records from ZanRepositoryImpl.loadJdRecord for the QQ value stored in SpUtils. A load
 * runs on each onCreateView and on a retry tap, and nothing else triggers one. Bound views, state
 * held in no_data's text and the retry rule work the same way as in ConRecordFragment.
 */
package com.ixlarex.superzan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.adapter.JDRecordAdapter;
import com.ixlarex.superzan.data.bean.JDRecord;

import java.util.HashMap;

import unnamed.SpUtils;
import unnamed.ZanRepository;
import unnamed.ZanRepositoryImpl;

public class JDRecordFragment extends Fragment {


    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Inflated only once and reused when the fragment's view is recreated. Each recreation runs
     * setupRecycler and loadRecords again.
     */
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.no_data)
    TextView noData;
    private JDRecordAdapter adapter;
    private HashMap<String, String> params;

    public JDRecordFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_jdrecord, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        setupRecycler(rootView);
        loadRecords();
        return rootView;
    }


    private void loadRecords() {
        // A new map is made for each call, so a retry never changes the parameters of a request
        // still running.
        params = new HashMap<>();
        params.put("qq", SpUtils.getString(SpUtils.USER_QQ_KEY));
        ZanRepositoryImpl.getInstance().loadJdRecord(params, new ZanRepository.Callback<JDRecord>() {
            @Override
            public void onSuccess(JDRecord jdRecord) {
                // An answer that arrives after the view was destroyed, and its fields unbound, is
                // dropped.
                if (noData == null) {
                    return;
                }

                // Example: status 1 with rows fills the adapter and hides no_data. Status 1 with a
                // null or empty result shows tip_1. A null bean, any other status, or onFailure
                // shows tip_2, the only state that onViewClicked retries from.
                if (jdRecord != null && jdRecord.getStatus() == 1 && jdRecord.getResult() != null && !jdRecord.getResult().isEmpty()) {
                    if (adapter != null) {
                        adapter.setNewData(jdRecord.getResult());
                    }
                    noData.setVisibility(View.GONE);
                } else if (jdRecord != null && jdRecord.getStatus() == 1) {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(getContext().getResources().getString(R.string.tip_1));
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(getContext().getResources().getString(R.string.tip_2));
                }
            }

            @Override
            public void onFailure(String msg) {
                if (noData == null) {
                    return;
                }
                noData.setVisibility(View.VISIBLE);
                noData.setText(getContext().getResources().getString(R.string.tip_2));
            }
        });
    }

    private void setupRecycler(View view) {
        // A new adapter is made on each onCreateView, and the load that follows fills that
        // adapter.
        adapter = new JDRecordAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // tip_3 is the starting text. Because it is not tip_2, taps do nothing until a load has
        // failed.
        noData.setText(getContext().getResources().getString(R.string.tip_3));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.no_data)
    public void onViewClicked() {
        // The displayed text decides whether to retry. The text is set back to tip_3 before
        // reloading, so repeated taps start only one new load.
        if (noData.getText().toString().equals(getContext().getResources().getString(R.string.tip_2))) {
            noData.setText(getContext().getResources().getString(R.string.tip_3));
            loadRecords();
        }
    }
}
