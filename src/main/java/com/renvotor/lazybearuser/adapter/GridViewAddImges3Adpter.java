package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;

import java.io.File;
import java.util.List;

/**
 * The review's photos, three at most, each with a delete button, and an "add" cell while there
 * is room. It shows the caller's own list, which the caller changes and then notifies.
 */
public class GridViewAddImges3Adpter extends BaseAdapter {

    private static final int MAX = 3;

    private final List<String> paths;
    private final Context context;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, int type);
    }

    public GridViewAddImges3Adpter(List<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return paths.size() < MAX ? paths.size() + 1 : MAX;
    }

    @Override
    public Object getItem(int position) {
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_image3, parent, false);
        ImageView img = view.findViewById(R.id.img_pic);
        View del = view.findViewById(R.id.bt_del);
        if (position < paths.size()) {
            Glide.with(context).load(new File(paths.get(position))).error(R.mipmap.default_logo).centerCrop().into(img);
            del.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position, R.id.bt_del);
                }
            });
        } else {
            img.setImageResource(R.mipmap.xlx_mf_ss);
            del.setVisibility(View.GONE);
            view.findViewById(R.id.tv_add).setVisibility(View.VISIBLE);
        }
        return view;
    }
}
