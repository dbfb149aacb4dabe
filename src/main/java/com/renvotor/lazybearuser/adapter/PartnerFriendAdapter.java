/*
 * Binds each partner friend row to a numbered entry with the friend's name, phone and avatar.
 * onCreateDefaultViewHolder inflates the row and builds a holder that looks its views up once;
 * onBindDefaultViewHolder then fills them from the row bean for each visible position. The row
 * number comes from the adapter position, not from the bean, so it follows the list order.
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
import com.renvotor.lazybearuser.bean.PartnerXiaJiBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class PartnerFriendAdapter extends BaseRecyclerAdapter<PartnerXiaJiBean.RowsBean> {

    public PartnerFriendAdapter(Context mContext) {
        super(mContext, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new PartnerFriendHolder(mInflater.inflate(R.layout.act_partner_friend, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PartnerXiaJiBean.RowsBean bean, final int position) {
        PartnerFriendHolder viewHolder = (PartnerFriendHolder) holder;

        // Positions are zero-based, so position 0 shows "1"; position + 1 is added as ints first
        // because the expression is evaluated left to right, and only then joined to the empty
        // string.
        viewHolder.tv_friend_num.setText(position + 1 + "");
        // A blank name or phone is shown as an empty string instead of the raw value.
        viewHolder.tv_user_name.setText(StringUtils.isBlank(bean.getCustomer_name()) ? "" : bean.getCustomer_name());
        viewHolder.tv_user_phone.setText(StringUtils.isBlank(bean.getCustomer_phone()) ? "" : bean.getCustomer_phone());

        // The header value is appended to a fixed image base URL; if the load fails, Glide puts
        // the default logo in the avatar view.
        Glide.with(mContext).load("https://images.example/slakoth_img/" + bean.getCustomer_header())
                .error(R.mipmap.default_logo)
                .into(viewHolder.img_user_head);

    }

    private class PartnerFriendHolder extends RecyclerView.ViewHolder {

        TextView tv_friend_num, tv_user_name, tv_user_phone, tv_line;
        ImageView img_user_head;

        /**
         * Looks the views up once per holder, so binding a reused row does no further searches.
         */
        private PartnerFriendHolder(View itemView) {
            super(itemView);

            img_user_head = itemView.findViewById(R.id.img_user_head);
            tv_friend_num = itemView.findViewById(R.id.tv_friend_num);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_user_phone = itemView.findViewById(R.id.tv_user_phone);
            tv_line = itemView.findViewById(R.id.tv_line);
        }
    }
}
