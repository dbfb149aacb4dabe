/*
 * Looks up the fragment's three views by id in the root view and assigns them to its fields;
 * findRequiredViewAsType fails if any is missing or has another type. unbind nulls those fields
 * again, which the fragment's callbacks check for before using the views.
 */
package com.renvotor.lazybearuser.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvotor.lazybearuser.R;

public class MyFollowFra_ViewBinding implements Unbinder {
  private MyFollowFra target;

  @UiThread
  public MyFollowFra_ViewBinding(MyFollowFra target, View source) {
    this.target = target;

    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mOrderRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mOrderRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above rather than run
    // again.
    this.target = null;

    target.ll_noData = null;
    target.mRefreshLayout = null;
    target.mOrderRecycler = null;
  }
}
