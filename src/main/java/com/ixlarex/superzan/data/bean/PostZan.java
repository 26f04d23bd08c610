package com.ixlarex.superzan.data.bean;

/**
 * 提交点赞记录的结果
 */
public class PostZan extends BaseBean {
}
