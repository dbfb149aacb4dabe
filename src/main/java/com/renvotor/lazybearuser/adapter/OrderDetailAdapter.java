/*
 * Fills order-detail product rows: each ShopProductBean supplies the name, price, quantity and
 * spec text, and the first entry of its image list is loaded with Glide behind a fixed image host
 * prefix, with the default logo shown when loading fails. The holder looks up its five views once
 * when it is created, so binding only has to set values.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.OrderDeatilBean;
import com.renvotor.lazybearuser.utils.StringUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseRecyclerAdapter<OrderDeatilBean.ShopProductBean> {


	public OrderDetailAdapter(Context context) {
		super(context, 0);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
		// Every row uses the same item layout, so viewType is ignored. attachToRoot is false
		// because RecyclerView attaches the view itself.
		return new OrderDetailHolder(mInflater.inflate(R.layout.act_shopping_cart_item1,parent,false));
	}

	@Override
	protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, OrderDeatilBean.ShopProductBean productBean, int position) {
		OrderDetailHolder holder1 = (OrderDetailHolder) holder;
		holder1.tv_goods_name.setText(productBean.getProductName());
		holder1.tv_goods_price.setText("¥："+productBean.getProductPrice());
		holder1.tv_goods_num.setText("x "+productBean.getProductNum());
		holder1.tv_goods_guige.setText(productBean.getFormatName());
		// The image field is turned into a list by StringUtils.StringToList, and only its first
		// element is loaded.
		final List<String> imgs = StringUtils.StringToList(productBean.getImgUrl());
		Glide.with(mContext).load("https://cdn.example/slakoth_img/" + imgs.get(0)).error(R.mipmap.default_logo).into(holder1.img_goods);
		
	}

	private class OrderDetailHolder extends RecyclerView.ViewHolder{
		ImageView img_goods;//照片
		TextView tv_goods_name; //名称
		TextView tv_goods_guige;//规格
		TextView tv_goods_price;//单价
		TextView tv_goods_num;//数量

		private OrderDetailHolder(View itemView) {
			super(itemView);
			img_goods = itemView.findViewById(R.id.img_goods);
			tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
			tv_goods_guige = itemView.findViewById(R.id.tv_goods_guige);
			tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
			tv_goods_num = itemView.findViewById(R.id.tv_goods_num);
		}
	}
}
