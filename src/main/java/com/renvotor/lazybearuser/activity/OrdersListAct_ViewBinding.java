/*
 * Assigns OrdersListAct's title, spacer view, tab layout and pager fields from a root view and
 * routes clicks on ll_back to the activity's onClick. Only the back view is kept privately, so
 * unbind can detach its listener after nulling the four fields. A second unbind throws
 * IllegalStateException.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvotor.lazybearuser.R;

public class OrdersListAct_ViewBinding implements Unbinder {
  private OrdersListAct target;

  private View llBackView;

  @UiThread
  public OrdersListAct_ViewBinding(OrdersListAct target) {
    // Uses the decor view as root, so the content view must be set first, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersListAct_ViewBinding(final OrdersListAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // viewTop is declared as a plain View, so it is assigned without a typed cast.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.mOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tab_layout, "field 'mOrderTabLayout'", TabLayout.class);
    target.mOrderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'mOrderPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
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
    // Clearing target first makes any repeated call throw before it touches llBackView, which is
    // already null by then.
    OrdersListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.viewTop = null;
    target.mOrderTabLayout = null;
    target.mOrderPager = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
