/*
 * Binds EvaluateAct's annotated fields to views under a root view and sends taps on the publish
 * title, the anonymity icon and the back row to the activity's single onClick, which tells them
 * apart by view id. unbind clears the fields and detaches all three listeners. The one-argument
 * constructor starts the lookup at the window decor view, so the content view must already be set.
 * A missing id, or a view of the wrong type, throws an exception that quotes the field or method
 * name.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;

public class EvaluateAct_ViewBinding implements Unbinder {
  private EvaluateAct target;

  /**
   * The three clickable views are kept here because unbind must detach each listener, and the back
   * row has no field on the activity.
   */
  private View sameRightTitleView;

  private View imgNimingView;

  private View llBackView;

  @UiThread
  public EvaluateAct_ViewBinding(EvaluateAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateAct_ViewBinding(final EvaluateAct target, View source) {
    this.target = target;

    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view is both a bound field
    // and a click source.
    View view = Utils.findRequiredView(source, R.id.same_right_title, "field 'sameRightTitle' and method 'onClick'");
    target.sameRightTitle = Utils.castView(view, R.id.same_right_title, "field 'sameRightTitle'", TextView.class);
    sameRightTitleView = view;
    // Debounced, so a quick double tap on publish is handled once and does not start a second
    // upload chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_evaluate_star = Utils.findRequiredViewAsType(source, R.id.user_evaluate_star, "field 'user_evaluate_star'", RatingBar.class);
    target.edit_evaluate = Utils.findRequiredViewAsType(source, R.id.edit_evaluate, "field 'edit_evaluate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_niming, "field 'img_niming' and method 'onClick'");
    target.img_niming = Utils.castView(view, R.id.img_niming, "field 'img_niming'", ImageView.class);
    imgNimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridViewPic = Utils.findRequiredViewAsType(source, R.id.gridView_pic, "field 'gridViewPic'", GridView.class);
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
    EvaluateAct target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.sameRightTitle = null;
    target.user_evaluate_star = null;
    target.edit_evaluate = null;
    target.img_niming = null;
    target.gridViewPic = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    sameRightTitleView.setOnClickListener(null);
    sameRightTitleView = null;
    imgNimingView.setOnClickListener(null);
    imgNimingView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
