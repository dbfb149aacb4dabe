/*
 * Shows one recommended shop per row and picks one of three layouts by the shop's styles value.
 * All three layouts sit inside the same inflated row, and each branch of the bind fills its own
 * group of views and hides the other two. Style 1 is a shop card with one image. Style 2 adds a
 * three-column grid of the shop's products. Style 3 shows a logo, a large picture and the product
 * grid. A tap on a row does not call a listener; it posts an event with the shop id on the default
 * EventBus.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.HomeTJShopBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.view.GlideRoundTransform;
import com.renvotor.lazybearuser.view.GridSpacingItemDecoration;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Items are HomeTJShopBean.ShopListBean entries. The view type is not used, because one layout
 * holds all three styles and visibility switches between them.
 */
public class MainTJItemListAda extends BaseRecyclerAdapter<HomeTJShopBean.ShopListBean> {

    public MainTJItemListAda(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, which holds the sections for all styles.
        // attachToRoot is false so that the RecyclerView adds the view itself.
        return new MainTJItemListHolder(mInflater.inflate(R.layout.fra_main_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final HomeTJShopBean.ShopListBean shopListBean, int position) {
        // The cast holds because onCreateDefaultViewHolder only ever builds MainTJItemListHolder.
        MainTJItemListHolder viewHolder = (MainTJItemListHolder) holder;
        int styles = shopListBean.getStyles();
        // Each branch sets the visibility of all three sections, because a recycled holder may
        // still show the section of the shop it was last bound to.
        if (styles == 1) {
            viewHolder.ll_recycle_view0.setVisibility(View.VISIBLE);
            viewHolder.ll_recycle_view1.setVisibility(View.GONE);
            viewHolder.ll_recycle_view2.setVisibility(View.GONE);
            viewHolder.shopName.setText(StringUtils.isBlank(shopListBean.getShop_name()) ? "" : shopListBean.getShop_name());
            // A positive owner_coupons count shows the badge. Both branches set visibility so that
            // a recycled row does not keep another shop's badge.
            if(shopListBean.getOwner_coupons()>0){
                viewHolder.img_zhuanche.setVisibility(View.VISIBLE);
            }else{
                viewHolder.img_zhuanche.setVisibility(View.GONE);
            }
            double distance = shopListBean.getDistance();//距离
            // Distances up to 1000 are shown in metres as the raw double, so 850 shows as 850.0m.
            // Larger values are divided by 1000 and formatted to two decimals, so 1534 shows as
            // 1.53km.
            if (distance <= 1000) {
                viewHolder.tv_distance.setText(distance + "m");
            } else {
                viewHolder.tv_distance.setText(String.format("%.2f", distance / 1000) + "km");
            }
            // The rating text gets the suffix 分, so a rating of 4.5 shows as 4.5分. The like count
            // is shown as plain text.
            viewHolder.tv_point.setText(StringUtils.isBlank(shopListBean.getRecommend_star() + "") ? "" : shopListBean.getRecommend_star() + "分");//分数
            // Per-person spending gets a leading bar and currency sign. A blank value gives empty
            // text, so the bar is never shown alone.
            viewHolder.tv_price_person.setText(StringUtils.isBlank(shopListBean.getConsumption_per_person()) ? "" : "| 人均¥ " + shopListBean.getConsumption_per_person());//人均
            viewHolder.tv_zan.setText(StringUtils.isBlank(shopListBean.getLike_num() + "") ? "" : shopListBean.getLike_num() + "");//点赞数
            double coupon_amount = shopListBean.getCoupon_amount();//优惠券金额
            double full_reduc_amount = shopListBean.getFull_reduc_amount();//优惠券使用金额
            // The coupon line needs both amounts. If either one is exactly 0, the placeholder 暂无
            // is shown. Otherwise both are printed as doubles, so a threshold of 100 and a
            // discount of 20 give 消费满100.0减20.0.
            if (coupon_amount == 0 || full_reduc_amount == 0) {
                viewHolder.tv_coupon.setText("暂无");
            } else {
                viewHolder.tv_coupon.setText("消费满" + full_reduc_amount + "减" + coupon_amount);
            }
            String shop_img = shopListBean.getShop_img();
            // A blank image field skips Glide and sets the default logo directly. Otherwise only
            // the first entry that StringToList returns is loaded, center-cropped and then
            // rounded, and the default logo is shown if the load fails.
            if (!StringUtils.isBlank(shop_img)) {
                Glide.with(mContext).load("https://images.example/slakoth_img/" + StringUtils.StringToList(shop_img).get(0))
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                        .error(R.mipmap.default_logo).into(viewHolder.img_shop);
            } else {
                viewHolder.img_shop.setImageResource(R.mipmap.default_logo);
            }
        } else if (styles == 2) {
            viewHolder.ll_recycle_view0.setVisibility(View.GONE);
            viewHolder.ll_recycle_view1.setVisibility(View.VISIBLE);
            viewHolder.ll_recycle_view2.setVisibility(View.GONE);
            viewHolder.shopName1.setText(StringUtils.isBlank(shopListBean.getShop_name()) ? "" : shopListBean.getShop_name());
            if(shopListBean.getOwner_coupons()>0){
                viewHolder.img_zhuanche1.setVisibility(View.VISIBLE);
            }else{
                viewHolder.img_zhuanche1.setVisibility(View.GONE);
            }
            // Distance, rating, spending and coupon follow the same rules as style 1, but write to
            // the views with suffix 1.
            double distance = shopListBean.getDistance();//距离
            if (distance <= 1000) {
                viewHolder.tv_distance1.setText(distance + "m");
            } else {
                viewHolder.tv_distance1.setText(String.format("%.2f", distance / 1000) + "km");
            }
            viewHolder.tv_point1.setText(StringUtils.isBlank(shopListBean.getRecommend_star() + "") ? "" : shopListBean.getRecommend_star() + "分");//分数
            viewHolder.tv_price_person1.setText(StringUtils.isBlank(shopListBean.getConsumption_per_person()) ? "" : "| 人均¥ " + shopListBean.getConsumption_per_person());//人均
            viewHolder.tv_zan1.setText(StringUtils.isBlank(shopListBean.getLike_num() + "") ? "" : shopListBean.getLike_num() + "");//点赞数
            double coupon_amount = shopListBean.getCoupon_amount();//优惠券金额
            double full_reduc_amount = shopListBean.getFull_reduc_amount();//优惠券使用金额
            if (coupon_amount == 0 || full_reduc_amount == 0) {
                viewHolder.tv_coupon1.setText("暂无");
            } else {
                viewHolder.tv_coupon1.setText("消费满" + full_reduc_amount + "减" + coupon_amount);
            }
            // A new goods adapter and layout manager are created on every bind, so the nested grid
            // shows only the products of the shop bound now.
            MainTJItemGoodsListAda goodsAda = new MainTJItemGoodsListAda(mContext);
            // The decoration is added only once per RecyclerView, so spacing stays the same each
            // time the row is reused.
            if (viewHolder.recycle_view_main_goods1.getItemDecorationCount() == 0)
            viewHolder.recycle_view_main_goods1.addItemDecoration(new GridSpacingItemDecoration(3, 16, false));//RecycleView加入网格分割线
            // The three columns match the span count given to the spacing decoration above.
            viewHolder.recycle_view_main_goods1.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The adapter is filled from getProList before it is attached to the nested list.
            goodsAda.addAll(shopListBean.getProList());
            viewHolder.recycle_view_main_goods1.setAdapter(goodsAda);

        } else if (styles == 3) {

            viewHolder.ll_recycle_view0.setVisibility(View.GONE);
            viewHolder.ll_recycle_view1.setVisibility(View.GONE);
            viewHolder.ll_recycle_view2.setVisibility(View.VISIBLE);
            // Style 3 loads two images: the logo from the first entry of shop_img and the large
            // picture from the first entry of pictures. Each one falls back to the default logo
            // when its field is blank or its load fails.
            String shop_img = shopListBean.getShop_img();
            if (!StringUtils.isBlank(shop_img)) {
                Glide.with(mContext).load("https://images.example/slakoth_img/" + StringUtils.StringToList(shop_img).get(0))
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                        .error(R.mipmap.default_logo).into(viewHolder.img_shop_logo2);
            } else {
                viewHolder.img_shop_logo2.setImageResource(R.mipmap.default_logo);
            }
            String pictures = shopListBean.getPictures();
            if (!StringUtils.isBlank(pictures)) {
                Glide.with(mContext).load("https://images.example/slakoth_img/" + StringUtils.StringToList(pictures).get(0))
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 6))
                        .error(R.mipmap.default_logo).into(viewHolder.img_shop2);
            } else {
                viewHolder.img_shop2.setImageResource(R.mipmap.default_logo);
            }
            // The text fields of style 3 follow the style 1 rules, but write to the views with
            // suffix 2.
            viewHolder.shopName2.setText(StringUtils.isBlank(shopListBean.getShop_name()) ? "" : shopListBean.getShop_name());
            if(shopListBean.getOwner_coupons()>0){
                viewHolder.img_zhuanche2.setVisibility(View.VISIBLE);
            }else{
                viewHolder.img_zhuanche2.setVisibility(View.GONE);
            }
            double distance = shopListBean.getDistance();//距离
            if (distance <= 1000) {
                viewHolder.tv_distance2.setText(distance + "m");
            } else {
                viewHolder.tv_distance2.setText(String.format("%.2f", distance / 1000) + "km");
            }
            viewHolder.tv_point2.setText(StringUtils.isBlank(shopListBean.getRecommend_star() + "") ? "" : shopListBean.getRecommend_star() + "分");//分数
            viewHolder.tv_price_person2.setText(StringUtils.isBlank(shopListBean.getConsumption_per_person()) ? "" : "| 人均¥ " + shopListBean.getConsumption_per_person());//人均
            viewHolder.tv_zan2.setText(StringUtils.isBlank(shopListBean.getLike_num() + "") ? "" : shopListBean.getLike_num() + "");//点赞数
            double coupon_amount = shopListBean.getCoupon_amount();//优惠券金额
            double full_reduc_amount = shopListBean.getFull_reduc_amount();//优惠券使用金额
            if (coupon_amount == 0 || full_reduc_amount == 0) {
                viewHolder.tv_coupon2.setText("暂无");
            } else {
                viewHolder.tv_coupon2.setText("消费满" + full_reduc_amount + "减" + coupon_amount);
            }
            // The product grid is built as in style 2, on the second nested RecyclerView.
            MainTJItemGoodsListAda goodsAda = new MainTJItemGoodsListAda(mContext);
            // Same as style 2: the decoration is added only once, so recycled rows do not
            // accumulate them.
            if (viewHolder.recycle_view_main_goods2.getItemDecorationCount() == 0)
            viewHolder.recycle_view_main_goods2.addItemDecoration(new GridSpacingItemDecoration(3, 16, false));//RecycleView加入网格分割线
            viewHolder.recycle_view_main_goods2.setLayoutManager(new GridLayoutManager(mContext, 3));
            goodsAda.addAll(shopListBean.getProList());
            viewHolder.recycle_view_main_goods2.setAdapter(goodsAda);
        }
        // The listener is replaced on every bind and captures this bind's shopListBean, so a tap
        // reports the shop the row shows now.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The event carries the action name enterShopDetail and the shop id as text.
                 // Handling the event is left to subscribers on the default EventBus.
                 EventBus.getDefault().post(new OrderFinishBus("enterShopDetail", shopListBean.getShop_id() + ""));
            }
        });
    }


    /**
     * Caches the views of all three sections. The fields with no suffix are filled by style 1,
     * those with suffix 1 by style 2, and those with suffix 2 by style 3.
     */
    private class MainTJItemListHolder extends RecyclerView.ViewHolder {

        RecyclerView recycle_view_main_goods1;
        RecyclerView recycle_view_main_goods2;

        LinearLayout ll_recycle_view0;
        LinearLayout ll_recycle_view1;
        LinearLayout ll_recycle_view2;

        TextView shopName;
        ImageView img_zhuanche;
        TextView tv_distance;
        TextView tv_point;
        TextView tv_price_person;
        TextView tv_zan;
        TextView tv_coupon;
        ImageView img_shop;

        TextView shopName1;
        ImageView img_zhuanche1;
        TextView tv_distance1;
        TextView tv_point1;
        TextView tv_price_person1;
        TextView tv_zan1;
        TextView tv_coupon1;


        TextView shopName2;
        ImageView img_shop2;
        ImageView img_shop_logo2;
        ImageView img_zhuanche2;
        TextView tv_distance2;
        TextView tv_point2;
        TextView tv_price_person2;
        TextView tv_zan2;
        TextView tv_coupon2;


        private MainTJItemListHolder(View itemView) {
            super(itemView);

            // The lookups run once per holder, so each bind only sets content and visibility.
            recycle_view_main_goods1 = itemView.findViewById(R.id.recycle_view_main_goods1);
            recycle_view_main_goods2 = itemView.findViewById(R.id.recycle_view_main_goods2);

            ll_recycle_view0 = itemView.findViewById(R.id.ll_recycle_view0);
            ll_recycle_view1 = itemView.findViewById(R.id.ll_recycle_view1);
            ll_recycle_view2 = itemView.findViewById(R.id.ll_recycle_view2);

            // The style 1 name view has the id tv_name, while the other two styles use
            // tv_shop_name1 and tv_shop_name2.
            shopName = itemView.findViewById(R.id.tv_name);
            img_zhuanche = itemView.findViewById(R.id.img_zhuanche);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_point = itemView.findViewById(R.id.tv_point);
            tv_price_person = itemView.findViewById(R.id.tv_price_person);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            tv_coupon = itemView.findViewById(R.id.tv_coupon);
            img_shop = itemView.findViewById(R.id.img_shop);

            shopName1 = itemView.findViewById(R.id.tv_shop_name1);
            img_zhuanche1 = itemView.findViewById(R.id.img_zhuanche1);
            tv_distance1 = itemView.findViewById(R.id.tv_distance1);
            tv_point1 = itemView.findViewById(R.id.tv_point1);
            tv_price_person1 = itemView.findViewById(R.id.tv_price_person1);
            tv_zan1 = itemView.findViewById(R.id.tv_zan1);
            tv_coupon1 = itemView.findViewById(R.id.tv_coupon1);


            shopName2 = itemView.findViewById(R.id.tv_shop_name2);
            img_shop2 = itemView.findViewById(R.id.img_shop2);
            img_shop_logo2 = itemView.findViewById(R.id.img_shop_logo2);
            img_zhuanche2 = itemView.findViewById(R.id.img_zhuanche2);
            tv_distance2 = itemView.findViewById(R.id.tv_distance2);
            tv_point2 = itemView.findViewById(R.id.tv_point2);
            tv_price_person2 = itemView.findViewById(R.id.tv_price_person2);
            tv_zan2 = itemView.findViewById(R.id.tv_zan2);
            tv_coupon2 = itemView.findViewById(R.id.tv_coupon2);
        }

    }

}
