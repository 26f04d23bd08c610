/*
 * Shows the user's gold-bean balance and a three-tab pager holding record, shop and
 * exchange-record fragments. onCreate binds views, registers on EventBus, builds the tabs in
 * onInit and then fetches the balance in onLoadData. The same reload runs when the user icon is
 * tapped or when a BaseBean event arrives. The balance request is keyed by the QQ number stored in
 * SpUtils. The rules button fetches a URL and then opens it in WebActivity.
 */
package com.ixlarex.superzan.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.adapter.FragmentTabAdapter;
import com.ixlarex.superzan.base.BaseActivity;
import com.ixlarex.superzan.data.bean.BaseBean;
import com.ixlarex.superzan.data.bean.Point;
import com.ixlarex.superzan.data.bean.UrlBean;
import com.ixlarex.superzan.fragment.ConRecordFragment;
import com.ixlarex.superzan.fragment.JDRecordFragment;
import com.ixlarex.superzan.fragment.ShopFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ImageLoader;
import unnamed.Navigator;
import unnamed.SpUtils;
import unnamed.ZanRepository;
import unnamed.ZanRepositoryImpl;

public class PointActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.bar_left_back_img)
    ImageView barLeftBackImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.qq_num)
    TextView qqNum;
    @BindView(R.id.jd_num)
    TextView jdNum;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private FragmentTabAdapter tabAdapter;
    private ConRecordFragment conRecordFragment;
    private JDRecordFragment jdRecordFragment;
    private ShopFragment shopFragment;
    private List<Fragment> fragments;
    private HashMap<String, String> params;
    //tab内容显示
    private String[] tabTitles = new String[]{"金豆记录", "金豆商城", "兑换记录"};

    /**
     * Delivered on the main thread, so the toast and the reload can touch views directly. Any
     * BaseBean posted while this activity is registered triggers a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exchange(BaseBean baseBean) {
        Toast.makeText(this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
        onLoadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point);
        ButterKnife.bind(this);
        // Registration lasts from here until onDestroy unregisters it. Events posted after that
        // are not delivered to this activity.
        EventBus.getDefault().register(this);
        onInit();
        onLoadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Rebuilt on every reload, so the QQ value is read from SpUtils again each time.
        params = new HashMap<>();
        params.put("qq", SpUtils.getString(SpUtils.USER_QQ_KEY));
        //获取用户个人信息，刷新页面数据
        ZanRepositoryImpl.getInstance().loadPoint(params, new ZanRepository.Callback<Point>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(Point point) {
                // Only status 1 counts as success. A null body or any other status is ignored and
                // leaves the previous values on screen.
                if (point != null && point.getStatus() == 1) {
                    // Catches any exception thrown while filling the views, for example a
                    // NullPointerException when getResult() returns null.
                    try {
                        ImageLoader.load(PointActivity.this, point.getResult().getAvater(),
                                userIcon, ImageLoader.DEFAULT_OPTIONS);
                        qqNum.setText(SpUtils.getString(SpUtils.USER_QQ_KEY));
                        // With an integral of 120, this shows "我的金豆: 120".
                        jdNum.setText("我的金豆: " + point.getResult().getIntegral());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String err) {
                // A failure shows up only as a toast, and the displayed balance stays unchanged.
                showToast(err);
            }
        });
    }

    @Override
    protected void onInit() {
        super.onInit();
        barLeftBackImg.setVisibility(View.VISIBLE);
        barRightTv.setVisibility(View.VISIBLE);
        barRightTv.setText("金豆规则");
        barTitle.setText(getResources().getText(R.string.point_title));
        conRecordFragment = new ConRecordFragment();
        jdRecordFragment = new JDRecordFragment();
        shopFragment = new ShopFragment();
        fragments = new ArrayList<>();
        fragments.add(jdRecordFragment);
        fragments.add(shopFragment);
        fragments.add(conRecordFragment);
        // ViewPager 适配器
        tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(tabAdapter);
        // setOnPageChangeListener replaces any earlier listener, and the three callbacks
        // implemented here do nothing.
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        // TabLayout 关联 ViewPager
        tab.setupWithViewPager(viewPager);
        tab.setTabsFromPagerAdapter(tabAdapter);
        // getTabAt returns null for an index that does not exist, so the adapter must supply at
        // least three pages or these calls throw.
        tab.getTabAt(0).setCustomView(createTabView(tabTitles[0], R.drawable.con_r));
        tab.getTabAt(1).setCustomView(createTabView(tabTitles[1], R.drawable.shop_r));
        tab.getTabAt(2).setCustomView(createTabView(tabTitles[2], R.drawable.pon_r));
    }

    /**
     * 设置TabLayout显示图标和文字
     */
    private View createTabView(String tabName, int img) {
        // Inflated without a parent, so the tab_item root gets no layout params from a parent
        // here.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        ImageView tabImage = tabView.findViewById(R.id.img);
        tabImage.setImageResource(img);
        TextView tabText = tabView.findViewById(R.id.content);
        tabText.setText(tabName);
        return tabView;
    }

    @OnClick({R.id.bar_left_back_img, R.id.bar_right_tv, R.id.user_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back_img:
                finish();
                break;
            case R.id.bar_right_tv://金豆规则
                //获取金豆规则URL
                ZanRepositoryImpl.getInstance().loadIntegralRule(new ZanRepository.Callback<UrlBean>() {
                    @Override
                    public void onSuccess(UrlBean urlBean) {
                        if (urlBean != null && urlBean.getStatus() == 1) {
                            // The page opens only for status 1. Any other response does nothing
                            // visible.
                            openWebPage(urlBean.getResult(), "金豆规则", true);
                        }
                    }

                    @Override
                    public void onFailure(String err) {
                        Toast.makeText(PointActivity.this, err, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.user_icon:
                // Tapping the avatar reloads the balance, the same as after an exchange event.
                onLoadData();
                break;
        }
    }

    //打开网页在WebActivity
    public void openWebPage(String url, String title, boolean gotoWhich) {
        // The extra keys url, title and gotoWhich are what WebActivity receives, and launching it
        // is left to Navigator.
        Intent intent = new Intent(PointActivity.this, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title",title);
        intent.putExtra("gotoWhich",gotoWhich);
        Navigator.navigate(PointActivity.this,intent);
    }

    /**
     * Required by OnPageChangeListener. Like the other two callbacks it is empty, so page changes
     * have no side effects here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
