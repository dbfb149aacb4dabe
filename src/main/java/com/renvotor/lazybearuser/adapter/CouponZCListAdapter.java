/*
 * Produces act_coupon_zclist_item rows for a list of strings. Each row is inflated as laid out,
 * and its bind step writes nothing from the string into it.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;

public class CouponZCListAdapter extends BaseRecyclerAdapter<String> {


    public CouponZCListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new UnReadHolder(mInflater.inflate (R.layout.act_coupon_zclist_item, parent, false));
    }

    /**
     * Only the cast to the holder happens here, so every row looks the same whatever string it
     * holds.
     */
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final String bean, final int position) {
        UnReadHolder viewholder = (UnReadHolder) holder;

    }

    private class UnReadHolder extends RecyclerView.ViewHolder {
        TextView tv_price,tv_type,tv_coupon_money;

        private UnReadHolder(View v) {
            super(v);
        }
    }

}
