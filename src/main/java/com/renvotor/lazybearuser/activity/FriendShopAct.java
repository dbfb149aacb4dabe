/*
 * Lists the shops whose owners are in the phone's contacts. initData reads every phone number of
 * the contacts, sends them as the body of getFriendShop together with the catId extra (blank for
 * every category), and fills a FriendShopAdapter with the answer. The list shows only when the
 * server reports success with at least one shop; every other outcome leaves the empty layout. A
 * row opens ShopDetailAct for that shop, and the back view closes the screen.
 */
package com.renvotor.lazybearuser.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.adapter.FriendShopAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.FriendShopBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 朋友的店
 */
public class FriendShopAct extends BaseActivity implements FriendShopAdapter.FriendShopClick {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    private FriendShopAdapter friendShopAdapter;
    /**
     * Category of the shops asked for; callers pass "" from the menus, which means every category.
     */
    private String catId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_friend_shop;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("朋友的店");
        catId = getIntent().getStringExtra("catId");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        friendShopAdapter = new FriendShopAdapter(mContext, this);
        recyclerView.setAdapter(friendShopAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        getFriendShop();
    }

    /**
     * 读取通讯录里所有的手机号。
     */
    private List<String> getContactPhones() {
        List<String> phoneList = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        // The resolver answers null when no contacts provider is there.
        if (cursor == null) {
            return phoneList;
        }
        while (cursor.moveToNext()) {
            phoneList.add(cursor.getString(0));
        }
        cursor.close();
        return phoneList;
    }

    private void getFriendShop() {
        showWaitDialog("加载中...");
        // The numbers go as they are stored (spaces, dashes and +86 included), as a JSON array.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONArray(getContactPhones()).toString());
        APIClient.getInstance().getAPIService().getFriendShop(body, catId).enqueue(new Callback<BaseBean<List<FriendShopBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<FriendShopBean>>> call, @NonNull Response<BaseBean<List<FriendShopBean>>> response) {
                recyclerView.setVisibility(View.GONE);
                ll_noData.setVisibility(View.VISIBLE);
                BaseBean<List<FriendShopBean>> bean = response.body();
                if (bean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(FriendShopAct.this);
                    return;
                }
                if (bean.isSuccess()) {
                    List<FriendShopBean> shopList = bean.getData();
                    if (shopList != null && shopList.size() != 0) {
                        friendShopAdapter.addAll(shopList);
                        recyclerView.setVisibility(View.VISIBLE);
                        ll_noData.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showCustomToast(FriendShopAct.this, bean.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<FriendShopBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(FriendShopAct.this);
                recyclerView.setVisibility(View.GONE);
                ll_noData.setVisibility(View.VISIBLE);
                hideWaitDialog();
            }
        });
    }

    @Override
    public void gotoFriendShop(int position) {
        Intent intent = new Intent(mContext, ShopDetailAct.class);
        intent.putExtra("shopId", friendShopAdapter.getItem(position).getId() + "");
        startActivity(intent);
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }
}
