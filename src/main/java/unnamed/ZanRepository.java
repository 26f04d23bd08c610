/*
 * Lists the network operations the app's screens ask for, each of them sending one server request
 * and reporting back through a Callback instead of a return value. Methods that take a HashMap
 * pass the caller's entries on as request fields; for the methods without one, ZanRepositoryImpl
 * builds the map itself. Callback has a success path that carries the parsed bean and a failure
 * path that carries only a message. loadAvatarWithError also accepts an ErrorCallback, which
 * receives an ApiException.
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
 * ZanRepositoryImpl implements each method here with one call to the ZanService method of the
 * matching return type. Adding an operation therefore means adding a declaration here, a service
 * method and an implementation.
 */
public interface ZanRepository {

    /*
     * 获取开屏广告
     */
    void loadSplashAd(HashMap<String, String> params, Callback<SplashAD> callback);

    /*
     * 获取头像接口
     */
    void loadAvatarWithError(HashMap<String, String> params, Callback<Avatar> callback, ErrorCallback errorCallback);

    /*
     * 获取banner链接
     */
    void loadBannerUrl(Callback<UrlBean> callback);

    /*
     * 获取头像接口
     */
    void loadAvatar(HashMap<String, String> params, Callback<Avatar> callback);

    /*
     * 检查更新
     */
    void checkUpdate(Callback<Update> callback);

    /*
     * 获取banner
     */
    void loadBanners(HashMap<String, String> params, Callback<Banner> callback);

    /*
     * 获取点赞完成弹窗广告
     */
    void loadZanFinishAd(Callback<ZanFinishAd> callback);

    /*
     * 获取点赞接口
     */
    void loadZanQq(HashMap<String, String> params, Callback<ZanQQ> callback);

    /*
     * 加入群
     */
    void joinGroup(Callback<UrlBean> callback);

    /*
     * 获取点赞接口
     */
    void loadPostZan(HashMap<String, String> params, Callback<PostZan> callback);

    /*
     * 获取引导图片
     */
    void loadGuideImg(Callback<GuideImg> callback);

    /*
     * 获取支付宝支付订单号
     */
    void loadAlipayOrder(HashMap<String, String> params, Callback<AlipayOrder> callback);

    /*
     * 获取提示图片
     */
    void loadHint(Callback<UrlBean> callback);

    /*
     * 获取分享链接
     */
    void loadShareIndex(HashMap<String, String> params, Callback<UrlBean> callback);

    /**
     * Takes no map: the implementation sends a new, initially empty one, so callers cannot add
     * request fields. The Goods result comes from Integral/goods.html.
     */
    void loadGoods(Callback<Goods> callback);

    /*
     * 提交分享邀请码
     */
    void loadShareCode(HashMap<String, String> params, Callback<UseShare> callback);

    /*
     * 获取会员列表
     */
    void loadVipList(Callback<VipList> callback);

    /*
     * 提交手机号
     */
    void submitPhone(HashMap<String, String> params, Callback<BaseBean> callback);

    /**
     * Sends no fields from the caller. The rule comes back as a UrlBean, the same bean type used
     * by loadBannerUrl, joinGroup, loadHint, loadShareIndex, sendSms and loadPopCode.
     */
    void loadIntegralRule(Callback<UrlBean> callback);

    /*
     * 获取点赞记录
     */
    void loadZanLog(HashMap<String, String> params, Callback<ZanRecord> callback);

    /**
     * Delivers a Switch parsed from zan/wxkg.html. As with the other methods that take no map,
     * nothing the caller holds is sent.
     */
    void loadSwitch(Callback<Switch> callback);

    /*
     * 获取推广轮播
     */
    void loadSpread(HashMap<String, String> params, Callback<Spread> callback);

    /*
     * 发送短信获取验证码
     */
    void sendSms(HashMap<String, String> params, Callback<UrlBean> callback);

    /*
     * 提交表单
     */
    void submitPopForm(HashMap<String, String> params, Callback<BaseBean> callback);

    /*
     * 获取邀请记录
     */
    void loadInvite(HashMap<String, String> params, Callback<Invite> callback);

    /*
     * 提现
     */
    void withdraw(HashMap<String, String> params, Callback<BaseBean> callback);

    /*
     * 获取邀请奖励
     */
    void loadAwardOrder(HashMap<String, String> params, Callback<Award> callback);

    /*
     * 获取短信验证码
     */
    void loadVerifyCode(HashMap<String, String> params, Callback<BaseBean> callback);

    /*
     * 提现记录
     */
    void loadCashOrder(HashMap<String, String> params, Callback<Cash> callback);

    /*
     * 获取微信支付订单号
     */
    void loadWxPay(HashMap<String, String> params, Callback<WxPay> callback);

    /*
     * 获取积分排名
     */
    void loadRanking(HashMap<String, String> params, Callback<Ranking> callback);

    /*
     * 获取二维码图片链接
     */
    void loadPopCode(HashMap<String, String> params, Callback<UrlBean> callback);

    /*
     * 获取兑换记录
     */
    void loadJdRecord(HashMap<String, String> params, Callback<JDRecord> callback);

    /*
     * 获取用户积分
     */
    void loadPoint(HashMap<String, String> params, Callback<Point> callback);

    /*
     * 兑换积分接口
     */
    void exchangeIntegral(HashMap<String, String> params, Callback<BaseBean> callback);

    /*
     * 获取点赞花费
     */
    void loadCost(HashMap<String, String> params, Callback<Cost> callback);

    /**
     * The result type T matches the Observable type of the service method behind each repository
     * method.
     */
    interface Callback<T> {

        /**
         * Receives a bean of the Observable's type. The implementation never calls this itself; it
         * hands the callback to a BaseObserver that subscribes to the request.
         */
        void onSuccess(T result);

        /**
         * Gets only a message string, not the exception. loadAvatarWithError is the one operation
         * that also offers the ApiException, through ErrorCallback.
         */
        void onFailure(String info);
    }

    /**
     * This is used only by loadAvatarWithError.
     */
    interface ErrorCallback {

        /**
         * Receives the ApiException object itself. The ErrorCallback is passed, together with the
         * Callback, to the two-argument BaseObserver constructor.
         */
        void onError(ApiException e);

    }
}
