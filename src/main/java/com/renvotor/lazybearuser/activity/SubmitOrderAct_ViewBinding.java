/*
 * Looks up views of a SubmitOrderAct by id under a root view, assigns them to the activity's
 * fields, and routes five clickable views, including ll_back, to the activity's single onClick
 * method. Alongside the text inputs, it binds a RecyclerView inside rl_recy and a set of
 * single-goods views, and it only looks these up without changing their visibility or content.
 * Clickable views are kept privately so unbind can detach their listeners after nulling the
 * fields, and unbind may run only once.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class SubmitOrderAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private SubmitOrderAct target;

  /**
   * Clickable views stored only for unbind; llBackView has no matching field on the activity.
   */
  private View tvArrivalTimeView;
  private View tvCouponView;
  private View tvLookMoreView;
  private View tvLeftOrderView;
  private View llBackView;

  @UiThread
  public SubmitOrderAct_ViewBinding(SubmitOrderAct target) {
    // The decor view is the search root, so this must run after the activity's content view is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderAct_ViewBinding(final SubmitOrderAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // For each clickable field the view is found once, cast to the field type, stored for unbind,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_arrival_time, "field 'tv_arrival_time' and method 'onClick'");
    target.tv_arrival_time = Utils.castView(view, R.id.tv_arrival_time, "field 'tv_arrival_time'", TextView.class);
    tvArrivalTimeView = view;
    // DebouncingOnClickListener ignores clicks that come before its posted re-enable runs on the
    // main thread, and it forwards the tapped view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_people_num = Utils.findRequiredViewAsType(source, R.id.edit_people_num, "field 'edit_people_num'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_day_num = Utils.findRequiredViewAsType(source, R.id.edit_day_num, "field 'edit_day_num'", EditText.class);
    target.edit_beizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'edit_beizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon' and method 'onClick'");
    target.tv_coupon = Utils.castView(view, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    // The field name recyclerView differs from the layout id recycle_view, and the lookup uses the
    // id. Renaming the id in the layout breaks it at construction time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.rl_recy = Utils.findRequiredViewAsType(source, R.id.rl_recy, "field 'rl_recy'", RelativeLayout.class);
    target.ll_single_goods = Utils.findRequiredViewAsType(source, R.id.ll_single_goods, "field 'll_single_goods'", LinearLayout.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.tv_goods_guige = Utils.findRequiredViewAsType(source, R.id.tv_goods_guige, "field 'tv_goods_guige'", TextView.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tv_look_more' and method 'onClick'");
    target.tv_look_more = Utils.castView(view, R.id.tv_look_more, "field 'tv_look_more'", TextView.class);
    tvLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_people_num = Utils.findRequiredViewAsType(source, R.id.ll_people_num, "field 'll_people_num'", LinearLayout.class);
    target.ll_day_num = Utils.findRequiredViewAsType(source, R.id.ll_day_num, "field 'll_day_num'", LinearLayout.class);
    target.ll_order_no = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'll_order_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left_order, "field 'tv_left_order' and method 'onClick'");
    target.tv_left_order = Utils.castView(view, R.id.tv_left_order, "field 'tv_left_order'", TextView.class);
    tvLeftOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back is bound for clicks only, with no activity field, so its description names just the
    // method.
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
    // Reading and clearing target first makes a repeated call throw before it reaches listener
    // fields that were already nulled.
    SubmitOrderAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so nothing may use them once unbind has run.
    target.sameTopTitle = null;
    target.tv_arrival_time = null;
    target.edit_people_num = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.edit_day_num = null;
    target.edit_beizhu = null;
    target.tv_coupon = null;
    target.tv_pay_amount = null;
    target.recyclerView = null;
    target.rl_recy = null;
    target.ll_single_goods = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_goods_num = null;
    target.tv_goods_guige = null;
    target.img_goods = null;
    target.tv_look_more = null;
    target.ll_people_num = null;
    target.ll_day_num = null;
    target.ll_order_no = null;
    target.tv_left_order = null;

    // Removing each listener drops the view's reference to the activity, which the anonymous
    // listener captured. These fields are always set here, because the constructor either assigned
    // them or threw.
    tvArrivalTimeView.setOnClickListener(null);
    tvArrivalTimeView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvLookMoreView.setOnClickListener(null);
    tvLookMoreView = null;
    tvLeftOrderView.setOnClickListener(null);
    tvLeftOrderView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
