/*
 * Shows a single, unpaged list of pushed notices. initView attaches a NewsList1Adapter to the
 * RecyclerView, initData sends one asynchronous request through getHomePushNews, and the Retrofit
 * callback fills the adapter and switches between the list and the empty-state layout. The list
 * becomes visible only when the server reports success with at least one row; every other outcome
 * leaves the empty layout showing. The back button closes the screen.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.adapter.NewsList1Adapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.HomePushNewsBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息列表
 */

public class NewsList1Act extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;


    /**
     * Must exist before the response arrives, because the callback adds rows to it without a null
     * check.
     */
    private NewsList1Adapter newsList1Adapter;



    @Override
    protected int getLayoutId() {
        return R.layout.act_news_list1;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("平台消息中心");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        newsList1Adapter = new NewsList1Adapter(this);
        recyclerView.setAdapter(newsList1Adapter);
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        super.initData();
        getHomePushNews();
    }
    private void getHomePushNews(){
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the callback
        // below can change views directly.
        Call<BaseBean<List<HomePushNewsBean>>> call = APIClient.getInstance().getAPIService().getHomePushNews();
        call.enqueue(new Callback<BaseBean<List<HomePushNewsBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<HomePushNewsBean>>> call, @NonNull Response<BaseBean<List<HomePushNewsBean>>> response) {
                // The empty state is set first so that each early exit keeps the empty layout
                // showing: a null body, a failure flag or an empty row list. Only a non-empty
                // success reverses it.
                recyclerView.setVisibility(View.GONE);
                ll_noData.setVisibility(View.VISIBLE);
                BaseBean<List<HomePushNewsBean>> bean = response.body();
                // body() is null for non-2xx responses. The dialog is hidden here because this
                // branch returns before the shared hideWaitDialog call at the end.
                if (bean == null){
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(NewsList1Act.this);
                    return;
                }
                String message = bean.getMessage();
                if (bean.isSuccess()){
                    List<HomePushNewsBean> rows = bean.getData();
                    // Null and zero-size lists both keep the empty layout. For example, 3 rows are
                    // added to the adapter and the list replaces the empty view.
                    if (rows != null && rows.size() != 0){
                        newsList1Adapter.addAll(rows);
                        recyclerView.setVisibility(View.VISIBLE);
                        ll_noData.setVisibility(View.GONE);
                    }
                }else {
                    // The server's message is shown as a toast, and the list stays hidden behind
                    // the empty layout set above.
                    ToastUtils.showCustomToast(NewsList1Act.this,message);
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<HomePushNewsBean>>> call, @NonNull Throwable t) {
                // A transport or conversion failure ends in the same view state as an empty
                // result.
                ToastUtils.showErrorMessage(NewsList1Act.this);
                recyclerView.setVisibility(View.GONE);
                ll_noData.setVisibility(View.VISIBLE);
                hideWaitDialog();
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view){
        int id = view.getId();
        // ll_back is the only view the binding class routes here; any other id falls to default
        // and does nothing.
        switch (id){
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

}
