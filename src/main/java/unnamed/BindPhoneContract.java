/*
 * Defines the two sides of the phone-binding screen: the presenter's actions for sending a code,
 * binding and resetting the countdown, and the view's hooks for countdown text, send-button state
 * and completion.
 */
package unnamed;

import com.ixlarex.superzan.base.BaseView;

public interface BindPhoneContract {

    interface Presenter {
        void sendCode(String phoneNumber);

        void bindPhone(String phoneNumber, String verification);

        void resetCountdown();
    }

    interface BindPhoneView extends BaseView {
        void showCountdown(String text);

        void setSendEnabled(boolean enabled);

        void showCodeSent();
    }
}
