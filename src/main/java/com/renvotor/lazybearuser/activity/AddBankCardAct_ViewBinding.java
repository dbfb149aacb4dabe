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
 * Connects the views and click handlers of AddBankCardAct to its fields.
 */
public class AddBankCardAct_ViewBinding implements Unbinder {
  private AddBankCardAct target;

  /**
   * The field names contain the numeric ids of the clicked views so that unbind can remove their
   * listeners.
   */
  private View view2131296598;

  private View view2131297121;

  @UiThread
  public AddBankCardAct_ViewBinding(AddBankCardAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardAct_ViewBinding(final AddBankCardAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.edit_bank_name = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'edit_bank_name'", EditText.class);
    target.edit_bank_khname = Utils.findRequiredViewAsType(source, R.id.edit_bank_khname, "field 'edit_bank_khname'", EditText.class);
    target.edit_bank_no = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'edit_bank_no'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296598 = view;
    // The debouncing listener drops a second tap that arrives too soon after the first, which
    // keeps the submit button from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131297121 = view;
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
    AddBankCardAct target = this.target;
    // A second call to unbind throws an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.edit_bank_name = null;
    target.edit_bank_khname = null;
    target.edit_bank_no = null;
    target.edit_name = null;

    // Listeners are removed so the views no longer keep a reference back to the activity.
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
  }
}
