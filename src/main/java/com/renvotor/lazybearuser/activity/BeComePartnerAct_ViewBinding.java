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

/**
 * Binds the price, benefits and invitation-code views of BeComePartnerAct and its two click
 * targets. unbind() releases them again.
 */
public class BeComePartnerAct_ViewBinding implements Unbinder {
  private BeComePartnerAct target;

  private View llBackView;

  private View tvSubmitView;

  @UiThread
  public BeComePartnerAct_ViewBinding(BeComePartnerAct target) {
    // Uses the decor view as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeComePartnerAct_ViewBinding(final BeComePartnerAct target, View source) {
    this.target = target;

    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_benefits = Utils.findRequiredViewAsType(source, R.id.tv_benefits, "field 'tv_benefits'", TextView.class);
    target.edit_yqm = Utils.findRequiredViewAsType(source, R.id.edit_yqm, "field 'edit_yqm'", EditText.class);
    View view;
    // Both click targets forward to the same onClick, which dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    BeComePartnerAct target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.tv_price = null;
    target.tv_benefits = null;
    target.edit_yqm = null;

    // Listeners are removed so neither view keeps the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
