/*
 * Connects BalanceAct to its layout. The constructor looks up each required view under the given
 * root and stores the three TextViews in the activity's fields. It gives the right title, back,
 * withdrawal and top-up views a click listener that forwards to BalanceAct.onClick. The clickable
 * views are kept so unbind can detach their listeners. unbind clears the activity fields and
 * refuses a second call.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class BalanceAct_ViewBinding implements Unbinder {
  private BalanceAct target;

  private View sameRightTitleView;

  private View llBackView;

  private View tixianView;

  private View chongzhiView;

  @UiThread
  public BalanceAct_ViewBinding(BalanceAct target) {
    // With no explicit root, views are searched for in the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceAct_ViewBinding(final BalanceAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its quoted description if the id is missing, so a layout
    // without one of these views fails here rather than on first use.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.same_right_title, "field 'sameRightTitle' and method 'onClick'");
    target.sameRightTitle = Utils.castView(view, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    sameRightTitleView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'onClick'");
    chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceAct target = this.target;
    // target doubles as the bound flag and is cleared first, so a second unbind throws instead of
    // touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.sameRightTitle = null;
    target.tv_balance = null;

    sameRightTitleView.setOnClickListener(null);
    sameRightTitleView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
  }
}
