/*
 * Binds twenty-nine view fields of OrderDetailAct and sends taps on six views to its single
 * onClick: the right title, arrival time, left and right order buttons, look-more and back.
 * onClick therefore has to tell these apart by view id. A view that is both a field and a click
 * target is found once, type-checked by castView, and kept in a view-prefixed field so that unbind
 * can later detach its listener. unbind nulls every field, removes every listener and refuses to
 * run twice.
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

public class OrderDetailAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what lets a second unbind call be detected.
   */
  private OrderDetailAct target;

  /**
   * The view-prefixed fields keep each clickable view after binding, because unbind needs them to
   * remove the listeners.
   */
  private View view2131296598;

  private View view2131297021;

  private View view2131297124;

  private View view2131297274;

  private View view2131297219;

  private View view2131297225;

  @UiThread
  public OrderDetailAct_ViewBinding(OrderDetailAct target) {
    // Uses the decor view, so every id below must be present once the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailAct_ViewBinding(final OrderDetailAct target, View source) {
    this.target = target;

    // A reusable holder for each clickable view between lookup, cast and listener attachment.
    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // The description names both the field and the method so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.same_right_title, "field 'sameRightTitle' and method 'onClick'");
    // castView throws if same_right_title is not a TextView, before the field is assigned.
    target.sameRightTitle = Utils.castView(view, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    view2131297021 = view;
    // Every clickable view gets its own debouncing listener, but all of them call the same
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Arrival time is both displayed through the field and tappable.
    view = Utils.findRequiredView(source, R.id.tv_arrival_time, "field 'tv_arrival_time' and method 'onClick'");
    target.tv_arrival_time = Utils.castView(view, R.id.tv_arrival_time, "field 'tv_arrival_time'", TextView.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are fields only and have no click handler; each lookup fails at bind time if its
    // id is missing or the type differs.
    target.edit_people_num = Utils.findRequiredViewAsType(source, R.id.edit_people_num, "field 'edit_people_num'", EditText.class);
    target.edit_day_num = Utils.findRequiredViewAsType(source, R.id.edit_day_num, "field 'edit_day_num'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_beizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'edit_beizhu'", EditText.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.rl_recy = Utils.findRequiredViewAsType(source, R.id.rl_recy, "field 'rl_recy'", RelativeLayout.class);
    target.ll_single_goods = Utils.findRequiredViewAsType(source, R.id.ll_single_goods, "field 'll_single_goods'", LinearLayout.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.tv_goods_guige = Utils.findRequiredViewAsType(source, R.id.tv_goods_guige, "field 'tv_goods_guige'", TextView.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    // The left and right order buttons are stored in the view-prefixed fields in the order they
    // are bound here, which unbind follows when it detaches them.
    view = Utils.findRequiredView(source, R.id.tv_left_order, "field 'tv_left_order' and method 'onClick'");
    target.tv_left_order = Utils.castView(view, R.id.tv_left_order, "field 'tv_left_order'", TextView.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_order, "field 'tv_right_order' and method 'onClick'");
    target.tv_right_order = Utils.castView(view, R.id.tv_right_order, "field 'tv_right_order'", TextView.class);
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop_reply = Utils.findRequiredViewAsType(source, R.id.tv_shop_reply, "field 'tv_shop_reply'", TextView.class);
    // Look-more is both a field and a click target, like the order buttons.
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tv_look_more' and method 'onClick'");
    target.tv_look_more = Utils.castView(view, R.id.tv_look_more, "field 'tv_look_more'", TextView.class);
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Order number, day and people counts, pay time and the fanli rows are fields only and have no
    // listeners.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.ll_day_num = Utils.findRequiredViewAsType(source, R.id.ll_day_num, "field 'll_day_num'", LinearLayout.class);
    target.ll_people_num = Utils.findRequiredViewAsType(source, R.id.ll_people_num, "field 'll_people_num'", LinearLayout.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.tv_fanli = Utils.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tv_fanli'", TextView.class);
    target.ll_fanli = Utils.findRequiredViewAsType(source, R.id.ll_fanli, "field 'll_fanli'", LinearLayout.class);
    // ll_back is a click target only, not a field, so it has no castView step.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296598 = view;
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
    OrderDetailAct target = this.target;
    // Reading target into a local before nulling it lets the field clearing below still reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity keeps no views after
    // unbind.
    target.sameTopTitle = null;
    target.sameRightTitle = null;
    target.tv_arrival_time = null;
    target.edit_people_num = null;
    target.edit_day_num = null;
    target.edit_name = null;
    target.edit_phone = null;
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
    target.tv_left_order = null;
    target.tv_right_order = null;
    target.tv_shop_reply = null;
    target.tv_look_more = null;
    target.tv_order_no = null;
    target.ll_day_num = null;
    target.ll_people_num = null;
    target.tv_pay_time = null;
    target.ll_pay_time = null;
    target.tv_fanli = null;
    target.ll_fanli = null;

    // The six listeners are removed in a different order from the one used when attaching them;
    // each stored view is nulled right after its listener is removed.
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
