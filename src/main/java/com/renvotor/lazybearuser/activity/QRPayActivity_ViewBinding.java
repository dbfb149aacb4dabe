/*
 * Binds QRPayActivity's views to its fields and its click handler. The two-argument constructor
 * looks up eight required views under the source and stores them on the target, including the
 * edit_price amount field the activity reads on each pay tap. It gives five views debouncing
 * listeners that forward to target.onClick, which tells them apart by view id. The one-argument
 * constructor searches the activity's decor view. unbind may run only once: it clears the target's
 * fields, then removes each listener and drops the view references.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class QRPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  private QRPayActivity target;

  /**
   * References kept only for unbind. Four of these views have no field on the target, so these are
   * the only way to remove their listeners.
   */
  private View tvPayView;
  private View flBalanceView;
  private View flWechatView;
  private View flAliView;
  private View llBackView;

  @UiThread
  public QRPayActivity_ViewBinding(QRPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRPayActivity_ViewBinding(final QRPayActivity target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.balancePaySelectIcon = Utils.findRequiredViewAsType(source, R.id.balance_select_icon, "field 'balancePaySelectIcon'", ImageView.class);
    target.alipaySelectIcon = Utils.findRequiredViewAsType(source, R.id.alipay_select_icon, "field 'alipaySelectIcon'", ImageView.class);
    target.wxpaySelectIcon = Utils.findRequiredViewAsType(source, R.id.wxpay_select_icon, "field 'wxpaySelectIcon'", ImageView.class);
    // A layout without edit_price makes this required lookup fail, and the activity reads this
    // field every time pay is tapped.
    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Fetched once as a View for the listener, then cast to TextView for the field, since tv_pay
    // serves as both.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // All five listeners forward to the same onClick, and the debouncing wrapper suppresses rapid
    // repeat taps.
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
    // The local copy keeps the activity reachable for the nulling below after the field is
    // cleared. Clearing the field first makes a second call fail with a clear message instead of
    // dereferencing view references that are already null.
    QRPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.balancePaySelectIcon = null;
    target.alipaySelectIcon = null;
    target.wxpaySelectIcon = null;
    target.edit_price = null;
    target.tv_price = null;
    target.tv_name = null;
    target.tv_pay = null;

    // The anonymous listeners capture the target, so they are removed before the references are
    // dropped; otherwise the views would keep the activity reachable.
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
