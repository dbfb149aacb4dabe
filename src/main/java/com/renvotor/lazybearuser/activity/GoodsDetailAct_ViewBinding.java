/*
 * Connects GoodsDetailAct to its layout using ButterKnife helpers. The constructor finds each
 * required view under a root, stores it in the activity's fields, and sends clicks on five views
 * to the activity's single onClick. unbind reverses this: it empties the fields and detaches the
 * listeners. It can run only once per binding.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;
import com.youth.banner.Banner;

public class GoodsDetailAct_ViewBinding implements Unbinder {
  private GoodsDetailAct target;

  /**
   * Every view that got a click listener is kept here, including img_back and img_share, which
   * have no field on the activity, so unbind can still detach their listeners.
   */
  private View imgCollectView;

  private View tvSubmitView;

  private View tvShoppingCartView;

  private View imgBackView;

  private View imgShareView;

  @UiThread
  public GoodsDetailAct_ViewBinding(GoodsDetailAct target) {
    // Searches from the window's decor view, so every id below must exist in the activity's
    // content view by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailAct_ViewBinding(final GoodsDetailAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // requested type, so a layout edit that drops or retypes one of these ids fails here at bind
    // time.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_des = Utils.findRequiredViewAsType(source, R.id.tv_shop_des, "field 'tv_shop_des'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // Views that are both a field and a click target are looked up once, cast separately for the
    // field, and remembered privately for unbind.
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'img_collect' and method 'onClick'");
    target.img_collect = Utils.castView(view, R.id.img_collect, "field 'img_collect'", ImageView.class);
    imgCollectView = view;
    // All five listeners forward to the same target.onClick, which must tell the views apart by
    // id; the debouncing base class filters rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'tv_shopping_cart' and method 'onClick'");
    target.tv_shopping_cart = Utils.castView(view, R.id.tv_shopping_cart, "field 'tv_shopping_cart'", TextView.class);
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    imgShareView = view;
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
    GoodsDetailAct target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.tv_shop_name = null;
    target.tv_shop_des = null;
    target.tv_price = null;
    target.recycle_view = null;
    target.img_collect = null;
    target.mBanner = null;
    target.tv_submit = null;
    target.tv_shopping_cart = null;

    // Detaching listeners drops the references the views hold, through the anonymous listeners, to
    // the activity.
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
