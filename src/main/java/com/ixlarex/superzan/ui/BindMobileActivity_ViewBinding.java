/*
 * Wires BindMobileActivity's annotated fields to views from the layout and routes clicks on the
 * back image, send label and bind label to onViewClicked. The constructor looks each view up by id
 * and keeps the three clickable views in private fields. unbind reverses every assignment and
 * listener, so the activity no longer holds the views.
 */
package com.ixlarex.superzan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlarex.superzan.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View barLeftBackView;

  private View sendIdentityView;

  private View bindView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.bar_left_back_img, "field 'barLeftBackImg' and method 'onViewClicked'");
    target.barLeftBackImg = Utils.castView(view, R.id.bar_left_back_img, "field 'barLeftBackImg'", ImageView.class);
    barLeftBackView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // released on the main thread, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.identityEt = Utils.findRequiredViewAsType(source, R.id.identity_et, "field 'identityEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_identity_tv, "field 'sendIdentityTv' and method 'onViewClicked'");
    target.sendIdentityTv = Utils.castView(view, R.id.send_identity_tv, "field 'sendIdentityTv'", TextView.class);
    sendIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_tv, "field 'bindTv' and method 'onViewClicked'");
    target.bindTv = Utils.castView(view, R.id.bind_tv, "field 'bindTv'", TextView.class);
    bindView = view;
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
    BindMobileActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBackImg = null;
    target.barTitle = null;
    target.mobileEt = null;
    target.identityEt = null;
    target.sendIdentityTv = null;
    target.bindTv = null;

    // Listeners are removed as well, since each anonymous listener captures target and would keep
    // the activity reachable through its view.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
    sendIdentityView.setOnClickListener(null);
    sendIdentityView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
