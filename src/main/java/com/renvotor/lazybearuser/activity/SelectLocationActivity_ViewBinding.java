/*
 * Binds a SelectLocationActivity's recycler, search box and city label from its layout, and routes
 * clicks on the back view to the activity's onClick through a debouncing listener. unbind clears
 * those fields and the listener, and may be called only once.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  /**
   * Held only so unbind can detach the back view's click listener and then drop the reference.
   */
  private View view7f090365;

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the ID is missing or the view is not of
    // the given class, so a layout change shows up here at bind time.
    target.mLocationRecycler = Utils.findRequiredViewAsType(source, R.id.location_recycler, "field 'mLocationRecycler'", RecyclerView.class);
    target.mLocationSearch = Utils.findRequiredViewAsType(source, R.id.location_search, "field 'mLocationSearch'", EditText.class);
    target.mLocationCity = Utils.findRequiredViewAsType(source, R.id.location_city, "field 'mLocationCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090365 = view;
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
    SelectLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationRecycler = null;
    target.mLocationSearch = null;
    target.mLocationCity = null;

    view7f090365.setOnClickListener(null);
    view7f090365 = null;
  }
}
