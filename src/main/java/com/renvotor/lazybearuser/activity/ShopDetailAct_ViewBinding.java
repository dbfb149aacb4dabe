/*
 * Connects a ShopDetailAct to its layout: each bound field of the activity is filled with the
 * matching view found under a root view, and eleven views get click listeners that all forward to
 * the activity's single onClick(View), which must tell them apart by view id. Views that are only
 * clicked, and not kept as fields, are still held here so their listeners can be removed later.
 * The constructor must run before the activity touches any bound field. unbind() clears everything
 * once; a second call throws.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvotor.lazybearuser.R;

/**
 * One instance belongs to one activity, and holding both the target and the clickable views lets
 * unbind() undo exactly what the constructor set up.
 */
public class ShopDetailAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null here means the bindings were already
   * cleared.
   */
  private ShopDetailAct target;

  /**
   * Each of these keeps a clickable view so unbind() can detach its listener; the back, phone and
   * pay views have no activity field and are reachable only through these.
   */
  private View imgShopLogoView;

  private View tvShopAddrView;

  private View imgCollectView;

  private View imgShareView;

  private View imgZanView;

  private View llCartGoodsView;

  private View tvZhuanMoneyView;

  private View tvCallView;

  private View imgBackView;

  private View tvPhoneView;

  private View tvPayView;

  /**
   * Binds against the activity's window decor view, so every id below must already be in the
   * content the activity has set before this runs.
   */
  @UiThread
  public ShopDetailAct_ViewBinding(ShopDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first id that is missing or of the wrong type,
   * throwing an exception whose message uses the quoted description to name the field or method;
   * fields bound before that point stay set.
   */
  @UiThread
  public ShopDetailAct_ViewBinding(final ShopDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a view of another class fails here with a
    // named message rather than later with a bare ClassCastException.
    target.goodsTabLayout = Utils.findRequiredViewAsType(source, R.id.goods_tab_layout, "field 'goodsTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Views that are both fields and click targets take two steps, a plain lookup and then a cast,
    // so the same View can be stored for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.img_shop_logo, "field 'img_shop_logo' and method 'onClick'");
    target.img_shop_logo = Utils.castView(view, R.id.img_shop_logo, "field 'img_shop_logo'", ImageView.class);
    imgShopLogoView = view;
    // Every listener only forwards to the activity; the debouncing base class ignores a click that
    // arrives right after another, so a quick double tap on any of these views reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tv_shop_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_addr, "field 'tv_shop_addr' and method 'onClick'");
    target.tv_shop_addr = Utils.castView(view, R.id.tv_shop_addr, "field 'tv_shop_addr'", TextView.class);
    tvShopAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_is_rest = Utils.findRequiredViewAsType(source, R.id.tv_is_rest, "field 'tv_is_rest'", TextView.class);
    target.tv_full_coupon = Utils.findRequiredViewAsType(source, R.id.tv_full_coupon, "field 'tv_full_coupon'", TextView.class);
    target.tv_coupon_time = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tv_coupon_time'", TextView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'img_collect' and method 'onClick'");
    target.img_collect = Utils.castView(view, R.id.img_collect, "field 'img_collect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onClick'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.tv_choose_num = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tv_choose_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'img_zan' and method 'onClick'");
    target.img_zan = Utils.castView(view, R.id.img_zan, "field 'img_zan'", ImageView.class);
    imgZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_zhuanche = Utils.findRequiredViewAsType(source, R.id.img_zhuanche, "field 'img_zhuanche'", ImageView.class);
    target.shopCartMain = Utils.findRequiredViewAsType(source, R.id.shopCartMain, "field 'shopCartMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cart_goods, "field 'll_cart_goods' and method 'onClick'");
    target.ll_cart_goods = Utils.castView(view, R.id.ll_cart_goods, "field 'll_cart_goods'", LinearLayout.class);
    llCartGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hhr = Utils.findRequiredViewAsType(source, R.id.tv_hhr, "field 'tv_hhr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuan_money, "field 'tv_zhuan_money' and method 'onClick'");
    target.tv_zhuan_money = Utils.castView(view, R.id.tv_zhuan_money, "field 'tv_zhuan_money'", TextView.class);
    tvZhuanMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // From here the lookups only attach listeners; the description names just method 'onClick'
    // because no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called only once per binding; afterwards every bound field on the activity is null and
   * must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call fails at the check above instead of
    // running the cleanup twice.
    this.target = null;

    // Nulling these drops the activity's references to its views.
    target.goodsTabLayout = null;
    target.viewPager = null;
    target.img_shop_logo = null;
    target.tv_shop_name = null;
    target.tv_shop_time = null;
    target.tv_shop_addr = null;
    target.tv_coupon = null;
    target.tv_is_rest = null;
    target.tv_full_coupon = null;
    target.tv_coupon_time = null;
    target.ll_coupon = null;
    target.img_collect = null;
    target.img_share = null;
    target.rating_bar = null;
    target.tv_choose_num = null;
    target.tv_price = null;
    target.tv_zan = null;
    target.img_zan = null;
    target.img_zhuanche = null;
    target.shopCartMain = null;
    target.ll_cart_goods = null;
    target.tv_hhr = null;
    target.tv_zhuan_money = null;
    target.tv_call = null;
    target.ll_bottom = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener, and the stored view is then released too.
    imgShopLogoView.setOnClickListener(null);
    imgShopLogoView = null;
    tvShopAddrView.setOnClickListener(null);
    tvShopAddrView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgZanView.setOnClickListener(null);
    imgZanView = null;
    llCartGoodsView.setOnClickListener(null);
    llCartGoodsView = null;
    tvZhuanMoneyView.setOnClickListener(null);
    tvZhuanMoneyView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
