/*
 * Shows a swipeable pager of image paths passed in the launching intent, starting at a given
 * index. For some modes it also keeps a "current/total" counter in step with the page. initView
 * reads the mode from the "type" extra. initData then builds the adapter, the counter and the page
 * listener from that mode. The adapter calls finshPage back to close the screen.
 */
package com.renvotor.lazybearuser.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.adapter.ImagePreviewAdapter;
import com.renvotor.lazybearuser.base.BaseActivity;

import java.util.List;

public class ImagePreviewActivity extends BaseActivity implements ImagePreviewAdapter.OnFinishClick {

    @BindView(R.id.preview_pager)
    ViewPager mPreviewPager;
    @BindView(R.id.tv_count)
    TextView tv_count;

    private String type;
    @Override
    protected void initView() {
        super.initView();
        // type must be set before initData runs, because every branch there calls equals on it.
        type = getIntent().getStringExtra("type");

    }
    @Override
    protected void initData() {
        super.initData();
        int imgPosition = getIntent().getIntExtra("img_position",0);
        // All three lists come from the same "img_preview" extra, so the type only decides whether
        // the counter is shown.
        final List<String> picList = (List<String>) getIntent().getSerializableExtra("img_preview");
        List<String> logoList = (List<String>) getIntent().getSerializableExtra("img_preview");
        final List<String> goodsPicList = (List<String>) getIntent().getSerializableExtra("img_preview");
        ImagePreviewAdapter mImagePreviewAdapter;
        // The counter shows one-based positions: img_position 2 with five images gives "3/5". For
        // "logo" the counter keeps whatever the layout set. An unrecognised type sets no adapter
        // at all.
        if (type.equals("shopPic")){
             mImagePreviewAdapter = new ImagePreviewAdapter(ImagePreviewActivity.this, picList,this);
            mPreviewPager.setAdapter(mImagePreviewAdapter);
            tv_count.setText((imgPosition+1)+"/"+picList.size());
        }else if (type.equals("logo")){
             mImagePreviewAdapter = new ImagePreviewAdapter(ImagePreviewActivity.this, logoList,this);
            mPreviewPager.setAdapter(mImagePreviewAdapter);
        }else if (type.equals("goodsPic")){
            mImagePreviewAdapter = new ImagePreviewAdapter(ImagePreviewActivity.this, goodsPicList,this);
            mPreviewPager.setAdapter(mImagePreviewAdapter);
            tv_count.setText((imgPosition+1)+"/"+goodsPicList.size());
        }
        mPreviewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (type.equals("shopPic")){
                    tv_count.setText((position+1)+"/"+picList.size());
                }else if (type.equals("goodsPic")){
                    tv_count.setText((position+1)+"/"+goodsPicList.size());
                }
            }
        });
        // This is applied after the listener is added, so moving to a nonzero start page also
        // passes through onPageSelected.
        mPreviewPager.setCurrentItem(imgPosition);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void finshPage() {
        finish();

    }
}
