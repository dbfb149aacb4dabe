/*
 * Binds PartnerBuyCouponAct's three views by id and connects the back row to its onClick, then
 * undoes all of this in unbind. The one-argument constructor looks up the views under the activity
 * window's decor view. unbind clears the fields and the listener, and throws if it is called a
 * second time.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class PartnerBuyCouponAct_ViewBinding implements Unbinder {
  private PartnerBuyCouponAct target;

  /**
   * Kept so unbind can remove the back row's click listener.
   */
  private View view7f090156;

  @UiThread
  public PartnerBuyCouponAct_ViewBinding(PartnerBuyCouponAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerBuyCouponAct_ViewBinding(final PartnerBuyCouponAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090156 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before it forwards a click to onClick.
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
    PartnerBuyCouponAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the null check above.
    this.target = null;

    target.sameTopTitle = null;
    target.recycle_view = null;
    target.tv_noData = null;

    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}
