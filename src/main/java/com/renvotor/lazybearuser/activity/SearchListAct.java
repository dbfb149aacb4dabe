/*
 * Searches shops by name within the city and area held by the application object, and shows the
 * matches in a paged pull-to-refresh list. initData starts with a request whose shop name is "0",
 * before anything is typed. searchShop, reached from the keyboard search key or the search button,
 * takes the typed name, resets paging and asks for page 1 again. The pull gestures share pageNum,
 * isLoadMore and shopName with those paths. The callback of getSearchShopList appends rows,
 * switches between the list and the no-data view, and stops the matching spinner. Tapping a row
 * opens ShopDetailAct for that shop.
 */
package com.renvotor.lazybearuser.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.renvotor.lazybearuser.LBUserApplication;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.adapter.SearchAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.SearchBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchListAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    private SearchAdapter searchAdapter;
    private int pageNum = 1;
    private String cityName, areaName, shopName;
    private boolean isLoadMore;
    private List<SearchBean.RowsBean> searchList;

    @Override
    protected void initView() {
        super.initView();
        // City and area are read once here, and every later request, a new search included, sends
        // these same values.
        cityName = LBUserApplication.getInstance().getCityName();
        areaName = LBUserApplication.getInstance().getAreaName();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);
        // Opens the keyboard on the search box at once and installs the search-key handler before
        // any data loads.
        StringUtils.openKeyBoard(edit_search);
        keyBoardSearch();
    }

    @Override
    protected void initData() {
        super.initData();
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                isLoadMore = true;
                getSearchShopList(pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isLoadMore = false;
                searchAdapter.clear();
                getSearchShopList(pageNum);
            }
        });
        searchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                Intent intent = new Intent(SearchListAct.this, ShopDetailAct.class);
                // The shop id goes in as text: the empty-string concatenation turns whatever
                // getShopid returns into a String extra named shopId.
                intent.putExtra("shopId", "" + ((SearchBean.RowsBean) searchAdapter.getItem(position)).getShopid());
                startActivity(intent);
            }
        });
        showWaitDialog("搜索中...");
        // Shop name for the first request; searchShop replaces it with the typed text.
        shopName = "0";
        getSearchShopList(1);
    }

    private void keyBoardSearch() {
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other editor actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchShop();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The parameter is only the page sent; the callback's checks read the fields isLoadMore and
     * pageNum instead, which describe the latest gesture.
     */
    private void getSearchShopList(final int pageNum) {
        APIClient.getInstance().getAPIService().getSearchShopList(cityName, areaName, shopName, pageNum).enqueue(new Callback<BaseBean<SearchBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<SearchBean>> call, @NonNull Response<BaseBean<SearchBean>> response) {
                hideWaitDialog();
                // Any response that isn't a load-more starts from the no-data view, and a
                // non-empty result switches back to the list below.
                if (!isLoadMore) {
                    ll_noData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                BaseBean<SearchBean> body = response.body();
                if (body != null && body.getData() != null) {
                    if (body.isSuccess()) {
                        if (searchList != null) {
                            searchList.clear();
                        }
                        searchList = body.getData().getRows();
                        // An empty first page shows the no-data view and a toast; a later page
                        // with an empty list keeps the rows already shown.
                        if (SearchListAct.this.pageNum == 1 && (searchList == null || searchList.size() == 0)) {
                            ll_noData.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                            ToastUtils.showTextToast(SearchListAct.this, "暂无符合条件的店铺");
                        } else {
                            ll_noData.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            searchAdapter.addAll(searchList);
                        }
                    }
                    loadMoreRefreshFinish();
                } else {
                    // A missing body or data gets a generic toast, and on a refresh the no-data
                    // view set above stays.
                    ToastUtils.showTextToast(SearchListAct.this, "暂无数据");
                    loadMoreRefreshFinish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<SearchBean>> call, @NonNull Throwable t) {
                hideWaitDialog();
                // Only a load-more raised pageNum, so only it is rolled back: failing on page 3
                // returns the field to 2, and the next pull-up retries 3.
                if (isLoadMore) {
                    SearchListAct.this.pageNum--;
                }
                ToastUtils.showErrorMessage(mContext);
                loadMoreRefreshFinish();
            }
        });
    }

    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    private void searchShop() {
        shopName = edit_search.getText().toString().trim();
        if (StringUtils.isBlank(shopName)) {
            ToastUtils.showCustomToast(this, "请输入店铺名称");
            return;
        }
        showWaitDialog("搜索中...");
        // Paging is reset before the request so the callback treats this as a fresh page-1 load
        // and stops the refresh spinner, not the load-more one.
        pageNum = 1;
        isLoadMore = false;
        searchAdapter.clear();
        getSearchShopList(1);
        // The keyboard is hidden after the request is queued; the answer arrives later in the
        // callback.
        StringUtils.hideKeyboard(edit_search);
    }

    @Override
    @OnClick({R.id.ll_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_search:
                searchShop();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_list;
    }
}
