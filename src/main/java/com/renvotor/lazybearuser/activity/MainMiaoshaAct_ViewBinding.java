/*
 * Connects MainMiaoshaAct's annotated view fields and click handler to views found by id, and
 * later clears them. The one-argument constructor uses the activity's window decor view as the
 * search root; the two-argument one looks up every required view, failing with the quoted field or
 * method description when one is missing, and sends clicks on ll_back and img_enter_shop to
 * target.onClick. The two clickable views are kept in fields so unbind can detach their listeners,
 * and unbind may run only once.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.ImageView;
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

public class MainMiaoshaAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null as its already-unbound marker.
   */
  private MainMiaoshaAct target;

  /**
   * Holds the ll_back view only so unbind can remove its click listener.
   */
  private View view7f090156;

  /**
   * Holds the img_enter_shop view only so unbind can remove its click listener.
   */
  private View view7f0900f7;

  @UiThread
  public MainMiaoshaAct_ViewBinding(MainMiaoshaAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMiaoshaAct_ViewBinding(final MainMiaoshaAct target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is of another type; the quoted string
    // names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recycle_view_ms912 = Utils.findRequiredViewAsType(source, R.id.recycle_view_ms912, "field 'recycle_view_ms912'", RecyclerView.class);
    target.recycle_view_ms13up = Utils.findRequiredViewAsType(source, R.id.recycle_view_ms13up, "field 'recycle_view_ms13up'", RecyclerView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tv_s'", TextView.class);
    target.tv_seckill_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_seckill_shop_name, "field 'tv_seckill_shop_name'", TextView.class);
    target.tv_seckill_point = Utils.findRequiredViewAsType(source, R.id.tv_seckill_point, "field 'tv_seckill_point'", TextView.class);
    target.tv_seckill_price_person = Utils.findRequiredViewAsType(source, R.id.tv_seckill_price_person, "field 'tv_seckill_price_person'", TextView.class);
    target.tv_seckill_zan = Utils.findRequiredViewAsType(source, R.id.tv_seckill_zan, "field 'tv_seckill_zan'", TextView.class);
    target.tv_seckill_is_rest = Utils.findRequiredViewAsType(source, R.id.tv_seckill_is_rest, "field 'tv_seckill_is_rest'", TextView.class);
    target.tv_seckill_distance = Utils.findRequiredViewAsType(source, R.id.tv_seckill_distance, "field 'tv_seckill_distance'", TextView.class);
    target.tv_seckill_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_seckill_goods_name, "field 'tv_seckill_goods_name'", TextView.class);
    target.tv_seckill_shengyu_num = Utils.findRequiredViewAsType(source, R.id.tv_seckill_shengyu_num, "field 'tv_seckill_shengyu_num'", TextView.class);
    target.tv_seckill_price = Utils.findRequiredViewAsType(source, R.id.tv_seckill_price, "field 'tv_seckill_price'", TextView.class);
    target.tv_seckill_old_price = Utils.findRequiredViewAsType(source, R.id.tv_seckill_old_price, "field 'tv_seckill_old_price'", TextView.class);
    target.img_seckill_goods = Utils.findRequiredViewAsType(source, R.id.img_seckill_goods, "field 'img_seckill_goods'", ImageView.class);
    target.ll_choose_shop = Utils.findRequiredViewAsType(source, R.id.ll_choose_shop, "field 'll_choose_shop'", LinearLayout.class);
    // Stored in a field before the listener is attached so unbind can reach the same view later.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090156 = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap doesn't call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_enter_shop, "method 'onClick'");
    view7f0900f7 = view;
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
    MainMiaoshaAct target = this.target;
    // Reading into a local and then nulling the field makes a second unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity stops referring to its views once unbound.
    target.mRefreshLayout = null;
    target.recycle_view_ms912 = null;
    target.recycle_view_ms13up = null;
    target.tv_hour = null;
    target.tv_min = null;
    target.tv_s = null;
    target.tv_seckill_shop_name = null;
    target.tv_seckill_point = null;
    target.tv_seckill_price_person = null;
    target.tv_seckill_zan = null;
    target.tv_seckill_is_rest = null;
    target.tv_seckill_distance = null;
    target.tv_seckill_goods_name = null;
    target.tv_seckill_shengyu_num = null;
    target.tv_seckill_price = null;
    target.tv_seckill_old_price = null;
    target.img_seckill_goods = null;
    target.ll_choose_shop = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the target.
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
  }
}
