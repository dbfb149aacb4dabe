/*
 * Shows balance-history rows. Each RowsBean's title, time, amount and order code go into one
 * act_balance_list_item row, and a text label is picked from its detail type. The base adapter
 * holds the data and calls the create and bind hooks, so this class only maps one bean onto the
 * holder's five text views.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseLoadRecyclerAdapter;
import com.renvotor.lazybearuser.bean.BalanceListBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class BalanceListAda extends BaseLoadRecyclerAdapter<BalanceListBean.RowsBean> {


    public BalanceListAda(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyCourseListHolder(mInflater.inflate (R.layout.act_balance_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final BalanceListBean.RowsBean bean, final int position) {
        MyCourseListHolder viewholder = (MyCourseListHolder) holder;
        // A null or blank title shows as an empty title.
        viewholder.tv_title.setText(StringUtils.isBlank(bean.getDetail_title()) ? "" : bean.getDetail_title());
        viewholder.tv_time.setText(StringUtils.isBlank(bean.getCreate_time()) ? "" : bean.getCreate_time());
        // Detail types 0, 1 and 2 each get their own fixed label. For example, a bean with detail
        // type 2 shows "订单支出".
        if(bean.getDetail_type() == 0){
            viewholder.tv_type.setText("收入");
        }else if(bean.getDetail_type() == 1){
            viewholder.tv_type.setText("小金库提现");
        }else if(bean.getDetail_type() == 2){
            viewholder.tv_type.setText("订单支出");
        }
        viewholder.tv_money.setText(StringUtils.isBlank(bean.getBalance_price()) ? "" : bean.getBalance_price());
        String order_no = bean.getOrder_code();
        // A blank order code hides the order-number view so the row collapses. Otherwise the view
        // is made visible again, because holders are reused and an earlier bind may have hidden
        // it.
        if(StringUtils.isBlank(order_no)){
            viewholder.tv_order_no.setVisibility(View.GONE);
        }else{
            viewholder.tv_order_no.setVisibility(View.VISIBLE);
            viewholder.tv_order_no.setText("订单号：" + order_no);
        }
    }

    /**
     * Looks up the row's text views once when the holder is created, so each bind only sets text
     * and visibility.
     */
    private class MyCourseListHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_type,tv_money ,tv_time,tv_order_no;
        private MyCourseListHolder(View v) {
            super(v);
            tv_title = v.findViewById(R.id.tv_title);
            tv_type = v.findViewById(R.id.tv_type);
            tv_money = v.findViewById(R.id.tv_money);
            tv_time  = v.findViewById(R.id.tv_time);
            tv_order_no  = v.findViewById(R.id.tv_order_no);
        }
    }

}
