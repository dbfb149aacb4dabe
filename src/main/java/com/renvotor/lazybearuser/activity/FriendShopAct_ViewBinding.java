/*
 * Binds FriendShopAct's title text, list and empty-state layout to views found under a root view,
 * and sends clicks on the back control to the activity's onClick; unbind undoes both. All binding
 * happens in the constructor, so the fields are set once it returns, and unbind may run only once.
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

public class FriendShopAct_ViewBinding implements Unbinder {
  private FriendShopAct target;

  private View view2131296598;

  @UiThread
  public FriendShopAct_ViewBinding(FriendShopAct target) {
    // With no root view given, lookups search the window's decor view, so the activity's layout
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendShopAct_ViewBinding(final FriendShopAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // Kept so that unbind can remove this listener later.
    view2131296598 = view;
    // The debouncing listener drops rapid repeated clicks, so the handler runs once per burst.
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
    FriendShopAct target = this.target;
    // A second call to unbind throws here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.recyclerView = null;
    target.ll_noData = null;

    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
