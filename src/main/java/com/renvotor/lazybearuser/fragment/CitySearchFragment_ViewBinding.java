package com.renvotor.lazybearuser.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

/**
 * Binds the result list and the no-data layout of CitySearchFragment. Binding fails if either id
 * is missing.
 */
public class CitySearchFragment_ViewBinding implements Unbinder {
  private CitySearchFragment target;

  @UiThread
  public CitySearchFragment_ViewBinding(CitySearchFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_noData = null;
  }
}
