/*
 * Shows the goods list from ZanRepositoryImpl.loadGoods. Clicking a child view inside a row opens
 * a ShopDetailPopup for that row's item. The adapter reports child clicks to this fragment as its
 * OnItemChildClickListener, and the position indexes the adapter's current data, which is set only
 * from a successful load. no_data uses the same text states and retry rule as the record screens,
 * except that an empty list shows tip_0.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.adapter.ShopAdapter;
import com.ixlarex.superzan.data.bean.Goods;
import com.ixlarex.superzan.widght.ShopDetailPopup;

import unnamed.ZanRepository;
import unnamed.ZanRepositoryImpl;

public class ShopFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.shop_rv)
    RecyclerView shopRv;
    @BindView(R.id.no_data)
    TextView noData;
    Unbinder unbinder;
    /**
     * Inflated only once and reused on later onCreateView calls. The adapter and the load are
     * redone each time.
     */
    private View rootView;

    /**
     * It is created in setupRecycler before loadGoods runs, so a successful answer always has an
     * adapter to fill.
     */
    private ShopAdapter adapter;

    public ShopFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shop, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        setupRecycler();
        loadGoods();
        return rootView;
    }

    private void loadGoods() {
        ZanRepositoryImpl.getInstance().loadGoods(new ZanRepository.Callback<Goods>() {
            @Override
            public void onSuccess(Goods goods) {
                // An answer that arrives after the view was destroyed, and its fields unbound, is
                // dropped.
                if (noData == null) {
                    return;
                }
                // Example: status 1 with goods fills the adapter and hides no_data. Status 1 with
                // a null or empty result shows tip_0. A null bean or any other status shows tip_2,
                // which makes no_data tappable for a retry.
                if (goods != null && goods.getStatus() == 1 && goods.getResult() != null && !goods.getResult().isEmpty()) {

                    if (adapter != null) {
                        adapter.setNewData(goods.getResult());
                    }
                    noData.setVisibility(View.GONE);
                } else if (goods != null && goods.getStatus() == 1) {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(getContext().getResources().getString(R.string.tip_0));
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
        adapter = new ShopAdapter();
        // Only child views that the adapter marks as clickable report here. Taps elsewhere in a
        // row do not open the popup.
        adapter.setOnItemChildClickListener(this);
        shopRv.setLayoutManager(new LinearLayoutManager(getContext()));
        shopRv.setAdapter(adapter);
        // tip_3 is the starting text. It keeps onViewClicked from retrying until a load has shown
        // tip_2.
        noData.setText(getContext().getResources().getString(R.string.tip_3));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter's data here comes only from goods.getResult(). The
        // popup is built for the activity and shown with the tapped child view.
        new ShopDetailPopup(getActivity(), (Goods.ResultBean) adapter.getData().get(position)).show(view);
    }

    @OnClick(R.id.no_data)
    public void onViewClicked() {
        // A retry happens only when tip_2 is shown. The text is reset to tip_3 first, so further
        // taps do nothing while the new load runs.
        if (noData.getText().toString().equals(getContext().getResources().getString(R.string.tip_2))) {
            noData.setText(getContext().getResources().getString(R.string.tip_3));
            loadGoods();
        }
    }
}
