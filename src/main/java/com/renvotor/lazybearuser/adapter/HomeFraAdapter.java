/*
 * Binds shop summary rows for a home list. Each row shows the name, a status label, a badge,
 * distance, rating, per-person spend, like count, coupon text, an optional minimum price and the
 * shop image. The type passed at construction decides only whether the minimum price is shown.
 * Data is read from ShopListBean.RowsBean and never written back, and no tap handling is set here.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.ShopListBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.view.GlideRoundTransform;

public class HomeFraAdapter extends BaseRecyclerAdapter<ShopListBean.RowsBean> {
    private Context mContext;
    /**
     * Only the value 1 shows the minimum-price label; any other value hides it on every row.
     */
    private int type;
    public HomeFraAdapter(Context context,int type) {
        super(context, 0);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType)  {
        return new MainLeftHolder(mInflater.inflate(R.layout.fra_home_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ShopListBean.RowsBean rowsBean, int position) {
        MainLeftHolder mainLeftHolder = (MainLeftHolder) holder;
        mainLeftHolder.tv_name.setText(StringUtils.isBlank(rowsBean.getShop_name())?"":rowsBean.getShop_name());
        // An is_license of 0 hides tv_is_rest, and any nonzero value shows it.
        if(rowsBean.getIs_license() ==0){
            mainLeftHolder.tv_is_rest.setVisibility(View.GONE);
        }else{
            mainLeftHolder.tv_is_rest.setVisibility(View.VISIBLE);
        }
        // The badge appears only when owner_coupons is positive; zero or negative hides it.
        if(rowsBean.getOwner_coupons()>0){
            mainLeftHolder.img_zhuanche.setVisibility(View.VISIBLE);
        }else{
            mainLeftHolder.img_zhuanche.setVisibility(View.GONE);
        }
        double distance = rowsBean.getDistance();
        // Distances up to and including 1000 print raw with "m", e.g. 850.0 gives "850.0m". Larger
        // values are divided by 1000 and rounded to two decimals, e.g. 1234.0 gives "1.23km".
        // String.format uses the default locale, so the decimal separator can differ by device.
        if(distance<=1000){
            mainLeftHolder.tv_distance.setText(distance+"m");
        }else{
            mainLeftHolder.tv_distance.setText(String.format("%.2f",distance/1000)+"km");
        }
        String currencyStr = "<font><small><small>¥ </small></small></font>";
        // The 起 suffix marks the amount as a starting price, and the HTML prefix shrinks the ¥ the
        // same way the product lists do.
        String price = StringUtils.isBlank(rowsBean.getSmall_price()+"")?"":rowsBean.getSmall_price()+"起";
        if(type == 1){
            mainLeftHolder.tv_min_price.setVisibility(View.VISIBLE);
            mainLeftHolder.tv_min_price.setText(Html.fromHtml(currencyStr+price));
        }else{
            mainLeftHolder.tv_min_price.setVisibility(View.GONE);
        }
        mainLeftHolder.tv_point.setText(StringUtils.isBlank(rowsBean.getRecommend_star()+"")?"":rowsBean.getRecommend_star()+"分");
        mainLeftHolder.tv_price_person.setText(StringUtils.isBlank(rowsBean.getConsumption_per_person())?"":"| 人均¥ "+rowsBean.getConsumption_per_person());
        mainLeftHolder.tv_zan.setText(StringUtils.isBlank(rowsBean.getLike_num()+"")?"":rowsBean.getLike_num()+"");

        double coupon_amount = rowsBean.getCoupon_amount();
        double full_reduc_amount = rowsBean.getFull_reduc_amount();
        // If either amount is zero, the row shows "暂无". Otherwise both doubles print with their
        // decimals, e.g. 50.0 and 10.0 give "消费满50.0减10.0".
        if(coupon_amount == 0 || full_reduc_amount==0){
            mainLeftHolder.tv_coupon.setText("暂无");
        }else{
            mainLeftHolder.tv_coupon.setText("消费满"+full_reduc_amount+"减"+coupon_amount);
        }
        // Here shop_img is appended directly as the file name, with no list parsing and no blank
        // check; a failed load shows the default logo.
        Glide.with(mContext).load("https://www.images.example/slakoth_img/"+rowsBean.getShop_img()).transform(new CenterCrop(mContext),new GlideRoundTransform(mContext,5)).error(R.mipmap.default_logo).into(mainLeftHolder.img_shop);
    }

    private class MainLeftHolder extends RecyclerView.ViewHolder {
        ImageView img_zhuanche,img_shop;
        TextView tv_name,tv_distance,tv_point,tv_price_person,tv_zan,tv_coupon,tv_is_rest,tv_min_price;
        private MainLeftHolder(View view) {
            super(view);
            img_zhuanche = view.findViewById(R.id.img_zhuanche);
            img_shop = view.findViewById(R.id.img_shop);
            tv_name = view.findViewById(R.id.tv_name);
            tv_distance = view.findViewById(R.id.tv_distance);
            tv_point = view.findViewById(R.id.tv_point);
            tv_price_person = view.findViewById(R.id.tv_price_person);
            tv_zan = view.findViewById(R.id.tv_zan);
            tv_coupon = view.findViewById(R.id.tv_coupon);
            tv_is_rest = view.findViewById(R.id.tv_is_rest);
            tv_min_price = view.findViewById(R.id.tv_min_price);
        }
    }
}
