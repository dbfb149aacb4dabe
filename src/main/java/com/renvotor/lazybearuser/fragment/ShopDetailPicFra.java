/*
 * Shows a shop's pictures in a two-column grid and opens a full-screen preview when one is tapped.
 * The picture paths arrive as an IntentDataBus event whose value is a non-blank string, which
 * StringUtils.StringToList splits into a list. That list is appended both to shopPicList and to
 * the adapter, which keeps the two in step so that a tapped position points to the same path in
 * the preview. The EventBus registration made in onCreateView is removed in onDestroyView.
 */
package com.renvotor.lazybearuser.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.activity.ImagePreviewActivity;
import com.renvotor.lazybearuser.adapter.ShopDetailPicAda;
import com.renvotor.lazybearuser.base.BaseOrderFragment;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.view.eventbus.IntentDataBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopDetailPicFra extends BaseOrderFragment {
  @BindView(R.id.recycle_view)
  RecyclerView mOrderRecycler;
  @BindView(R.id.ll_noData)
  LinearLayout ll_noData;

  Unbinder unbinder;

  private Context mContext;
  private List<String> shopPicList;
  private ShopDetailPicAda shopDetailPicAda;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, rootView);
    mContext=getContext();
    EventBus.getDefault().register(this);

    return rootView;
  }


  @Override
  protected void initData() {
    super.initData();

    // Each cell gets 5 px on every side, so neighbouring cells are 10 px apart and the outer edges
    // are 5 px.
    mOrderRecycler.addItemDecoration(new SpacesItemDecoration(5));
    mOrderRecycler.setLayoutManager(new GridLayoutManager(getActivity(),2));
    shopDetailPicAda = new ShopDetailPicAda(getActivity());
    mOrderRecycler.setAdapter(shopDetailPicAda);
    shopDetailPicAda.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
      @Override
      public void onItemClick(int position, long itemId) {
        // Taps are ignored until at least one picture event has filled shopPicList.
        if (shopPicList != null && shopPicList.size() > 0)

        {
          // 图片预览
          Intent intent = new Intent(mContext, ImagePreviewActivity.class);
          intent.putExtra("type", "shopPic");
          intent.putExtra("img_position", position);
          // The cast holds because shopPicList is only ever the ArrayList created in
          // getShopPicEvent.
          intent.putExtra("img_preview", (Serializable) shopPicList);
          mContext.startActivity(intent);
        }


      }
    });

  }

  @Subscribe
  public void getShopPicEvent(IntentDataBus intentData) {
    if (!StringUtils.isBlank(intentData.getValue())) {
      List<String> newPics = StringUtils.StringToList(intentData.getValue());
      // The list is created lazily on the first non-blank event. Each later event appends, and a
      // repeated path is kept as a duplicate.
      if (shopPicList == null) shopPicList = new ArrayList<>();
      shopPicList.addAll(newPics);
      shopDetailPicAda.addAll(newPics);
    }

  }
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    unbinder.unbind();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_list_norefresh;
  }


  /**
   * Adds the same spacing on all four sides of every grid cell.
   */
  class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
      this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
      // Both branches give the first item and every other item the same top offset, so rows are
      // separated by top plus bottom, 10 px for a space of 5.
      outRect.left = space;
      outRect.right = space;
      outRect.bottom = space;

      if (parent.getChildPosition(view) == 0)
        outRect.top = space;
      else
        outRect.top = space;
    }
  }

}
