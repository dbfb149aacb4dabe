/*
 * Lists shop search results. Each row shows the shop name, rating, per-person spend, likes, a
 * coupon summary and a horizontal strip of the shop's products. Each bind builds a new
 * SearchGoodsListAda and a horizontal LinearLayoutManager for the nested RecyclerView and fills it
 * from the row's product list, so the nested list is rebuilt whenever a row is rebound. The
 * context stored by the constructor feeds both nested objects.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.SearchBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class SearchAdapter extends BaseRecyclerAdapter<SearchBean.RowsBean> {

    /**
     * Holds the constructor's context for building the nested list; it shadows the inherited field
     * of the same name.
     */
    private Context mContext;

    public SearchAdapter(Context mContext) {
        super(mContext, 0);
        this.mContext = mContext;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MainLeftHolder(mInflater.inflate(R.layout.fra_home_item1, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SearchBean.RowsBean bean, final int position) {

        MainLeftHolder viewHolder = (MainLeftHolder) holder;

        viewHolder.tv_shop_name1.setText(StringUtils.isBlank(bean.getShop_name()) ? "" : bean.getShop_name());
        // A score suffix is appended after the rating number.
        viewHolder.tv_point1.setText(StringUtils.isBlank("" + bean.getRecommend_star()) ? "" : bean.getRecommend_star() + "分");
        // The per-person spend gets a separator and a yuan sign prefix only when a value is
        // present.
        viewHolder.tv_price_person1.setText(StringUtils.isBlank(bean.getConsumption_per_person()) ? "" : "| 人均¥ " + bean.getConsumption_per_person());
        viewHolder.tv_zan1.setText(StringUtils.isBlank("" + bean.getLike_num()) ? "" : bean.getLike_num() + "");

        double coupon_amount = bean.getCoupon_amount();
        double full_reduc_amount = bean.getFull_reduc_amount();

        // If either amount is zero, a placeholder is shown; for example, a threshold of 50 with a
        // coupon of 5 gives "消费满50.0返5.0", because doubles print with a decimal.
        if (coupon_amount == 0 || full_reduc_amount == 0) {
            viewHolder.tv_coupon1.setText("暂无");
        } else {
            viewHolder.tv_coupon1.setText("消费满" + full_reduc_amount + "返" + coupon_amount);
        }


        // A new nested adapter and layout manager are made on every bind rather than reused from
        // the holder.
        SearchGoodsListAda productAdater = new SearchGoodsListAda(mContext);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        viewHolder.recycle_view_main_goods1.setLayoutManager(linearLayoutManager2);
        // The products are added before the adapter is attached to the nested view.
        productAdater.addAll(bean.getProductList());
        viewHolder.recycle_view_main_goods1.setAdapter(productAdater);
    }

    private class MainLeftHolder extends RecyclerView.ViewHolder {

        TextView tv_shop_name1, tv_distance1, tv_point1, tv_price_person1, tv_zan1, tv_coupon1, tv_is_rest1;
        ImageView img_zhuanche1;
        RecyclerView recycle_view_main_goods1;

        /**
         * Looks up every view of the shop row once, including the nested product list.
         */
        private MainLeftHolder(View itemView) {
            super(itemView);

            img_zhuanche1 = itemView.findViewById(R.id.img_zhuanche1);

            tv_shop_name1 = itemView.findViewById(R.id.tv_shop_name1);
            tv_distance1 = itemView.findViewById(R.id.tv_distance1);
            tv_point1 = itemView.findViewById(R.id.tv_point1);
            tv_price_person1 = itemView.findViewById(R.id.tv_price_person1);
            tv_zan1 = itemView.findViewById(R.id.tv_zan1);
            tv_coupon1 = itemView.findViewById(R.id.tv_coupon1);
            recycle_view_main_goods1 = itemView.findViewById(R.id.recycle_view_main_goods1);

        }
    }
}
