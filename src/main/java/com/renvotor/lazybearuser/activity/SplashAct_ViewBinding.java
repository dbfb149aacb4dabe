/*
 * Butter Knife binding for SplashAct: it finds bt_guide and img_appAD in the given root view,
 * stores them in the activity's fields, and sends clicks on bt_guide to SplashAct.onClick through
 * a debouncing listener; unbind nulls those fields and removes the listener.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class SplashAct_ViewBinding implements Unbinder {
  private SplashAct target;

  private View btEnterView;

  @UiThread
  public SplashAct_ViewBinding(SplashAct target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAct_ViewBinding(final SplashAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_guide, "field 'btEnter' and method 'onClick'");
    target.btEnter = Utils.castView(view, R.id.bt_guide, "field 'btEnter'", Button.class);
    btEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.img_appAD = Utils.findRequiredViewAsType(source, R.id.img_appAD, "field 'img_appAD'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAct target = this.target;
    // A second unbind throws, because target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btEnter = null;
    target.img_appAD = null;

    btEnterView.setOnClickListener(null);
    btEnterView = null;
  }
}
