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
 * Binds the title, the two rider fields and the two click targets of RiderInfoAct. unbind()
 * releases them again.
 */
public class RiderInfoAct_ViewBinding implements Unbinder {
  private RiderInfoAct target;

  private View llBackView;

  private View tvSubmitView;

  @UiThread
  public RiderInfoAct_ViewBinding(RiderInfoAct target) {
    // Uses the decor view as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiderInfoAct_ViewBinding(final RiderInfoAct target, View source) {
    this.target = target;

    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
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
    RiderInfoAct target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.edit_name = null;
    target.edit_phone = null;

    // Listeners are removed so neither view keeps the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
