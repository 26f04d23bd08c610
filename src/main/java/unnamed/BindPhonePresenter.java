/*
 * Drives the phone-binding screen: it checks the number, asks the repository to send an SMS code,
 * runs a resend countdown of about a minute, and submits the number with the code. The countdown
 * runs on a background thread that posts one message per second to a Handler. That Handler updates
 * the view on the thread that created the presenter and restores the send button at the end.
 * countdownSeconds and counting are shared between that thread and the handler, and resetCountdown
 * clears them. Every view call is guarded because the held view may be null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ixlarex.superzan.base.ReferenceHolder;
import com.ixlarex.superzan.data.bean.BaseBean;
import com.ixlarex.superzan.data.bean.UrlBean;
import com.ixlarex.superzan.eventbus.BindMobile;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class BindPhonePresenter extends ReferenceHolder<BindPhoneContract.BindPhoneView>
        implements BindPhoneContract.Presenter {

    private HashMap<String, String> params;
    /**
     * Seconds left; starts at 60, and resetCountdown sets it back to 60 so the next send starts a
     * full count.
     */
    private int countdownSeconds = 60;
    private boolean counting = false;
    private String phoneNumber;
    private static final int MSG_COUNTDOWN = 0xE9;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNTDOWN) {
                int n = msg.arg1;
                // Values 0 to 59 are shown as seconds left, so 59 becomes "59 (s)". The worker's
                // final tick is -1, which falls to the else branch.
                if (n >= 0 && n < 60) {
                    if (value != null) {
                        value.showCountdown(n + " (s)");
                    }
                } else {
                    if (value != null) {
                        // Resets state first, so counting is false and the worker loop stops, then
                        // restores the button text and enables sending again.
                        resetCountdown();
                        value.showCountdown("发送验证码");
                        if (value != null) {
                            value.setSendEnabled(true);
                        }
                    }
                }
            }
        }
    };

    /**
     * Each pass decrements, posts the new value, then sleeps one second. From 60 it posts 59, 58,
     * ... 0, then -1, after which the loop condition fails and the thread ends, about 61 seconds
     * in all. Clearing counting stops it at the next check.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            while (countdownSeconds >= 0 && counting) {
                countdownSeconds--;
                Message message = handler.obtainMessage(MSG_COUNTDOWN);
                message.arg1 = countdownSeconds;
                handler.sendMessage(message);
                // An interrupt only cuts the current wait short; the loop keeps running while
                // counting is true and the count is not below zero.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public BindPhonePresenter(BindPhoneContract.BindPhoneView view) {
        set(view);
    }

    @Override
    public void sendCode(final String phoneNumber) {
        // The number must be non-null, since equals on null throws. It must also be non-empty and
        // exactly 11 characters long; only characters are counted, so any 11-character string
        // reaches the request.
        if (phoneNumber.equals("")) {
            if (value != null) {
                value.showToast("请输入手机号");
            }
        } else {
            if (phoneNumber.length() != 11) {
                if (value != null) {
                    value.showToast("请输入正确的手机号");
                }
            } else {
                params = new HashMap<>();
                params.put("tel", phoneNumber);
                ZanRepositoryImpl.getInstance().sendSms(params, new ZanRepository.Callback<UrlBean>() {
                    @Override
                    public void onSuccess(UrlBean model) {
                        LogUtils.logObject(model);
                        // Status 1 means the code was sent: the number is remembered, the send
                        // button is disabled and a new countdown thread starts. Any other status
                        // is reported as sending too often.
                        if (model.getStatus() == 1) {
                            BindPhonePresenter.this.phoneNumber = phoneNumber;
                            if (value != null) {
                                value.setSendEnabled(false);
                            }
                            // counting must be true before the thread starts, or the loop
                            // condition fails at once and no tick is sent.
                            counting = true;
                            new Thread(countdownRunnable).start();
                        } else { // 获取验证码太频繁，请稍后再试
                            if (value != null) {
                                value.showToast("获取验证码太频繁，请稍后再试");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (value != null) {
                            value.showToast(message);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void bindPhone(final String phoneNumber, final String verification) {
        if (phoneNumber.equals("")) {
            if (value != null) {
                value.showToast("请输入手机号");
            }
        } else {
            if (phoneNumber.length() != 11) {
                if (value != null) {
                    value.showToast("请输入正确的手机号");
                }
            } else {
                // Same number checks as sendCode, plus a non-empty code; the code is not compared
                // with anything here, only sent in the request.
                if (verification.equals("")) {
                    if (value != null) {
                        value.showToast("请输入验证码");
                    }
                } else {
                    params = new HashMap<>();
                    params.put("tel", phoneNumber);
                    params.put("code", verification);
                    ZanRepositoryImpl.getInstance().submitPhone(params, new ZanRepository.Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean model) {
                            // On status 1 the number is saved under USER_MOBILE_KEY and a
                            // BindMobile(true) event is posted on the default EventBus for its
                            // subscribers, then the view is told the step is done. Otherwise the
                            // server's msg is shown.
                            if (model.getStatus() == 1) { // 绑定成功回调
                                if (value != null) {
                                    value.showToast("绑定成功");
                                }
                                SpUtils.putString(SpUtils.USER_MOBILE_KEY, phoneNumber); // 绑定成功
                                EventBus.getDefault().post(new BindMobile(true));
                                if (value != null) {
                                    value.showCodeSent();
                                }
                            } else {
                                if (value != null) {
                                    value.showToast(model.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            if (value != null) {
                                value.showToast(message);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Called from the handler's final tick and through the contract. The worker sees counting as
     * false at its next loop check, within about one second.
     */
    @Override
    public void resetCountdown() {
        counting = false;
        countdownSeconds = 60;
    }
}
