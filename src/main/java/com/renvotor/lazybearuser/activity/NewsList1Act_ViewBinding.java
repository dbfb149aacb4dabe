/*
 * Connects NewsList1Act's annotated view fields and its back-button handler to views found in a
 * given view tree, and undoes both in unbind. The one-argument constructor searches the activity's
 * decor view, so it can succeed only after the content view has been set. unbind may run once; a
 * second call throws.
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

public class NewsList1Act_ViewBinding implements Unbinder {
  private NewsList1Act target;

  private View view2131296598;

  @UiThread
  public NewsList1Act_ViewBinding(NewsList1Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsList1Act_ViewBinding(final NewsList1Act target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296598 = view;
    // The debouncing listener ignores rapid repeat taps, then forwards to onClick, which finishes
    // the activity for ll_back.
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
    NewsList1Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.recyclerView = null;
    target.ll_noData = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
