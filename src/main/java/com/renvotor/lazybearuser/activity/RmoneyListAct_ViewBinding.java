/*
 * Binds RmoneyListAct's four view fields and its back button to views in the layout, and clears
 * them again on unbind. The constructor must run after the layout is set, since every lookup is
 * required and fails when a view id is not found.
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

public class RmoneyListAct_ViewBinding implements Unbinder {
  private RmoneyListAct target;

  private View llBackView;

  @UiThread
  public RmoneyListAct_ViewBinding(RmoneyListAct target) {
    // With no source view given, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmoneyListAct_ViewBinding(final RmoneyListAct target, View source) {
    this.target = target;

    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mOrderRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mOrderRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing listener drops clicks that follow too closely on the previous one before
    // passing the view to onClick.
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
    RmoneyListAct target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.ll_noData = null;
    target.mRefreshLayout = null;
    target.mOrderRecycler = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
