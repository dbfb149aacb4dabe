/*
 * Shows place search results as two-line rows, with the PoiItem's title above its snippet. Items
 * are displayed as the search library returns them, and no tap handling is set here.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;

public class LocationAdapter extends BaseRecyclerAdapter<PoiItem> {
    public LocationAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // One row layout serves every item, so viewType is not consulted.
        return new LocationHolder(mInflater.inflate(R.layout.act_search_addr_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PoiItem poiItem, int position) {
        LocationHolder locationHolder = (LocationHolder)holder;
        locationHolder.tvInfo.setText(poiItem.getTitle());
        locationHolder.tvAddress.setText(poiItem.getSnippet());
    }

    private class LocationHolder extends RecyclerView.ViewHolder{
        TextView tvInfo;
        TextView tvAddress;

        /**
         * Caches both text views once per inflated row so binds only set text.
         */
        private LocationHolder(View view) {
            super(view);
            tvInfo = view.findViewById(R.id.location_info);
            tvAddress = view.findViewById(R.id.location_address);

        }
    }
}
