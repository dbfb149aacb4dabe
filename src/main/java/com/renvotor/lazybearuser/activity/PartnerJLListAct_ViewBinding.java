/*
 * Fills PartnerJLListAct's title, refresh layout, list and empty-view fields with views found by
 * id, and forwards back-row clicks to its onClick. unbind nulls every field it set and removes the
 * listener. With one argument it searches the activity's decor view. Each lookup is required, so a
 * missing id or a mismatched view type fails while binding.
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

public class PartnerJLListAct_ViewBinding implements Unbinder {
  private PartnerJLListAct target;

  /**
   * Kept only so unbind can clear the back row's click listener.
   */
  private View view7f090156;

  @UiThread
  public PartnerJLListAct_ViewBinding(PartnerJLListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerJLListAct_ViewBinding(final PartnerJLListAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090156 = view;
    // Repeated clicks arriving together are dropped before the view reaches the activity.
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
    PartnerJLListAct target = this.target;
    // Clearing target on the first call makes any later unbind throw instead of running the
    // teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.mRefreshLayout = null;
    target.recycle_view = null;
    target.ll_noData = null;

    // Removing the listener stops the back row from holding on to the activity.
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}
