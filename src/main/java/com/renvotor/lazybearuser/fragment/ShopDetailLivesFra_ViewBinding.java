/*
 * Connects ShopDetailLivesFra's three RecyclerView fields to views found in a given root view,
 * then clears them again. The constructor looks up each id with findRequiredViewAsType, which
 * fails if a view is missing or has another type. unbind nulls the fields and the stored target,
 * so a second call throws IllegalStateException.
 */
package com.renvotor.lazybearuser.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class ShopDetailLivesFra_ViewBinding implements Unbinder {
  private ShopDetailLivesFra target;

  @UiThread
  public ShopDetailLivesFra_ViewBinding(ShopDetailLivesFra target, View source) {
    this.target = target;

    target.goods_category_list = Utils.findRequiredViewAsType(source, R.id.goods_category_list, "field 'goods_category_list'", RecyclerView.class);
    target.goods_recycleView = Utils.findRequiredViewAsType(source, R.id.goods_recycleView, "field 'goods_recycleView'", RecyclerView.class);
    target.recycle_view_pic = Utils.findRequiredViewAsType(source, R.id.recycle_view_pic, "field 'recycle_view_pic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailLivesFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_category_list = null;
    target.goods_recycleView = null;
    target.recycle_view_pic = null;
  }
}
