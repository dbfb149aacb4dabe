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
import com.renvotor.lazybearuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds StayFragment's view fields to views in its layout and routes its clicks to its click method.
 */
public class StayFragment_ViewBinding implements Unbinder {
  private StayFragment target;

  private View img1View;
  private View img2View;
  private View img3View;
  private View img4View;
  private View img5View;
  private View img6View;
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;
  private View tv5View;

  @UiThread
  public StayFragment_ViewBinding(final StayFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onClick'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onClick'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onClick'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    img5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "field 'img6' and method 'onClick'");
    target.img6 = Utils.castView(view, R.id.img6, "field 'img6'", ImageView.class);
    img6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5View = view;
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
    StayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mBanner = null;
    target.recyclerView = null;
    target.ll_noData = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;

    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    img5View.setOnClickListener(null);
    img5View = null;
    img6View.setOnClickListener(null);
    img6View = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
  }
}
