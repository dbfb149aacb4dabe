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

/**
 * Wires the views and click handlers of CZPayActivity; the clickable views are kept so unbind can
 * detach their listeners.
 */
public class CZPayActivity_ViewBinding implements Unbinder {
  private CZPayActivity target;

  private View tvPayView;

  private View llBackView;

  private View flWechatView;

  private View flAliView;

  @UiThread
  public CZPayActivity_ViewBinding(CZPayActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CZPayActivity_ViewBinding(final CZPayActivity target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.alipaySelectIcon = Utils.findRequiredViewAsType(source, R.id.alipay_select_icon, "field 'alipaySelectIcon'", ImageView.class);
    target.wxpaySelectIcon = Utils.findRequiredViewAsType(source, R.id.wxpay_select_icon, "field 'wxpaySelectIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CZPayActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.tv_balance = null;
    target.edit_price = null;
    target.tv_pay = null;
    target.alipaySelectIcon = null;
    target.wxpaySelectIcon = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    flWechatView.setOnClickListener(null);
    flWechatView = null;
    flAliView.setOnClickListener(null);
    flAliView = null;
  }
}
