// Replacement for SmartRefreshLayout 1.0 (not in any registry here): how a header or footer moves; kept by the footer, the replacement shows it in place either way.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
