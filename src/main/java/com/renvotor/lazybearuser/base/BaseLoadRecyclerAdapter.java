package com.renvotor.lazybearuser.base;

import android.content.Context;

/**
 * Adapter base of the paged lists; the pages are appended by the screens through addAll.
 */
public abstract class BaseLoadRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    public BaseLoadRecyclerAdapter(Context context) {
        super(context, 0);
    }
}
