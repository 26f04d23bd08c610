package com.ixlarex.superzan.data.bean;

/**
 * 点赞记录
 */
public class ZanRecord extends BaseBean {
}
