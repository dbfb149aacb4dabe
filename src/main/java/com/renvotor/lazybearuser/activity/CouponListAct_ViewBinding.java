/*
 * Binds CouponListAct's title, the two recycler views, the no-coupon text and the coupon layout to
 * views found under a root view, and sends taps on the back row to the activity's onClick. unbind
 * reverses both. The one-argument constructor uses the window's decor view as the root, so it must
 * run after the content view is set. A lookup throws an exception naming the field when the layout
 * lacks its id.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class CouponListAct_ViewBinding implements Unbinder {
  private CouponListAct target;

  /**
   * The back row has no field on the activity, so it is kept here so that unbind can detach its
   * click listener.
   */
  private View llBackView;

  @UiThread
  public CouponListAct_ViewBinding(CouponListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListAct_ViewBinding(final CouponListAct target, View source) {
    this.target = target;

    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewZC = Utils.findRequiredViewAsType(source, R.id.recycle_view_zc, "field 'recyclerViewZC'", RecyclerView.class);
    target.tv_no_coupon = Utils.findRequiredViewAsType(source, R.id.tv_no_coupon, "field 'tv_no_coupon'", TextView.class);
    target.rl_coupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled.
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
    CouponListAct target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.recyclerView = null;
    target.recyclerViewZC = null;
    target.tv_no_coupon = null;
    target.rl_coupon = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
