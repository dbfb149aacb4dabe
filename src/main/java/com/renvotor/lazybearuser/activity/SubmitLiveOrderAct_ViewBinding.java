/*
 * Looks up views of a SubmitLiveOrderAct by id under a root view, assigns them to the activity's
 * fields, and sends clicks on eight of them to the activity's single onClick method. The
 * constructor finds each view, casts it to the field's declared widget type, and keeps every
 * clickable view in a private field. unbind uses those references to drop the listeners after
 * clearing the activity's fields. A binding can be unbound only once.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class SubmitLiveOrderAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private SubmitLiveOrderAct target;

  /**
   * Clickable views kept only so unbind can remove their listeners; llBackView has no matching
   * field on the activity because ll_back is wired for clicks only.
   */
  private View tvArrivalTimeView;
  private View tvCouponView;
  private View tvLeftOrderView;
  private View imgReduceDayView;
  private View imgAddDayView;
  private View imgReduceRoomView;
  private View imgAddRoomView;
  private View llBackView;

  @UiThread
  public SubmitLiveOrderAct_ViewBinding(SubmitLiveOrderAct target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitLiveOrderAct_ViewBinding(final SubmitLiveOrderAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // for unbind, and then given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.tv_arrival_time, "field 'tv_arrival_time' and method 'onClick'");
    target.tv_arrival_time = Utils.castView(view, R.id.tv_arrival_time, "field 'tv_arrival_time'", TextView.class);
    tvArrivalTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap yields one onClick call. Every listener passes the tapped
    // view, and the activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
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
    target.ll_single_goods = Utils.findRequiredViewAsType(source, R.id.ll_single_goods, "field 'll_single_goods'", LinearLayout.class);
    target.tv_lives_name = Utils.findRequiredViewAsType(source, R.id.tv_lives_name, "field 'tv_lives_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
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
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    // The binding only attaches listeners to these image views and never writes tv_day_num or
    // tv_room_num. Any count change on click is up to the target's onClick.
    view = Utils.findRequiredView(source, R.id.img_reduce_day, "field 'img_reduce_day' and method 'onClick'");
    target.img_reduce_day = Utils.castView(view, R.id.img_reduce_day, "field 'img_reduce_day'", ImageView.class);
    imgReduceDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_day_num = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tv_day_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add_day, "field 'img_add_day' and method 'onClick'");
    target.img_add_day = Utils.castView(view, R.id.img_add_day, "field 'img_add_day'", ImageView.class);
    imgAddDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reduce_room, "field 'img_reduce_room' and method 'onClick'");
    target.img_reduce_room = Utils.castView(view, R.id.img_reduce_room, "field 'img_reduce_room'", ImageView.class);
    imgReduceRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_room_num = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tv_room_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add_room, "field 'img_add_room' and method 'onClick'");
    target.img_add_room = Utils.castView(view, R.id.img_add_room, "field 'img_add_room'", ImageView.class);
    imgAddRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_fapiao = Utils.findRequiredViewAsType(source, R.id.tv_fapiao, "field 'tv_fapiao'", TextView.class);
    // ll_back has no field on the activity, so the view is only stored here, and the description
    // names just the method for the exception message.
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
    // target is read and cleared before anything else, so a second call throws instead of calling
    // setOnClickListener on listener fields that were already nulled.
    SubmitLiveOrderAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null from here on, so the activity must not use them after
    // unbind.
    target.sameTopTitle = null;
    target.tv_arrival_time = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.edit_beizhu = null;
    target.tv_coupon = null;
    target.tv_pay_amount = null;
    target.ll_single_goods = null;
    target.tv_lives_name = null;
    target.tv_goods_price = null;
    target.img_goods = null;
    target.ll_order_no = null;
    target.tv_left_order = null;
    target.tv_shop_name = null;
    target.img_reduce_day = null;
    target.tv_day_num = null;
    target.img_add_day = null;
    target.img_reduce_room = null;
    target.tv_room_num = null;
    target.img_add_room = null;
    target.tv_fapiao = null;

    // Each anonymous listener captures the activity, so removing it drops the view's reference to
    // the activity even though this.target is already null. These fields are never null at this
    // point, because the constructor either stored a view in each or threw.
    tvArrivalTimeView.setOnClickListener(null);
    tvArrivalTimeView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvLeftOrderView.setOnClickListener(null);
    tvLeftOrderView = null;
    imgReduceDayView.setOnClickListener(null);
    imgReduceDayView = null;
    imgAddDayView.setOnClickListener(null);
    imgAddDayView = null;
    imgReduceRoomView.setOnClickListener(null);
    imgReduceRoomView = null;
    imgAddRoomView.setOnClickListener(null);
    imgAddRoomView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
