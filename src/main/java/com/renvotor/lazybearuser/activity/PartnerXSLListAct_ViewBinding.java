/*
 * Binds PartnerXSLListAct's title, SmartRefreshLayout, RecyclerView and no-data layout from a root
 * view into the activity's fields. It also sends back-view clicks to the activity's onClick
 * through a debouncing listener. unbind sets those fields to null and detaches the listener; a
 * second call throws.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvotor.lazybearuser.R;

public class PartnerXSLListAct_ViewBinding implements Unbinder {
  private PartnerXSLListAct target;

  private View view7f090156;

  @UiThread
  public PartnerXSLListAct_ViewBinding(PartnerXSLListAct target) {
    // The views are looked up under the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerXSLListAct_ViewBinding(final PartnerXSLListAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    // The back view is stored only so unbind can remove its click listener.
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
    PartnerXSLListAct target = this.target;
    // This check stops a second unbind from reaching views and listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.mRefreshLayout = null;
    target.recycle_view = null;
    target.ll_noData = null;

    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}
