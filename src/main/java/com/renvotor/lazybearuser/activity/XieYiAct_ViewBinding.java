/*
 * Extends the base web view binding. The parent constructor binds the base class's views first,
 * then this class binds the title text and the back area's click handler. unbind clears this
 * class's field and listener, calls the parent's unbind, and throws if the bindings were already
 * cleared.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.WebViewActivity_ViewBinding;

public class XieYiAct_ViewBinding extends WebViewActivity_ViewBinding {
  private XieYiAct target;

  /**
   * The back area has no field, so this reference exists only so that unbind can remove its
   * listener.
   */
  private View llBackView;

  @UiThread
  public XieYiAct_ViewBinding(XieYiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieYiAct_ViewBinding(final XieYiAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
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
  public void unbind() {
    XieYiAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    // The parent's cleanup runs last, after this class has released its own view references.
    super.unbind();
  }
}
