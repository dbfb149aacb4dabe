/*
 * ButterKnife binding for ShopDetailEvFra. The constructor finds three views in the inflated
 * layout and stores them in the fragment's fields. unbind sets those fields to null, and it can
 * run once per binding.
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

public class ShopDetailEvFra_ViewBinding implements Unbinder {
  private ShopDetailEvFra target;

  @UiThread
  public ShopDetailEvFra_ViewBinding(ShopDetailEvFra target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view is missing or has another
    // type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailEvFra target = this.target;
    // Clearing target here makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.ll_noData = null;
  }
}
