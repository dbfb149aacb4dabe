/*
 * Shows the signed-in user's shopping cart as a list, one row per shop, loaded from the server
 * when the screen's data is initialised, and lets each row be deleted or sent on to order
 * submission. Row actions come back through CartListAdapter.CartOnclickListeren as list positions,
 * which this class maps to adapter items. The activity is registered with the default EventBus
 * between onCreate and onDestroy and closes itself when an order-finish event arrives.
 */
package com.renvotor.lazybearuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.CartListAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.CartListBean;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingCartAct extends BaseActivity implements View.OnClickListener, CartListAdapter.CartOnclickListeren {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    /**
     * Built in initView with this activity as both context and row-action listener.
     */
    private CartListAdapter cartListAdapter;
    private APIService apiService;

    /**
     * Read once in initView, with an empty string as the fallback; both server calls send it.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_shopping_cart;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so getPaySuccessStatus receives events only
        // while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        apiService = APIClient.getInstance().getAPIService();

        userId = AccountHelper.getUserId(this,"");

        sameTopTitle.setText("购物车");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cartListAdapter = new CartListAdapter(this,this);
        recyclerView.setAdapter(cartListAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        showWaitDialog("加载中...");
        getUserCartList();
    }

    /**
     * Fills the adapter and picks between the list and the empty placeholder: a null body, a
     * successful null or empty list, and a network failure all show the placeholder, while a body
     * that reports no success leaves both views as they were.
     */
    private void getUserCartList() {
        apiService.getUserCartList(userId).enqueue(new Callback<BaseBean<List<CartListBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<CartListBean>>> call, @NonNull Response<BaseBean<List<CartListBean>>> response) {
                hideWaitDialog();
                BaseBean<List<CartListBean>> body = response.body();
                if (body == null) {
                    ll_noData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                if (body.isSuccess()) {
                    // Example: a successful body with two shops shows the list with two rows; with
                    // zero shops the placeholder is shown instead.
                    if (body.getData() != null && body.getData().size() != 0) {
                        ll_noData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        cartListAdapter.addAll(body.getData());
                    } else {
                        ll_noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<CartListBean>>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ll_noData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * Deletes one shop's cart on the server, then removes the item that was at the given position
     * when the delete was requested.
     */
    private void delShopCart(String shopId, final int postion) {
        final CartListBean item = cartListAdapter.getItem(postion);
        apiService.delShopCart(shopId,userId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> body = response.body();
                // A body without data produces no toast and leaves the row in place.
                if (body == null || body.getData() == null) {
                    return;
                }
                if (body.isSuccess()) {
                    // notifyDataSetChanged redraws all rows so the list, and the positions handed
                    // to later row callbacks, follow the shortened data.
                    cartListAdapter.removeItem(item);
                    cartListAdapter.notifyDataSetChanged();
                    ToastUtils.showTextToast(ShoppingCartAct.this,"删除成功!");
                } else {
                    ToastUtils.showCustomToast(ShoppingCartAct.this,body.getData());
                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * Wired to ll_back by the binding class; any other view id is ignored.
     */
    @Override
    @OnClick(R.id.ll_back)
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    public void delShopCart(int postion) {
        // The numeric shop id becomes a string through + "" before the overload that calls the
        // server.
        delShopCart(cartListAdapter.getItem(postion).getShopId() + "",postion);
    }

    @Override
    public void goToSubmit(int position) {
        // Sends the shop's id, name and type plus the whole cart item; putting the item itself as
        // an extra needs CartListBean to be Parcelable or Serializable.
        Intent intent = new Intent(mContext,SubmitOrderAct.class);
        intent.putExtra("shopId",cartListAdapter.getItem(position).getShopId() + "");
        intent.putExtra("shopName",cartListAdapter.getItem(position).getShopName());
        intent.putExtra("shopType",cartListAdapter.getItem(position).getType());
        intent.putExtra("bigShopCartInfo",cartListAdapter.getItem(position));
        startActivity(intent);
    }

    @Subscribe
    public void getPaySuccessStatus(OrderFinishBus event) {
        // Only the status "finish" closes the cart; any other status leaves the screen open.
        if (event.getStatus().equals("finish")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
