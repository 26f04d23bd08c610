package com.ixlarex.superzan.data.bean;

/**
 * 开关
 */
public class Switch extends BaseBean {
}
