/*
 * Lists the current user's own reviews, one EvaluateListBean.RowsBean per row, showing the
 * reviewed shop (name, city and category, picture) above the review itself (author, time, text,
 * stars, photos). Binding follows the shop review rows, with a nested EvaluatePicAdapter for the
 * photos, and adds a delete control to each row. Nothing is deleted here: a tap only reports the
 * row position to the DelEvaluateClick passed to the constructor.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseLoadRecyclerAdapter;
import com.renvotor.lazybearuser.bean.EvaluateListBean;
import com.renvotor.lazybearuser.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListAdapter extends BaseLoadRecyclerAdapter<EvaluateListBean.RowsBean> {

    /**
     * Receiver for delete taps; it may be null, and then the delete control does nothing.
     */
    private DelEvaluateClick delEvaluateClick;

    public EvaluateListAdapter(Context context, DelEvaluateClick delEvaluateClick) {
        super(context);
        this.delEvaluateClick = delEvaluateClick;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HotHouseVH(mInflater.inflate(R.layout.act_evaluate_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final EvaluateListBean.RowsBean info, final int position) {
        HotHouseVH vh = (HotHouseVH) holder;

        vh.tv_shop_name.setText(StringUtils.isBlank("" + info.getShop_name()) ? "" : info.getShop_name());
        // City and category are joined by three spaces, but a blank city leaves the whole line
        // empty even when a category is set.
        vh.tv_shop_city_type.setText(StringUtils.isBlank(info.getShop_city()) ? "" : info.getShop_city() + "   " + info.getCategory_name());
        vh.evaluate_time.setText(StringUtils.isBlank("" + info.getCreate_time()) ? "" : info.getCreate_time());
        vh.evaluate_content.setText(StringUtils.isBlank("" + info.getEvaluate_content()) ? "" : info.getEvaluate_content());
        vh.user_evaluate_star.setRating(info.getRecommend_score());
        // Only an is_anonym of 0 shows the author's avatar and name; any other value shows the
        // default logo and a fixed label.
        if (info.getIs_anonym() == 0) {
            Glide.with(mContext).load("https://images.example/slakoth_img/" + info.getCustomer_header())
                    .error(R.mipmap.default_logo).into(vh.user_head);
            vh.user_name.setText(StringUtils.isBlank("" + info.getCustomer_name()) ? "" : info.getCustomer_name());
        } else {
            vh.user_head.setImageResource(R.mipmap.default_logo);
            vh.user_name.setText("匿名用户");
        }
        // The shop picture is the fixed image base followed by shop_img used as one path, with the
        // default logo on failure.
        Glide.with(mContext).load("https://images.example/slakoth_img/" + info.getShop_img())
                .error(R.mipmap.default_logo).into(vh.img_shop);
        // Built anew on each bind so a recycled holder never shows another row's photos.
        EvaluatePicAdapter shopPicAdapter = new EvaluatePicAdapter(mContext);
        if (!StringUtils.isBlank(info.getEvaluate_img())) {
            List<String> goodsImgReview = new ArrayList<>();
            // Three columns: 5 paths from StringToList fill a row of 3 and a row of 2.
            vh.recycle_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
            vh.recycle_pic.setVisibility(View.VISIBLE);
            List<String> goodsImgList = StringUtils.StringToList(info.getEvaluate_img());
            for (int i = 0; i < goodsImgList.size(); i++) {
                goodsImgReview.add(goodsImgList.get(i));
            }
            shopPicAdapter.addAll(goodsImgReview);
            vh.recycle_pic.setAdapter(shopPicAdapter);

            shopPicAdapter.notifyDataSetChanged();
        } else {
            // Rows without photos hide the grid entirely instead of showing an empty one.
            vh.recycle_pic.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the one a recycled holder had, and it
        // reports the position this row was bound at.
        vh.tv_del_eva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delEvaluateClick != null) {
                    delEvaluateClick.delEvaluate(position);
                }
            }
        });
    }

    private class HotHouseVH extends RecyclerView.ViewHolder {
        ImageView img_shop, user_head;
        TextView tv_shop_name, tv_shop_city_type, user_name, evaluate_time, evaluate_content, tv_del_eva;
        RecyclerView recycle_pic;
        RatingBar user_evaluate_star;

        public HotHouseVH(View itemView) {
            super(itemView);
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
            tv_shop_city_type = itemView.findViewById(R.id.tv_shop_city_type);
            user_name = itemView.findViewById(R.id.user_name);
            evaluate_time = itemView.findViewById(R.id.evaluate_time);
            evaluate_content = itemView.findViewById(R.id.evaluate_content);
            user_evaluate_star = itemView.findViewById(R.id.user_evaluate_star);
            img_shop = itemView.findViewById(R.id.img_shop);
            user_head = itemView.findViewById(R.id.user_head);
            recycle_pic = itemView.findViewById(R.id.recycle_pic);
            tv_del_eva = itemView.findViewById(R.id.tv_del_eva);
        }
    }

    /**
     * Gets only the row position, not the bean, so the receiver finds the review in the list it
     * gave the adapter.
     */
    public interface DelEvaluateClick {
        void delEvaluate(int position);
    }
}
