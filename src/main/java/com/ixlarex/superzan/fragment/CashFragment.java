/*
 * Lets the user pick one of three payout choices and submit a withdrawal request. Tapping qq_btn,
 * wx_btn or zfb_btn marks that row's radio drawable, changes the input hint and stores 1, 2 or 3
 * in payType. Tapping post_tv reads the trimmed input and sends it, with the stored mobile number
 * and payType, through ZanRepositoryImpl.withdraw. An answer with status 1 posts a CashPost(true)
 * on the default EventBus. Any other answer, or a failed request, shows one retry toast.
 */
package com.ixlarex.superzan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.data.bean.BaseBean;
import com.ixlarex.superzan.eventbus.CashPost;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import unnamed.LogUtils;
import unnamed.SpUtils;
import unnamed.ZanRepository;
import unnamed.ZanRepositoryImpl;

public class CashFragment extends Fragment implements View.OnClickListener {


    /**
     * Its text is sent as the num parameter, and its hint changes with the chosen payout row.
     */
    @BindView(R.id.count_tv)
    EditText countTv;
    @BindView(R.id.post_tv)
    TextView postTv;
    @BindView(R.id.qq_btn_tv)
    TextView qqBtnTv;
    @BindView(R.id.qq_btn)
    LinearLayout qqBtn;
    @BindView(R.id.wx_btn_tv)
    TextView wxBtnTv;
    @BindView(R.id.wx_btn)
    LinearLayout wxBtn;
    @BindView(R.id.zfb_btn_tv)
    TextView zfbBtnTv;
    @BindView(R.id.zfb_btn)
    LinearLayout zfbBtn;
    /**
     * Replaced on every onCreateView. onDestroyView uses it to null the bound fields and remove
     * the click listeners.
     */
    Unbinder unbinder;
    /**
     * Inflated only once and then reused by later onCreateView calls, so the same view objects
     * come back when the fragment's view is recreated.
     */
    private View rootView;
    /**
     * Rebuilt on each submit. It holds tel, type and num.
     */
    private HashMap<String, String> params;
    /**
     * Holds 1, 2 or 3 for qq_btn, wx_btn or zfb_btn. It starts at 1, so a submit made before any
     * row is tapped is sent as type 1.
     */
    private int payType = 1;

    public CashFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cash, container, false);
        }
        // A reused rootView may still be attached to the container it was returned to earlier. A
        // View can have only one parent, so it is detached here before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every onCreateView, so the Unbinder always belongs to the current view
        // and onDestroyView releases the right bindings.
        unbinder = ButterKnife.bind(this, rootView);
        setupViews(rootView);
        return rootView;
    }

    private void setupViews(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * All four clicks reach this method through the binding's listeners. The view id decides
     * between submitting and choosing one of the three payout rows.
     */
    @OnClick({R.id.post_tv, R.id.qq_btn, R.id.wx_btn, R.id.zfb_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.post_tv:
                // The input is trimmed, so text made only of spaces counts as empty. Such input is
                // refused with a toast before any request is built.
                final String count = countTv.getText().toString().trim();
                if (count.equals("")) {
                    Toast.makeText(getActivity(), "请填写提现账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: with zfb_btn chosen and " 12345 " typed, the request carries tel set to
                // the stored mobile number, type=3 and num=12345.
                params = new HashMap<>();
                params.put("tel", SpUtils.getString(SpUtils.USER_MOBILE_KEY));
                params.put("type", String.valueOf(payType));
                params.put("num", count);
                ZanRepositoryImpl.getInstance().withdraw(params, new ZanRepository.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        LogUtils.logObject(baseBean);
                        // A refusal (status other than 1) is answered like a failed request.
                        if (baseBean.getStatus() != 1) {
                            onFailure(baseBean.getMsg());
                            return;
                        }
                        // Subscribers on the default bus receive this post. This fragment never
                        // registers itself, so it changes nothing on its own screen after a
                        // success.
                        EventBus.getDefault().post(new CashPost(true));
                    }

                    @Override
                    public void onFailure(String msg) {
                        // After the fragment has left its activity there is no screen to show it.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.qq_btn:
                // Each choice sets its own row to radio_c and the other two rows to radio_n, so
                // exactly one row looks selected. The hint and payType change together with it.
                qqBtnTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.radio_c), null, null, null);
                wxBtnTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.radio_n), null, null, null);
                zfbBtnTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.radio_n), null, null, null);
                countTv.setHint("请输入QQ号");
                // The stored type is read only at the next submit. Choosing a row sends nothing.
                payType = 1;
                break;
            case R.id.wx_btn:
                qqBtnTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.radio_n), null, null, null);
                wxBtnTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.radio_c), null, null, null);
                zfbBtnTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.radio_n), null, null, null);
                countTv.setHint("请输入微信号");
                payType = 2;
                break;
            case R.id.zfb_btn:
                qqBtnTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.radio_n), null, null, null);
                wxBtnTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.radio_n), null, null, null);
                zfbBtnTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.radio_c), null, null, null);
                countTv.setHint("请输入支付宝号");
                payType = 3;
                break;
        }
    }

}
