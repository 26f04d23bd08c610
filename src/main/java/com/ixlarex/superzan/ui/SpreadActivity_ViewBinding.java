/*
 * Wires the SpreadActivity layout into the activity's fields by id, and every lookup is required
 * to succeed. Nine clickable views get a DebouncingOnClickListener that forwards the tapped view
 * to onViewClicked, and this class keeps each of those views so unbind can detach their listeners.
 * unbind nulls the activity's view fields and listeners and may run only once.
 */
package com.ixlarex.superzan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlarex.superzan.R;

/**
 * Besides the target, one View is kept for each clickable id, because only these need their
 * listeners removed on unbind.
 */
public class SpreadActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; a null value means the bindings are already cleared.
   */
  private SpreadActivity target;

  private View barLeftBackView;

  private View barRightView;

  private View spreadAwardView;

  private View spreadInviteView;

  private View spreadRuleView;

  private View caseView;

  private View qrCodeView;

  private View inviteCardView;

  private View tixianCardView;

  @UiThread
  public SpreadActivity_ViewBinding(SpreadActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding, as SpreadActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadActivity_ViewBinding(final SpreadActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once as plain Views, then cast to the field's type. The
    // description strings name the field and method for the lookup's error text.
    view = Utils.findRequiredView(source, R.id.bar_left_back_img, "field 'barLeftBackImg' and method 'onViewClicked'");
    target.barLeftBackImg = Utils.castView(view, R.id.bar_left_back_img, "field 'barLeftBackImg'", ImageView.class);
    barLeftBackView = view;
    // Passes the tapped view through so onViewClicked can switch on its id. The anonymous listener
    // holds the target through the final parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here.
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
    target.moneyValue = Utils.findRequiredViewAsType(source, R.id.money_value, "field 'moneyValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spread_award_record, "field 'spreadAward' and method 'onViewClicked'");
    target.spreadAward = Utils.castView(view, R.id.spread_award_record, "field 'spreadAward'", RelativeLayout.class);
    spreadAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.spread_invite_record, "field 'spreadInvite' and method 'onViewClicked'");
    target.spreadInvite = Utils.castView(view, R.id.spread_invite_record, "field 'spreadInvite'", RelativeLayout.class);
    spreadInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.spread_rule, "field 'spreadRule' and method 'onViewClicked'");
    target.spreadRule = Utils.castView(view, R.id.spread_rule, "field 'spreadRule'", RelativeLayout.class);
    spreadRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.currentMobileTv = Utils.findRequiredViewAsType(source, R.id.current_mobile_tv, "field 'currentMobileTv'", TextView.class);
    target.identityCodeTv = Utils.findRequiredViewAsType(source, R.id.identity_code_tv, "field 'identityCodeTv'", TextView.class);
    target.identityLl = Utils.findRequiredViewAsType(source, R.id.identity_ll, "field 'identityLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.case_tv, "field 'caseTv' and method 'onViewClicked'");
    target.caseTv = Utils.castView(view, R.id.case_tv, "field 'caseTv'", TextView.class);
    caseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrCode, "field 'qrCode' and method 'onViewClicked'");
    target.qrCode = Utils.castView(view, R.id.qrCode, "field 'qrCode'", ImageView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_card, "field 'inviteCard' and method 'onViewClicked'");
    target.inviteCard = Utils.castView(view, R.id.invite_card, "field 'inviteCard'", RelativeLayout.class);
    inviteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_card, "field 'tixianCard' and method 'onViewClicked'");
    target.tixianCard = Utils.castView(view, R.id.tixian_card, "field 'tixianCard'", RelativeLayout.class);
    tixianCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadActivity target = this.target;
    // A second unbind fails immediately rather than clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields lets the activity drop its view references. The order does not matter,
    // since nothing here reads them again.
    target.barLeftBackImg = null;
    target.barTitle = null;
    target.barRightTv = null;
    target.moneyValue = null;
    target.spreadAward = null;
    target.spreadInvite = null;
    target.spreadRule = null;
    target.currentMobileTv = null;
    target.identityCodeTv = null;
    target.identityLl = null;
    target.caseTv = null;
    target.qrCode = null;
    target.inviteCard = null;
    target.tixianCard = null;

    // Removing each listener releases its captured target, and the stored view is then dropped
    // too.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
    barRightView.setOnClickListener(null);
    barRightView = null;
    spreadAwardView.setOnClickListener(null);
    spreadAwardView = null;
    spreadInviteView.setOnClickListener(null);
    spreadInviteView = null;
    spreadRuleView.setOnClickListener(null);
    spreadRuleView = null;
    caseView.setOnClickListener(null);
    caseView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    inviteCardView.setOnClickListener(null);
    inviteCardView = null;
    tixianCardView.setOnClickListener(null);
    tixianCardView = null;
  }
}
