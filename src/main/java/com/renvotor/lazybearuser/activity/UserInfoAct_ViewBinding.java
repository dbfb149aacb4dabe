/*
 * Connects UserInfoAct's annotated fields to views in its layout and sends clicks on the confirm
 * text, the photo and the back area to its onClick. The one-argument constructor searches the
 * window's decor view, and findRequiredView fails when an id is missing. unbind clears the fields
 * and listeners and throws if it is called a second time.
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

public class UserInfoAct_ViewBinding implements Unbinder {
  private UserInfoAct target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View sameRightTitleView;
  private View imgUserHeadView;
  private View llBackView;

  @UiThread
  public UserInfoAct_ViewBinding(UserInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.same_right_title, "field 'sameRightTitle' and method 'onClick'");
    target.sameRightTitle = Utils.castView(view, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    sameRightTitleView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_nick_name = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'edit_nick_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_user_head, "field 'img_user_head' and method 'onClick'");
    target.img_user_head = Utils.castView(view, R.id.img_user_head, "field 'img_user_head'", ImageView.class);
    imgUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area has no field; it is looked up only to attach the click handler.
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
    UserInfoAct target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.sameRightTitle = null;
    target.edit_nick_name = null;
    target.img_user_head = null;

    sameRightTitleView.setOnClickListener(null);
    sameRightTitleView = null;
    imgUserHeadView.setOnClickListener(null);
    imgUserHeadView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
