/*
 * Renders ShopDetailPicBean items as rounded, center-cropped thumbnails in act_shop_detail_pic.
 * The bind step reads img_url and takes only the first entry of the list that
 * StringUtils.StringToList produces. It prefixes that entry with the image base URL and passes the
 * result to Glide. A blank img_url shows default_logo without any network load.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.ShopDetailPicBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.view.GlideRoundTransform;

import java.util.List;

public class ShopDetailPictAda extends BaseRecyclerAdapter<ShopDetailPicBean> {

    public ShopDetailPictAda(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyCourseListHolder(mInflater.inflate(R.layout.act_shop_detail_pic, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ShopDetailPicBean shopDetailPicBean, int position) {
        MyCourseListHolder newHolder = (MyCourseListHolder) holder;
        String url = shopDetailPicBean.getImg_url();
        // default_logo is set explicitly in the blank case because the holder may be recycled from
        // a row that showed another picture. Without this step, the old image would stay visible.
        if (!StringUtils.isBlank(url)) {
            List<String> stringList = StringUtils.StringToList(url);
            String shop_pic_url = "https://images.example/pics/" + stringList.get(0);
            // The crop runs first and the radius-5 rounding second, so the corners are cut from
            // the cropped bitmap. default_logo covers failed loads.
            Glide.with(mContext).load(shop_pic_url).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5)).error(R.mipmap.default_logo).into(newHolder.img_goods_pic);
        } else {
            newHolder.img_goods_pic.setImageResource(R.mipmap.default_logo);
        }
    }

    private class MyCourseListHolder extends RecyclerView.ViewHolder {
        ImageView img_goods_pic;
        private MyCourseListHolder(View itemView) {
            super(itemView);
            img_goods_pic=itemView.findViewById(R.id.img_goods_pic);
        }
    }
}
