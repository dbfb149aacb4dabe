/*
 * Attaches ShoppingCartAct to its layout: three views are looked up by id and stored in the
 * activity's fields, and the back area gets a click listener that forwards to the activity's
 * onClick. unbind() reverses this once and throws if called again.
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

import com.renvotor.lazybearuser.R;

public class ShoppingCartAct_ViewBinding implements Unbinder {
  private ShoppingCartAct target;

  private View llBackView;

  @UiThread
  public ShoppingCartAct_ViewBinding(ShoppingCartAct target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartAct_ViewBinding(final ShoppingCartAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    // The back area is only a click target, so it is kept here rather than on the activity, for
    // unbind() to detach its listener.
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
    ShoppingCartAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated call fail at the check above.
    this.target = null;

    target.sameTopTitle = null;
    target.recyclerView = null;
    target.ll_noData = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
