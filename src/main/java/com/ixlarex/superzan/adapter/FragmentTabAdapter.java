package com.ixlarex.superzan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Each page is a fragment's own view. The fragment is added to the manager without a container,
 * then its view is attached to the pager by hand.
 */
public class FragmentTabAdapter extends PagerAdapter {
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private String[] titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        // executePendingTransactions runs the add immediately, so the view exists before getView
        // is read below. commitAllowingStateLoss lets this run after state is saved.
        if (!fragment.isAdded()) {    // 如果fragment还没有added
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragment, fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        // Skips a view that still has a parent; adding it again would throw IllegalStateException.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView());    // 为viewpager增加布局
        }
        return fragment.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached. The fragment stays added, so instantiateItem reuses it
        // without a new transaction.
        container.removeView(fragments.get(position).getView());    //移除页卡
    }
}
