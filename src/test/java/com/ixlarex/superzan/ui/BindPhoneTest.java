package com.ixlarex.superzan.ui;

import android.content.Intent;
import android.os.Looper;

import com.ixlarex.superzan.AppTestBase;

import org.junit.Test;

import java.lang.reflect.Field;

import unnamed.BindPhonePresenter;
import unnamed.SpUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BindPhoneTest extends AppTestBase {

    static final String TEL = "13912345678";

    static String text(android.widget.TextView v) {
        return v.getText().toString();
    }

    /** Bind phone: number and code checks, countdown, server refusal, binding reloads the card. */
    @Test
    public void bindPhone() throws Exception {
        SpreadActivity spread = launch(SpreadActivity.class);
        awaitToast("请先绑定手机");
        BindMobileActivity a = launch(BindMobileActivity.class);
        click(a.sendIdentityTv);
        awaitToast("请输入手机号");
        a.mobileEt.setText("1391234567");
        click(a.sendIdentityTv);
        awaitToast("请输入正确的手机号");
        a.mobileEt.setText(TEL);
        click(a.sendIdentityTv);
        await(() -> "59 (s)".equals(text(a.sendIdentityTv)));
        assertFalse(a.sendIdentityTv.isClickable());
        String code = server.lastSmsCode(TEL);
        click(a.sendIdentityTv);
        awaitToast("获取验证码太频繁，请稍后再试");
        assertEquals(code, server.lastSmsCode(TEL));
        await(() -> "58 (s)".equals(text(a.sendIdentityTv)));
        Field p = BindMobileActivity.class.getDeclaredField("presenter");
        Field n = BindPhonePresenter.class.getDeclaredField("countdownSeconds");
        p.setAccessible(true);
        n.setAccessible(true);
        n.set(p.get(a), 0);
        await(() -> "发送验证码".equals(text(a.sendIdentityTv)) && a.sendIdentityTv.isClickable());

        click(a.bindTv);
        awaitToast("请输入验证码");
        a.identityEt.setText("x");
        click(a.bindTv);
        awaitToast("验证码错误");
        a.identityEt.setText(code);
        click(a.bindTv);
        await(a::isFinishing);
        assertEquals(SpreadActivity.class.getName(), awaitStarted(a).getComponent().getClassName());
        assertEquals(TEL, SpUtils.getString(SpUtils.USER_MOBILE_KEY));
        assertTrue(SpUtils.getBoolean(SpUtils.HAVE_USE_TUIGUANG_KEY));
        await(() -> ("NO:" + TEL).equals(text(spread.currentMobileTv)));
        assertEquals("更换手机", text(spread.barRightTv));
        click(spread.spreadInvite);
        launch(awaitStarted(spread));
        awaitToast("暂无邀请记录");
    }

    /** With have_use set, binding only closes the screen. */
    @Test
    public void bindWithHaveUseOpensNothing() {
        BindMobileActivity a = launch(BindMobileActivity.class, new Intent().putExtra("have_use", true));
        a.mobileEt.setText(TEL);
        click(a.sendIdentityTv);
        await(() -> server.lastSmsCode(TEL) != null);
        a.identityEt.setText(server.lastSmsCode(TEL));
        click(a.bindTv);
        await(a::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
