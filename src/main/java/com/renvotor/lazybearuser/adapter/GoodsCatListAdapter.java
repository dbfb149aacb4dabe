/*
 * Draws the category column of a shop's goods page: one row per ShopGoodsBean with its category
 * name, a highlight for the selected row, and collapsed rows for categories without products.
 * Selection is only the index in selectPosition, changed through setCheckPosition, which makes
 * every row rebind.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.ShopGoodsBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class GoodsCatListAdapter extends BaseRecyclerAdapter<ShopGoodsBean> {

    /**
     * -1 means no selection; in that state every row is drawn in the selected style.
     */
    private int selectPosition = -1;

    public GoodsCatListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new BankCardHolder(mInflater.inflate(R.layout.item_goods_cat_list, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ShopGoodsBean info, int position) {
        BankCardHolder hoder = (BankCardHolder) holder;
        hoder.goodsCategoryName.setText(StringUtils.isBlank(info.getProductCategoryName()) ? "" : info.getProductCategoryName());
        // Categories with a null or empty product list are collapsed rather than removed, so
        // positions still match the data list.
        if (info.getProductList() != null && info.getProductList().size() > 0) {
            setVisibility(true, holder.itemView);
        } else {
            setVisibility(false, holder.itemView);
        }
        // For example after setCheckPosition(2), row 2 is white with its line shown and rows 0, 1
        // and 3 are light grey without the line.
        if (selectPosition != -1) {
            if (selectPosition == position) {
                holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                hoder.line.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#f8f8f8"));
                hoder.line.setVisibility(View.GONE);
            }
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            hoder.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes an adapter position, and -1 returns to the no-selection look; the full rebind repaints
     * both the old and the new selected row.
     */
    public void setCheckPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Zeroing the size as well as hiding keeps the row from taking space; the visible branch has
     * to restore WRAP_CONTENT and MATCH_PARENT because a recycled holder may come back collapsed.
     */
    public void setVisibility(boolean isVisible, View holderView) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holderView.getLayoutParams();
        if (isVisible) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            holderView.setVisibility(View.VISIBLE);
        } else {
            holderView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        // Setting the params back requests a new layout, which editing the fields alone would not
        // do.
        holderView.setLayoutParams(param);
    }

    private class BankCardHolder extends RecyclerView.ViewHolder {

        TextView goodsCategoryName;
        TextView shopCartNum, line;


        private BankCardHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            goodsCategoryName = itemView.findViewById(R.id.goodsCategoryNameTV);
            shopCartNum = itemView.findViewById(R.id.shopCartNumTV);
        }
    }
}
