/*
 * Binds GuideActivity's open label and its two image views and forwards open-label clicks to
 * onViewClicked. unbind clears the fields and the listener and throws if the bindings were already
 * cleared.
 */
package com.ixlarex.superzan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlarex.superzan.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View openView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Looks views up under the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.open_tv, "field 'openTv' and method 'onViewClicked'");
    target.openTv = Utils.castView(view, R.id.open_tv, "field 'openTv'", TextView.class);
    openView = view;
    // Debounced, so rapid repeated taps are dropped rather than starting BindMobileActivity more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openTv = null;
    target.top = null;
    target.bottom = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    openView.setOnClickListener(null);
    openView = null;
  }
}
