/*
 * Lists message rows of type NewsListBean.RowsBean. It uses the same act_news_list_item layout and
 * the same binding rules as NewsList1Adapter: the message type picks the title, and content and
 * creation time fill the other two views.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseLoadRecyclerAdapter;
import com.renvotor.lazybearuser.bean.NewsListBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class NewsListAdapter extends BaseLoadRecyclerAdapter<NewsListBean.RowsBean> {

    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is not used.
        return new HotHouseVH(mInflater.inflate(R.layout.act_news_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, NewsListBean.RowsBean rowsBean, int position) {
        HotHouseVH h = (HotHouseVH) holder;
        // Content and time are set on every bind, so a recycled row does not keep another
        // message's text.
        h.tv_content.setText(StringUtils.isBlank("" + rowsBean.getMessage_content()) ? "" : rowsBean.getMessage_content());
        h.tv_time.setText(StringUtils.isBlank("" + rowsBean.getCreate_time()) ? "" : rowsBean.getCreate_time());
        // Types 1 and 2 set a title; any other value clears the title of a recycled row.
        int types = rowsBean.getTypes();
        if(types==1){
            h.tv_title.setText("平台消息");
        }else if(types==2){
            h.tv_title.setText("订单消息");
        }else{
            h.tv_title.setText("");
        }
    }

    /**
     * Caches the title, content and time views of one message row.
     */
    private class HotHouseVH extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;

        public HotHouseVH(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);

        }
    }
}
