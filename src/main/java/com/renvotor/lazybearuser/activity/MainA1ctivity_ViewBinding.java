/*
 * Binds views from MainA1ctivity's window into the activity's fields and sends clicks on fifteen
 * views to its single onClick(View). The constructor looks up each id under the given root and
 * casts it to the field's declared type. For each clickable view it installs a debouncing listener
 * and remembers the view in a private field here. unbind() reverses all of this: it nulls every
 * target field, removes every installed listener and drops the remembered views. The binding must
 * be built after the layout holding all these ids is in the window, and unbind() may run only
 * once.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.renvotor.lazybearuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainA1ctivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, and that null value is how a second unbind()
   * call is detected.
   */
  private MainA1ctivity target;

  /**
   * Each of these fields keeps one clickable view only so unbind() can detach its listener. For
   * tv_search, ll_coupon, ll_balance, ll_rmoney, img_sao and ll_news this is the only reference
   * kept, since the activity gets no field for them.
   */
  private View tvMainView;
  private View tvFoodsView;
  private View tvStayView;
  private View tvCarView;
  private View imgMoreView;
  private View tvCityView;
  private View llUserInfoView;
  private View imgMineView;
  private View imgCatView;
  private View tvSearchView;
  private View llCouponView;
  private View llBalanceView;
  private View llRmoneyView;
  private View imgSaoView;
  private View llNewsView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found. If the content view is not set yet, the first required lookup throws.
   */
  @UiThread
  public MainA1ctivity_ViewBinding(MainA1ctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every required id under source. A missing id or a view of the wrong class throws
   * IllegalStateException with the quoted description in its message, and any fields assigned
   * before that point stay set.
   */
  @UiThread
  public MainA1ctivity_ViewBinding(final MainA1ctivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the field, stored
    // for unbind() and given a listener.
    View view;
    target.drawerLayoutLeft = Utils.findRequiredViewAsType(source, R.id.drawerlayout_drawer_left, "field 'drawerLayoutLeft'", DrawerLayout.class);
    target.drawerLayoutRight = Utils.findRequiredViewAsType(source, R.id.drawerlayout_drawer_right, "field 'drawerLayoutRight'", DrawerLayout.class);
    // The description names both the field and the method, so an error message tells which binding
    // needed this id.
    view = Utils.findRequiredView(source, R.id.tv_main, "field 'tv_main' and method 'onClick'");
    target.tv_main = Utils.castView(view, R.id.tv_main, "field 'tv_main'", TextView.class);
    tvMainView = view;
    // The listener passes the clicked view to target.onClick, so one onClick receives every bound
    // click and must tell the views apart by the view it is given. Debouncing drops rapid repeated
    // clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_main_line, like the other *_line views, is bound without a listener, so only tv_main
    // itself forwards clicks.
    target.tv_main_line = Utils.findRequiredViewAsType(source, R.id.tv_main_line, "field 'tv_main_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_foods, "field 'tv_foods' and method 'onClick'");
    target.tv_foods = Utils.castView(view, R.id.tv_foods, "field 'tv_foods'", TextView.class);
    tvFoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_foods_line = Utils.findRequiredViewAsType(source, R.id.tv_foods_line, "field 'tv_foods_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stay, "field 'tv_stay' and method 'onClick'");
    target.tv_stay = Utils.castView(view, R.id.tv_stay, "field 'tv_stay'", TextView.class);
    tvStayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_stay_line = Utils.findRequiredViewAsType(source, R.id.tv_stay_line, "field 'tv_stay_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tv_car' and method 'onClick'");
    target.tv_car = Utils.castView(view, R.id.tv_car, "field 'tv_car'", TextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'img_more' and method 'onClick'");
    target.img_more = Utils.castView(view, R.id.img_more, "field 'img_more'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These recycler views, the marquee and the text fields below are bound for field access only
    // and get no listener here.
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycle_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycle_view_right, "field 'recyclerViewRight'", RecyclerView.class);
    target.recyclerViewCat = Utils.findRequiredViewAsType(source, R.id.recycle_view_cat, "field 'recyclerViewCat'", RecyclerView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", SimpleMarqueeView.class);
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_red_money = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tv_red_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info' and method 'onClick'");
    target.ll_user_info = Utils.castView(view, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_user_head = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'img_user_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_mine, "field 'img_mine' and method 'onClick'");
    // img_mine is cast to CircleImageView, so the layout must declare that class at this id or
    // castView throws.
    target.img_mine = Utils.castView(view, R.id.img_mine, "field 'img_mine'", CircleImageView.class);
    imgMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_cat, "field 'img_cat' and method 'onClick'");
    target.img_cat = Utils.castView(view, R.id.img_cat, "field 'img_cat'", ImageView.class);
    imgCatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_hhr = Utils.findRequiredViewAsType(source, R.id.img_hhr, "field 'img_hhr'", ImageView.class);
    target.img_unread = Utils.findRequiredViewAsType(source, R.id.img_unread, "field 'img_unread'", ImageView.class);
    target.img_unread_main = Utils.findRequiredViewAsType(source, R.id.img_unread_main, "field 'img_unread_main'", ImageView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.fl_fragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'fl_fragment'", FrameLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.ll_cat = Utils.findRequiredViewAsType(source, R.id.ll_cat, "field 'll_cat'", LinearLayout.class);
    // From here on the views are bound for clicks only. The description omits a field, nothing on
    // the target is assigned, and the private field here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rmoney, "method 'onClick'");
    llRmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sao, "method 'onClick'");
    imgSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onClick'");
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainA1ctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the activity from holding its views after unbind().
    target.drawerLayoutLeft = null;
    target.drawerLayoutRight = null;
    target.tv_main = null;
    target.tv_main_line = null;
    target.tv_foods = null;
    target.tv_foods_line = null;
    target.tv_stay = null;
    target.tv_stay_line = null;
    target.tv_car = null;
    target.img_more = null;
    target.tv_city = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
    target.recyclerViewCat = null;
    target.marqueeView = null;
    target.tv_coupon_num = null;
    target.tv_balance = null;
    target.tv_red_money = null;
    target.ll_user_info = null;
    target.img_user_head = null;
    target.img_mine = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.img_cat = null;
    target.img_hhr = null;
    target.img_unread = null;
    target.img_unread_main = null;
    target.tv_noData = null;
    target.fl_fragment = null;
    target.llMenu = null;
    target.ll_cat = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable. The stored view is then dropped as well.
    tvMainView.setOnClickListener(null);
    tvMainView = null;
    tvFoodsView.setOnClickListener(null);
    tvFoodsView = null;
    tvStayView.setOnClickListener(null);
    tvStayView = null;
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    imgMineView.setOnClickListener(null);
    imgMineView = null;
    imgCatView.setOnClickListener(null);
    imgCatView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llRmoneyView.setOnClickListener(null);
    llRmoneyView = null;
    imgSaoView.setOnClickListener(null);
    imgSaoView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
  }
}
