/*
 * Loads the user's award, invite and cash-out records, each keyed by the phone number saved under
 * SpUtils.USER_MOBILE_KEY. Each load method sends one request through the ZanRepositoryImpl
 * singleton and gives the result list to the view held by ReferenceHolder. Every callback checks
 * value for null, so an answer that arrives with no view attached does nothing. The three loads
 * are independent and may run in any order.
 */
package unnamed;

import com.ixlarex.superzan.base.ReferenceHolder;
import com.ixlarex.superzan.data.bean.Award;
import com.ixlarex.superzan.data.bean.Cash;
import com.ixlarex.superzan.data.bean.Invite;

import java.util.HashMap;

/**
 * 推广记录：获奖、邀请、提现，均按已绑定的手机号查询
 */
public class IncomePresenter extends ReferenceHolder<IncomeContract.IncomeView> {

    public IncomePresenter(IncomeContract.IncomeView view) {
        set(view);
    }

    private HashMap<String, String> telParams() {
        // A fresh map per request; tel is read from preferences at call time, so a number bound
        // later is used.
        HashMap<String, String> params = new HashMap<>();
        params.put("tel", SpUtils.getString(SpUtils.USER_MOBILE_KEY));
        return params;
    }

    /**
     * Shared failure path: shows the message and ends loading. Without a view it does nothing.
     */
    private void fail(String message) {
        if (value != null) {
            value.showToast(message);
            value.hideLoading();
        }
    }

    public void loadAward() {
        ZanRepositoryImpl.getInstance().loadAwardOrder(telParams(), new ZanRepository.Callback<Award>() {
            @Override
            public void onSuccess(Award award) {
                if (value != null) {
                    // The list is shown before hideLoading, so loading ends only once the data is
                    // on screen.
                    value.showAwards(award.getResult());
                    value.hideLoading();
                }
            }

            @Override
            public void onFailure(String message) {
                fail(message);
            }
        });
    }

    public void loadInvite() {
        ZanRepositoryImpl.getInstance().loadInvite(telParams(), new ZanRepository.Callback<Invite>() {
            @Override
            public void onSuccess(Invite invite) {
                if (value != null) {
                    value.showInvites(invite.getResult());
                    value.hideLoading();
                }
            }

            @Override
            public void onFailure(String message) {
                fail(message);
            }
        });
    }

    public void loadCash() {
        ZanRepositoryImpl.getInstance().loadCashOrder(telParams(), new ZanRepository.Callback<Cash>() {
            @Override
            public void onSuccess(Cash cash) {
                if (value != null) {
                    value.showCash(cash.getResult());
                    value.hideLoading();
                }
            }

            @Override
            public void onFailure(String message) {
                fail(message);
            }
        });
    }
}
