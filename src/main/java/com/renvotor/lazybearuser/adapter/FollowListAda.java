/*
 * Lists the shops the user collects, one FollowBean.RowsBean per row with shop name, city and
 * category, and the first shop picture. Tapping the collect icon changes nothing here: it passes
 * the row position to the CancelCollectClick from the constructor, when that is not null.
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
import com.renvotor.lazybearuser.base.BaseLoadRecyclerAdapter;
import com.renvotor.lazybearuser.bean.FollowBean;
import com.renvotor.lazybearuser.utils.StringUtils;

import java.util.List;

public class FollowListAda extends BaseLoadRecyclerAdapter<FollowBean.RowsBean> {

    /**
     * Receiver for taps on the collect icon; null makes the icon inert.
     */
    private CancelCollectClick cancelCollectClick;

    public FollowListAda(Context context, CancelCollectClick cancelCollectClick) {
        super(context);
        this.cancelCollectClick = cancelCollectClick;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyOrdersListHolder(mInflater.inflate(R.layout.fra_collect_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final FollowBean.RowsBean goodsInfo, final int position) {
        final MyOrdersListHolder myHoder = (MyOrdersListHolder) holder;
        myHoder.tv_name.setText(!StringUtils.isBlank(goodsInfo.getShop_name()) ? goodsInfo.getShop_name() : "");
        // The description depends on a non-blank category: a null city then becomes empty text, so
        // a null city and category "Cafe" shows two spaces then "Cafe"; with a blank category the
        // line is empty even if a city is set.
        myHoder.tv_des.setText(!StringUtils.isBlank(goodsInfo.getCategory_name()) ? (goodsInfo.getShop_city() != null ? goodsInfo.getShop_city() : "") + "  " + goodsInfo.getCategory_name() : "");
        // shop_img may hold several paths; only the first one is loaded.
        List<String> photoList = StringUtils.StringToList(goodsInfo.getShop_img());
        // With no paths any pending load is cleared and the default logo is shown, so a recycled
        // holder does not keep an earlier row's picture.
        if (photoList != null && photoList.size() != 0) {
            Glide.with(mContext).load("https://images.example/slakoth_img/" + photoList.get(0)).
                    error(R.mipmap.default_logo)
                    .into(myHoder.img_shop_goods);
        } else {
            Glide.clear(myHoder.img_shop_goods);
            myHoder.img_shop_goods.setImageResource(R.mipmap.default_logo);
        }

        // Set again on each bind so the callback gets this row's bind-time position, not that of
        // the row the holder showed before.
        myHoder.img_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelCollectClick != null) {
                    cancelCollectClick.cancelCollect(position);
                }
            }
        });

    }


    private class MyOrdersListHolder extends RecyclerView.ViewHolder {

        ImageView img_shop_goods, img_shoucang;
        TextView tv_name;
        TextView tv_des;


        private MyOrdersListHolder(View itemView) {
            super(itemView);
            img_shop_goods = itemView.findViewById(R.id.img_shop_goods);
            img_shoucang = itemView.findViewById(R.id.img_shoucang);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_des = itemView.findViewById(R.id.tv_des);
        }
    }

    /**
     * Implemented by the screen owning the list; it gets only the position.
     */
    public interface CancelCollectClick {

        void cancelCollect(int position);

    }
}
