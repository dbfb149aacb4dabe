/*
 * Connects NewsListAct's annotated fields, including the SmartRefreshLayout, to views found in a
 * given tree, and routes ll_back taps to its onClick. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind clears every field and the
 * listener, and throws if it is called a second time.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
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

public class NewsListAct_ViewBinding implements Unbinder {
  private NewsListAct target;

  private View view2131296598;

  @UiThread
  public NewsListAct_ViewBinding(NewsListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListAct_ViewBinding(final NewsListAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // Throws if refresh_recycler is missing or is not a SmartRefreshLayout, and the activity's
    // refresh wiring depends on this field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296598 = view;
    // Repeated rapid taps are dropped before target.onClick runs.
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
    NewsListAct target = this.target;
    // After a first unbind the target is null, so a second call fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.ll_noData = null;

    // The listener holds the activity, so it is removed along with the stored view reference.
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
