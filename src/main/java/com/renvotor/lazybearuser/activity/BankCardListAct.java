/*
 * Shows the user's bank cards and lets the user delete or add them. Every resume shows a wait
 * dialog and reloads the list, replacing the adapter's rows, so a card added in AddBankCardAct
 * appears on return. Tapping a row asks for confirmation in a reused OrderDialog; confirming
 * deletes that card on the server and removes its row from the adapter.
 */
package com.renvotor.lazybearuser.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.BankCardAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.BankListBean;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.dialog.OrderDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 银行卡列表
 *
 */

public class BankCardListAct extends BaseActivity implements View.OnClickListener {
    /**
     * Recycler with one row per card; nested scrolling is turned off in initData.
     */
    @BindView(R.id.recycle_view)
    RecyclerView mOrderRecycler;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    private String userId;
    private APIService apiService;
    private BankCardAdapter bankCardAdapter;
    private List<BankListBean> bankCardList;
    /**
     * A single confirmation dialog is reused for every row; its show and dismiss listeners set the
     * window alpha to 0.5 and back to 1.0.
     */
    private OrderDialog orderDialog;

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("添加银行卡");
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, "");
        orderDialog = new OrderDialog(this);
        orderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                             @Override
                                             public void onDismiss(DialogInterface dialog) {
                                                 WindowManager.LayoutParams lp = getWindow().getAttributes();
                                                 lp.alpha = (float) 1.0;
                                                 getWindow().setAttributes(lp);
                                             }
                                         }
        );

        orderDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = (float) 0.5;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(this));
        bankCardAdapter = new BankCardAdapter(this);
        mOrderRecycler.setAdapter(bankCardAdapter);
        mOrderRecycler.setNestedScrollingEnabled(false);

        // The tapped position is captured by the new callback, and each tap replaces the previous
        // callback, so confirming deletes the row tapped last.
        bankCardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                orderDialog.setTip("是否删除银行卡？");
                orderDialog.show();
                orderDialog.setCallback(new OrderDialog.OrderCallback() {
                    @Override
                    public void onSure() {
                        // The id sent is read from the adapter's row at the moment of
                        // confirmation.
                        delBankCard(bankCardAdapter.getItem(position).getId() + "",position);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wait dialog is shown on every resume; getBankCardList hides it on a response or a
        // failure.
        showWaitDialog("加载中...");
        getBankCardList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bankcard;
    }

    /**
     * Back closes the screen. The add button opens AddBankCardAct, and the list refreshes through
     * onResume when the user returns.
     */
    @OnClick({R.id.ll_back, R.id.tv_add_bankc})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back :
                finish();
                break;
            case R.id.tv_add_bankc :
                startActivity(new Intent(this, AddBankCardAct.class));
                break;
        }
    }

    /**
     * On a successful body with data, the adapter's rows are replaced by the whole list. A null,
     * data-less or unsuccessful body leaves the rows unchanged, and only a network failure shows
     * an error toast.
     */
    private void getBankCardList() {
        apiService.getBankCardList("2", userId).enqueue(new Callback<BaseBean<List<BankListBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<BankListBean>>> call, @NonNull Response<BaseBean<List<BankListBean>>> response) {
                hideWaitDialog();
                BaseBean<List<BankListBean>> body = response.body();
                if (body == null || body.getData() == null || !body.isSuccess()) {
                    return;
                }
                bankCardList = body.getData();
                // Clearing first keeps a reload from adding duplicate rows to the ones already
                // shown.
                bankCardAdapter.clear();
                bankCardAdapter.addAll(bankCardList);
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<BankListBean>>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * Deletes one card on the server. The row is removed only when the body is successful and
     * carries data; a network failure shows the error toast and leaves the rows as they were.
     */
    private void delBankCard(String id,int position) {
        final BankListBean item = bankCardAdapter.getItem(position);
        apiService.delBankCard(id).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> body = response.body();
                if (body == null || body.getData() == null || !body.isSuccess()) {
                    return;
                }
                // The adapter's own row read when the request was sent: the fetched list is not
                // updated by a delete.
                bankCardAdapter.removeItem(item);
                // Redraws the list after the row has been removed from the adapter.
                bankCardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }
}
