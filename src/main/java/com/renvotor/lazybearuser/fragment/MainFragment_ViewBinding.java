/*
 * ButterKnife-style binding for MainFragment: it finds each required view in the inflated layout,
 * casts it, and stores it in the fragment's fields. It also attaches a debouncing listener that
 * forwards taps on the "more" icon to the fragment's onClick. unbind reverses both steps, and a
 * second call throws.
 */
package com.renvotor.lazybearuser.fragment;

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
import com.renvotor.lazybearuser.view.GoTopScrollview;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View miaoshaMoreView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBanner1 = Utils.findRequiredViewAsType(source, R.id.mBanner1, "field 'mBanner1'", Banner.class);
    target.mBanner2 = Utils.findRequiredViewAsType(source, R.id.mBanner2, "field 'mBanner2'", Banner.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tv_s'", TextView.class);
    target.ll_miaosha = Utils.findRequiredViewAsType(source, R.id.ll_miaosha, "field 'll_miaosha'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_miaosha_more, "field 'img_miaosha_more' and method 'onClick'");
    target.img_miaosha_more = Utils.castView(view, R.id.img_miaosha_more, "field 'img_miaosha_more'", ImageView.class);
    miaoshaMoreView = view;
    // DebouncingOnClickListener passes clicks through doClick, which forwards them to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerViewMS = Utils.findRequiredViewAsType(source, R.id.recycle_view_ms, "field 'recyclerViewMS'", RecyclerView.class);
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerViewMain'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GoTopScrollview.class);
    target.img_partner = Utils.findRequiredViewAsType(source, R.id.img_partner, "field 'img_partner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Clearing target first makes any later unbind call fail here, so the fields are nulled only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what makes the fragment's mRefreshLayout checks drop late Retrofit
    // responses.
    target.mRefreshLayout = null;
    target.mBanner1 = null;
    target.mBanner2 = null;
    target.tv_hour = null;
    target.tv_min = null;
    target.tv_s = null;
    target.ll_miaosha = null;
    target.img_miaosha_more = null;
    target.recyclerViewMS = null;
    target.recyclerViewMain = null;
    target.scrollView = null;
    target.img_partner = null;

    // Removing the listener lets the icon view stop calling back into the fragment after
    // unbinding.
    miaoshaMoreView.setOnClickListener(null);
    miaoshaMoreView = null;
  }
}
