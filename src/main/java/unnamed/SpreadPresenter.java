/*
 * Drives the promotion screen. loadSpreadCard fetches promotion info and, on success, the QR code
 * link; the card is built only when both succeed. The card's amount is kept in money, which
 * requestWithdraw checks before calling onWithdrawReady, so a withdrawal before any card has
 * loaded is always refused.
 */
package unnamed;

import com.ixlarex.superzan.base.ReferenceHolder;
import com.ixlarex.superzan.data.bean.Spread;
import com.ixlarex.superzan.data.bean.SpreadCardData;
import com.ixlarex.superzan.data.bean.UrlBean;

import java.util.HashMap;

/**
 * 推广页：推广卡片（手机号、身份码、金额、二维码）与提现
 */
public class SpreadPresenter extends ReferenceHolder<SpreadContract.SpreadView> {

    /**
     * 最近一次显示的金额
     */
    private String money;

    public SpreadPresenter(SpreadContract.SpreadView view) {
        set(view);
    }

    /**
     * 先取推广信息，再取二维码链接，两者都到后显示卡片
     */
    public void loadSpreadCard() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tel", SpUtils.getString(SpUtils.USER_MOBILE_KEY));
        ZanRepositoryImpl.getInstance().loadSpread(params, new ZanRepository.Callback<Spread>() {
            @Override
            public void onSuccess(Spread spread) {
                // Any status other than 1, or a missing result, shows the server's msg and stops;
                // the QR request is then never sent.
                if (spread.getStatus() != 1 || spread.getResult() == null) {
                    if (value != null) {
                        value.showToast(spread.getMsg());
                    }
                    return;
                }
                loadQrCode(spread.getResult());
            }

            @Override
            public void onFailure(String message) {
                if (value != null) {
                    value.showToast(message);
                }
            }
        });
    }

    /**
     * spread is final so the inner callback can read it once the QR answer arrives.
     */
    private void loadQrCode(final Spread.ResultBean spread) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tel", SpUtils.getString(SpUtils.USER_MOBILE_KEY));
        ZanRepositoryImpl.getInstance().loadPopCode(params, new ZanRepository.Callback<UrlBean>() {
            @Override
            public void onSuccess(UrlBean urlBean) {
                if (urlBean.getStatus() != 1) {
                    if (value != null) {
                        value.showToast(urlBean.getMsg());
                    }
                    return;
                }
                // money changes only when the QR code also loaded, so a failed QR request keeps
                // the previous amount.
                money = spread.getMoney();
                if (value != null) {
                    value.showSpreadCard(new SpreadCardData(spread.getMobile(), spread.getCode(),
                            spread.getMoney(), urlBean.getResult()));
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

    public boolean isMobileBound() {
        // An empty stored number counts as not bound.
        return !SpUtils.getString(SpUtils.USER_MOBILE_KEY).isEmpty();
    }

    /**
     * 金额大于 0 才能提现
     */
    public void requestWithdraw() {
        double amount = 0;
        try {
            // With no card loaded yet, money is null and parseDouble throws; non-numeric text
            // throws too. Both leave amount at 0.
            amount = Double.parseDouble(money);
        } catch (Exception e) {
            // 没有金额按 0 处理
        }
        // Zero, negative and unreadable amounts are all refused; e.g. "0.00" parses to 0 and shows
        // the toast.
        if (amount <= 0) {
            if (value != null) {
                value.showToast("暂无可提现金额");
            }
            return;
        }
        if (value != null) {
            value.onWithdrawReady();
        }
    }
}
