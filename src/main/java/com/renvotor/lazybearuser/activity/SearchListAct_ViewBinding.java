/*
 * Connects a SearchListAct to its views: the constructor finds four required views by ID and
 * stores them in the activity's fields. It also wires the back and search buttons to the
 * activity's onClick through debouncing listeners. unbind reverses all of this and may run only
 * once; after it, the activity's view fields are null.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvotor.lazybearuser.R;

public class SearchListAct_ViewBinding implements Unbinder {
  private SearchListAct target;

  /**
   * Kept only so unbind can remove the back button's click listener; the next field holds the
   * search button for the same reason.
   */
  private View view7f090156;

  private View view7f090403;

  @UiThread
  public SearchListAct_ViewBinding(SearchListAct target) {
    // Searches from the window's decor view, so every ID must exist somewhere in the activity's
    // content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListAct_ViewBinding(final SearchListAct target, View source) {
    this.target = target;

    View view;
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAct target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_noData = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.edit_search = null;

    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
  }
}
