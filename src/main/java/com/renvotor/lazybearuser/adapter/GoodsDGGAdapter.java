/*
 * Shows the format options of a goods item as text tags, one per ShopProductFormatListBean,
 * styling each by whether its bean is marked selected.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseLoadRecyclerAdapter;
import com.renvotor.lazybearuser.bean.GoodsDetailBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class GoodsDGGAdapter extends BaseLoadRecyclerAdapter<GoodsDetailBean.ShopProductFormatListBean> {
    public GoodsDGGAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HotHouseVH(mInflater.inflate(R.layout.dialog_goods_guige_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, GoodsDetailBean.ShopProductFormatListBean bean, int position) {
        HotHouseVH vh = (HotHouseVH) holder;

        vh.tv_guige.setText(StringUtils.isBlank("" + bean.getProductFormatName()) ? "" : bean.getProductFormatName());

        // The adapter only reads isSelect: selected options get shape_round_yellow16 and black
        // text, the rest shape_round_grayf816 and grey text, so changing a selection takes
        // updating the beans and rebinding.
        vh.tv_guige.setBackgroundResource(bean.isSelect() ? R.drawable.shape_round_yellow16 : R.drawable.shape_round_grayf816);

        vh.tv_guige.setTextColor(bean.isSelect() ? Color.parseColor("#000000") : Color.parseColor("#747474"));
    }


    private class HotHouseVH extends RecyclerView.ViewHolder {
        TextView tv_guige;

        public HotHouseVH(View itemView) {
            super(itemView);
            tv_guige = itemView.findViewById(R.id.tv_guige);
        }
    }

}
