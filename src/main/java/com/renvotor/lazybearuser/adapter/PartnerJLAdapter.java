/*
 * Shows each record of a partner detail list in the shared balance row layout. The title and type
 * both carry the detail name, with the time and amount beside them. Rows are inflated and cached
 * by the holder, then filled per position by onBindDefaultViewHolder; there is no click handling
 * or shared state.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.PartnerJLBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class PartnerJLAdapter extends BaseRecyclerAdapter<PartnerJLBean.RowsBean> {

    public PartnerJLAdapter(Context mContext) {
        super(mContext, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new PartnerCouponHolder(mInflater.inflate(R.layout.act_balance_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PartnerJLBean.RowsBean bean, final int position) {
        PartnerCouponHolder viewHolder = (PartnerCouponHolder) holder;

        // Each field falls back to an empty string when its bean value is blank, and every field
        // is set on each bind, so a recycled row keeps no text from an earlier record.
        viewHolder.tv_title.setText(StringUtils.isBlank(bean.getDetail_name()) ? "" : bean.getDetail_name());
        viewHolder.tv_time.setText(StringUtils.isBlank(bean.getCreate_time()) ? "" : bean.getCreate_time());

        // The type column repeats the detail name; a null name leaves it empty.
        viewHolder.tv_type.setText(StringUtils.isBlank(bean.getDetail_name()) ? "" : bean.getDetail_name());
        // The amount is shown as the bean's string, unchanged, with no currency sign or
        // formatting.
        viewHolder.tv_money.setText(StringUtils.isBlank(bean.getDetail_num()) ? "" : bean.getDetail_num());

    }

    private class PartnerCouponHolder extends RecyclerView.ViewHolder {

        TextView tv_money, tv_title, tv_type, tv_time;

        /**
         * Caches the four text views of the balance row layout once, when the row is created.
         */
        private PartnerCouponHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
