/*
 * Lists the goods inside one shop's cart entry, showing name, price, quantity, format name and a
 * picture. CartListAdapter creates and fills one of these for each shop row, and each ShopCartBean
 * becomes one act_shopping_cart_item1 row.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.CartListBean;
import com.renvotor.lazybearuser.utils.StringUtils;

import java.util.List;

public class CartGoodsListAdapter extends BaseRecyclerAdapter<CartListBean.ShopCartBean> {


    public CartGoodsListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new UnReadHolder(mInflater.inflate (R.layout.act_shopping_cart_item1, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final CartListBean.ShopCartBean bean, final int position) {
        UnReadHolder viewholder = (UnReadHolder) holder;
        viewholder.tv_goods_name.setText(bean.getProduct_name());
        // Price and quantity get fixed prefixes; for example, a price of 12.5 and a quantity of 3
        // show as "¥：12.5" and "x 3".
        viewholder.tv_goods_price.setText("¥：" + bean.getProduct_price());
        viewholder.tv_goods_num.setText("x " + bean.getProduct_num());
        viewholder.tv_goods_guige.setText(bean.getProduct_format_name());
        String url =bean.getImg_url();
        // StringUtils.StringToList turns the image field into a list, and only its first entry is
        // loaded, appended to a fixed image base path; a failed load falls back to the default
        // logo. A blank field sets the default logo directly, so a reused row does not keep the
        // previous picture.
        if(!StringUtils.isBlank(url)){
            List<String> list = StringUtils.StringToList(url);
            Glide.with(mContext).
                    load("https://img.example/slakoth_img/" + list.get(0))
                    .error(R.mipmap.default_logo)
                    .into(viewholder.img_goods);
        }else{
            viewholder.img_goods.setImageResource(R.mipmap.default_logo);
        }
    }

    private class UnReadHolder extends RecyclerView.ViewHolder {
        ImageView img_goods;
        TextView tv_goods_name,tv_goods_guige,tv_goods_num,tv_goods_price;

        private UnReadHolder(View v) {
            super(v);
            img_goods = v.findViewById(R.id.img_goods);
            tv_goods_name = v.findViewById(R.id.tv_goods_name);
            tv_goods_guige = v.findViewById(R.id.tv_goods_guige);
            tv_goods_price = v.findViewById(R.id.tv_goods_price);
            tv_goods_num = v.findViewById(R.id.tv_goods_num);
        }

    }

}
