/*
 * Binds EvaluateListAct's title, refresh layout, recycler view and no-data layout under a root
 * view, and sends back-row taps to the activity's onClick. unbind nulls the fields and detaches
 * the listener, and throws if called a second time. The one-argument form looks the views up from
 * the window decor view, so the content view must be set first.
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

public class EvaluateListAct_ViewBinding implements Unbinder {
  private EvaluateListAct target;

  /**
   * Only the back row has a listener, and the activity has no field for it, so it is kept here for
   * unbind.
   */
  private View llBackView;

  @UiThread
  public EvaluateListAct_ViewBinding(EvaluateListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateListAct_ViewBinding(final EvaluateListAct target, View source) {
    this.target = target;

    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    // If the back row is missing, binding throws an exception that names the onClick method.
    View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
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
    EvaluateListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.ll_noData = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
