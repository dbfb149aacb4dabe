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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PartnerAct's view fields to views in its layout and routes its clicks to its click method.
 */
public class PartnerAct_ViewBinding implements Unbinder {
  private PartnerAct target;

  private View llJiangliNowView;
  private View llXslView;
  private View llBackView;
  private View imgBuyCouponView;
  private View tvYaoqingView;
  private View llCouponLingView;
  private View imgPartnerFuliView;

  @UiThread
  public PartnerAct_ViewBinding(PartnerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerAct_ViewBinding(final PartnerAct target, View source) {
    this.target = target;

    View view;
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_xsl = Utils.findRequiredViewAsType(source, R.id.tv_xsl, "field 'tv_xsl'", TextView.class);
    target.tv_jiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tv_jiangli'", TextView.class);
    target.tv_now_jiangli = Utils.findRequiredViewAsType(source, R.id.tv_now_jiangli, "field 'tv_now_jiangli'", TextView.class);
    target.tv_friend_num = Utils.findRequiredViewAsType(source, R.id.tv_friend_num, "field 'tv_friend_num'", TextView.class);
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
    target.tv_coupon_unmoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_unmoney, "field 'tv_coupon_unmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_buy_coupon, "field 'img_buy_coupon' and method 'onClick'");
    target.img_buy_coupon = Utils.castView(view, R.id.img_buy_coupon, "field 'img_buy_coupon'", ImageView.class);
    imgBuyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.img_user_head = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'img_user_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "field 'tv_yaoqing' and method 'onClick'");
    target.tv_yaoqing = Utils.castView(view, R.id.tv_yaoqing, "field 'tv_yaoqing'", TextView.class);
    tvYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle_view_coupon = Utils.findRequiredViewAsType(source, R.id.recycle_view_coupon, "field 'recycle_view_coupon'", RecyclerView.class);
    target.recycle_view_friend = Utils.findRequiredViewAsType(source, R.id.recycle_view_friend, "field 'recycle_view_friend'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jiangli_now, "method 'onClick'");
    llJiangliNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xsl, "method 'onClick'");
    llXslView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_ling, "method 'onClick'");
    llCouponLingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_partner_fuli, "method 'onClick'");
    imgPartnerFuliView = view;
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
    PartnerAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_xsl = null;
    target.tv_jiangli = null;
    target.tv_now_jiangli = null;
    target.tv_friend_num = null;
    target.tv_coupon_money = null;
    target.tv_coupon_unmoney = null;
    target.img_buy_coupon = null;
    target.tv_noData = null;
    target.img_user_head = null;
    target.tv_yaoqing = null;
    target.recycle_view_coupon = null;
    target.recycle_view_friend = null;
    target.mRefreshLayout = null;

    llJiangliNowView.setOnClickListener(null);
    llJiangliNowView = null;
    llXslView.setOnClickListener(null);
    llXslView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    imgBuyCouponView.setOnClickListener(null);
    imgBuyCouponView = null;
    tvYaoqingView.setOnClickListener(null);
    tvYaoqingView = null;
    llCouponLingView.setOnClickListener(null);
    llCouponLingView = null;
    imgPartnerFuliView.setOnClickListener(null);
    imgPartnerFuliView = null;
  }
}
