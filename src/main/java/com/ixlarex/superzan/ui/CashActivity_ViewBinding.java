/*
 * Binds CashActivity's container, back image and title by id and sends back-image clicks to
 * onViewClicked, which takes no view argument. unbind clears the three fields and the one listener
 * and may be called only once.
 */
package com.ixlarex.superzan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlarex.superzan.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  private View barLeftBackView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // Resolves views from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or that view is not a FrameLayout.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bar_left_back_img, "field 'barLeftBackImg' and method 'onViewClicked'");
    target.barLeftBackImg = Utils.castView(view, R.id.bar_left_back_img, "field 'barLeftBackImg'", ImageView.class);
    barLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.barLeftBackImg = null;
    target.barTitle = null;

    // Dropping the listener breaks the reference the anonymous class holds to target.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
  }
}
