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
 * Connects the views and click handlers of AddTXPwdAct to its fields; it uses the same ids as
 * AddBankCardAct's binding.
 */
public class AddTXPwdAct_ViewBinding implements Unbinder {
  private AddTXPwdAct target;

  private View view2131296598;

  private View view2131297121;

  @UiThread
  public AddTXPwdAct_ViewBinding(AddTXPwdAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTXPwdAct_ViewBinding(final AddTXPwdAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.edit_old_pwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'edit_old_pwd'", EditText.class);
    target.edit_new_pwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'edit_new_pwd'", EditText.class);
    target.edit_again_pwd = Utils.findRequiredViewAsType(source, R.id.edit_again_pwd, "field 'edit_again_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131297121 = view;
    // The debouncing listener drops quick repeated taps, so one click sends a single request.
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
    AddTXPwdAct target = this.target;
    // Unbinding twice throws an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.edit_old_pwd = null;
    target.edit_new_pwd = null;
    target.edit_again_pwd = null;

    // Listeners are cleared so the views do not keep the finished activity alive.
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
  }
}
