// Replacement for SmartRefreshLayout 1.0 (not in any registry here): the view shown at the top while a refresh runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** The layout's primary colours (background first), as set by setPrimaryColorsId. */
    void setPrimaryColors(int... colors);
}
