/*
 * Binds PartnerXSLAct's title text views and coupon RecyclerView from a root view into the
 * activity's fields. It also sends clicks on the right title and the back view to the activity's
 * onClick through debouncing listeners. The clicked views are kept in two fields so that unbind
 * can detach their listeners later.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class PartnerXSLAct_ViewBinding implements Unbinder {
  private PartnerXSLAct target;

  private View view7f0902fd;

  private View view7f090156;

  @UiThread
  public PartnerXSLAct_ViewBinding(PartnerXSLAct target) {
    // The window's decor view is the root, so the activity's content must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerXSLAct_ViewBinding(final PartnerXSLAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // One lookup serves both the field and the click listener, and the same view is stored so
    // unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.same_right_title, "field 'sameRightTitle' and method 'onClick'");
    target.sameRightTitle = Utils.castView(view, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle_view_coupon = Utils.findRequiredViewAsType(source, R.id.recycle_view_coupon, "field 'recycle_view_coupon'", RecyclerView.class);
    // The back view gets only a click listener and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090156 = view;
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
    PartnerXSLAct target = this.target;
    // A second unbind call throws, because the target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.sameRightTitle = null;
    target.recycle_view_coupon = null;

    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}
