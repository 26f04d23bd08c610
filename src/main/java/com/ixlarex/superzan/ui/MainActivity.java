package com.ixlarex.superzan.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlarex.superzan.BuildConfig;
import com.ixlarex.superzan.R;
import com.ixlarex.superzan.adapter.BannerImageLoader;
import com.ixlarex.superzan.adapter.ZanRecordAdapter;
import com.ixlarex.superzan.base.BaseRequestActivity;
import com.ixlarex.superzan.data.bean.Avatar;
import com.ixlarex.superzan.data.bean.Point;
import com.ixlarex.superzan.data.bean.PostZan;
import com.ixlarex.superzan.data.bean.Ranking;
import com.ixlarex.superzan.data.bean.Update;
import com.ixlarex.superzan.data.bean.UrlBean;
import com.ixlarex.superzan.data.bean.UseShare;
import com.ixlarex.superzan.data.bean.ZanFinishAd;
import com.ixlarex.superzan.data.bean.ZanQQ;
import com.ixlarex.superzan.data.db.DBHelper;
import com.ixlarex.superzan.eventbus.OpenVip;
import com.ixlarex.superzan.eventbus.ZanIsMost;
import com.ixlarex.superzan.eventbus.ZanIsOk;
import com.ixlarex.superzan.service.ZanAccessibilityService;
import com.ixlarex.superzan.widght.AccessibilityPopup;
import com.ixlarex.superzan.widght.AdPopup;
import com.ixlarex.superzan.widght.CompletePopup;
import com.ixlarex.superzan.widght.KefuTipPopup;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import unnamed.ApiException;
import unnamed.ImageLoader;
import unnamed.Navigator;
import unnamed.SpUtils;
import unnamed.ZanQueue;
import unnamed.ZanRepository;
import unnamed.ZanRepositoryImpl;

/**
 * 首页：用户信息、banner、排行榜、点赞入口和侧滑菜单
 */
public class MainActivity extends BaseRequestActivity {

    //常见问题页面
    private static final String PROBLEM_URL = "http://rules.example/zan/cjwt.html";

    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.problem_tv)
    TextView problemTv;
    @BindView(R.id.qq_icon)
    CircleImageView qqIcon;
    @BindView(R.id.get_point_qq)
    EditText getPointQq;
    @BindView(R.id.start_one)
    TextView startOne;
    @BindView(R.id.start_two)
    TextView startTwo;
    @BindView(R.id.start_three)
    TextView startThree;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.use_code_tv)
    TextView useCodeTv;
    @BindView(R.id.yaoJin_tv)
    TextView yaoJinTv;
    @BindView(R.id.open_vip_tv)
    TextView openVipTv;
    @BindView(R.id.open_vip_ll)
    LinearLayout openVipLl;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.vip_time_tv)
    TextView vipTimeTv;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.left_menu)
    ImageView leftMenu;
    @BindView(R.id.tuiguang)
    TextView tuiguang;
    @BindView(R.id.nav_menu1)
    RelativeLayout navMenu1;
    @BindView(R.id.nav_menu2)
    RelativeLayout navMenu2;
    @BindView(R.id.nav_menu3)
    RelativeLayout navMenu3;
    @BindView(R.id.nav_menu4)
    RelativeLayout navMenu4;
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.nav_menu5)
    RelativeLayout navMenu5;
    @BindView(R.id.version_str)
    TextView versionStr;
    @BindView(R.id.nav_menu6)
    RelativeLayout navMenu6;
    @BindView(R.id.zan_item)
    LinearLayout zanItem;
    @BindView(R.id.friend_tv)
    TextView friendTv;
    @BindView(R.id.nav_menu7)
    RelativeLayout navMenu7;
    @BindView(R.id.jd_num)
    TextView jdNum;
    @BindView(R.id.user_header)
    LinearLayout userHeader;
    @BindView(R.id.nav_menu8)
    RelativeLayout navMenu8;

    private ZanRecordAdapter rankAdapter;
    //本次要点赞的QQ，为 null 时没有进行中的点赞
    private List<String> zanTargets;
    //当前点赞对象在 zanTargets 中的位置
    private int zanIndex;
    //新版本下载地址
    private String updateUrl;

    /**
     * The service liked the current card: record it and open the next one, or report the run
     * after the last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void zanIsOk(ZanIsOk zanIsOk) {
        if (zanTargets == null || !zanIsOk.isZanIsOk()) {
            return;
        }
        String target = zanTargets.get(zanIndex);
        ZanQueue.getInstance().addZaned(target);
        DBHelper.saveZanedQQ(target);
        zanIndex++;
        if (zanIndex < zanTargets.size()) {
            openQQCard();
        } else {
            finishZan();
        }
    }

    /**
     * QQ says today's limit is reached: the run ends with what has been liked so far.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void zanIsMost(ZanIsMost zanIsMost) {
        if (zanTargets == null || !zanIsMost.isZanIsMost()) {
            return;
        }
        finishZan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openVip(OpenVip openVip) {
        if (openVip.isOpenVip()) {
            loadAvatar(SpUtils.getString(SpUtils.USER_QQ_KEY), null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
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
    protected void onInit() {
        super.onInit();
        versionStr.setText("V" + BuildConfig.VERSION_NAME);
        getPointQq.setText(SpUtils.getString(SpUtils.USER_QQ_KEY));
        RecyclerView rankRv = findViewById(R.id.rank_rv);
        rankRv.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new ZanRecordAdapter();
        rankRv.setAdapter(rankAdapter);
        banner.setImageLoader(new BannerImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ZanRepositoryImpl.getInstance().loadBannerUrl(new ZanRepository.Callback<UrlBean>() {
                    @Override
                    public void onSuccess(UrlBean urlBean) {
                        if (urlBean != null && urlBean.getStatus() == 1) {
                            openWebPage(urlBean.getResult(), "活动详情", true);
                        }
                    }

                    @Override
                    public void onFailure(String info) {
                        showToast(info);
                    }
                });
            }
        });
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        String qq = SpUtils.getString(SpUtils.USER_QQ_KEY);
        // Without a stored QQ there is no user to show yet.
        if (!TextUtils.isEmpty(qq)) {
            loadAvatar(qq, null);
            loadPoint(qq);
        }
        loadBanners();
        loadRanking(qq);
        //上报上次未提交的点赞
        if (DBHelper.checkData()) {
            postLeftZan(qq);
        }
        checkUpdate(false);
        requestPermissions();
    }

    /**
     * Loads the avatar and VIP line of qq. With a zanType, a QQ the server knows is saved as true
     * and liking of that type goes on; an unknown QQ shows the server's message and stops.
     */
    private void loadAvatar(final String qq, final String zanType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("qq", qq);
        ZanRepositoryImpl.getInstance().loadAvatarWithError(params, new ZanRepository.Callback<Avatar>() {
            @Override
            public void onSuccess(Avatar avatar) {
                if (avatar == null) {
                    return;
                }
                if (avatar.getStatus() != 1) {
                    showToast(avatar.getMsg());
                    return;
                }
                showUser(avatar);
                if (zanType != null) {
                    DBHelper.saveTrueQQ(qq);
                    checkServiceAndZan(qq, zanType);
                }
            }

            @Override
            public void onFailure(String info) {
                showToast(info);
            }
        }, new ZanRepository.ErrorCallback() {
            @Override
            public void onError(ApiException e) {
                // onFailure has already shown the message.
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showUser(Avatar avatar) {
        if (avatar.getResult() == null) {
            return;
        }
        ImageLoader.load(this, avatar.getResult().getAvater(), qqIcon, ImageLoader.DEFAULT_OPTIONS);
        ImageLoader.load(this, avatar.getResult().getAvater(), userIcon, ImageLoader.DEFAULT_OPTIONS);
        String vipTime = avatar.getResult().getVip_time();
        SpUtils.putBoolean(SpUtils.IS_VIP_KEY, !TextUtils.isEmpty(vipTime));
        if (!TextUtils.isEmpty(vipTime)) {
            vipTimeTv.setText("会员到期: " + vipTime);
        } else {
            vipTimeTv.setText("未开通会员");
        }
    }

    //获取金豆
    private void loadPoint(String qq) {
        HashMap<String, String> params = new HashMap<>();
        params.put("qq", qq);
        ZanRepositoryImpl.getInstance().loadPoint(params, new ZanRepository.Callback<Point>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(Point point) {
                if (point != null && point.getStatus() == 1 && point.getResult() != null) {
                    jdNum.setText("我的金豆: " + point.getResult().getIntegral());
                }
            }

            @Override
            public void onFailure(String info) {
                showToast(info);
            }
        });
    }

    //获取banner
    private void loadBanners() {
        ZanRepositoryImpl.getInstance().loadBanners(new HashMap<String, String>(),
                new ZanRepository.Callback<com.ixlarex.superzan.data.bean.Banner>() {
                    @Override
                    public void onSuccess(com.ixlarex.superzan.data.bean.Banner data) {
                        if (data != null && data.getStatus() == 1 && data.getResult() != null) {
                            List<String> images = new ArrayList<>();
                            for (com.ixlarex.superzan.data.bean.Banner.ResultBean item : data.getResult()) {
                                images.add(item.getImg());
                            }
                            banner.setImages(images);
                            banner.start();
                        }
                    }

                    @Override
                    public void onFailure(String info) {

                    }
                });
    }

    //获取排行榜
    private void loadRanking(String qq) {
        HashMap<String, String> params = new HashMap<>();
        params.put("qq", qq);
        ZanRepositoryImpl.getInstance().loadRanking(params, new ZanRepository.Callback<Ranking>() {
            @Override
            public void onSuccess(Ranking ranking) {
                if (ranking != null && ranking.getStatus() == 1 && ranking.getResult() != null) {
                    rankAdapter.setNewData(ranking.getResult().getData());
                }
            }

            @Override
            public void onFailure(String info) {

            }
        });
    }

    /**
     * Reports the likes saved by a session that ended before posting them; once the server has
     * answered, the rows are cleared and the points reloaded.
     */
    private void postLeftZan(String qq) {
        HashMap<String, String> params = new HashMap<>();
        params.put("qq", qq);
        params.put("json", DBHelper.postQQJson(qq));
        ZanRepositoryImpl.getInstance().loadPostZan(params, new ZanRepository.Callback<PostZan>() {
            @Override
            public void onSuccess(PostZan postZan) {
                DBHelper.clearZanedQQs();
                loadPoint(qq);
            }

            @Override
            public void onFailure(String info) {

            }
        });
    }

    /**
     * A newer version asks for storage and then opens its link; a check the user asked for says
     * when there is none.
     */
    private void checkUpdate(final boolean byUser) {
        ZanRepositoryImpl.getInstance().checkUpdate(new ZanRepository.Callback<Update>() {
            @Override
            public void onSuccess(Update update) {
                if (update != null && update.getStatus() == 1 && update.getResult() != null
                        && update.getResult().getVersion_code() > BuildConfig.VERSION_CODE) {
                    updateUrl = update.getResult().getUrl();
                    requestCheckUpdatePer(true);
                } else if (byUser) {
                    showToast("已是最新版本");
                }
            }

            @Override
            public void onFailure(String info) {
                if (byUser) {
                    showToast(info);
                }
            }
        });
    }

    @AfterPermissionGranted(123)
    @Override
    protected void requestPermissions() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要获取手机状态和存储权限，才能正常使用", 123, perms);
        }
    }

    @AfterPermissionGranted(124)
    @Override
    protected void requestCheckUpdatePer(boolean hasNewVersion) {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (hasNewVersion && !TextUtils.isEmpty(updateUrl)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
                updateUrl = null;
            }
        } else {
            EasyPermissions.requestPermissions(this, "下载新版本需要存储权限", 124,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * EasyPermissions re-runs only no-argument annotated methods, so a pending update's link is
     * opened from here once storage is granted, by either request.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        super.onPermissionsGranted(requestCode, list);
        if (list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestCheckUpdatePer(true);
        }
    }

    @OnClick({R.id.bar_right_img, R.id.problem_tv, R.id.start_one, R.id.start_two, R.id.start_three,
            R.id.use_code_tv, R.id.yaoJin_tv, R.id.open_vip_tv, R.id.open_vip_ll, R.id.left_menu,
            R.id.tuiguang, R.id.nav_menu1, R.id.nav_menu2, R.id.nav_menu3, R.id.nav_menu4,
            R.id.bar_right_tv, R.id.nav_menu5, R.id.nav_menu6, R.id.friend_tv, R.id.nav_menu7,
            R.id.user_header, R.id.nav_menu8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_menu:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.start_one:
                startZan("1");
                break;
            case R.id.start_two:
                startZan("2");
                break;
            case R.id.start_three:
                startZan("3");
                break;
            case R.id.use_code_tv:
                useShareCode();
                break;
            case R.id.yaoJin_tv:
            case R.id.nav_menu4:
                shareApp();
                break;
            case R.id.open_vip_tv:
            case R.id.open_vip_ll:
            case R.id.nav_menu1:
                Navigator.startActivity(this, new Intent(this, VipActivity.class));
                break;
            case R.id.user_header:
            case R.id.nav_menu2:
                Navigator.startActivity(this, new Intent(this, PointActivity.class));
                break;
            case R.id.tuiguang:
            case R.id.nav_menu3:
                // The guide page is shown until the user has started promoting once.
                if (SpUtils.getBoolean(SpUtils.HAVE_USE_TUIGUANG_KEY)) {
                    Navigator.startActivity(this, new Intent(this, SpreadActivity.class));
                } else {
                    Navigator.startActivity(this, new Intent(this, GuideActivity.class));
                }
                break;
            case R.id.friend_tv:
                Navigator.startActivity(this, new Intent(this, FriendActivity.class));
                break;
            case R.id.problem_tv:
            case R.id.nav_menu5:
                openWebPage(PROBLEM_URL, "常见问题", true);
                break;
            case R.id.nav_menu6:
                joinGroup();
                break;
            case R.id.nav_menu7:
                new KefuTipPopup(this).show(parent);
                break;
            case R.id.nav_menu8:
                checkUpdate(true);
                break;
            case R.id.bar_right_tv:
                loadHint();
                break;
            case R.id.bar_right_img:
                new AccessibilityPopup(this, true).show(parent);
                break;
            default:
                break;
        }
    }

    //打开网页在WebActivity
    private void openWebPage(String url, String title, boolean gotoWhich) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("gotoWhich", gotoWhich);
        Navigator.startActivity(this, intent);
    }

    //使用邀请码
    private void useShareCode() {
        String code = codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入邀请码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("qq", SpUtils.getString(SpUtils.USER_QQ_KEY));
        params.put("code", code);
        ZanRepositoryImpl.getInstance().loadShareCode(params, new ZanRepository.Callback<UseShare>() {
            @Override
            public void onSuccess(UseShare useShare) {
                if (useShare != null) {
                    showToast(useShare.getMsg());
                }
            }

            @Override
            public void onFailure(String info) {
                showToast(info);
            }
        });
    }

    //分享给好友
    private void shareApp() {
        HashMap<String, String> params = new HashMap<>();
        params.put("qq", SpUtils.getString(SpUtils.USER_QQ_KEY));
        ZanRepositoryImpl.getInstance().loadShareIndex(params, new ZanRepository.Callback<UrlBean>() {
            @Override
            public void onSuccess(UrlBean urlBean) {
                if (urlBean != null && urlBean.getStatus() == 1) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, urlBean.getResult());
                    startActivity(Intent.createChooser(intent, "分享到"));
                } else if (urlBean != null) {
                    showToast(urlBean.getMsg());
                }
            }

            @Override
            public void onFailure(String info) {
                showToast(info);
            }
        });
    }

    //加入群聊
    private void joinGroup() {
        ZanRepositoryImpl.getInstance().joinGroup(new ZanRepository.Callback<UrlBean>() {
            @Override
            public void onSuccess(UrlBean urlBean) {
                if (urlBean != null && urlBean.getStatus() == 1) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlBean.getResult())));
                    } catch (ActivityNotFoundException e) {
                        showToast("未安装QQ");
                    }
                }
            }

            @Override
            public void onFailure(String info) {
                showToast(info);
            }
        });
    }

    //使用教程
    private void loadHint() {
        ZanRepositoryImpl.getInstance().loadHint(new ZanRepository.Callback<UrlBean>() {
            @Override
            public void onSuccess(UrlBean urlBean) {
                if (urlBean != null && urlBean.getStatus() == 1) {
                    openWebPage(urlBean.getResult(), "使用教程", true);
                }
            }

            @Override
            public void onFailure(String info) {
                showToast(info);
            }
        });
    }

    /**
     * Starts liking for the QQ typed in; type "1", "2" or "3" is the button pressed. A QQ not yet
     * known to be real is checked with the server first.
     */
    private void startZan(String type) {
        String qq = getPointQq.getText().toString().trim();
        if (TextUtils.isEmpty(qq)) {
            showToast("请输入QQ号");
            return;
        }
        SpUtils.putString(SpUtils.USER_QQ_KEY, qq);
        if (DBHelper.thisQQIsTrue(qq)) {
            checkServiceAndZan(qq, type);
        } else {
            loadAvatar(qq, type);
        }
    }

    //无障碍服务未开启时提示开启，否则获取点赞列表
    private void checkServiceAndZan(String qq, String type) {
        if (!isServiceEnabled()) {
            new AccessibilityPopup(this, false).show(parent);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("qq", qq);
        params.put("type", type);
        showLoading("正在获取点赞列表...");
        ZanRepositoryImpl.getInstance().loadZanQq(params, new ZanRepository.Callback<ZanQQ>() {
            @Override
            public void onSuccess(ZanQQ zanQQ) {
                hideLoadingDialog();
                if (zanQQ != null && zanQQ.getStatus() == 1 && zanQQ.getResult() != null
                        && !zanQQ.getResult().isEmpty()) {
                    zanTargets = zanQQ.getResult();
                    zanIndex = 0;
                    openQQCard();
                } else if (zanQQ != null) {
                    showToast(zanQQ.getMsg());
                }
            }

            @Override
            public void onFailure(String info) {
                hideLoadingDialog();
                showToast(info);
            }
        });
    }

    //打开当前点赞对象的QQ名片
    private void openQQCard() {
        String target = zanTargets.get(zanIndex);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin="
                + target + "&card_type=person&source=qrcode"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("未安装QQ");
            zanTargets = null;
        }
    }

    /**
     * Ends the run: posts the liked QQs, then shows the server's message, the completion popup
     * (with its tip for a non-VIP) and the finish ad.
     */
    private void finishZan() {
        zanTargets = null;
        final String qq = SpUtils.getString(SpUtils.USER_QQ_KEY);
        HashMap<String, String> params = new HashMap<>();
        params.put("qq", qq);
        params.put("json", ZanQueue.getInstance().toJson(qq));
        ZanRepositoryImpl.getInstance().loadPostZan(params, new ZanRepository.Callback<PostZan>() {
            @Override
            public void onSuccess(PostZan postZan) {
                // The likes are reported, so the rows kept for a killed session are not needed.
                DBHelper.clearZanedQQs();
                if (postZan != null) {
                    showToast(postZan.getMsg());
                }
                new CompletePopup(MainActivity.this, !SpUtils.getBoolean(SpUtils.IS_VIP_KEY)).show(parent);
                loadFinishAd();
                loadPoint(qq);
            }

            @Override
            public void onFailure(String info) {
                showToast(info);
            }
        });
    }

    //点赞完成广告
    private void loadFinishAd() {
        ZanRepositoryImpl.getInstance().loadZanFinishAd(new ZanRepository.Callback<ZanFinishAd>() {
            @Override
            public void onSuccess(ZanFinishAd ad) {
                if (ad != null && ad.getStatus() == 1 && ad.getResult() != null) {
                    new AdPopup(MainActivity.this, ad.getResult().getImg(), ad.getResult().getUrl()).show(parent);
                }
            }

            @Override
            public void onFailure(String info) {

            }
        });
    }

    //无障碍服务是否已开启
    private boolean isServiceEnabled() {
        String enabled = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        ComponentName service = new ComponentName(this, ZanAccessibilityService.class);
        return enabled != null && (enabled.contains(service.flattenToString())
                || enabled.contains(service.flattenToShortString()));
    }
}
