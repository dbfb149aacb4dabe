/*
 * Lists shopping cart items in a popup, showing the price, name, count and spec, with add and
 * reduce buttons on each row. The adapter changes no quantity itself: each button tap forwards the
 * row position to the listener from the constructor. Text is set only during binding, so the count
 * shown changes only after the data is updated and the row is bound again.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.SingleShopCartBean;

public class PopCartGoodsAdapter extends BaseRecyclerAdapter<SingleShopCartBean.ShopCartListBean> {

    /**
     * Given once in the constructor and may be null; each click handler checks it before calling.
     */
    private AddReduceCartGoodsClicklistener addReduceCartGoodsClicklistener;

    public PopCartGoodsAdapter(Context mContext, AddReduceCartGoodsClicklistener addReduceCartGoodsClicklistener) {
        super(mContext, 0);
        this.addReduceCartGoodsClicklistener = addReduceCartGoodsClicklistener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new UnReadHolder(mInflater.inflate(R.layout.pop_shopping_cart_single_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SingleShopCartBean.ShopCartListBean bean, final int position) {
        UnReadHolder unReadHolder = (UnReadHolder) holder;

        // The price gets a yuan sign prefix and is shown without formatting.
        unReadHolder.tv_goods_price.setText("¥" + bean.getProduct_price());
        unReadHolder.tv_goods_name.setText(bean.getProduct_name());
        // The count is turned into text by concatenation, because setText with a bare int is read
        // as a string resource id.
        unReadHolder.tv_goods_num.setText(bean.getProduct_num() + "");
        unReadHolder.tv_goods_guige.setText(bean.getProduct_format_name());

        // Both buttons pass the position captured at bind time; a fresh listener replaces the old
        // one whenever the row is rebound.
        unReadHolder.img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addReduceCartGoodsClicklistener != null)
                    addReduceCartGoodsClicklistener.addCartGoods(position);
            }
        });

        unReadHolder.img_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addReduceCartGoodsClicklistener != null)
                    addReduceCartGoodsClicklistener.reduceCartGoods(position);
            }
        });

    }

    private class UnReadHolder extends RecyclerView.ViewHolder {

        TextView tv_goods_name, tv_goods_price, tv_goods_guige, tv_goods_num;
        ImageView img_reduce, img_add;

        private UnReadHolder(View itemView) {
            super(itemView);

            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_guige = itemView.findViewById(R.id.tv_goods_guige);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);
            img_reduce = itemView.findViewById(R.id.img_reduce);
            img_add = itemView.findViewById(R.id.img_add);
        }
    }

    /**
     * The caller implements both methods to change the quantity of the cart item at the given
     * position.
     */
    public interface AddReduceCartGoodsClicklistener {

        void addCartGoods(int position);

        void reduceCartGoods(int position);
    }
}
