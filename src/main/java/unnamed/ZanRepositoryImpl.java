/*
 * Implements ZanRepository as one shared instance, and callers reach it through getInstance. Every
 * method builds a ZanService from ApiClient's Retrofit and passes its request map through
 * CommonUtils.addTimeAndSign. It then applies RxSchedulers.ioToMainTransformer and subscribes a
 * new BaseObserver built from the caller's Callback, so results come back through that callback.
 * Methods that receive a map send the caller's map. The ones that do not receive a map first
 * replace the instance field params with a new HashMap, and checkUpdate and loadVipList also add a
 * channel entry to it. That field is the only state kept between calls.
 */
package unnamed;

import com.ixlarex.superzan.data.bean.Avatar;
import com.ixlarex.superzan.data.bean.Award;
import com.ixlarex.superzan.data.bean.Banner;
import com.ixlarex.superzan.data.bean.BaseBean;
import com.ixlarex.superzan.data.bean.Cash;
import com.ixlarex.superzan.data.bean.Cost;
import com.ixlarex.superzan.data.bean.Goods;
import com.ixlarex.superzan.data.bean.GuideImg;
import com.ixlarex.superzan.data.bean.Invite;
import com.ixlarex.superzan.data.bean.JDRecord;
import com.ixlarex.superzan.data.bean.Point;
import com.ixlarex.superzan.data.bean.PostZan;
import com.ixlarex.superzan.data.bean.Ranking;
import com.ixlarex.superzan.data.bean.SplashAD;
import com.ixlarex.superzan.data.bean.Spread;
import com.ixlarex.superzan.data.bean.Switch;
import com.ixlarex.superzan.data.bean.Update;
import com.ixlarex.superzan.data.bean.UrlBean;
import com.ixlarex.superzan.data.bean.UseShare;
import com.ixlarex.superzan.data.bean.VipList;
import com.ixlarex.superzan.data.bean.WxPay;
import com.ixlarex.superzan.data.bean.ZanFinishAd;
import com.ixlarex.superzan.data.bean.ZanQQ;
import com.ixlarex.superzan.data.bean.ZanRecord;

import java.util.HashMap;

/**
 * All methods follow the same four-step chain. A new endpoint needs a ZanService method, a
 * ZanRepository declaration and a method here that repeats the chain with the matching type
 * argument.
 */
public class ZanRepositoryImpl implements ZanRepository {

    /**
     * Used only by the ten methods that take no map, and each of them assigns a new empty map here
     * before filling and sending it. Because of that, entries put by an earlier call, such as
     * channel=5000 from checkUpdate, are not sent by a later loadBannerUrl. Methods with a params
     * parameter shadow this field and never read or write it.
     */
    private HashMap<String, String> params = new HashMap<>();

    /*
     * 获取单例
     */
    public static ZanRepositoryImpl getInstance() {
        // Returns the same object on every call, so the params field is shared by everyone who
        // reaches the repository this way.
        return SingletonHolder.INSTANCE;
    }

    /*
     * 获取开屏广告
     */
    @Override
    public void loadSplashAd(HashMap<String, String> params, final Callback<SplashAD> callback) {
        // Retrofit.create returns a new implementation of ZanService built from its annotations,
        // fetched on every call instead of kept in a field. getSplashAd posts to
        // banner/splashad.html.
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // The type argument given to ioToMainTransformer must match the Observable element type of
        // the service method, here SplashAD, or the chain does not compile.
        service.getSplashAd(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<SplashAD>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取头像接口
     */
    @Override
    public void loadAvatarWithError(HashMap<String, String> params, final Callback<Avatar> callback, final ErrorCallback errorCallback) {
        // Uses the same endpoint as loadAvatar, zan/avatar.html. The only difference is the
        // two-argument BaseObserver constructor, which also receives errorCallback.
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Here params is the method argument, which shadows the field, so the caller's map, after
        // addTimeAndSign, becomes the form body.
        service.getAvatar(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Avatar>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback, errorCallback));
    }

    /*
     * 获取头像接口
     */
    @Override
    public void loadAvatar(HashMap<String, String> params, final Callback<Avatar> callback) {
        // Subscribes with the single-argument BaseObserver, so no ErrorCallback exists for this
        // call; use loadAvatarWithError when the ApiException is needed.
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        service.getAvatar(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Avatar>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取点赞接口
     */
    @Override
    public void loadZanQq(HashMap<String, String> params, final Callback<ZanQQ> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to zan.html, and the reply is converted to ZanQQ.
        service.getZanQq(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<ZanQQ>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取banner
     */
    @Override
    public void loadBanners(HashMap<String, String> params, final Callback<Banner> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to banner/index.html for the Banner result.
        service.getBanners(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Banner>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取赞记录接口
     */
    @Override
    public void loadPostZan(HashMap<String, String> params, final Callback<PostZan> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to zan/zaned.html, and the reply is converted to PostZan.
        service.getPostZan(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<PostZan>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取支付宝支付订单号
     */
    @Override
    public void loadAlipayOrder(HashMap<String, String> params, final Callback<AlipayOrder> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // AlipayOrder is not among the imported beans, so the name resolves to a type in this
        // package. The request posts to zan/alipay.html.
        service.getAlipayOrder(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<AlipayOrder>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取分享链接
     */
    @Override
    public void loadShareIndex(HashMap<String, String> params, final Callback<UrlBean> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to share/index.html; the link arrives as a UrlBean.
        service.getShareIndex(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<UrlBean>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 提交分享邀请码
     */
    @Override
    public void loadShareCode(HashMap<String, String> params, final Callback<UseShare> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Despite the load prefix, this calls setShareCode, which posts the caller's fields to
        // share/setcode2.html and yields UseShare.
        service.setShareCode(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<UseShare>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取点赞记录
     */
    @Override
    public void loadZanLog(HashMap<String, String> params, final Callback<ZanRecord> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to zan/zanlog.html for the ZanRecord result.
        service.getZanLog(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<ZanRecord>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取banner链接
     */
    @Override
    public void loadBannerUrl(final Callback<UrlBean> callback) {
        // Starts from a new empty map so that no entry left by checkUpdate or loadVipList, such as
        // channel, is sent with this request.
        params = new HashMap<>();
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to banner/url.html.
        service.getBannerUrl(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<UrlBean>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 手机号
     */
    @Override
    public void submitPhone(HashMap<String, String> params, final Callback<BaseBean> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to pop/tel.html; the reply is the plain BaseBean.
        service.submitPhone(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<BaseBean>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取推广轮播
     */
    @Override
    public void loadSpread(HashMap<String, String> params, final Callback<Spread> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to pop/spread.html for the Spread result.
        service.getSpread(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Spread>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 发送短信获取验证码
     */
    @Override
    public void sendSms(HashMap<String, String> params, final Callback<UrlBean> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to pop/sendSms.html. The reply is a UrlBean, whereas loadVerifyCode, which posts
        // to pop/getcode.html, gets a BaseBean.
        service.sendSms(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<UrlBean>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 提现
     */
    @Override
    public void withdraw(HashMap<String, String> params, final Callback<BaseBean> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts the caller's fields to pop/withdraw.html, with BaseBean as the reply.
        service.withdraw(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<BaseBean>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 邀请记录
     */
    @Override
    public void loadInvite(HashMap<String, String> params, final Callback<Invite> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to pop/getrec.html for the Invite result.
        service.getInvite(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Invite>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 奖励明细
     */
    @Override
    public void loadAwardOrder(HashMap<String, String> params, final Callback<Award> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to pop/getorder.html for the Award result.
        service.getAwardOrder(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Award>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取短信验证码
     */
    @Override
    public void loadVerifyCode(HashMap<String, String> params, final Callback<BaseBean> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to pop/getcode.html; only the BaseBean reply is passed back.
        service.getVerifyCode(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<BaseBean>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 提交表单
     */
    @Override
    public void submitPopForm(HashMap<String, String> params, final Callback<BaseBean> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Sends the caller's form fields to the path declared on ZanService.submitPopForm, with
        // BaseBean as the reply.
        service.submitPopForm(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<BaseBean>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取二维码图片链接
     */
    @Override
    public void loadPopCode(HashMap<String, String> params, final Callback<UrlBean> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to pop/code.html; the image link arrives as a UrlBean.
        service.getPopCode(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<UrlBean>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 提现记录
     */
    @Override
    public void loadCashOrder(HashMap<String, String> params, final Callback<Cash> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to pop/tgorder.html for the Cash result.
        service.getCashOrder(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Cash>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 检查更新
     */
    @Override
    public void checkUpdate(final Callback<Update> callback) {
        // A new map is needed before the put below, so the channel entry lands in a map that no
        // other call has filled.
        params = new HashMap<>();
        // A fixed key and value that loadVipList also sends. The entry stays in the field until
        // the next method that takes no map replaces it.
        params.put("channel", "5000");
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to update/index.html.
        service.getUpdate(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Update>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 加入群
     */
    @Override
    public void joinGroup(final Callback<UrlBean> callback) {

        // A new empty map, so nothing from an earlier call that took no map is sent.
        params = new HashMap<>();
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to pop/joinGb.html.
        service.joinGroup(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<UrlBean>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取微信支付订单号
     */
    @Override
    public void loadWxPay(HashMap<String, String> params, final Callback<WxPay> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to zan/wxzf.html for the WxPay result.
        service.getWxPay(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<WxPay>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取点赞完成弹窗广告
     */
    @Override
    public void loadZanFinishAd(final Callback<ZanFinishAd> callback) {
        // A new empty map, so nothing from an earlier call that took no map is sent.
        params = new HashMap<>();
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to pop/tc.html.
        service.getZanFinishAd(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<ZanFinishAd>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取引导图片
     */
    @Override
    public void loadGuideImg(final Callback<GuideImg> callback) {
        params = new HashMap<>();
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to pop/imgto.html with the fresh map assigned just above.
        service.getGuideImg(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<GuideImg>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取提示图片
     */
    @Override
    public void loadHint(final Callback<UrlBean> callback) {
        params = new HashMap<>();
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to pop/hint.html with the fresh map assigned just above.
        service.getHint(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<UrlBean>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 兑换积分
     */
    @Override
    public void exchangeIntegral(HashMap<String, String> params, final Callback<BaseBean> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts the caller's fields to Integral/exchange.html, with BaseBean as the reply.
        service.exchangeIntegral(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<BaseBean>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 获取积分排名
     */
    @Override
    public void loadRanking(HashMap<String, String> params, final Callback<Ranking> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Unlike the other points calls, this one posts to sign/index.html rather than under
        // Integral.
        service.getRanking(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Ranking>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 用户积分
     */
    @Override
    public void loadPoint(HashMap<String, String> params, final Callback<Point> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to Integral/index.html for the Point result.
        service.getPoint(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Point>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 兑换记录
     */
    @Override
    public void loadJdRecord(HashMap<String, String> params, final Callback<JDRecord> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to Integral/record.html for the JDRecord result.
        service.getJdRecord(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<JDRecord>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 兑换商品
     */
    @Override
    public void loadGoods(final Callback<Goods> callback) {
        // A new empty map, so nothing from an earlier call that took no map is sent.
        params = new HashMap<>();
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to Integral/goods.html.
        service.getGoods(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Goods>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void loadCost(HashMap<String, String> params, final Callback<Cost> callback) {
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        service.getCost(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Cost>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /*
     * 警告：静态内部类的单例模式中实例由内部类创建，由于jvm在加载外部类的过程中，是不会加载静态内部类的，只有内部类的属性/方法被调用时才会被加载，并初始化其静态属性。
     * 静态属性由static修饰，保证只被实例化一次，并且严格保证实例化顺序
     */

    private static class SingletonHolder {
        /**
         * Created with the field initializer's empty params map. The methods that take no map
         * replace that map before they use it.
         */
        private static final ZanRepositoryImpl INSTANCE = new ZanRepositoryImpl();
    }

    @Override
    public void loadVipList(final Callback<VipList> callback) {
        params = new HashMap<>();
        // The same fixed channel entry that checkUpdate sends.
        params.put("channel", "5000");
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to zan/showVip.html.
        service.getVipList(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<VipList>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void loadSwitch(final Callback<Switch> callback) {
        params = new HashMap<>();
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to zan/wxkg.html with the fresh map assigned just above.
        service.getSwitch(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<Switch>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void loadIntegralRule(final Callback<UrlBean> callback) {
        params = new HashMap<>();
        ZanService service = ApiClient.getInstance().getRetrofit().create(ZanService.class);
        // Posts to Integral/rule.html with the fresh map assigned just above.
        service.getIntegralRule(CommonUtils.addTimeAndSign(params))
                .compose(RxSchedulers.<UrlBean>ioToMainTransformer())
                .subscribe(new BaseObserver<>(callback));
    }
}
