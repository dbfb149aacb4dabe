/*
 * Wires PayActivity's views to its fields and its click handler. The two-argument constructor
 * looks up each required view under the source view and assigns the seven view fields on the
 * target. It also gives five views a debouncing click listener that forwards to target.onClick.
 * The one-argument constructor uses the activity window's decor view as the source. unbind
 * reverses this once: it nulls the target's view fields, detaches the listeners and drops its own
 * view references, and a second call throws.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private PayActivity target;

  /**
   * Kept only so unbind can detach the click listeners. The fl_balance, fl_wechat, fl_ali and
   * ll_back views have no field on the target, so these are the only references to them.
   */
  private View tvPayView;
  private View flBalanceView;
  private View flWechatView;
  private View flAliView;
  private View llBackView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.balancePaySelectIcon = Utils.findRequiredViewAsType(source, R.id.balance_select_icon, "field 'balancePaySelectIcon'", ImageView.class);
    target.alipaySelectIcon = Utils.findRequiredViewAsType(source, R.id.alipay_select_icon, "field 'alipaySelectIcon'", ImageView.class);
    target.wxpaySelectIcon = Utils.findRequiredViewAsType(source, R.id.wxpay_select_icon, "field 'wxpaySelectIcon'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // tv_pay is both a field and a click source, so it is fetched once as a plain View for the
    // listener and then cast for the field. The description string names both uses in the error
    // ButterKnife raises when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on pay reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_balance, "method 'onClick'");
    flBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wechat, "method 'onClick'");
    flWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ali, "method 'onClick'");
    flAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Copies the target to a local before clearing the field, so the writes below still reach the
    // activity while this binding already counts as cleared.
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.balancePaySelectIcon = null;
    target.alipaySelectIcon = null;
    target.wxpaySelectIcon = null;
    target.tv_price = null;
    target.tv_name = null;
    target.tv_pay = null;

    // The anonymous listeners capture the target, so removing them stops the views from holding on
    // to the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    flBalanceView.setOnClickListener(null);
    flBalanceView = null;
    flWechatView.setOnClickListener(null);
    flWechatView = null;
    flAliView.setOnClickListener(null);
    flAliView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
