package com.ixlarex.superzan.data.bean;

/**
 * 微信支付订单
 */
public class WxPay extends BaseBean {
}
