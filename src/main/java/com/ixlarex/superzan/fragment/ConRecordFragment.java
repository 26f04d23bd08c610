/*
 * Lists records from ZanRepositoryImpl.loadCost for the QQ value stored in SpUtils. It also
 * reloads them whenever any BaseBean is posted on the default EventBus while its view exists. The
 * no_data text doubles as load state: tip_3 before a load, tip_1 for an empty list, tip_2 after a
 * failure. no_data is hidden when rows arrive. Registration in onCreateView and unregistration in
 * onDestroyView limit event reloads to the time the views are bound.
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
import com.ixlarex.superzan.adapter.ConRecordAdapter;
import com.ixlarex.superzan.data.bean.BaseBean;
import com.ixlarex.superzan.data.bean.Cost;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SpUtils;
import unnamed.ZanRepository;
import unnamed.ZanRepositoryImpl;

public class ConRecordFragment extends Fragment {


    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    @BindView(R.id.no_data)
    TextView noData;
    private View rootView;
    private ConRecordAdapter adapter;
    private HashMap<String, String> params;

    public ConRecordFragment() {
        // Required empty public constructor
    }


    /**
     * Runs on the main thread for every posted BaseBean. The bean's content is ignored, and each
     * post starts a fresh loadRecords.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exchange(BaseBean bean) {
        loadRecords();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            // Shares the fragment_jdrecord layout with JDRecordFragment, and the rv and no_data
            // ids come from it.
            rootView = inflater.inflate(R.layout.fragment_jdrecord, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // EventBus throws when a subscriber that is already registered registers again. This call
        // therefore relies on onDestroyView unregistering before the next onCreateView.
        EventBus.getDefault().register(this);//注册EventBus
        setupRecycler();
        loadRecords();
        return rootView;
    }


    private void loadRecords() {
        // A new map is made for each call, so a reload triggered by an event or a retry does not
        // share its parameters with a request still running.
        params = new HashMap<>();
        params.put("qq", SpUtils.getString(SpUtils.USER_QQ_KEY));
        ZanRepositoryImpl.getInstance().loadCost(params, new ZanRepository.Callback<Cost>() {
            @Override
            public void onSuccess(Cost cost) {
                // An answer that arrives after the view was destroyed, and its fields unbound, is
                // dropped.
                if (noData == null) {
                    return;
                }

                // Example: status 1 with three rows fills the adapter and hides no_data. Status 1
                // with a null or empty result shows tip_1. A null bean or any other status shows
                // tip_2, which makes no_data tappable for a retry.
                if (cost != null && cost.getStatus() == 1 && cost.getResult() != null && !cost.getResult().isEmpty()) {
                    if (adapter != null) {
                        adapter.setNewData(cost.getResult());
                    }
                    noData.setVisibility(View.GONE);
                } else if (cost != null && cost.getStatus() == 1) {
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

    private void setupRecycler() {
        adapter = new ConRecordAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // tip_3 is the starting text. It also keeps onViewClicked from retrying until a load has
        // ended in tip_2.
        noData.setText(getContext().getResources().getString(R.string.tip_3));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is the pair of the register in onCreateView. It stops posted events from starting
        // loads while the fields are unbound.
        EventBus.getDefault().unregister(this);//反注册EventBus
        unbinder.unbind();
    }

    @OnClick(R.id.no_data)
    public void onViewClicked() {
        // A retry happens only when tip_2 is shown. The text is reset to tip_3 first, so a second
        // tap during the new load does nothing.
        if (noData.getText().toString().equals(getContext().getResources().getString(R.string.tip_2))) {
            noData.setText(getContext().getResources().getString(R.string.tip_3));
            loadRecords();
        }
    }
}
