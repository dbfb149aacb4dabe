/*
 * Connects CityListActivity's annotated fields to views found by id in the activity's decor view.
 * Clicks on the current-city row and the back button go to the activity's onClick through
 * debouncing listeners. Each lookup throws an exception naming the field if the id is missing from
 * the layout. unbind reverses all this once: it nulls the fields and detaches the listeners, and a
 * second call throws.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.indexablerv.IndexableLayout;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvNowcityView;

  private View llBackView;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", SearchView.class);
    // tv_nowcity is both a bound field and a click source, so it is found once, then cast and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_nowcity, "field 'tv_nowcity' and method 'onClick'");
    target.tv_nowcity = Utils.castView(view, R.id.tv_nowcity, "field 'tv_nowcity'", TextView.class);
    tvNowcityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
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
    CityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.sameTopTitle = null;
    target.mSearchView = null;
    target.tv_nowcity = null;
    target.indexableLayout = null;

    tvNowcityView.setOnClickListener(null);
    tvNowcityView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
