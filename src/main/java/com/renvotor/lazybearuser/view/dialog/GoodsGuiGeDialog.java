/*
 * Spec picker for one product: setAdapter shows the specs in a three-column grid, marks the first
 * one, and copies that spec's product id, price and spec id into fields. Each grid tap moves the
 * mark to the tapped spec and refreshes the price label and those fields. The join button checks
 * that a spec id is set, then sends an add-to-cart request and closes at once. A successful
 * response posts a MessageEvent on the default EventBus so other screens can update the cart.
 * setAdapter must run before join is tapped, or the spec check fails.
 */
package com.renvotor.lazybearuser.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.DialogGoodsGGAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.GoodsGuigeBean;
import com.renvotor.lazybearuser.bean.SingleShopCartBean;
import com.renvotor.lazybearuser.utils.FullyLinearLayoutManager;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.eventbus.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsGuiGeDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView tv_price, tv_join;

    private final DialogGoodsGGAdapter dialogGoodsGGAdapter;
    private Context mContext;
    /**
     * Read once in the constructor, so every request from this dialog uses the user id stored at
     * that moment.
     */
    private String userId;

    /**
     * shopId, productId, productPrice and guigeId are all written only by getGoodsInfo, and are
     * null until setAdapter first runs.
     */
    private String shopId;
    private String productId;
    private String productPrice;
    private String guigeId;

    public GoodsGuiGeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;

        //获取自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_guige, null);
        setContentView(view);

        userId = AccountHelper.getUserId(mContext, "");
        recyclerView = view.findViewById(R.id.recycle_view);
        tv_price = view.findViewById(R.id.tv_price);
        tv_join = view.findViewById(R.id.tv_join);

        // This linear manager is replaced with a three-column grid when setAdapter runs.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        recyclerView.setHasFixedSize(false);
        dialogGoodsGGAdapter = new DialogGoodsGGAdapter(context);

        recyclerView.setAdapter(dialogGoodsGGAdapter);

        //点击对话框外取消
        setCanceledOnTouchOutside(true);
        tv_join.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * guigeList must be non-null and non-empty, since index 0 is read straight away as the default
     * spec.
     */
    public void setAdapter(List<GoodsGuigeBean> guigeList, String shopId) {
        dialogGoodsGGAdapter.clear();

        // Storing index 0 first means join works even when the user never taps a spec.
        getGoodsInfo(shopId, guigeList, 0);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        dialogGoodsGGAdapter.addAll(guigeList);
        // The flag is set on the list objects themselves, and the tap handler later clears and
        // reads these same objects.
        guigeList.get(0).setSelect(true);
        tv_price.setText("价格 " + guigeList.get(0).getProductPrice() + "元");

        dialogGoodsGGAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // Every marked spec is cleared, and the fields and price are refreshed for the
                // tapped position; if nothing was marked, the fields keep their earlier values.
                for (int i = 0; i < guigeList.size(); i++) {
                    if (guigeList.get(i).isSelect()) {
                        guigeList.get(i).setSelect(false);
                        tv_price.setText("价格 " + guigeList.get(position).getProductPrice() + "元");
                        getGoodsInfo(shopId, guigeList, position);
                    }
                }

                // After the loop the tapped spec is always false, so this toggle sets it true;
                // whether it was marked or not, only the tapped spec ends up marked.
                guigeList.get(position).setSelect(!guigeList.get(position).isSelect());
                dialogGoodsGGAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Values are turned into strings with + "", so a number such as 12.5 is stored as "12.5" for
     * the request.
     */
    private void getGoodsInfo(String shopId, List<GoodsGuigeBean> guigeList, int pos) {
        this.shopId = shopId;
        productId = guigeList.get(pos).getProductId() + "";
        productPrice = guigeList.get(pos).getProductPrice() + "";
        guigeId = guigeList.get(pos).getId() + "";
    }

    /**
     * 加入购物车
     */
    private void addReduceCartGoods() {
        // The call is queued on Retrofit, and its callbacks run later, after onClick has already
        // dismissed the dialog.
        APIClient.getInstance().getAPIService().addReduceCartGoods(shopId, userId, productId, 1, productPrice, guigeId, 1).enqueue(new Callback<BaseBean<SingleShopCartBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<SingleShopCartBean>> call, @NonNull Response<BaseBean<SingleShopCartBean>> response) {
                BaseBean<SingleShopCartBean> bean = response.body();

                // Retrofit gives a null body for non-2xx responses, and those take this generic
                // error path.
                if (bean == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }

                if (bean.isSuccess()) {
                    SingleShopCartBean data = bean.getData();

                    // Subscribers receive the cart data returned by the server together with the
                    // productId that was added.
                    EventBus.getDefault().post(new MessageEvent(0, data, true, productId));
                    ToastUtils.showTextToast(mContext, "加入购物车成功");
                } else {
                    // When the server refuses the request, its own message is shown to the user.
                    ToastUtils.showTextToast(mContext, bean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<SingleShopCartBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_join:
                // guigeId is blank only if setAdapter never ran, because index 0 is stored on the
                // first call.
                if (StringUtils.isBlank(guigeId)) {
                    ToastUtils.showCustomToast(mContext, "请选择规格");
                    return;
                }

                addReduceCartGoods();
                // The dialog closes without waiting for the request, so the result reaches the
                // user only as a later toast.
                dismiss();
                break;
            default:
                break;
        }
    }
}
