/*
 * Binds the SpreadRecordActivity back button, title, list and refresh layout by id, each lookup
 * being required. Only the back button gets a debounced click listener, which is why it is the
 * only view kept for unbind. unbind clears the four fields and that listener and may run only
 * once.
 */
package com.ixlarex.superzan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlarex.superzan.R;

public class SpreadRecordActivity_ViewBinding implements Unbinder {
  private SpreadRecordActivity target;

  private View barLeftBackView;

  @UiThread
  public SpreadRecordActivity_ViewBinding(SpreadRecordActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadRecordActivity_ViewBinding(final SpreadRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bar_left_back_img, "field 'barLeftBackImg' and method 'onViewClicked'");
    target.barLeftBackImg = Utils.castView(view, R.id.bar_left_back_img, "field 'barLeftBackImg'", ImageView.class);
    barLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no argument because only one view is bound to it.
        target.onViewClicked();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
    target.recordSr = Utils.findRequiredViewAsType(source, R.id.record_sr, "field 'recordSr'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadRecordActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBackImg = null;
    target.barTitle = null;
    target.recordRv = null;
    target.recordSr = null;

    // Dropping the listener releases the activity it captured.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
  }
}
