/*
 * Lists pushed messages of type HomePushNewsBean. Each row shows a title picked by message type,
 * the message content and the creation time. Rows use the act_news_list_item layout, which
 * NewsListAdapter also uses with a different bean type.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseLoadRecyclerAdapter;
import com.renvotor.lazybearuser.bean.HomePushNewsBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class NewsList1Adapter extends BaseLoadRecyclerAdapter<HomePushNewsBean> {

    public NewsList1Adapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is not used.
        return new HotHouseVH(mInflater.inflate(R.layout.act_news_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomePushNewsBean newsBean, int position) {
        HotHouseVH h = (HotHouseVH) holder;
        // Content and time are set on every bind, so a recycled row does not keep another
        // message's text.
        h.tv_content.setText(StringUtils.isBlank("" + newsBean.getMessage_content()) ? "" : newsBean.getMessage_content());
        h.tv_time.setText(StringUtils.isBlank("" + newsBean.getCreate_time()) ? "" : newsBean.getCreate_time());
        // Type 1 is platform messages and type 2 order messages; other types clear the title
        // of a recycled row.
        int types = newsBean.getTypes();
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
