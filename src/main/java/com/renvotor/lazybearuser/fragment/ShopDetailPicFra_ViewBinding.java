/*
 * Connects ShopDetailPicFra's grid RecyclerView and its ll_noData layout to views in a given root
 * view. It fails through findRequiredViewAsType if either id is missing or has another type.
 * unbind clears both fields and the stored target, and it throws IllegalStateException if called
 * again after the target has been cleared.
 */
package com.renvotor.lazybearuser.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class ShopDetailPicFra_ViewBinding implements Unbinder {
  private ShopDetailPicFra target;

  @UiThread
  public ShopDetailPicFra_ViewBinding(ShopDetailPicFra target, View source) {
    this.target = target;

    target.mOrderRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mOrderRecycler'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailPicFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderRecycler = null;
    target.ll_noData = null;
  }
}
