/*
 * Finds the fragment's three RecyclerViews by id in the root view and assigns them to its fields,
 * failing if any is missing or of the wrong type; unbind sets them back to null.
 */
package com.renvotor.lazybearuser.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class ShopDetailGoodsFra_ViewBinding implements Unbinder {
  private ShopDetailGoodsFra target;

  @UiThread
  public ShopDetailGoodsFra_ViewBinding(ShopDetailGoodsFra target, View source) {
    this.target = target;

    target.goods_category_list = Utils.findRequiredViewAsType(source, R.id.goods_category_list, "field 'goods_category_list'", RecyclerView.class);
    target.goods_recycleView = Utils.findRequiredViewAsType(source, R.id.goods_recycleView, "field 'goods_recycleView'", RecyclerView.class);
    target.recycle_view_pic = Utils.findRequiredViewAsType(source, R.id.recycle_view_pic, "field 'recycle_view_pic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailGoodsFra target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_category_list = null;
    target.goods_recycleView = null;
    target.recycle_view_pic = null;
  }
}
