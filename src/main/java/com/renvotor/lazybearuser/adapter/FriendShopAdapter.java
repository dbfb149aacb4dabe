/*
 * Lists friends' shops, one FriendShopBean per row with the owner's name, the shop name, city and
 * category, and the shop's first picture cropped and transformed. The whole row is the click
 * target, and a tap passes its position to the FriendShopClick from the constructor when that is
 * not null.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseLoadRecyclerAdapter;
import com.renvotor.lazybearuser.bean.FriendShopBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.view.GlideRoundTransform;

import java.util.List;

public class FriendShopAdapter extends BaseLoadRecyclerAdapter<FriendShopBean> {

    private FriendShopClick friendShopClick;

    public FriendShopAdapter(Context context, FriendShopClick friendShopClick) {
        super(context);
        this.friendShopClick = friendShopClick;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new FriendShopVH(mInflater.inflate(R.layout.act_shop_friend_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final FriendShopBean info, final int position) {
        FriendShopVH vh = (FriendShopVH) holder;
        // The owner's name gets a fixed suffix; a blank name leaves the label empty instead of
        // showing the suffix alone.
        vh.tv_user_name.setText(StringUtils.isBlank(info.getName()) ? "" : info.getName() + "的店");
        vh.tv_shop_name.setText(StringUtils.isBlank("" + info.getShopName()) ? "" : info.getShopName());
        // City and category each become empty when blank and are always joined by two spaces, so
        // with both blank the label holds only those two spaces.
        String shopCity = StringUtils.isBlank(info.getShopCity()) ? "" : info.getShopCity();
        String categoryName = StringUtils.isBlank(info.getCategoryName()) ? "" : info.getCategoryName();
        vh.tv_city_cat.setText(shopCity + "  " + categoryName);
        // Only the first of the shop's picture paths is shown.
        List<String> photoList = StringUtils.StringToList(info.getShopImg());
        if (photoList != null && photoList.size() != 0) {
            // CenterCrop runs first and GlideRoundTransform, given 5, second, so the second
            // transform works on the already cropped bitmap.
            Glide.with(mContext).load("https://images.example/slakoth_img/" + photoList.get(0))
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 5)})
                    .error(R.mipmap.default_logo)
                    .into(vh.img_shop);
        } else {
            // Cancels any load still bound to this recycled ImageView before the logo is set, so a
            // late result cannot replace it.
            Glide.clear(vh.img_shop);
            vh.img_shop.setImageResource(R.mipmap.default_logo);
        }

        // The listener sits on itemView, so a tap anywhere in the row counts, and it is replaced
        // on every bind.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (friendShopClick != null) {
                    friendShopClick.gotoFriendShop(position);
                }
            }
        });
    }

    private class FriendShopVH extends RecyclerView.ViewHolder {
        ImageView img_shop;
        TextView tv_user_name, tv_shop_name, tv_city_cat;


        public FriendShopVH(View itemView) {
            super(itemView);
            img_shop = itemView.findViewById(R.id.img_shop);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
            tv_city_cat = itemView.findViewById(R.id.tv_city_cat);

        }
    }

    /**
     * Called with the tapped row's position; the receiver decides where to navigate.
     */
    public interface FriendShopClick {
        void gotoFriendShop(int position);
    }

}
