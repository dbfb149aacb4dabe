/*
 * Shows balance records in a list built on the loading base adapter, using the balance type name
 * as both title and type, plus the time and amount. Rows are inflated and cached by the holder.
 * Each bind then sets all four texts from the row bean.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseLoadRecyclerAdapter;
import com.renvotor.lazybearuser.bean.RmoneyListBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class RmoneyListAda extends BaseLoadRecyclerAdapter<RmoneyListBean.RowsBean> {

    public RmoneyListAda(Context mContext) {
        // Passes only the context to the loading base adapter.
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyCourseListHolder(mInflater.inflate(R.layout.act_balance_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, RmoneyListBean.RowsBean bean, final int position) {
        MyCourseListHolder viewHolder = (MyCourseListHolder) holder;

        // The title and type both fall back to an empty string when the type name is blank.
        viewHolder.tv_title.setText(StringUtils.isBlank(bean.getBalance_type_name()) ? "" : bean.getBalance_type_name());
        viewHolder.tv_type.setText(StringUtils.isBlank(bean.getBalance_type_name()) ? "" : bean.getBalance_type_name());
        viewHolder.tv_time.setText(StringUtils.isBlank(bean.getCreate_time()) ? "" : bean.getCreate_time());
        // The amount is turned into text by concatenation, the blank test runs on that text, and
        // the same concatenation supplies the displayed value.
        viewHolder.tv_money.setText(StringUtils.isBlank("" + bean.getBalance_price()) ? "" : bean.getBalance_price() + "");

    }

    private class MyCourseListHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_type, tv_money, tv_time;

        /**
         * Caches the title, type, amount and time views once per created row.
         */
        private MyCourseListHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
