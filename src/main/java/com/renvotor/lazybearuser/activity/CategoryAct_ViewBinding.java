/*
 * Connects CategoryAct's annotated fields and its click handler to the views of the layout. The
 * constructor looks up each required view by id, casts it and stores it on the target. It gives
 * each clickable view a DebouncingOnClickListener that forwards to target.onClick; ll_back gets
 * only a listener and no field. unbind undoes all of this and may run only once.
 */
package com.renvotor.lazybearuser.activity;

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
import com.youth.banner.Banner;

public class CategoryAct_ViewBinding implements Unbinder {
  private CategoryAct target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener later.
   */
  private View sameTopIconView;

  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tv4View;

  private View tv5View;

  private View llBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public CategoryAct_ViewBinding(CategoryAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryAct_ViewBinding(final CategoryAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.same_top_icon, "field 'sameTopIcon' and method 'onClick'");
    target.sameTopIcon = Utils.castView(view, R.id.same_top_icon, "field 'sameTopIcon'", ImageView.class);
    sameTopIconView = view;
    // ButterKnife's debouncing listener ignores a second click that comes before the first is
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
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
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    // ll_back is bound only for its click method; CategoryAct has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call hits the null check and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CategoryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds these views after unbinding.
    target.sameTopTitle = null;
    target.sameTopIcon = null;
    target.mBanner = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.ll_noData = null;

    // Removes each forwarding listener, since it refers to the target, then drops the view
    // reference.
    sameTopIconView.setOnClickListener(null);
    sameTopIconView = null;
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
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
