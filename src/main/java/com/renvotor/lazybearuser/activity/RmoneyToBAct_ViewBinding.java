/*
 * Binds RmoneyToBAct's three view fields and sends clicks on the back and submit views to its
 * onClick, which tells them apart by view id; unbind undoes all of it. Every lookup is required,
 * so a layout missing any of these ids fails at bind time.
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

public class RmoneyToBAct_ViewBinding implements Unbinder {
  private RmoneyToBAct target;

  private View llBackView;

  private View tvSubmitView;

  @UiThread
  public RmoneyToBAct_ViewBinding(RmoneyToBAct target) {
    // Lookups start from the window's decor view when no other source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmoneyToBAct_ViewBinding(final RmoneyToBAct target, View source) {
    this.target = target;

    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.tv_tx_rmoney = Utils.findRequiredViewAsType(source, R.id.tv_tx_rmoney, "field 'tv_tx_rmoney'", TextView.class);
    target.edit_tx_rmoney = Utils.findRequiredViewAsType(source, R.id.edit_tx_rmoney, "field 'edit_tx_rmoney'", EditText.class);
    View view;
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
    // Debouncing drops a click that comes too soon after the previous one, so a quick double tap
    // on submit reaches onClick once.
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
    RmoneyToBAct target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.tv_tx_rmoney = null;
    target.edit_tx_rmoney = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
