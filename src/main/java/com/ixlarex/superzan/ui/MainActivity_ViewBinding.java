/*
 * Connects MainActivity's view fields to the views in its layout and sends clicks on twenty-two of
 * them to the activity's single onViewClicked method. The two-argument constructor looks up each
 * id under the given root, casts it to the field's declared type and stores it on the activity.
 * Clickable views are also kept in this class's own fields so that unbind can detach their
 * listeners later. The one-argument constructor searches from the window's decor view, so it must
 * run after the activity's content view is set. unbind clears every activity field and every
 * listener, and it can run only once per binding.
 */
package com.ixlarex.superzan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlarex.superzan.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MainActivity target;

  /**
   * Each view* field holds the exact View that got a click listener. unbind clears the activity's
   * matching field before it removes listeners, so these fields are what it uses to reach those
   * views.
   */
  private View viewBarRightImg;

  private View viewProblemTv;

  private View viewStartOne;

  private View viewStartTwo;

  private View viewStartThree;

  private View viewUseCodeTv;

  private View viewYaoJinTv;

  private View viewOpenVipTv;

  private View viewOpenVipLl;

  private View viewLeftMenu;

  private View viewTuiguang;

  private View viewNavMenu1;

  private View viewNavMenu2;

  private View viewNavMenu3;

  private View viewNavMenu4;

  private View viewBarRightTv;

  private View viewNavMenu5;

  private View viewNavMenu6;

  private View viewFriendTv;

  private View viewNavMenu7;

  private View viewUserHeader;

  private View viewNavMenu8;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root. If setContentView has not yet inflated the layout, the
    // first required lookup fails with IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Stored so unbind can reach the activity later. The anonymous listeners below capture the
    // final parameter, not this field.
    this.target = target;

    // Reused for every clickable view. Each one is found once as a plain View, so the same
    // instance is cast into the activity field and also given a listener.
    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is not in the tree. A layout that lacks any of these ids therefore fails at bind time
    // instead of causing a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.bar_right_img, "field 'barRightImg' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found under this id is not an ImageView.
    target.barRightImg = Utils.castView(view, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    viewBarRightImg = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after an earlier one. Rapid double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twenty-two listeners call this same method and pass the clicked view. Its id is what
        // tells the sources apart.
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call and attaches no listener.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.problem_tv, "field 'problemTv' and method 'onViewClicked'");
    target.problemTv = Utils.castView(view, R.id.problem_tv, "field 'problemTv'", TextView.class);
    viewProblemTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qqIcon = Utils.findRequiredViewAsType(source, R.id.qq_icon, "field 'qqIcon'", CircleImageView.class);
    target.getPointQq = Utils.findRequiredViewAsType(source, R.id.get_point_qq, "field 'getPointQq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_one, "field 'startOne' and method 'onViewClicked'");
    target.startOne = Utils.castView(view, R.id.start_one, "field 'startOne'", TextView.class);
    viewStartOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_two, "field 'startTwo' and method 'onViewClicked'");
    target.startTwo = Utils.castView(view, R.id.start_two, "field 'startTwo'", TextView.class);
    viewStartTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_three, "field 'startThree' and method 'onViewClicked'");
    target.startThree = Utils.castView(view, R.id.start_three, "field 'startThree'", TextView.class);
    viewStartThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.use_code_tv, "field 'useCodeTv' and method 'onViewClicked'");
    target.useCodeTv = Utils.castView(view, R.id.use_code_tv, "field 'useCodeTv'", TextView.class);
    viewUseCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoJin_tv, "field 'yaoJinTv' and method 'onViewClicked'");
    target.yaoJinTv = Utils.castView(view, R.id.yaoJin_tv, "field 'yaoJinTv'", TextView.class);
    viewYaoJinTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_tv, "field 'openVipTv' and method 'onViewClicked'");
    target.openVipTv = Utils.castView(view, R.id.open_vip_tv, "field 'openVipTv'", TextView.class);
    viewOpenVipTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_ll, "field 'openVipLl' and method 'onViewClicked'");
    target.openVipLl = Utils.castView(view, R.id.open_vip_ll, "field 'openVipLl'", LinearLayout.class);
    viewOpenVipLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.vipTimeTv = Utils.findRequiredViewAsType(source, R.id.vip_time_tv, "field 'vipTimeTv'", TextView.class);
    // The drawer is bound for the activity's own use and gets no click listener here.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.left_menu, "field 'leftMenu' and method 'onViewClicked'");
    target.leftMenu = Utils.castView(view, R.id.left_menu, "field 'leftMenu'", ImageView.class);
    viewLeftMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuiguang, "field 'tuiguang' and method 'onViewClicked'");
    target.tuiguang = Utils.castView(view, R.id.tuiguang, "field 'tuiguang'", TextView.class);
    viewTuiguang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_menu1, "field 'navMenu1' and method 'onViewClicked'");
    target.navMenu1 = Utils.castView(view, R.id.nav_menu1, "field 'navMenu1'", RelativeLayout.class);
    viewNavMenu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_menu2, "field 'navMenu2' and method 'onViewClicked'");
    target.navMenu2 = Utils.castView(view, R.id.nav_menu2, "field 'navMenu2'", RelativeLayout.class);
    viewNavMenu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_menu3, "field 'navMenu3' and method 'onViewClicked'");
    target.navMenu3 = Utils.castView(view, R.id.nav_menu3, "field 'navMenu3'", RelativeLayout.class);
    viewNavMenu3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_menu4, "field 'navMenu4' and method 'onViewClicked'");
    target.navMenu4 = Utils.castView(view, R.id.nav_menu4, "field 'navMenu4'", RelativeLayout.class);
    viewNavMenu4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup is independent, so their order does not matter. Any single failure aborts the
    // constructor, however, and leaves the fields bound before it already set on the activity.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.bar_right_tv, "field 'barRightTv' and method 'onViewClicked'");
    target.barRightTv = Utils.castView(view, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    viewBarRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_menu5, "field 'navMenu5' and method 'onViewClicked'");
    target.navMenu5 = Utils.castView(view, R.id.nav_menu5, "field 'navMenu5'", RelativeLayout.class);
    viewNavMenu5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.versionStr = Utils.findRequiredViewAsType(source, R.id.version_str, "field 'versionStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_menu6, "field 'navMenu6' and method 'onViewClicked'");
    target.navMenu6 = Utils.castView(view, R.id.nav_menu6, "field 'navMenu6'", RelativeLayout.class);
    viewNavMenu6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zanItem = Utils.findRequiredViewAsType(source, R.id.zan_item, "field 'zanItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.friend_tv, "field 'friendTv' and method 'onViewClicked'");
    target.friendTv = Utils.castView(view, R.id.friend_tv, "field 'friendTv'", TextView.class);
    viewFriendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_menu7, "field 'navMenu7' and method 'onViewClicked'");
    target.navMenu7 = Utils.castView(view, R.id.nav_menu7, "field 'navMenu7'", RelativeLayout.class);
    viewNavMenu7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jdNum = Utils.findRequiredViewAsType(source, R.id.jd_num, "field 'jdNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_header, "field 'userHeader' and method 'onViewClicked'");
    target.userHeader = Utils.castView(view, R.id.user_header, "field 'userHeader'", LinearLayout.class);
    viewUserHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_menu8, "field 'navMenu8' and method 'onViewClicked'");
    target.navMenu8 = Utils.castView(view, R.id.nav_menu8, "field 'navMenu8'", RelativeLayout.class);
    viewNavMenu8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to invoke this one. Otherwise the
   * activity's fields and listeners would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared right away while the activity is still
    // reachable for the work below.
    MainActivity target = this.target;
    // A second call finds the target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any read of these fields in the activity yields null until it binds again.
    target.barRightImg = null;
    target.barTitle = null;
    target.banner = null;
    target.problemTv = null;
    target.qqIcon = null;
    target.getPointQq = null;
    target.startOne = null;
    target.startTwo = null;
    target.startThree = null;
    target.codeEt = null;
    target.useCodeTv = null;
    target.yaoJinTv = null;
    target.openVipTv = null;
    target.openVipLl = null;
    target.parent = null;
    target.vipTimeTv = null;
    target.drawerLayout = null;
    target.leftMenu = null;
    target.tuiguang = null;
    target.navMenu1 = null;
    target.navMenu2 = null;
    target.navMenu3 = null;
    target.navMenu4 = null;
    target.userIcon = null;
    target.barRightTv = null;
    target.navMenu5 = null;
    target.versionStr = null;
    target.navMenu6 = null;
    target.zanItem = null;
    target.friendTv = null;
    target.navMenu7 = null;
    target.jdNum = null;
    target.userHeader = null;
    target.navMenu8 = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so a view held
    // elsewhere no longer keeps the activity reachable.
    viewBarRightImg.setOnClickListener(null);
    viewBarRightImg = null;
    viewProblemTv.setOnClickListener(null);
    viewProblemTv = null;
    viewStartOne.setOnClickListener(null);
    viewStartOne = null;
    viewStartTwo.setOnClickListener(null);
    viewStartTwo = null;
    viewStartThree.setOnClickListener(null);
    viewStartThree = null;
    viewUseCodeTv.setOnClickListener(null);
    viewUseCodeTv = null;
    viewYaoJinTv.setOnClickListener(null);
    viewYaoJinTv = null;
    viewOpenVipTv.setOnClickListener(null);
    viewOpenVipTv = null;
    viewOpenVipLl.setOnClickListener(null);
    viewOpenVipLl = null;
    viewLeftMenu.setOnClickListener(null);
    viewLeftMenu = null;
    viewTuiguang.setOnClickListener(null);
    viewTuiguang = null;
    viewNavMenu1.setOnClickListener(null);
    viewNavMenu1 = null;
    viewNavMenu2.setOnClickListener(null);
    viewNavMenu2 = null;
    viewNavMenu3.setOnClickListener(null);
    viewNavMenu3 = null;
    viewNavMenu4.setOnClickListener(null);
    viewNavMenu4 = null;
    viewBarRightTv.setOnClickListener(null);
    viewBarRightTv = null;
    viewNavMenu5.setOnClickListener(null);
    viewNavMenu5 = null;
    viewNavMenu6.setOnClickListener(null);
    viewNavMenu6 = null;
    viewFriendTv.setOnClickListener(null);
    viewFriendTv = null;
    viewNavMenu7.setOnClickListener(null);
    viewNavMenu7 = null;
    viewUserHeader.setOnClickListener(null);
    viewUserHeader = null;
    // This is the last clickable view. Every view* field set in the constructor has a matching
    // clear here, so a new click binding needs a lookup there and a release here.
    viewNavMenu8.setOnClickListener(null);
    viewNavMenu8 = null;
  }
}
