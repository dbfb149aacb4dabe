/*
 * Connects BalanceListAct to its layout. The constructor stores the title, empty view, refresh
 * layout and recycler found under the given root into the activity's fields. It makes the back
 * view forward debounced clicks to onClick. unbind clears those fields, detaches the back listener
 * and throws if called twice.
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

public class BalanceListAct_ViewBinding implements Unbinder {
  private BalanceListAct target;

  private View llBackView;

  @UiThread
  public BalanceListAct_ViewBinding(BalanceListAct target) {
    // Searches the activity window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceListAct_ViewBinding(final BalanceListAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    // Each lookup throws with its quoted description if the view is missing from the layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mOrderRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mOrderRecycler'", RecyclerView.class);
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
    BalanceListAct target = this.target;
    // Clearing target first marks the binding as released, so a repeated unbind fails here.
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
