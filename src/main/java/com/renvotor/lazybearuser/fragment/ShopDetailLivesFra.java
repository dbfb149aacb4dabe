/*
 * Shows a shop's goods for ordering: a horizontal strip of shop pictures, a vertical category list
 * and the goods of the selected category. No request is made until an IntentDataBus event with a
 * non-blank status arrives over EventBus. That event supplies the shop id, name and the
 * shopFullMoney and shopFullReduceMoney amounts, and it starts the category and picture requests.
 * Tapping a category swaps the goods list to that category's products, and tapping a goods row or
 * a picture opens GoodsDetailAct. When the goods adapter calls submitLivesInfo, the item's
 * GoodsGuige entries are fetched and the cheapest entry's id is sent on to SubmitLiveOrderAct.
 */
package com.renvotor.lazybearuser.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.activity.GoodsDetailAct;
import com.renvotor.lazybearuser.activity.SubmitLiveOrderAct;
import com.renvotor.lazybearuser.adapter.GoodsCatListAdapter;
import com.renvotor.lazybearuser.adapter.LivesListAdapter;
import com.renvotor.lazybearuser.adapter.ShopDetailPictAda;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseFragment;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.GoodsGuigeBean;
import com.renvotor.lazybearuser.bean.ShopDetailPicBean;
import com.renvotor.lazybearuser.bean.ShopGoodsBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.dialog.GoodsGuiGeDialog;
import com.renvotor.lazybearuser.view.eventbus.IntentDataBus;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 点单页面--商铺详情
 */

public class ShopDetailLivesFra extends BaseFragment implements LivesListAdapter.SubmitOnClickLisenter {
    /**
     * The three lists are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbinder in onDestroyView, so they may only be used between those two calls.
     */
    @BindView(R.id.goods_category_list)
    RecyclerView goods_category_list;
    @BindView(R.id.goods_recycleView)
    RecyclerView goods_recycleView;
    @BindView(R.id.recycle_view_pic)
    RecyclerView recycle_view_pic;
    Unbinder unbinder;

    /**
     * Holds the most recent successful picture response; the adapter gets each response appended
     * rather than replaced.
     */
    private List<ShopDetailPicBean> shopDetailPicList;
    private GoodsCatListAdapter mGoodsCategoryListAdapter;
    private LivesListAdapter mLivesListAdapter;
    private ShopDetailPictAda shopDetailPictAda;

    /**
     * Product list of the category currently shown in goods_recycleView, replaced on each category
     * tap or default pick.
     */
    private List<ShopGoodsBean.ProductListBean> goodsListEntities;
    /**
     * Stays null until the first successful category response; the category click listener ignores
     * taps while it is null or empty.
     */
    private List<ShopGoodsBean> goodscatrgoryEntities;
    private Context mContext;
    /**
     * Set only by getShopIdEvent; until then both are null, and they are sent with every request
     * and every detail or order intent.
     */
    private String shopId, shopName;
    private String userId;
    private GoodsGuiGeDialog goodsGuiGeDialog;
    private APIService apiService;

    private double dayNum = 1;//弹框里面天数
    private double roomNum = 1;//弹框里面房间数
    /**
     * Copied from the event and only passed through unchanged to SubmitLiveOrderAct.
     */
    private double shopFullMoney;//商家设置的满减金额
    private double shopFullReduceMoney;//商家设置的满减金额
    private double couponMoney;//优惠金额
    private double reduceShopPrice;//当前满减金额
    private double resultPrice;//结果总金额

    /**
     * catPosition follows both the default category pick and later taps, while catIndex is set
     * only by the default pick.
     */
    private int catPosition = 0;//分类的适配器点击的position
    private int goodsPosition = 0;//商品的适配器点击的position
    private int catIndex = 0;//默认显示的分类

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before anything touches the RecyclerView fields.
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        // Registration is balanced by the unregister in onDestroyView; without it getShopIdEvent
        // would never run and the page would stay empty.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain all three RecyclerView ids, or the view binding fails.
        return R.layout.act_choose_goods;
    }

    @Override
    protected void initData() {
        super.initData();
        // Every request method uses apiService, so none of them can run before initData has set
        // it.
        apiService = APIClient.getInstance().getAPIService();

        userId=AccountHelper.getUserId(mContext,"");

        goodsGuiGeDialog=new GoodsGuiGeDialog(mContext);
        // Dims the host window to half opacity while the dialog is showing; the dismiss listener
        // below restores full opacity.
        goodsGuiGeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 0.5f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        goodsGuiGeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });


        // The picture strip scrolls horizontally; the other two lists use the default vertical
        // layout.
        LinearLayoutManager mLinearLayoutManger = new LinearLayoutManager(mContext);
        mLinearLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view_pic.setLayoutManager(mLinearLayoutManger);
        shopDetailPictAda = new ShopDetailPictAda(mContext);
        recycle_view_pic.setAdapter(shopDetailPictAda);


        goods_category_list.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodsCategoryListAdapter = new GoodsCatListAdapter(mContext);
        goods_category_list.setAdapter(mGoodsCategoryListAdapter);


        goods_recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mLivesListAdapter = new LivesListAdapter(mContext, this);
        goods_recycleView.setAdapter(mLivesListAdapter);

        mGoodsCategoryListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // Tapping a category clears the goods adapter and refills it with that category's
                // products, then moves the highlight to the tapped row.
                if (goodscatrgoryEntities != null && goodscatrgoryEntities.size() != 0) {
                    catPosition = position;
                    mGoodsCategoryListAdapter.notifyDataSetChanged();
                    mLivesListAdapter.clear();
                    goodsListEntities = goodscatrgoryEntities.get(position).getProductList();
                    mLivesListAdapter.addAll(goodsListEntities);
                    mGoodsCategoryListAdapter.setCheckPosition(position);
                }
            }
        });


        mLivesListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // getId() + "" turns the numeric id into the String extra that the detail screen
                // receives as goodsId.
                Intent intent = new Intent(mContext, GoodsDetailAct.class);
                intent.putExtra("shopName", shopName);
                intent.putExtra("shopId", shopId);
                intent.putExtra("goodsId", mLivesListAdapter.getItem(position).getId() + "");
                startActivity(intent);
            }
        });

        shopDetailPictAda.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // Picture taps open the same detail screen, using the picture item's id as the
                // goods id.
                Intent intent = new Intent(mContext, GoodsDetailAct.class);
                intent.putExtra("shopName", shopName);
                intent.putExtra("shopId", shopId);
                intent.putExtra("goodsId", shopDetailPictAda.getItem(position).getId() + "");
                startActivity(intent);
            }
        });
    }


    /**
     * 获取商品规格，选出价格最低的规格后进入下单页面
     */
    private void getGoodsGuige( final ShopGoodsBean.ProductListBean livesList) {
        // Fetches every GoodsGuige entry for one product and goes straight to the order screen
        // with the lowest-priced entry, with no choice given to the user.
        apiService.getGoodsGuige(shopId, userId, livesList.getId() + "").enqueue(new Callback<BaseBean<List<GoodsGuigeBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<GoodsGuigeBean>>> call, @NonNull Response<BaseBean<List<GoodsGuigeBean>>> response) {
                // Retrofit gives a null body for non-2xx responses, which are treated the same as
                // a network failure.
                BaseBean<List<GoodsGuigeBean>> resource = response.body();
                if (resource == null) {
                    ToastUtils.showErrorMessage(getActivity());
                    return;
                }
                if (resource.isSuccess()) {
                    List<GoodsGuigeBean> goodsGuigeBeans=resource.getData();
                    // The scan keeps the first entry with the lowest price: for prices 30, 20, 20
                    // it stops at index 1, since the strict > never replaces an equal price.
                    if (goodsGuigeBeans!=null&&goodsGuigeBeans.size()>0){
                        String formatId=goodsGuigeBeans.get(0).getId()+"";
                        double minPrice=goodsGuigeBeans.get(0).getProductPrice();
                        for (int i=0;i<goodsGuigeBeans.size();i++){
                            if (minPrice>goodsGuigeBeans.get(i).getProductPrice()){
                                minPrice=goodsGuigeBeans.get(i).getProductPrice();
                                formatId=goodsGuigeBeans.get(i).getId()+"";
                            }
                        }

                        // The order screen gets the chosen entry's id as formatId, together with
                        // the shop data and the product bean itself.
                        Intent intent=new Intent(mContext,SubmitLiveOrderAct.class);
                        intent.putExtra("shopId",shopId);
                        intent.putExtra("shopName",shopName);
                        intent.putExtra("formatId",formatId);
                        intent.putExtra("shopFullMoney",shopFullMoney);
                        intent.putExtra("shopFullReduceMoney",shopFullReduceMoney);
                        intent.putExtra("livesList",livesList);
                        mContext.startActivity(intent);

                    }else{
                    // Reached when the response succeeds but the entry list is null or empty, so
                    // no order screen opens and the server's message is shown.
                    ToastUtils.showCustomToast(mContext, resource.getMessage());
                }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<GoodsGuigeBean>>> call, @NonNull Throwable t) {
                // Network or parsing failure; no screen change happens.
                ToastUtils.showErrorMessage(getActivity());
            }
        });
    }

    /**
     * 获取商家图片列表
     */
    private void getPictureList() {
        // Loads the shop's pictures into the horizontal strip at the top.
        apiService.getPictureList(shopId).enqueue(new Callback<BaseBean<List<ShopDetailPicBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<ShopDetailPicBean>>> call, @NonNull Response<BaseBean<List<ShopDetailPicBean>>> response) {
                BaseBean<List<ShopDetailPicBean>> resource = response.body();
                if (resource == null) {
                    ToastUtils.showErrorMessage(getActivity());
                    return;
                }
                if (resource.isSuccess()) {
                    shopDetailPicList = resource.getData();
                    // Appends without clearing first, so a second event for the same shop adds the
                    // same pictures again.
                    shopDetailPictAda.addAll(shopDetailPicList);

                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<ShopDetailPicBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(getActivity());
            }
        });
    }

    /**
     * 获取商家里面的所有商品分类
     */
    private void getSelecteGoodsList() {
        // Loads the shop's categories, each carrying its own product list, and picks the category
        // shown first.
        apiService.getSelecteGoodsList(shopId, userId).enqueue(new Callback<BaseBean<List<ShopGoodsBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<ShopGoodsBean>>> call, @NonNull Response<BaseBean<List<ShopGoodsBean>>> response) {
                BaseBean<List<ShopGoodsBean>> resource = response.body();
                if (resource == null) {
                    ToastUtils.showErrorMessage(getActivity());
                    return;
                }
                if (resource.isSuccess()) {
                    goodscatrgoryEntities = resource.getData();
                    // The category adapter gets the full list, including categories that have no
                    // products.
                    mGoodsCategoryListAdapter.addAll(goodscatrgoryEntities);
                    if (goodscatrgoryEntities != null && goodscatrgoryEntities.size() > 0) {
                        // The default is the first category that has products; for product counts
                        // 0, 3, 5 it picks index 1. If none has products, the goods list stays
                        // empty and catIndex keeps its previous value.
                        for (int i = 0; i < goodscatrgoryEntities.size(); i++) {
                            if (goodscatrgoryEntities.get(i).getProductList() != null && goodscatrgoryEntities.get(i).getProductList().size() > 0) {
                                catIndex = i;
                                catPosition = i;
                                goodsListEntities = goodscatrgoryEntities.get(catIndex).getProductList();
                                mLivesListAdapter.addAll(goodsListEntities);
                                mGoodsCategoryListAdapter.setCheckPosition(catIndex);
                                break;
                            }
                        }


                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<ShopGoodsBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(getActivity());
            }
        });
    }


    @Subscribe
    public void getShopIdEvent(IntentDataBus intentData) {
        // The event's status carries the shop id; events with a blank status are ignored here.
        if (!StringUtils.isBlank(intentData.getStatus())) {
            shopId = intentData.getStatus();
            shopName = intentData.getName();
            shopFullMoney = intentData.getShopFullPrice();
            shopFullReduceMoney = intentData.getShopReducePrice();
            // Both requests run at once and each fills its own adapter, so their responses may
            // come back in either order.
            getSelecteGoodsList();
            getPictureList();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so any request callback that arrives after this point
        // must not depend on them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void submitLivesInfo(ShopGoodsBean.ProductListBean shoppingCartBextEntity) {
        // Called by LivesListAdapter through SubmitOnClickLisenter when a row's submit action is
        // tapped.
        getGoodsGuige(shoppingCartBextEntity);
    }
}
