/*
 * Binds views from MainActivity's window into the activity's fields and sends clicks on thirteen
 * views to its onClick(View). The constructor resolves each id under the given root and casts it
 * to the field type. For each clickable view it installs a debouncing listener and keeps the view
 * in a private field here. unbind() nulls the activity's fields, removes those listeners and drops
 * the kept views, and it may run only once. All ids must already exist in the layout when the
 * binding is built.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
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

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the binding as already released.
   */
  private MainActivity target;

  /**
   * These views are kept so unbind() can detach their listeners. img_sao, img_live, img_taxi,
   * img_more, ll_coupon, ll_balance, ll_rmoney and ll_news have no activity field, so these fields
   * are their only references here.
   */
  private View imgFoodView;
  private View tvCityView;
  private View tvNewsView;
  private View llUserInfoView;
  private View imgHeadView;
  private View imgSaoView;
  private View imgLiveView;
  private View imgTaxiView;
  private View imgMoreView;
  private View llCouponView;
  private View llBalanceView;
  private View llRmoneyView;
  private View llNewsView;

  /**
   * Searches the whole window from the decor view, so setContentView must have run first or the
   * first required lookup throws.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id under source, or a view of the wrong class, raises IllegalStateException with the
   * quoted description. Fields assigned before that point stay set.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // img_gif gets no listener, while img_food, bound next, both fills a field and forwards
    // clicks.
    target.img_gif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'img_gif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_food, "field 'img_food' and method 'onClick'");
    target.img_food = Utils.castView(view, R.id.img_food, "field 'img_food'", ImageView.class);
    imgFoodView = view;
    // Passes the clicked view to the activity's single onClick, which receives every bound click
    // from this binding. Debouncing filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.drawerLayoutLeft = Utils.findRequiredViewAsType(source, R.id.drawerlayout_drawer_left, "field 'drawerLayoutLeft'", DrawerLayout.class);
    target.drawerLayoutRight = Utils.findRequiredViewAsType(source, R.id.drawerlayout_drawer_right, "field 'drawerLayoutRight'", DrawerLayout.class);
    // The id recycle_view_left is bound to the field named recyclerView, so a rename on either
    // side must keep this pairing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_left, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycle_view_right, "field 'recyclerViewRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tv_news' and method 'onClick'");
    target.tv_news = Utils.castView(view, R.id.tv_news, "field 'tv_news'", TextView.class);
    tvNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_news_random = Utils.findRequiredViewAsType(source, R.id.tv_news_random, "field 'tv_news_random'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
    // img_head must be a CircleImageView in the layout, or castView throws.
    target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", CircleImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    // Bound only for clicks: the description omits a field, and the activity gets no reference to
    // this view.
    view = Utils.findRequiredView(source, R.id.img_sao, "method 'onClick'");
    imgSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_live, "method 'onClick'");
    imgLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_taxi, "method 'onClick'");
    imgTaxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    imgMoreView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onClick'");
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls target before anything else, so a second call fails fast with IllegalStateException.
   * Subclasses that override this method must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbind().
    target.img_gif = null;
    target.img_food = null;
    target.drawerLayoutLeft = null;
    target.drawerLayoutRight = null;
    target.recyclerView = null;
    target.recyclerViewRight = null;
    target.tv_city = null;
    target.tv_news = null;
    target.tv_news_random = null;
    target.marqueeView = null;
    target.tv_coupon_num = null;
    target.tv_balance = null;
    target.tv_red_money = null;
    target.ll_user_info = null;
    target.img_user_head = null;
    target.img_head = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;

    // The listeners capture the activity, so detaching them breaks the link from each view back to
    // the activity before the stored views are nulled.
    imgFoodView.setOnClickListener(null);
    imgFoodView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvNewsView.setOnClickListener(null);
    tvNewsView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    imgSaoView.setOnClickListener(null);
    imgSaoView = null;
    imgLiveView.setOnClickListener(null);
    imgLiveView = null;
    imgTaxiView.setOnClickListener(null);
    imgTaxiView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llRmoneyView.setOnClickListener(null);
    llRmoneyView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
  }
}
