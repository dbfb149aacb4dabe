/*
 * Pages through images named in a list of file names, one new ImageView per page, each loaded from
 * the fixed image host. A tap on any page calls the OnFinishClick callback, which decides how the
 * preview closes.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {

    private OnFinishClick onClick;
    private Context mContext;
    private List<String> mPicList;

    public ImagePreviewAdapter(Context context, List<String> picList,OnFinishClick onClick) {
        mContext = context;
        mPicList = picList;
        this.onClick = onClick;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the page count.
        return mPicList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(mContext);
        String url = "https://www.images.example/slakoth_img/"+mPicList.get(position);
        Glide.with(mContext).load(url).into(iv);
        container.addView(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick!=null){
                    onClick.finshPage();
                }
            }
        });
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are built fresh in instantiateItem, so destroying one only detaches its view.
        container.removeView((View) object);
    }

    public interface OnFinishClick{
        void finshPage();
    }
}
