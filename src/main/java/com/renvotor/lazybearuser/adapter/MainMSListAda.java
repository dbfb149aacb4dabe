/*
 * Shows HomeSeckillBean.ListBean items as compact RecyclerView rows built from the fra_main_ms
 * layout, using BaseRecyclerAdapter's create and bind hooks. Each bind loads the first product
 * image through Glide and writes the current price with a shrunken currency sign, the name, the
 * struck-through old price and an "only N left" count. It shows the img_shouwan overlay when the
 * count is 0. Holder fields are named differently from the layout ids they are bound to.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.renvotor.lazybearuser.bean.HomeSeckillBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.view.GlideRoundTransform;

import java.util.List;

public class MainMSListAda extends BaseRecyclerAdapter<HomeSeckillBean.ListBean> {


    public MainMSListAda(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the RecyclerView as parent but not attached, so it gets
        // RecyclerView layout params.
        return new MainMSListHolder(mInflater.inflate(R.layout.fra_main_ms, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeSeckillBean.ListBean model, int position) {
        // The cast is valid because onCreateDefaultViewHolder only creates MainMSListHolder.
        MainMSListHolder holder1 = (MainMSListHolder) holder;
        String img_url = model.getImg_url();
        if (!StringUtils.isBlank(img_url)) {
            // Only the first entry of the list from img_url is shown, so that list needs at least
            // one element. It is joined to a fixed image base path.
            List<String> imgList = StringUtils.StringToList(img_url);
            String imgUrl = "https://www.shop.example/slakoth_img/" + imgList.get(0);
            // The image is center-cropped, then corner-rounded with radius argument 5.
            // default_logo shows on failure.
            Glide.with(mContext).load(imgUrl)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                    .error(R.mipmap.default_logo).into(holder1.goodsPic);
        } else {
            holder1.goodsPic.setImageResource(R.mipmap.default_logo);
        }


        String currencyStr = "<font><small><small>¥ </small></small></font>";
        // The HTML wraps the currency sign in two small tags, so a price of 12.5 shows "¥ 12.5"
        // with a smaller ¥.
        holder1.goodsNewPrice.setText(Html.fromHtml(currencyStr + model.getProduct_price()));

        holder1.goodsName.setText(StringUtils.isBlank(model.getProduct_name() + "") ? "" : model.getProduct_name() + "");

        // The strike-through flag is added to the existing paint flags.
        holder1.goodsOldPrice.getPaint().setFlags(holder1.goodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder1.goodsOldPrice.setText(StringUtils.isBlank(model.getProduct_mix_price() + "") ? "" : "¥ " + model.getProduct_mix_price());

        int number = model.getNumber();
        // Uses the prefix "仅剩" (only … left): number 2 with company "pcs" shows "仅剩2pcs".
        holder1.goodsNum.setText(StringUtils.isBlank(number + "") ? "" : "仅剩" + number + model.getCompany());
        // The overlay is visible only at exactly 0 remaining and hidden for every other count.
        if (number == 0) {
            holder1.img_shouwan.setVisibility(View.VISIBLE);
        } else {
            holder1.img_shouwan.setVisibility(View.GONE);
        }
    }


    /**
     * Field names differ from the layout ids: goodsPic is bound to img_goods, goodsNewPrice to
     * tv_goods_price, goodsOldPrice to tv_goods_price_old and goodsNum to tv_goods_num.
     */
    private class MainMSListHolder extends RecyclerView.ViewHolder {
        ImageView goodsPic;
        ImageView img_shouwan;
        TextView goodsName;
        TextView goodsNewPrice;
        TextView goodsOldPrice;
        TextView goodsNum;

        private MainMSListHolder(View itemView) {
            super(itemView);
            goodsPic = itemView.findViewById(R.id.img_goods);
            goodsName = itemView.findViewById(R.id.tv_goods_name);
            goodsNewPrice = itemView.findViewById(R.id.tv_goods_price);
            goodsOldPrice = itemView.findViewById(R.id.tv_goods_price_old);
            goodsNum = itemView.findViewById(R.id.tv_goods_num);
            img_shouwan = itemView.findViewById(R.id.img_shouwan);

        }
    }

}
