/*
 * Declares the income screen's view. IncomePresenter passes it the result list of whichever record
 * type loaded, calls hideLoading after each success or failure, and on failure also calls
 * showToast.
 */
package unnamed;

import com.ixlarex.superzan.base.BaseView;
import com.ixlarex.superzan.data.bean.Award;
import com.ixlarex.superzan.data.bean.Cash;
import com.ixlarex.superzan.data.bean.Invite;

import java.util.List;

public interface IncomeContract {

    interface IncomeView extends BaseView {
        void setupAwardList();

        void setupInviteList();

        void setupCashList();

        void showInvites(List<Invite.ResultBean> invites);

        void showAwards(List<Award.ResultBean> awards);

        void showCash(List<Cash.ResultBean> cashes);

        void hideLoading();
    }
}
