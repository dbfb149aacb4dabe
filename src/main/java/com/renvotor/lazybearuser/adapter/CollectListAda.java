/*
 * Lists collected products with their name, category and first image, plus an icon that asks to
 * cancel the collection. The base adapter owns the rows and calls the create and bind hooks.
 * Cancel taps go to the CancelCollectClick passed to the constructor, identified only by position.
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
import com.renvotor.lazybearuser.bean.CollectBean;
import com.renvotor.lazybearuser.utils.StringUtils;

import java.util.List;

public class CollectListAda extends BaseLoadRecyclerAdapter<CollectBean.RowsBean> {

    /**
     * Receives cancel requests. It may be null, in which case the icon does nothing.
     */
    private CancelCollectClick cancelCollectClick;

    public CollectListAda(Context context, CancelCollectClick cancelCollectClick) {
        super(context);
        this.cancelCollectClick = cancelCollectClick;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyOrdersListHolder(mInflater.inflate (R.layout.fra_collect_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CollectBean.RowsBean bean, final int position) {
        MyOrdersListHolder viewholder = (MyOrdersListHolder) holder;
        viewholder.tv_name.setText(StringUtils.isBlank(bean.getProduct_name()) ? "" : bean.getProduct_name());
        viewholder.tv_des.setText(StringUtils.isBlank(bean.getProduct_category_name()) ? "" : bean.getProduct_category_name());
        String url =bean.getImg_url();
        // StringUtils.StringToList turns the image field into a list of names. Only the first name
        // is loaded, appended to a fixed image base path, with the default logo shown if the load
        // fails.
        List<String> list = StringUtils.StringToList(url);
        // With no image the default logo is shown, so a recycled row does not keep the previous
        // item's picture.
        if(list != null && list.size() != 0) {
            Glide.with(mContext)
                    .load("https://img.example/slakoth_img/" + list.get(0))
                    .error(R.mipmap.default_logo)
                    .into(viewholder.img_shop_goods);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.default_logo)
                    .into(viewholder.img_shop_goods);
        }
        // The listener is replaced on every bind and reports the position this row was bound with.
        // The callback must find the item and refresh the list itself.
        viewholder.img_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelCollectClick != null){
                    cancelCollectClick.cancelCollect(position);
                }
            }
        });

    }

    /**
     * Callback for the collect icon, given the position of the tapped row.
     */
    public interface CancelCollectClick{
        void cancelCollect(int position);
    }
    private class MyOrdersListHolder extends RecyclerView.ViewHolder {
        ImageView img_shop_goods,img_shoucang;
        TextView tv_name,tv_des;

        private MyOrdersListHolder(View v) {
            super(v);
            img_shop_goods = v.findViewById(R.id.img_shop_goods);
            img_shoucang = v.findViewById(R.id.img_shoucang);
            tv_name = v.findViewById(R.id.tv_name);
            tv_des = v.findViewById(R.id.tv_des);
        }
    }

}
