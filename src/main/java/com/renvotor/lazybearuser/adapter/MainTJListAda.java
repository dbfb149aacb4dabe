/*
 * Shows recommended categories, one row for each HomeTJShopBean. Each row has a title, a nested
 * vertical list of the category's shops and a more button. On every bind, a fresh
 * MainTJItemListAda fills the nested list, so that adapter binds the shop rows. A category with a
 * null or empty shop list is collapsed to zero size. Depending on the row's position, a tap on the
 * more button posts an EventBus event or calls the ShopOnClickLintener passed to the constructor.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.HomeTJShopBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainTJListAda extends BaseRecyclerAdapter<HomeTJShopBean> {

    /**
     * This listener may be null; the click handler checks it before calling it.
     */
    private ShopOnClickLintener shopOnClickLintener;

    public MainTJListAda(Context context, ShopOnClickLintener shopOnClickLintener) {
        super(context, 0);
        this.shopOnClickLintener = shopOnClickLintener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MainTJListHolder(mInflater.inflate(R.layout.fra_main_list, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeTJShopBean homeTJShopBean, final int position) {
        MainTJListHolder viewHolder = (MainTJListHolder) holder;

        // An empty category takes no space in the list, and a filled one is restored, because a
        // recycled row may have been collapsed earlier.
        if (homeTJShopBean.getShopList() != null && homeTJShopBean.getShopList().size() > 0) {
            setVisibility(true, holder.itemView);
        } else {
            setVisibility(false, holder.itemView);
        }

        // cnames is used when it is not blank. Otherwise the category name is used, or empty text
        // if that is blank too.
        String cnames = homeTJShopBean.getCnames();
        if (StringUtils.isBlank(cnames)) {
            viewHolder.shopName.setText(StringUtils.isBlank(homeTJShopBean.getCategoryname()) ? "" : homeTJShopBean.getCategoryname());//类别名
        } else {
            viewHolder.shopName.setText(cnames);
        }
        List<HomeTJShopBean.ShopListBean> shopList = homeTJShopBean.getShopList();
        if (shopList != null && shopList.size() > 0) {
            MainTJItemListAda homeShopAda = new MainTJItemListAda(mContext);
            viewHolder.recycle_view_shop.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.recycle_view_shop.setVisibility(View.VISIBLE);
            homeShopAda.addAll(homeTJShopBean.getShopList());
            viewHolder.recycle_view_shop.setAdapter(homeShopAda);
        } else {
            viewHolder.recycle_view_shop.setVisibility(View.GONE);
        }

        viewHolder.img_tj_more.setOnClickListener(new View.OnClickListener() {//店铺更多点击
            @Override
            public void onClick(View v) {
                // The first two rows post fixed events with codes 1 and 2. Later rows go to the
                // listener. position is the value captured when the row was bound.
                if (position == 0) {
                    EventBus.getDefault().post(new OrderFinishBus("1", ""));
                } else if (position == 1) {
                    EventBus.getDefault().post(new OrderFinishBus("2", ""));
                } else {
                    if(shopOnClickLintener!=null){
                        shopOnClickLintener.enterShopMore(position);
                    }
                }
            }
        });
    }



    /**
     * Collapses or restores a row by setting both its visibility and its size. Hidden rows get 0
     * by 0 params, and visible rows match the parent's width and wrap their height. The params are
     * written back with setLayoutParams so the change takes effect. The cast needs the row to
     * carry RecyclerView.LayoutParams.
     */
    public void setVisibility(boolean itemVisibility, View singleItem) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) singleItem.getLayoutParams();
        if (itemVisibility) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            singleItem.setVisibility(View.VISIBLE);
        } else {
            singleItem.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        singleItem.setLayoutParams(param);
    }


    private class MainTJListHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_item;
        RecyclerView recycle_view_shop;
        TextView shopName;
        ImageView img_tj_more;

        private MainTJListHolder(View itemView) {
            super(itemView);

            ll_item = itemView.findViewById(R.id.ll_item);
            recycle_view_shop = itemView.findViewById(R.id.recycle_view_shop);
            shopName = itemView.findViewById(R.id.tv_shop_name);
            img_tj_more = itemView.findViewById(R.id.img_tj_more);
        }

    }

    /**
     * The listener is called with the row position when the more button is tapped on any row after
     * the first two.
     */
    public interface ShopOnClickLintener {
        void enterShopMore(int position);
    }
}
