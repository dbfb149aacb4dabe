/*
 * Connects BalanceTXAct to its layout: each bound field is looked up by id in the source view. The
 * bank row, back, now and tomorrow views forward their clicks to target.onClick through debouncing
 * listeners that drop rapid repeat taps. unbind undoes all of this and may run only once.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class BalanceTXAct_ViewBinding implements Unbinder {
  private BalanceTXAct target;

  private View tvBankcardView;

  private View llBackView;

  private View tvNowView;

  private View tvTomorrowView;

  /**
   * Uses the window's decor view as the source, so every bound id must be found in the activity's
   * content.
   */
  @UiThread
  public BalanceTXAct_ViewBinding(BalanceTXAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceTXAct_ViewBinding(final BalanceTXAct target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method; it appears in the error thrown when the
    // id is not found or the view has the wrong type.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // tv_bankcard is both a field and a click source, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bankcard, "field 'tv_bankcard' and method 'onClick'");
    target.tv_bankcard = Utils.castView(view, R.id.tv_bankcard, "field 'tv_bankcard'", TextView.class);
    tvBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_tx_balance = Utils.findRequiredViewAsType(source, R.id.edit_tx_balance, "field 'edit_tx_balance'", EditText.class);
    target.edit_tx_pwd = Utils.findRequiredViewAsType(source, R.id.edit_tx_pwd, "field 'edit_tx_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now, "method 'onClick'");
    tvNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tomorrow, "method 'onClick'");
    tvTomorrowView = view;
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
    BalanceTXAct target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.tv_balance = null;
    target.tv_bankcard = null;
    target.edit_tx_balance = null;
    target.edit_tx_pwd = null;

    // Listeners are removed from the stored views so that those views no longer call into the
    // activity.
    tvBankcardView.setOnClickListener(null);
    tvBankcardView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvNowView.setOnClickListener(null);
    tvNowView = null;
    tvTomorrowView.setOnClickListener(null);
    tvTomorrowView = null;
  }
}
