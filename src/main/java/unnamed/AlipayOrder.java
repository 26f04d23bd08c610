/*
 * Holds the server's reply to an order request; status and msg come from BaseBean.
 */
package unnamed;

import com.ixlarex.superzan.data.bean.BaseBean;

/**
 * 支付宝订单：result 为交给支付 SDK 的订单串
 */
public class AlipayOrder extends BaseBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
