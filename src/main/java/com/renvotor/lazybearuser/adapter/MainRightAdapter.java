/*
 * Lists ShopInfoTypeBean category names as RecyclerView rows built from activity_main_left_item,
 * with the row icon always hidden. The type passed to the constructor selects a mode. With type 1,
 * bind collapses the rows at positions 0 and 1 through setVisibility and restores every other row.
 * With any other type, bind leaves each row's visibility and size as they were.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.ShopInfoTypeBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class MainRightAdapter extends BaseRecyclerAdapter<ShopInfoTypeBean> {

    /**
     * Set once in the constructor; only the value 1 changes how rows are bound.
     */
    private int type;

    public MainRightAdapter(Context context, int type) {
        super(context, 0);
        // Assigns the inherited mContext field directly to the given context.
        mContext = context;
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MainLeftHolder(mInflater.inflate(R.layout.activity_main_left_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ShopInfoTypeBean model, int position) {
        MainLeftHolder holder1 = (MainLeftHolder) holder;

        // type 1 hides the first two rows
        if (type == 1) {
            // Every position is set explicitly, one way or the other. Because rows are recycled, a
            // holder collapsed at position 0 or 1 is therefore restored when reused at position 2
            // or later.
            if (position == 0 || position == 1) {
                setVisibility(false, holder.itemView);
            } else {
                setVisibility(true, holder.itemView);
            }
        }

        holder1.tv_name.setText(StringUtils.isBlank(model.getCategory_name()) ? "" : model.getCategory_name());
        // The icon view is hidden on every bind, so only the name is shown.
        holder1.img_icon.setVisibility(View.GONE);


    }

    /**
     * Hiding applies both GONE and a 0x0 size; showing restores VISIBLE with full width and
     * wrapped height. The cast requires RecyclerView.LayoutParams, which item views inflated
     * against the RecyclerView parent carry.
     */
    public void setVisibility(boolean isShow, View view) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isShow) {
            param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            param.width = LinearLayout.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        // Passing the params back through setLayoutParams makes the changed size take effect on
        // the next layout pass.
        view.setLayoutParams(param);
    }


    private class MainLeftHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView tv_name;

        private MainLeftHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

}
