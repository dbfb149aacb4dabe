package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

/**
 * Wires a SettingAct to its layout: it stores the title and version TextViews in the activity's
 * fields. It also attaches a debouncing click listener to each of eight views, and every listener
 * forwards to the activity's single onClick, which tells them apart by ID. Each clickable view is
 * also kept in a field so unbind can detach its listener. unbind clears the activity's fields and
 * all eight listeners, and throws if called again.
 */
public class SettingAct_ViewBinding implements Unbinder {
  private SettingAct target;

  /**
   * One field per clickable view, in the same order as the listener setup below; each exists only
   * so unbind can reach that view.
   */
  private View view7f090156;

  private View view7f090391;

  private View view7f090158;

  private View view7f090181;

  private View view7f090183;

  private View view7f0903a4;

  private View view7f09042e;

  private View view7f090432;

  @UiThread
  public SettingAct_ViewBinding(SettingAct target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // A missing ID throws at bind time, and the description string naming onClick points to the
    // failing binding.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090156 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on, say, the
    // exit view runs the logout branch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onClick'");
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onClick'");
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tx_pwd, "method 'onClick'");
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    view7f090432 = view;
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
    SettingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of touching
    // fields already set to null.
    this.target = null;

    target.sameTopTitle = null;
    target.tv_version = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener classes.
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
  }
}
