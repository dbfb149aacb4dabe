/*
 * Connects CollectListAct's title, top spacer, tab layout and pager fields to their views by id,
 * and sends back-button clicks to the activity's onClick through a debouncing listener. A missing
 * id throws an exception naming the field. unbind may run only once: it clears the fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renvotor.lazybearuser.R;

public class CollectListAct_ViewBinding implements Unbinder {
  private CollectListAct target;

  private View llBackView;

  @UiThread
  public CollectListAct_ViewBinding(CollectListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectListAct_ViewBinding(final CollectListAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // No cast is needed because the field is a plain View.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.cfTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tab_layout, "field 'cfTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'viewPager'", ViewPager.class);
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
    CollectListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.sameTopTitle = null;
    target.viewTop = null;
    target.cfTabLayout = null;
    target.viewPager = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
