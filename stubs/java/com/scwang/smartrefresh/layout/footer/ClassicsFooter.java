// Replacement for SmartRefreshLayout 1.0 (not in any registry here): the text footer ("正在加载...") shown while a load-more runs.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView implements RefreshFooter {

    static final String LOADING = "正在加载...";

    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setText(LOADING);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        if (style != null) {
            spinnerStyle = style;
        }
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors != null && colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }
}
