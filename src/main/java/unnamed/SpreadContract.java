/*
 * Declares the promotion screen's view: one call shows a loaded card, the other fires once a
 * withdrawal is allowed.
 */
package unnamed;

import com.ixlarex.superzan.base.BaseView;
import com.ixlarex.superzan.data.bean.SpreadCardData;

public interface SpreadContract {

    interface SpreadView extends BaseView {
        void showSpreadCard(SpreadCardData data);

        void onWithdrawReady();
    }
}
