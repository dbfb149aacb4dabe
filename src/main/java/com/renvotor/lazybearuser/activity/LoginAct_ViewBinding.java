/*
 * Connects LoginAct to the act_login layout using ButterKnife helpers. The constructor fills the
 * activity's input, button, checkbox and link fields. It sends clicks on four views to the
 * activity's single onClick and keeps those views for later. unbind empties the fields and
 * detaches the listeners, and it can run only once.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  /**
   * tv_xieyi and tv_login have no field on the activity, so these private references are the only
   * way unbind can reach their listeners.
   */
  private View tvGetCodeView;

  private View tvYinsiView;

  private View tvXieyiView;

  private View tvLoginView;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // Uses the decor view as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, so edits to
    // act_login must keep these ids and types.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPWd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPWd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onClick'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    tvGetCodeView = view;
    // All four listeners call LoginAct.onClick, which branches on the view id. Debouncing filters
    // rapid repeats, such as a double tap on the code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi' and method 'onClick'");
    target.tv_yinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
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
    LoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.editPhone = null;
    target.editPWd = null;
    target.tv_getCode = null;
    target.checkbox = null;
    target.tv_yinsi = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
