/*
 * Shows the shopping cart grouped by shop. Each CartListBean row has a shop name, a total that may
 * have a full-reduction discount taken off, and a nested list of its goods. Every bind builds a
 * fresh CartGoodsListAdapter from that shop's goods. Delete and submit taps go to the
 * CartOnclickListeren given at construction, identified only by row position.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.CartListBean;

import java.math.BigDecimal;

public class CartListAdapter extends BaseRecyclerAdapter<CartListBean> {

    /**
     * Receives the row actions. It may be null, in which case taps do nothing.
     */
    private CartOnclickListeren cartOnclickListeren;

    public CartListAdapter(Context context, CartOnclickListeren cartOnclickListeren) {
        super(context, 0);
        this.cartOnclickListeren = cartOnclickListeren;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new UnReadHolder(mInflater.inflate (R.layout.act_shopping_cart_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final CartListBean bean, final int position) {
        UnReadHolder viewholder = (UnReadHolder) holder;
        viewholder.tv_shop_name.setText(bean.getShopName());
        double price = bean.getOrderPrice();
        double mj_money = bean.getCouponAmount();
        double full_reduc_amount = bean.getFullReducAmount();

        viewholder.tv_total_price.setText("合计：" + price + "元");
        // The discount line shows only when the coupon amount and the threshold are both non-zero
        // and the order price reaches the threshold. For example, price 100 with threshold 100 and
        // coupon 10 shows the line and a total of 90.0, while price 99 hides it and keeps 99.0.
        if(mj_money == 0 || full_reduc_amount == 0 || price < full_reduc_amount){
            viewholder.tv_coupon_money.setVisibility(View.GONE);
        }else{
            viewholder.tv_coupon_money.setVisibility(View.VISIBLE);
            viewholder.tv_coupon_money.setText("已享受满减优惠(满"+full_reduc_amount+"减"+mj_money+")");
            // Doubles are printed directly, so a result such as 90.0 can appear in the total.
            price = BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(mj_money)).doubleValue();
            viewholder.tv_total_price.setText("合计：" + price + "元");
        }

        // Each bind installs a new layout manager and a new inner adapter, so the nested list
        // always reflects the current bean even when the holder is reused.
        viewholder.recycle_view.setLayoutManager(new LinearLayoutManager(mContext));
        CartGoodsListAdapter adapter = new CartGoodsListAdapter(mContext);
        adapter.addAll(bean.getShopCart());
        viewholder.recycle_view.setAdapter(adapter);
        // Both listeners pass the position the row was bound with, not the bean, so the callback
        // must look the item up in its own data.
        viewholder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cartOnclickListeren != null){
                    cartOnclickListeren.delShopCart(position);
                }
            }
        });
        viewholder.tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cartOnclickListeren != null){
                    cartOnclickListeren.goToSubmit(position);
                }
            }
        });
    }

    /**
     * Callbacks for a shop row's delete and submit buttons, each given that row's position.
     */
    public interface CartOnclickListeren{
        void delShopCart(int position);
        void goToSubmit(int postion);
    }
    private class UnReadHolder extends RecyclerView.ViewHolder {
        private TextView tv_shop_name,tv_total_price,tv_coupon_money,tv_del,tv_submit;
        private RecyclerView recycle_view;
        private UnReadHolder(View v) {
            super(v);
            recycle_view = v.findViewById(R.id.recycle_view);
            tv_shop_name = v.findViewById(R.id.tv_shop_name);
            tv_total_price = v.findViewById(R.id.tv_total_price);
            tv_coupon_money = v.findViewById(R.id.tv_coupon_money);
            tv_del = v.findViewById(R.id.tv_del);
            tv_submit = v.findViewById(R.id.tv_submit);
        }
    }

}
