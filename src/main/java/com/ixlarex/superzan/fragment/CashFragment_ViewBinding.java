/*
 * Connects CashFragment's annotated fields to the views of its inflated layout and routes clicks
 * on four of those views to onViewClicked. The constructor fills each field and keeps each
 * clickable view, so unbind can later remove its listener. unbind clears every field and listener
 * once, and a second call throws. ButterKnife.bind in CashFragment.onCreateView creates this
 * binding, and CashFragment.onDestroyView calls unbind.
 */
package com.ixlarex.superzan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlarex.superzan.R;

public class CashFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null marks the bindings as already cleared.
   */
  private CashFragment target;

  /**
   * These four references are kept only so unbind can remove the click listener from each view.
   */
  private View postTvView;

  private View qqBtnView;

  private View wxBtnView;

  private View zfbBtnView;

  @UiThread
  public CashFragment_ViewBinding(final CashFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.post_tv, "field 'postTv' and method 'onViewClicked'");
    target.postTv = Utils.castView(view, R.id.post_tv, "field 'postTv'", TextView.class);
    postTvView = view;
    // The debouncing listener filters rapid repeated taps, then passes the clicked view to
    // onViewClicked, which acts on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qqBtnTv = Utils.findRequiredViewAsType(source, R.id.qq_btn_tv, "field 'qqBtnTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_btn, "field 'qqBtn' and method 'onViewClicked'");
    target.qqBtn = Utils.castView(view, R.id.qq_btn, "field 'qqBtn'", LinearLayout.class);
    qqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxBtnTv = Utils.findRequiredViewAsType(source, R.id.wx_btn_tv, "field 'wxBtnTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_btn, "field 'wxBtn' and method 'onViewClicked'");
    target.wxBtn = Utils.castView(view, R.id.wx_btn, "field 'wxBtn'", LinearLayout.class);
    wxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbBtnTv = Utils.findRequiredViewAsType(source, R.id.zfb_btn_tv, "field 'zfbBtnTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zfb_btn, "field 'zfbBtn' and method 'onViewClicked'");
    target.zfbBtn = Utils.castView(view, R.id.zfb_btn, "field 'zfbBtn'", LinearLayout.class);
    zfbBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared before anything else, so a second
    // unbind fails the null check and throws.
    CashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's bound fields read null until the next bind.
    target.countTv = null;
    target.postTv = null;
    target.qqBtnTv = null;
    target.qqBtn = null;
    target.wxBtnTv = null;
    target.wxBtn = null;
    target.zfbBtnTv = null;
    target.zfbBtn = null;

    // Removing each listener stops taps on a view that is still referenced from reaching a
    // fragment whose bindings are gone.
    postTvView.setOnClickListener(null);
    postTvView = null;
    qqBtnView.setOnClickListener(null);
    qqBtnView = null;
    wxBtnView.setOnClickListener(null);
    wxBtnView = null;
    zfbBtnView.setOnClickListener(null);
    zfbBtnView = null;
  }
}
