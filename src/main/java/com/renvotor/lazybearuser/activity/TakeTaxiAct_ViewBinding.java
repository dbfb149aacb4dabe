/*
 * Binds the views of one activity's layout to that activity's fields and routes their clicks to
 * its single onClick method. The constructor looks each view up by id under a root view, casts it
 * to the field's type and stores it on the activity. For every clickable view it also keeps a
 * private reference in this object and attaches a debouncing listener that calls back into the
 * activity. unbind() must run at most once, later: it nulls the activity fields, detaches each
 * listener and drops every reference, leaving the binding unusable.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.renvotor.lazybearuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance serves one activity for the span between construction and unbind(). Fields of the
 * activity are written directly, so each bound field there must be accessible from this package
 * and declared with a type assignable from the class passed in the lookup call. Clicks are not
 * split per view: every listener lands in the same target.onClick, which must tell the views apart
 * itself.
 */
public class TakeTaxiAct_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag. It is non-null from the constructor until unbind(), which
   * tests it to reject a second call and then clears it.
   */
  private TakeTaxiAct target;

  /**
   * Each ...ClickView field holds the exact View that received a listener, so unbind() can detach
   * it. For views with no activity field, such as the call-car or news views further down, this
   * field is the only way back to the view after the constructor ends.
   */
  private View tvYuyueTimeClickView;

  private View tvBeginPlaceClickView;

  private View tvEndPlaceClickView;

  private View tvGoClickView;

  private View imgMineClickView;

  private View imgBackPopClickView;

  private View tvDriverNameClickView;

  private View tvDriverNamePayClickView;

  private View tvCancelOrderFoundClickView;

  private View tvCancelOrderFindClickView;

  private View tvPayClickView;

  private View tvSubmitEvClickView;

  private View tvNowClickView;

  private View tvYuyueClickView;

  private View llUserInfoClickView;

  private View tvPredictNameClickView;

  private View imgExplainClickView;

  private View imgRefClickView;

  private View imgRefCancelClickView;

  private View tvCallCarClickView;

  private View tvRefreshClickView;

  private View flBalanceClickView;

  private View flWechatClickView;

  private View flAliClickView;

  private View imgPhoneEvClickView;

  private View llCouponClickView;

  private View llBalanceClickView;

  private View llRmoneyClickView;

  private View llNewsClickView;

  /**
   * Uses the window's decor view as the search root, so ids are resolved across the whole window,
   * including the content set by setContentView. The content must already be inflated when this
   * runs, or the first required lookup fails and construction throws.
   */
  @UiThread
  public TakeTaxiAct_ViewBinding(TakeTaxiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity fields in a fixed order and stops at the first id that cannot be found or
   * cast, with an IllegalStateException. Any fields and listeners set before that point stay set
   * and the click-view references are kept in this object, so a failed bind can leave the activity
   * half filled. target is declared final because every anonymous listener below captures it.
   */
  @UiThread
  public TakeTaxiAct_ViewBinding(final TakeTaxiAct target, View source) {
    this.target = target;

    // Scratch holder reused for each view that needs both a field cast and a listener, so the same
    // instance gets stored, cast and wired without a second lookup.
    View view;
    // Views used only for display go through findRequiredViewAsType, which finds and casts in one
    // step. A missing id or a view of another type throws, and the quoted description ends up in
    // the exception message, so changing it changes only diagnostics.
    target.ll_car_top = Utils.findRequiredViewAsType(source, R.id.ll_car_top, "field 'll_car_top'", LinearLayout.class);
    // Clickable views with a field take two steps: findRequiredView fetches the plain View, then
    // castView checks its type for the field. The same object goes into the field, the click-view
    // reference and the listener, so all three always point at one view.
    view = Utils.findRequiredView(source, R.id.tv_yuyue_time, "field 'tv_yuyue_time' and method 'onClick'");
    target.tv_yuyue_time = Utils.castView(view, R.id.tv_yuyue_time, "field 'tv_yuyue_time'", TextView.class);
    // Kept here and not read back from target.tv_yuyue_time, because unbind() clears the activity
    // fields before it detaches listeners and would otherwise have no view left to reach.
    tvYuyueTimeClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled. Its enabled flag is shared by all such listeners, so a quick tap on a second
    // view in the same moment is ignored as well, not only a double tap on one view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, passed on unchanged. The activity sees only this View,
        // so its onClick can branch on the view's id or identity.
        target.onClick(p0);
      }
    });
    target.ll_place = Utils.findRequiredViewAsType(source, R.id.ll_place, "field 'll_place'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_begin_place, "field 'tv_begin_place' and method 'onClick'");
    target.tv_begin_place = Utils.castView(view, R.id.tv_begin_place, "field 'tv_begin_place'", TextView.class);
    tvBeginPlaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_place, "field 'tv_end_place' and method 'onClick'");
    target.tv_end_place = Utils.castView(view, R.id.tv_end_place, "field 'tv_end_place'", TextView.class);
    tvEndPlaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_find_car = Utils.findRequiredViewAsType(source, R.id.ll_find_car, "field 'll_find_car'", LinearLayout.class);
    target.ll_car_go = Utils.findRequiredViewAsType(source, R.id.ll_car_go, "field 'll_car_go'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onClick'");
    target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", TextView.class);
    tvGoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_mine, "field 'img_mine' and method 'onClick'");
    // The field is declared CircleImageView here, not ImageView as with img_head above; if the
    // layout holds a plain ImageView under img_mine, castView throws and binding stops.
    target.img_mine = Utils.castView(view, R.id.img_mine, "field 'img_mine'", CircleImageView.class);
    imgMineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_pop, "field 'img_back_pop' and method 'onClick'");
    target.img_back_pop = Utils.castView(view, R.id.img_back_pop, "field 'img_back_pop'", ImageView.class);
    imgBackPopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same car and driver text appears again below with _pay and _ev suffixes. Each is a
    // separate view with its own id, so writing one leaves the others untouched.
    target.tv_car_chepai = Utils.findRequiredViewAsType(source, R.id.tv_car_chepai, "field 'tv_car_chepai'", TextView.class);
    target.tv_car_chexing_color = Utils.findRequiredViewAsType(source, R.id.tv_car_chexing_color, "field 'tv_car_chexing_color'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_name, "field 'tv_driver_name' and method 'onClick'");
    target.tv_driver_name = Utils.castView(view, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    tvDriverNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_point_jdnum = Utils.findRequiredViewAsType(source, R.id.tv_point_jdnum, "field 'tv_point_jdnum'", TextView.class);
    target.tv_car_chepai_pay = Utils.findRequiredViewAsType(source, R.id.tv_car_chepai_pay, "field 'tv_car_chepai_pay'", TextView.class);
    target.tv_car_chexing_color_pay = Utils.findRequiredViewAsType(source, R.id.tv_car_chexing_color_pay, "field 'tv_car_chexing_color_pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_name_pay, "field 'tv_driver_name_pay' and method 'onClick'");
    target.tv_driver_name_pay = Utils.castView(view, R.id.tv_driver_name_pay, "field 'tv_driver_name_pay'", TextView.class);
    tvDriverNamePayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_point_jdnum_pay = Utils.findRequiredViewAsType(source, R.id.tv_point_jdnum_pay, "field 'tv_point_jdnum_pay'", TextView.class);
    target.tv_car_chepai_ev = Utils.findRequiredViewAsType(source, R.id.tv_car_chepai_ev, "field 'tv_car_chepai_ev'", TextView.class);
    target.tv_car_chexing_color_ev = Utils.findRequiredViewAsType(source, R.id.tv_car_chexing_color_ev, "field 'tv_car_chexing_color_ev'", TextView.class);
    target.tv_driver_name_point = Utils.findRequiredViewAsType(source, R.id.tv_driver_name_point, "field 'tv_driver_name_point'", TextView.class);
    target.tv_total_price_ev = Utils.findRequiredViewAsType(source, R.id.tv_total_price_ev, "field 'tv_total_price_ev'", TextView.class);
    // The two cancel views, one ending in _found and one in _find, carry separate ids, fields and
    // listeners but reach the same onClick. They are told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order_found, "field 'tv_cancel_order_found' and method 'onClick'");
    target.tv_cancel_order_found = Utils.castView(view, R.id.tv_cancel_order_found, "field 'tv_cancel_order_found'", TextView.class);
    tvCancelOrderFoundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_cancel_order = Utils.findRequiredViewAsType(source, R.id.ll_cancel_order, "field 'll_cancel_order'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_order_find, "field 'tv_cancel_order_find' and method 'onClick'");
    target.tv_cancel_order_find = Utils.castView(view, R.id.tv_cancel_order_find, "field 'tv_cancel_order_find'", TextView.class);
    tvCancelOrderFindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
    target.tv_cancel_bplace = Utils.findRequiredViewAsType(source, R.id.tv_cancel_bplace, "field 'tv_cancel_bplace'", TextView.class);
    target.tv_cancel_eplace = Utils.findRequiredViewAsType(source, R.id.tv_cancel_eplace, "field 'tv_cancel_eplace'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_distance_price = Utils.findRequiredViewAsType(source, R.id.tv_distance_price, "field 'tv_distance_price'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the id name and the field name differ, with balance_select_icon bound to
    // balancePaySelectIcon. The id must match the layout and the field must match the activity, so
    // renaming one side does not rename the other.
    target.balancePaySelectIcon = Utils.findRequiredViewAsType(source, R.id.balance_select_icon, "field 'balancePaySelectIcon'", ImageView.class);
    target.alipaySelectIcon = Utils.findRequiredViewAsType(source, R.id.alipay_select_icon, "field 'alipaySelectIcon'", ImageView.class);
    target.wxpaySelectIcon = Utils.findRequiredViewAsType(source, R.id.wxpay_select_icon, "field 'wxpaySelectIcon'", ImageView.class);
    // Bound as a ScrollView; a layout holding a LinearLayout under ll_car_pay fails the cast at
    // bind time, not at first use.
    target.ll_car_pay = Utils.findRequiredViewAsType(source, R.id.ll_car_pay, "field 'll_car_pay'", ScrollView.class);
    target.ll_car_evluate = Utils.findRequiredViewAsType(source, R.id.ll_car_evluate, "field 'll_car_evluate'", LinearLayout.class);
    target.user_evaluate_star = Utils.findRequiredViewAsType(source, R.id.user_evaluate_star, "field 'user_evaluate_star'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_ev, "field 'tv_submit_ev' and method 'onClick'");
    target.tv_submit_ev = Utils.castView(view, R.id.tv_submit_ev, "field 'tv_submit_ev'", TextView.class);
    tvSubmitEvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two lists and two drawer layouts are bound here as plain references only; no listener or
    // state is set on them in this object.
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycle_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycle_view_right, "field 'recyclerViewRight'", RecyclerView.class);
    target.drawerLayoutLeft = Utils.findRequiredViewAsType(source, R.id.drawerlayout_drawer_left, "field 'drawerLayoutLeft'", DrawerLayout.class);
    target.drawerLayoutRight = Utils.findRequiredViewAsType(source, R.id.drawerlayout_drawer_right, "field 'drawerLayoutRight'", DrawerLayout.class);
    // The map view uses the id "map" but is stored in mMapView. This object only binds it, so any
    // map lifecycle calls lie outside this binding.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tv_now' and method 'onClick'");
    target.tv_now = Utils.castView(view, R.id.tv_now, "field 'tv_now'", TextView.class);
    tvNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuyue, "field 'tv_yuyue' and method 'onClick'");
    target.tv_yuyue = Utils.castView(view, R.id.tv_yuyue, "field 'tv_yuyue'", TextView.class);
    tvYuyueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The marquee is bound by type SimpleMarqueeView and gets no listener here.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", SimpleMarqueeView.class);
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_red_money = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tv_red_money'", TextView.class);
    // A LinearLayout gets a click listener here the same way the text views above do; any view
    // type can be clickable through this path.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info' and method 'onClick'");
    target.ll_user_info = Utils.castView(view, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    llUserInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_user_head = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'img_user_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.ll_time_price = Utils.findRequiredViewAsType(source, R.id.ll_time_price, "field 'll_time_price'", LinearLayout.class);
    target.tv_predict_price = Utils.findRequiredViewAsType(source, R.id.tv_predict_price, "field 'tv_predict_price'", TextView.class);
    target.tv_predict_time = Utils.findRequiredViewAsType(source, R.id.tv_predict_time, "field 'tv_predict_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_predict_name, "field 'tv_predict_name' and method 'onClick'");
    target.tv_predict_name = Utils.castView(view, R.id.tv_predict_name, "field 'tv_predict_name'", TextView.class);
    tvPredictNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_explain, "field 'img_explain' and method 'onClick'");
    target.img_explain = Utils.castView(view, R.id.img_explain, "field 'img_explain'", ImageView.class);
    imgExplainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ref, "field 'img_ref' and method 'onClick'");
    target.img_ref = Utils.castView(view, R.id.img_ref, "field 'img_ref'", ImageView.class);
    imgRefClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ref_cancel, "field 'img_ref_cancel' and method 'onClick'");
    target.img_ref_cancel = Utils.castView(view, R.id.img_ref_cancel, "field 'img_ref_cancel'", ImageView.class);
    imgRefCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two unread-marker images are display only and get no listener.
    target.img_unread = Utils.findRequiredViewAsType(source, R.id.img_unread, "field 'img_unread'", ImageView.class);
    target.img_unread_taxi = Utils.findRequiredViewAsType(source, R.id.img_unread_taxi, "field 'img_unread_taxi'", ImageView.class);
    // From here on, views are bound only for clicks: no activity field receives them, and the
    // description mentions just the method. The click-view field becomes the sole reference, so
    // unbind() must still detach them.
    view = Utils.findRequiredView(source, R.id.tv_call_car, "method 'onClick'");
    tvCallCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    tvRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance, WeChat and Alipay containers all call the same onClick, so any payment choice
    // logic lives there, keyed on the clicked view. The select icons bound above are separate
    // views.
    view = Utils.findRequiredView(source, R.id.fl_balance, "method 'onClick'");
    flBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wechat, "method 'onClick'");
    flWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ali, "method 'onClick'");
    flAliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone_ev, "method 'onClick'");
    imgPhoneEvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coupon, balance, red-money and news rows are click-only too; their text values, such as
    // tv_coupon_num and tv_balance, are bound as separate fields above.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
    llBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rmoney, "method 'onClick'");
    llRmoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding; after this the constructor returns with every required view found, cast and,
    // where clickable, wired.
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onClick'");
    llNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: the target is cleared first, then each activity field, then each
   * listener and click-view reference. Subclasses overriding it must call super, as CallSuper
   * requires, or the activity keeps its view references and the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is set to null on
    // the next lines.
    TakeTaxiAct target = this.target;
    // A second call, or a call on an object whose target was cleared, throws and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if something below throws, a repeat call is rejected
    // and not run twice.
    this.target = null;

    // Only the activity's references are dropped; the views themselves are not touched here. Code
    // in the activity that reads these fields after unbind() will see null.
    target.ll_car_top = null;
    target.tv_yuyue_time = null;
    target.ll_place = null;
    target.tv_begin_place = null;
    target.tv_end_place = null;
    target.ll_find_car = null;
    target.ll_car_go = null;
    target.tv_go = null;
    target.img_head = null;
    target.img_mine = null;
    target.img_back_pop = null;
    target.tv_car_chepai = null;
    target.tv_car_chexing_color = null;
    target.tv_driver_name = null;
    target.tv_point_jdnum = null;
    target.tv_car_chepai_pay = null;
    target.tv_car_chexing_color_pay = null;
    target.tv_driver_name_pay = null;
    target.tv_point_jdnum_pay = null;
    target.tv_car_chepai_ev = null;
    target.tv_car_chexing_color_ev = null;
    target.tv_driver_name_point = null;
    target.tv_total_price_ev = null;
    target.tv_cancel_order_found = null;
    target.ll_cancel_order = null;
    target.tv_cancel_order_find = null;
    target.tv_cancel_time = null;
    target.tv_cancel_bplace = null;
    target.tv_cancel_eplace = null;
    target.tv_total_price = null;
    target.tv_distance = null;
    target.tv_distance_price = null;
    target.tv_coupon = null;
    target.tv_pay = null;
    target.balancePaySelectIcon = null;
    target.alipaySelectIcon = null;
    target.wxpaySelectIcon = null;
    target.ll_car_pay = null;
    target.ll_car_evluate = null;
    target.user_evaluate_star = null;
    target.tv_submit_ev = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
    target.drawerLayoutLeft = null;
    target.drawerLayoutRight = null;
    target.mMapView = null;
    target.tv_now = null;
    target.tv_yuyue = null;
    target.marqueeView = null;
    target.tv_coupon_num = null;
    target.tv_balance = null;
    target.tv_red_money = null;
    target.ll_user_info = null;
    target.img_user_head = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.ll_time_price = null;
    target.tv_predict_price = null;
    target.tv_predict_time = null;
    target.tv_predict_name = null;
    target.img_explain = null;
    target.img_ref = null;
    target.img_ref_cancel = null;
    target.img_unread = null;
    target.img_unread_taxi = null;

    // Detaching matters because each anonymous listener holds the activity through its captured
    // target; while a view keeps the listener, it keeps the activity reachable. Nulling the
    // click-view reference then drops this object's own hold on the view.
    tvYuyueTimeClickView.setOnClickListener(null);
    tvYuyueTimeClickView = null;
    tvBeginPlaceClickView.setOnClickListener(null);
    tvBeginPlaceClickView = null;
    tvEndPlaceClickView.setOnClickListener(null);
    tvEndPlaceClickView = null;
    tvGoClickView.setOnClickListener(null);
    tvGoClickView = null;
    imgMineClickView.setOnClickListener(null);
    imgMineClickView = null;
    imgBackPopClickView.setOnClickListener(null);
    imgBackPopClickView = null;
    tvDriverNameClickView.setOnClickListener(null);
    tvDriverNameClickView = null;
    tvDriverNamePayClickView.setOnClickListener(null);
    tvDriverNamePayClickView = null;
    tvCancelOrderFoundClickView.setOnClickListener(null);
    tvCancelOrderFoundClickView = null;
    tvCancelOrderFindClickView.setOnClickListener(null);
    tvCancelOrderFindClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvSubmitEvClickView.setOnClickListener(null);
    tvSubmitEvClickView = null;
    tvNowClickView.setOnClickListener(null);
    tvNowClickView = null;
    tvYuyueClickView.setOnClickListener(null);
    tvYuyueClickView = null;
    llUserInfoClickView.setOnClickListener(null);
    llUserInfoClickView = null;
    tvPredictNameClickView.setOnClickListener(null);
    tvPredictNameClickView = null;
    imgExplainClickView.setOnClickListener(null);
    imgExplainClickView = null;
    imgRefClickView.setOnClickListener(null);
    imgRefClickView = null;
    imgRefCancelClickView.setOnClickListener(null);
    imgRefCancelClickView = null;
    // Click-only views are detached the same way as the others; the activity never held these
    // views, so these two lines release this object's last references to them.
    tvCallCarClickView.setOnClickListener(null);
    tvCallCarClickView = null;
    tvRefreshClickView.setOnClickListener(null);
    tvRefreshClickView = null;
    flBalanceClickView.setOnClickListener(null);
    flBalanceClickView = null;
    flWechatClickView.setOnClickListener(null);
    flWechatClickView = null;
    flAliClickView.setOnClickListener(null);
    flAliClickView = null;
    imgPhoneEvClickView.setOnClickListener(null);
    imgPhoneEvClickView = null;
    llCouponClickView.setOnClickListener(null);
    llCouponClickView = null;
    llBalanceClickView.setOnClickListener(null);
    llBalanceClickView = null;
    llRmoneyClickView.setOnClickListener(null);
    llRmoneyClickView = null;
    llNewsClickView.setOnClickListener(null);
    llNewsClickView = null;
  }
}
