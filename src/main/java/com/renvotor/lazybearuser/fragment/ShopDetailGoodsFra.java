/*
 * Shows one shop's goods as a horizontal picture strip, a category list and the product list of
 * the selected category, and keeps per-product cart counts in step with the server. Nothing loads
 * until an IntentDataBus event brings a non-blank shop id, which starts the category and picture
 * requests. A plus, minus or spec tap first fetches the product's specs. Plus and minus then call
 * the add/reduce endpoint with the first spec, adjust the product's local count and post a
 * MessageEvent. MessageEvents of type 0 or 2 from elsewhere adjust counts in the shared category
 * data, which findProduct also searches.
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
import com.renvotor.lazybearuser.adapter.GoodsCatListAdapter;
import com.renvotor.lazybearuser.adapter.GoodsListAdapter;
import com.renvotor.lazybearuser.adapter.ShopDetailPictAda;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseFragment;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.GoodsGuigeBean;
import com.renvotor.lazybearuser.bean.ShopDetailPicBean;
import com.renvotor.lazybearuser.bean.ShopGoodsBean;
import com.renvotor.lazybearuser.bean.SingleShopCartBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.dialog.GoodsGuiGeDialog;
import com.renvotor.lazybearuser.view.eventbus.IntentDataBus;
import com.renvotor.lazybearuser.view.eventbus.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the goods adapter's count listener, so plus, minus and spec taps on a row arrive at
 * addGoodsNum, reduceGoodsNum and chooseGuiGe.
 */
public class ShopDetailGoodsFra extends BaseFragment implements GoodsListAdapter.ChooseGoodsNumClickListner {
    @BindView(R.id.goods_category_list)
    RecyclerView goods_category_list;
    @BindView(R.id.goods_recycleView)
    RecyclerView goods_recycleView;
    @BindView(R.id.recycle_view_pic)
    RecyclerView recycle_view_pic;

    /**
     * Kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    private GoodsCatListAdapter mGoodsCategoryListAdapter;
    private GoodsListAdapter mGoodsListAdapter;

    private Context mContext;
    /**
     * Server categories, each with its own product list; null until the first successful load,
     * which the click and event handlers check for.
     */
    private List<ShopGoodsBean> goodscatrgoryEntities;
    /**
     * Product list of whichever category was last shown or searched; the type-2 event loop
     * reassigns it as it walks categories.
     */
    private List<ShopGoodsBean.ProductListBean> goodsListEntities;
    private APIService apiService;
    private String userId;

    /**
     * Quantity sent to the add/reduce endpoint: addGoodsNum sets 1, and reduceGoodsNum sets 0 when
     * the row's count is 1, otherwise 1.
     */
    private int producNum = 1;//默认传1，如需新增多个商品时，可增加数量任意返回
    /**
     * Index of the category whose products are shown; type-0 cart events look only in this
     * category.
     */
    private int catPosition = 0;
    private int goodsPosition = 0;
    /**
     * Set once after loading; type-2 cart events start their search here, because categories
     * before it had no products when loaded.
     */
    private int catIndex = 0;//第一个有商品的分类，定位加减商品
    private String shopId;
    private String shopName;
    private List<ShopDetailPicBean> shopDetailPicList;
    private ShopDetailPictAda shopDetailPictAda;
    private GoodsGuiGeDialog goodsGuiGeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_choose_goods;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder returned here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getContext();
        // getShopIdEvent and getShopCartGoods only receive events while registered, between this
        // call and the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected void initData() {
        super.initData();
        apiService = APIClient.getInstance().getAPIService();
        // An empty string is passed as the default when no user id is stored.
        userId = AccountHelper.getUserId(mContext, "");
        goodsGuiGeDialog = new GoodsGuiGeDialog(mContext);
        // Dims the host activity's window to half opacity while the spec dialog is showing; the
        // dismiss listener below restores it to fully opaque.
        goodsGuiGeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.5f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        goodsGuiGeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(mContext);
        linearLayoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view_pic.setLayoutManager(linearLayoutManagers);
        shopDetailPictAda = new ShopDetailPictAda(mContext);
        recycle_view_pic.setAdapter(shopDetailPictAda);
        goods_category_list.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodsCategoryListAdapter = new GoodsCatListAdapter(mContext);
        goods_category_list.setAdapter(mGoodsCategoryListAdapter);
        goods_recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing this fragment as the listener wires the row buttons to the three listener
        // methods at the end of the class.
        mGoodsListAdapter = new GoodsListAdapter(mContext, this);
        goods_recycleView.setAdapter(mGoodsListAdapter);

        // A tap before categories load is ignored. Otherwise the product list is cleared and
        // refilled from the tapped category, and that index is remembered for type-0 events.
        mGoodsCategoryListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                if (goodscatrgoryEntities == null || goodscatrgoryEntities.size() == 0) {
                    return;
                }
                catPosition = position;
                mGoodsCategoryListAdapter.notifyDataSetChanged();
                mGoodsListAdapter.clear();
                goodsListEntities = goodscatrgoryEntities.get(position).getProductList();
                mGoodsListAdapter.addAll(goodsListEntities);
                mGoodsCategoryListAdapter.setCheckPosition(position);
            }
        });

        mGoodsListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // Opens the goods detail screen with the shop name and id plus the tapped
                // product's id turned into a string.
                Intent intent = new Intent(mContext, GoodsDetailAct.class);
                intent.putExtra("shopName", shopName);
                intent.putExtra("shopId", shopId);
                intent.putExtra("goodsId", mGoodsListAdapter.getItem(position).getId() + "");
                startActivity(intent);
            }
        });
        // Picture taps open the same detail screen, using the picture item's id as the goods id.
        shopDetailPictAda.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                Intent intent = new Intent(mContext, GoodsDetailAct.class);
                intent.putExtra("shopName", shopName);
                intent.putExtra("shopId", shopId);
                intent.putExtra("goodsId", shopDetailPictAda.getItem(position).getId() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * 商家轮播图片接口
     */
    private void getPictureList() {
        // A null body or network failure shows a generic error toast; a body with isSuccess false
        // is ignored without a message.
        apiService.getPictureList(shopId).enqueue(new Callback<BaseBean<List<ShopDetailPicBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<ShopDetailPicBean>>> call, @NonNull Response<BaseBean<List<ShopDetailPicBean>>> response) {
                BaseBean<List<ShopDetailPicBean>> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(getActivity());
                    return;
                }
                if (body.isSuccess()) {
                    shopDetailPicList = body.getData();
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
     * 用户选品商品列表接口
     */
    private void getSelecteGoodsList() {
        // Sends the shop and user ids, so the returned products carry this user's current cart
        // counts in product_num.
        apiService.getSelecteGoodsList(shopId, userId).enqueue(new Callback<BaseBean<List<ShopGoodsBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<ShopGoodsBean>>> call, @NonNull Response<BaseBean<List<ShopGoodsBean>>> response) {
                BaseBean<List<ShopGoodsBean>> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(getActivity());
                    return;
                }
                if (body.isSuccess()) {
                    goodscatrgoryEntities = body.getData();
                    // Every category goes into the category list, including those with no
                    // products.
                    mGoodsCategoryListAdapter.addAll(goodscatrgoryEntities);
                    //默认进入显示第一个有商品的类别
                    if (goodscatrgoryEntities == null || goodscatrgoryEntities.size() <= 0) {
                        return;
                    }
                    // Chooses the first category with a non-empty product list. For example, with
                    // categories [empty, null list, 3 products], index 2 becomes catIndex and
                    // catPosition and its 3 products are shown. When none has products, the
                    // product list stays empty and catIndex stays 0.
                    for (int i = 0; i < goodscatrgoryEntities.size(); i++) {
                        if (goodscatrgoryEntities.get(i).getProductList() != null && goodscatrgoryEntities.get(i).getProductList().size() > 0) {
                            catIndex = i;
                            catPosition = i;
                            goodsListEntities = goodscatrgoryEntities.get(i).getProductList();
                            mGoodsListAdapter.addAll(goodsListEntities);
                            mGoodsCategoryListAdapter.setCheckPosition(i);
                            return;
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

    /**
     * 加减购物车商品接口
     */
    private void addReduceCartGoods(String goodsId, String price, String guiGeId, int type) {
        // type is 1 to add and 2 to reduce, as passed from getGoodsGuige; price and spec id travel
        // as strings.
        apiService.addReduceCartGoods(shopId, userId, goodsId, producNum, price, guiGeId, type).enqueue(new Callback<BaseBean<SingleShopCartBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<SingleShopCartBean>> call, @NonNull Response<BaseBean<SingleShopCartBean>> response) {
                BaseBean<SingleShopCartBean> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(getActivity());
                    return;
                }
                if (body.isSuccess()) {
                    SingleShopCartBean data = body.getData();
                    //添加购物车数据
                    ShopGoodsBean.ProductListBean product = findProduct(goodsId);
                    if (product != null && type == 1) {
                        product.setProduct_num(product.getProduct_num() + 1);
                    } else if (product != null && type == 2) {
                        product.setProduct_num(product.getProduct_num() - 1);
                    }
                    mGoodsListAdapter.notifyDataSetChanged();

                    // Posts type 1 with the cart data. This fragment's own subscriber receives it,
                    // but type 1 matches neither of its branches, so the event only redraws the
                    // list when the data is non-null.
                    EventBus.getDefault().post(new MessageEvent(1, data, true, goodsId));

                } else {
                    // A response that is not a success shows the server's message and leaves local
                    // counts unchanged.
                    ToastUtils.showTextToast(mContext, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<SingleShopCartBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(getActivity());
            }
        });
    }

    /**
     * Searches every category in order, comparing goodsId with each product id as a string. The
     * first match wins, so a product listed in two categories is found in the earlier one. Returns
     * null before categories load or when no id matches.
     */
    private ShopGoodsBean.ProductListBean findProduct(String goodsId) {
        if (goodscatrgoryEntities == null) {
            return null;
        }
        for (ShopGoodsBean category : goodscatrgoryEntities) {
            List<ShopGoodsBean.ProductListBean> products = category.getProductList();
            if (products == null) {
                continue;
            }
            for (ShopGoodsBean.ProductListBean product : products) {
                if (goodsId.equals("" + product.getId())) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * type 0 opens the spec dialog. type 1 changes the count, with cartTpe 1 to add and 2 to
     * reduce; chooseGuiGe passes -1, which the type-0 branch never reads.
     */
    private void getGoodsGuige(String goodsId, int type, int cartTpe) {
        apiService.getGoodsGuige(shopId, userId, goodsId).enqueue(new Callback<BaseBean<List<GoodsGuigeBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<GoodsGuigeBean>>> call, @NonNull Response<BaseBean<List<GoodsGuigeBean>>> response) {
                BaseBean<List<GoodsGuigeBean>> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(getActivity());
                    return;
                }
                if (body.isSuccess()) {
                    List<GoodsGuigeBean> guigeBeanList = body.getData();
                    if (type == 0) {
                        //加入购物车，显示选规格的弹窗
                        goodsGuiGeDialog.setAdapter(guigeBeanList, shopId);
                        goodsGuiGeDialog.show();
                    } else if (type == 1) {
                        //加减商品，默认用第一个规格
                        ShopGoodsBean.ProductListBean product = findProduct(goodsId);
                        if (product == null) {
                            return;
                        }
                        // Refuses to reduce a product whose local count is already 0 and shows a
                        // toast instead of calling the server.
                        if (cartTpe == 2 && product.getProduct_num() == 0) {
                            ToastUtils.showCustomToast(mContext, "商品不能再减了");
                            return;
                        } else {
                            // Plus and minus always use the first spec returned together with the
                            // product's listed price.
                            addReduceCartGoods(goodsId, "" + product.getProduct_price(), "" + guigeBeanList.get(0).getId(), cartTpe);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<GoodsGuigeBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(getActivity());
            }
        });
    }

    /**
     * Ignores events with a blank status. Otherwise status becomes the shop id and name the shop
     * name, and the two loads are started without waiting for each other.
     */
    @Subscribe
    public void getShopIdEvent(IntentDataBus bus) {
        if (!StringUtils.isBlank(bus.getStatus())) {
            shopId = bus.getStatus();
            shopName = bus.getName();
            getSelecteGoodsList();//商品列表接口
            getPictureList();
        }
    }

    /**
     * Events without cart data are ignored. Type 0 changes matching products in the current
     * category only; type 2 changes every match from catIndex to the last category. Any other type
     * only redraws the list.
     */
    @Subscribe
    public void getShopCartGoods(MessageEvent messageEvent) {
        if (messageEvent.getSingleShopCartBean() != null) {
            String goodsId = messageEvent.getGoodsId();
            if (messageEvent.getType() == 0) {
                if (goodscatrgoryEntities == null || catPosition >= goodscatrgoryEntities.size()) {
                    return;
                }
                // Matches are found by index in the category's product list, and the same index is
                // then used to read the adapter row, so this relies on the rows being in the same
                // order as that list.
                goodsListEntities = goodscatrgoryEntities.get(catPosition).getProductList();
                if (goodsListEntities == null) {
                    return;
                }
                for (int i = 0; i < goodsListEntities.size(); i++) {
                    if (goodsId.equals("" + goodsListEntities.get(i).getId())) {
                        // A true isAdd raises the count by one; false lowers it by one without a
                        // lower bound.
                        if (messageEvent.isAdd) {
                            mGoodsListAdapter.getItem(i).setProduct_num(mGoodsListAdapter.getItem(i).getProduct_num() + 1);
                        } else {
                            mGoodsListAdapter.getItem(i).setProduct_num(mGoodsListAdapter.getItem(i).getProduct_num() - 1);
                        }
                    }
                }
            } else if (messageEvent.getType() == 2 && goodscatrgoryEntities != null) {
                for (int i = catIndex; i < goodscatrgoryEntities.size(); i++) {
                    goodsListEntities = goodscatrgoryEntities.get(i).getProductList();
                    if (goodsListEntities == null) {
                        continue;
                    }
                    for (int j = 0; j < goodsListEntities.size(); j++) {
                        if (goodsId.equals("" + goodsListEntities.get(j).getId())) {
                            if (messageEvent.isAdd) {
                                goodsListEntities.get(j).setProduct_num(goodsListEntities.get(j).getProduct_num() + 1);
                            } else {
                                goodsListEntities.get(j).setProduct_num(goodsListEntities.get(j).getProduct_num() - 1);
                            }
                        }
                    }
                }
            }
            // Redraws once after either branch so changed counts appear on screen.
            mGoodsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released before unregistering.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void chooseGuiGe(int position) {
        // getGoodsGuige with type 0 only fetches specs and opens the dialog, without changing the
        // cart directly.
        goodsPosition = position;
        getGoodsGuige(mGoodsListAdapter.getItem(position).getId() + "", 0, -1);
    }

    @Override
    public void addGoodsNum(int position) {
        goodsPosition = position;
        producNum = 1;
        // Adds one unit of the row's product, using the first spec returned by getGoodsGuige.
        getGoodsGuige(mGoodsListAdapter.getItem(position).getId() + "", 1, 1);
    }

    @Override
    public void reduceGoodsNum(int position) {
        goodsPosition = position;
        // For example, a count of 1 sends quantity 0 and a count of 3 sends 1; either way the
        // local count drops by one on success.
        if (mGoodsListAdapter.getItem(position).getProduct_num() == 1) {
            producNum = 0;
        } else {
            producNum = 1;
        }
        getGoodsGuige(mGoodsListAdapter.getItem(position).getId() + "", 1, 2);
    }
}
