/*
 * Shows a product's format options as chips for a selection dialog. Each GoodsGuigeBean supplies a
 * name and a selected flag.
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
import com.renvotor.lazybearuser.bean.GoodsGuigeBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class DialogGoodsGGAdapter extends BaseLoadRecyclerAdapter<GoodsGuigeBean> {

    public DialogGoodsGGAdapter(Context activity) {
        super(activity);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HotHouseVH(mInflater.inflate( R.layout.dialog_goods_guige_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, GoodsGuigeBean bean, int position) {

        HotHouseVH viewholder = (HotHouseVH) holder;
        viewholder.tv_guige.setText(StringUtils.isBlank(""+bean.getProductFormatName()) ? "" : bean.getProductFormatName());

        // The chip's look follows the bean's isSelect flag: yellow background with black text when
        // selected, gray background with gray text otherwise. The adapter only reads the flag, so
        // a change shows only once the row is bound again.
        viewholder.tv_guige.setBackgroundResource(bean.isSelect() ? R.drawable.shape_round_yellow16 :R.drawable.shape_round_grayf816);
        viewholder.tv_guige.setTextColor(bean.isSelect() ? Color.parseColor("#000000") : Color.parseColor("#747474"));
    }

    /**
     * Holds the single text view used as the chip.
     */
    private class HotHouseVH extends RecyclerView.ViewHolder {
        TextView tv_guige;

        public HotHouseVH(View view) {
            super(view);
            tv_guige = view.findViewById(R.id.tv_guige);
        }
    }
}
