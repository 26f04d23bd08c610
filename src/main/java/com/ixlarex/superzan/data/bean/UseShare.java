package com.ixlarex.superzan.data.bean;

/**
 * 提交分享邀请码的结果
 */
public class UseShare extends BaseBean {
}
