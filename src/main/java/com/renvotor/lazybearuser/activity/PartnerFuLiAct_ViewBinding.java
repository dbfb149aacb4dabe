/*
 * Fills PartnerFuLiAct's title and text fields with views found by id, and forwards back-row
 * clicks to its onClick. unbind nulls those fields and removes the listener. The one-argument
 * constructor searches the activity's decor view, and the required lookups fail at once if a view
 * is missing or has the wrong type.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class PartnerFuLiAct_ViewBinding implements Unbinder {
  private PartnerFuLiAct target;

  /**
   * Kept so unbind can detach the back row's click listener.
   */
  private View view7f090156;

  @UiThread
  public PartnerFuLiAct_ViewBinding(PartnerFuLiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerFuLiAct_ViewBinding(final PartnerFuLiAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.tv_fuli = Utils.findRequiredViewAsType(source, R.id.tv_fuli, "field 'tv_fuli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090156 = view;
    // Repeated clicks arriving together are dropped before the view reaches the activity's
    // onClick.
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
    PartnerFuLiAct target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.tv_fuli = null;

    // Detaching the listener releases its reference to the activity.
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}
