package com.ixlarex.superzan.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ixlarex.superzan.eventbus.ZanIsMost;
import com.ixlarex.superzan.eventbus.ZanIsOk;

import org.greenrobot.eventbus.EventBus;

/**
 * 自动点赞：在QQ名片页找到点赞按钮点击10次后发出 ZanIsOk；页面提示已达上限时发出 ZanIsMost
 */
public class ZanAccessibilityService extends AccessibilityService {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int CLICK_TIMES = 10;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getPackageName() == null || !QQ_PACKAGE.equals(event.getPackageName().toString())) {
            return;
        }
        AccessibilityNodeInfo root = event.getSource();
        if (root == null) {
            root = getRootInActiveWindow();
        }
        if (root == null) {
            return;
        }
        //今日点赞已达上限
        if (hasText(root, "上限")) {
            EventBus.getDefault().post(new ZanIsMost(true));
            return;
        }
        AccessibilityNodeInfo zanNode = findZanNode(root);
        if (zanNode != null) {
            for (int i = 0; i < CLICK_TIMES; i++) {
                zanNode.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            }
            EventBus.getDefault().post(new ZanIsOk(true));
        }
    }

    @Override
    public void onInterrupt() {

    }

    //节点树中是否有包含 text 的文字
    private boolean hasText(AccessibilityNodeInfo node, String text) {
        if (node == null) {
            return false;
        }
        if (node.getText() != null && node.getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            if (hasText(node.getChild(i), text)) {
                return true;
            }
        }
        return false;
    }

    //查找可点击、文字或描述含"赞"的节点
    private AccessibilityNodeInfo findZanNode(AccessibilityNodeInfo node) {
        if (node == null) {
            return null;
        }
        if (node.isClickable() && (contains(node.getText()) || contains(node.getContentDescription()))) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findZanNode(node.getChild(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private boolean contains(CharSequence s) {
        return s != null && s.toString().contains("赞");
    }
}
