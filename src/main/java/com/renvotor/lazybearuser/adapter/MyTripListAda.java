/*
 * Binds trip records into a list. Each TripListBean.RowsBean row shows the appointment time, the
 * start and end positions and the route price. The class overrides the create and bind hooks of
 * BaseLoadRecyclerAdapter and uses the fra_trip_list_item layout.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseLoadRecyclerAdapter;
import com.renvotor.lazybearuser.bean.TripListBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class MyTripListAda extends BaseLoadRecyclerAdapter<TripListBean.RowsBean> {

    public MyTripListAda(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not used.
        return new MyOrdersListHolder(mInflater.inflate(R.layout.fra_trip_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TripListBean.RowsBean rowsBean, int position) {
        MyOrdersListHolder viewHolder = (MyOrdersListHolder) holder;
        // Blank text fields give empty text, so a recycled row does not keep the values of an
        // earlier trip.
        viewHolder.tv_time.setText(StringUtils.isBlank(rowsBean.getAppoint_time()) ? "" : rowsBean.getAppoint_time());
        viewHolder.tv_begin_place.setText(StringUtils.isBlank(rowsBean.getStart_position()) ? "" : rowsBean.getStart_position());
        viewHolder.tv_end_place.setText(StringUtils.isBlank(rowsBean.getEnd_position()) ? "" : rowsBean.getEnd_position());
        // The price gets the suffix 元, so a price of 30 shows as 30元. Whether it is shown depends
        // on the order state below.
        viewHolder.tv_order_price.setText(StringUtils.isBlank(rowsBean.getRoute_price()+"")?"":rowsBean.getRoute_price()+"元");

        // State 0 hides the price; every other state shows it.
        int order_state = rowsBean.getOrder_state();
        // Both visible branches are needed: a recycled row that last showed a state 0 order has
        // its price hidden and must get it back.
        if(order_state==0){
            viewHolder.tv_order_price.setVisibility(View.GONE);
        }else if(order_state==1){
            viewHolder.tv_order_price.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_order_price.setVisibility(View.VISIBLE);
        }

    }

    public interface OnclickReceipt {
        void receipt(int position);
    }

    /**
     * Caches the four text views of a trip row.
     */
    private class MyOrdersListHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_begin_place;
        TextView tv_end_place;
        TextView tv_order_price;

        private MyOrdersListHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_begin_place = itemView.findViewById(R.id.tv_begin_place);
            tv_end_place = itemView.findViewById(R.id.tv_end_place);
            tv_order_price = itemView.findViewById(R.id.tv_order_price);

        }
    }
}
