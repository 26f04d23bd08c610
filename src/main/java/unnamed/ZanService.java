/*
 * Declares the server endpoints the repository calls, as a Retrofit interface. Each method is
 * annotated @FormUrlEncoded and @POST, so a call sends the given map's entries as form fields in a
 * POST body. None of the paths starts with a slash, so Retrofit resolves each one against the path
 * of its base URL. The reply is converted to the named bean and emitted through an RxJava
 * Observable. ZanRepositoryImpl gets an implementation through Retrofit.create and passes every
 * map through CommonUtils.addTimeAndSign first, so the fields sent are whatever that call returns.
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

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 点赞接口
 */

public interface ZanService {

    /*
     * 获取开屏广告
     */
    @FormUrlEncoded
    @POST("banner/splashad.html")
    Observable<SplashAD> getSplashAd(@FieldMap HashMap<String, String> map);

    /*
     * 获取头像
     */
    @FormUrlEncoded
    @POST("zan/avatar.html")
    Observable<Avatar> getAvatar(@FieldMap HashMap<String, String> map);

    /*
     * 获取点赞信息
     */
    @FormUrlEncoded
    @POST("zan.html")
    Observable<ZanQQ> getZanQq(@FieldMap HashMap<String, String> map);

    /*
     * 获取banner
     */
    @FormUrlEncoded
    @POST("banner/index.html")
    Observable<Banner> getBanners(@FieldMap HashMap<String, String> map);

    /*
     * 获取赞记录接口
     */
    @FormUrlEncoded
    @POST("zan/zaned.html")
    Observable<PostZan> getPostZan(@FieldMap HashMap<String, String> map);

    /*
     * 获取支付宝订单号
     */
    @FormUrlEncoded
    @POST("zan/alipay.html")
    Observable<AlipayOrder> getAlipayOrder(@FieldMap HashMap<String, String> map);

    /*
     * 获取分享链接
     */
    @FormUrlEncoded
    @POST("share/index.html")
    Observable<UrlBean> getShareIndex(@FieldMap HashMap<String, String> map);

    /*
     * 提交分享邀请码
     */
    @FormUrlEncoded
    @POST("share/setcode2.html")
    Observable<UseShare> setShareCode(@FieldMap HashMap<String, String> map);

    /*
     * 获取banner链接
     */
    @FormUrlEncoded
    @POST("banner/url.html")
    Observable<UrlBean> getBannerUrl(@FieldMap HashMap<String, String> map);

    /*
     * 获取点赞记录
     */
    @FormUrlEncoded
    @POST("zan/zanlog.html")
    Observable<ZanRecord> getZanLog(@FieldMap HashMap<String, String> map);

    /*
     * 提交手机号
     */
    @FormUrlEncoded
    @POST("pop/tel.html")
    Observable<BaseBean> submitPhone(@FieldMap HashMap<String, String> map);

    /*
     * 获取推广轮播
     */
    @FormUrlEncoded
    @POST("pop/spread.html")
    Observable<Spread> getSpread(@FieldMap HashMap<String, String> map);

    /*
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("pop/getcode.html")
    Observable<BaseBean> getVerifyCode(@FieldMap HashMap<String, String> map);

    /*
     * 提现
     */
    @FormUrlEncoded
    @POST("pop/withdraw.html")
    Observable<BaseBean> withdraw(@FieldMap HashMap<String, String> map);

    /*
     * 发送短信
     */
    @FormUrlEncoded
    @POST("pop/sendSms.html")
    Observable<UrlBean> sendSms(@FieldMap HashMap<String, String> map);

    /*
     * 获取邀请/代理人员
     */
    @FormUrlEncoded
    @POST("pop/getrec.html")
    Observable<Invite> getInvite(@FieldMap HashMap<String, String> map);

    /*
     * 获取邀请/代理奖励
     */
    @FormUrlEncoded
    @POST("pop/getorder.html")
    Observable<Award> getAwardOrder(@FieldMap HashMap<String, String> map);

    /*
     * 检查更新接口
     */
    @FormUrlEncoded
    @POST("update/index.html")
    Observable<Update> getUpdate(@FieldMap HashMap<String, String> map);

    /*
     * 提交表单
     */
    @FormUrlEncoded
    @POST("pop/fuck.html")
    Observable<BaseBean> submitPopForm(@FieldMap HashMap<String, String> map);

    /*
     * 加群
     */
    @FormUrlEncoded
    @POST("pop/joinGb.html")
    Observable<UrlBean> joinGroup(@FieldMap HashMap<String, String> map);

    /*
     * 获取微信支付订单号
     */
    @FormUrlEncoded
    @POST("zan/wxzf.html")
    Observable<WxPay> getWxPay(@FieldMap HashMap<String, String> map);

    /*
     * 获取引导图片
     */
    @FormUrlEncoded
    @POST("pop/imgto.html")
    Observable<GuideImg> getGuideImg(@FieldMap HashMap<String, String> map);

    /*
     * 获取点赞完成弹窗广告
     */
    @FormUrlEncoded
    @POST("pop/tc.html")
    Observable<ZanFinishAd> getZanFinishAd(@FieldMap HashMap<String, String> map);

    /*
     * 获取提现记录
     */
    @FormUrlEncoded
    @POST("pop/tgorder.html")
    Observable<Cash> getCashOrder(@FieldMap HashMap<String, String> map);

    /*
     * 获取提示图片
     */
    @FormUrlEncoded
    @POST("pop/hint.html")
    Observable<UrlBean> getHint(@FieldMap HashMap<String, String> map);

    /*
     * 获取用户积分
     */
    @FormUrlEncoded
    @POST("Integral/index.html")
    Observable<Point> getPoint(@FieldMap HashMap<String, String> map);

    /*
     * 获取兑换记录
     */
    @FormUrlEncoded
    @POST("Integral/record.html")
    Observable<JDRecord> getJdRecord(@FieldMap HashMap<String, String> map);

    /*
     * 获取兑换商品列表
     */
    @FormUrlEncoded
    @POST("Integral/goods.html")
    Observable<Goods> getGoods(@FieldMap HashMap<String, String> map);

    /*
     * 获取会员列表
     */
    @FormUrlEncoded
    @POST("zan/showVip.html")
    Observable<VipList> getVipList(@FieldMap HashMap<String, String> map);

    /*
     * 获取扣除积分数
     */
    @FormUrlEncoded
    @POST("Integral/cost.html")
    Observable<Cost> getCost(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("zan/wxkg.html")
    Observable<Switch> getSwitch(@FieldMap HashMap<String, String> map);

    /*
     * 获取积分规则
     */
    @FormUrlEncoded
    @POST("Integral/rule.html")
    Observable<UrlBean> getIntegralRule(@FieldMap HashMap<String, String> map);

    /*
     * 兑换积分
     */
    @FormUrlEncoded
    @POST("Integral/exchange.html")
    Observable<BaseBean> exchangeIntegral(@FieldMap HashMap<String, String> map);

    /*
     * 获取积分排名
     */
    @FormUrlEncoded
    @POST("sign/index.html")
    Observable<Ranking> getRanking(@FieldMap HashMap<String, String> map);

    /*
     * 获取二维码图片链接
     */
    @FormUrlEncoded
    @POST("pop/code.html")
    Observable<UrlBean> getPopCode(@FieldMap HashMap<String, String> map);
}
