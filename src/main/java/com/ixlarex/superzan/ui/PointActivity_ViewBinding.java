/*
 * Finds PointActivity's views under a root view, stores them in the activity's fields, and routes
 * clicks on the back icon, the right-hand bar text and the avatar to onViewClicked. Binding runs
 * once, in the constructor, and unbind reverses it by clearing the fields and the listeners. The
 * one-argument constructor searches the window's decor view, so the activity's layout must already
 * be set when it is called.
 */
package com.ixlarex.superzan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlarex.superzan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PointActivity's views and sends the back icon, the rule button and the avatar to
 * onViewClicked(View).
 */
public class PointActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; unbind sets it to null, which is how a second
   * call is detected.
   */
  private PointActivity target;

  /**
   * The clickable views are also kept here, apart from the activity's fields, so unbind can still
   * reach them to remove their listeners after it has nulled those fields.
   */
  private View barLeftBackView;

  private View barRightView;

  private View userIconView;

  @UiThread
  public PointActivity_ViewBinding(PointActivity target) {
    // The decor view contains everything the activity has inflated, so every id below can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointActivity_ViewBinding(final PointActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is missing, and castView throws if the view
    // is not an ImageView, so a layout without this view fails at bind time rather than later with
    // a null.
    view = Utils.findRequiredView(source, R.id.bar_left_back_img, "field 'barLeftBackImg' and method 'onViewClicked'");
    target.barLeftBackImg = Utils.castView(view, R.id.bar_left_back_img, "field 'barLeftBackImg'", ImageView.class);
    barLeftBackView = view;
    // DebouncingOnClickListener ignores repeat taps that come in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bar_right_tv, "field 'barRightTv' and method 'onViewClicked'");
    target.barRightTv = Utils.castView(view, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    barRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The avatar is cast to CircleImageView, so the layout must use that class for user_icon.
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.qqNum = Utils.findRequiredViewAsType(source, R.id.qq_num, "field 'qqNum'", TextView.class);
    target.jdNum = Utils.findRequiredViewAsType(source, R.id.jd_num, "field 'jdNum'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views it no longer shows.
    target.barLeftBackImg = null;
    target.barTitle = null;
    target.barRightTv = null;
    target.userIcon = null;
    target.qqNum = null;
    target.jdNum = null;
    target.tab = null;
    target.viewPager = null;

    // Removing the listeners drops their references to the activity.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
    barRightView.setOnClickListener(null);
    barRightView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
  }
}
