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

/**
 * Binds BankCardListAct's view fields to views in its layout and routes its clicks to its click method.
 */
public class BankCardListAct_ViewBinding implements Unbinder {
  private BankCardListAct target;

  private View llBackView;
  private View tvAddBankcView;

  @UiThread
  public BankCardListAct_ViewBinding(BankCardListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListAct_ViewBinding(final BankCardListAct target, View source) {
    this.target = target;

    View view;
    target.mOrderRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mOrderRecycler'", RecyclerView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.sameRightTitle = Utils.findRequiredViewAsType(source, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bankc, "method 'onClick'");
    tvAddBankcView = view;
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
    BankCardListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderRecycler = null;
    target.ll_noData = null;
    target.sameTopTitle = null;
    target.sameRightTitle = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAddBankcView.setOnClickListener(null);
    tvAddBankcView = null;
  }
}
