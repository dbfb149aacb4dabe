/*
 * Shows an alphabet-indexed list of cities and lets the user pick one, then asks the server
 * whether that city and district are served; if they are, it stores the choice and closes.
 * initView builds the list, starts loading it from the server, starts a location fix and wires the
 * search box. The fetched list feeds both the indexed adapter and the hidden search fragment. A
 * tap on a list row, a tap on the current-location row, or an IntentDataBus event named
 * "chooseCity" all lead to isHaveShopOfCity, the only place that saves the choice, posts
 * OrderFinishBus and finishes. The location handler also stores the located city at once, so the
 * application holds a city even if the user backs out.
 */
package com.renvotor.lazybearuser.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.renvotor.lazybearuser.LBUserApplication;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.CityAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.CityListBean;
import com.renvotor.lazybearuser.fragment.CitySearchFragment;
import com.renvotor.lazybearuser.indexablerv.EntityWrapper;
import com.renvotor.lazybearuser.indexablerv.IndexableAdapter;
import com.renvotor.lazybearuser.indexablerv.IndexableLayout;
import com.renvotor.lazybearuser.utils.SelfMapUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.eventbus.IntentDataBus;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityListActivity extends BaseActivity {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.searchview)
    SearchView mSearchView;
    /**
     * Search results overlay; it starts hidden and is shown only while the search box holds
     * non-blank text.
     */
    private CitySearchFragment mSearchFragment;
    @BindView(R.id.tv_nowcity)
    TextView tv_nowcity;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    private CityAdapter adapter;
    /**
     * Filled only by a successful getCityList response; isHaveShopOfCity saves nothing while it is
     * still null.
     */
    private List<CityListBean> cityList;
    /**
     * Stays 0.0 until the location handler runs; the current coordinates are saved alongside
     * whatever city is picked.
     */
    private double locaLat = 0.0;
    private double locaLon = 0.0;
    /**
     * Located or fallback city and district; tapping tv_nowcity submits these two values.
     */
    private String cityName;
    private String areaName;


    @Override
    protected int getLayoutId() {
        return R.layout.act_city_list;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration here is undone in onDestroy, so getCityAndArea receives events only while
        // this activity exists.
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("城市列表");
        TextView textView = mSearchView.findViewById(R.id.search_src_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The fragment is declared in the layout and looked up here rather than created;
        // initSearch, the query listener and onBackPressed all depend on it being found.
        mSearchFragment = (CitySearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        // 设置列表和索引栏
        indexableLayout.setLayoutManager(new LinearLayoutManager(CityListActivity.this));
        // Init other things
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(this)));
        // Set Compare Mode: PinYin or ChineseChar
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        // Init adapter
        adapter = new CityAdapter(CityListActivity.this);
        // The adapter starts empty; rows appear only once getCityList calls getDataChange.
        indexableLayout.setAdapter(adapter);
        indexableLayout.setOverlayStyle_Center();
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityListBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityListBean entity) {
                // A non-negative originalPosition marks a row from cityList and starts the service
                // check; a negative one is treated as a header and only shows a toast with its
                // area and current position.
                if (originalPosition >= 0) {
                    isHaveShopOfCity(entity.getCityname(), entity.getAreaname());
                } else {
                    ToastUtils.showCustomToast(CityListActivity.this, "选中Header:" + entity.getAreaname() + "  当前位置:" + currentPosition);
                }
            }
        });
        // The dialog is dismissed in getCityList's onResponse or onFailure.
        showWaitDialog("加载中...");
        getCityList();
        initLocation();
        initSearch();
    }

    /**
     * 数据改变
     */
    private void getDataChange() {
        // The callback fires once the adapter has built its wrapped, indexed entries; only then
        // does the search fragment get the same list, so search and the indexed list share one
        // data set.
        adapter.setDatas(cityList, new IndexableAdapter.IndexCallback<CityListBean>() {
            @Override
            public void onFinished(List<EntityWrapper<CityListBean>> result) {
                mSearchFragment.bindDatas(cityList);
            }
        });
    }

    /**
     * 初始化搜索控件
     */
    private void initSearch() {
        // Hidden at start so the full list and the current-city row are visible until the user
        // types.
        getSupportFragmentManager()
                .beginTransaction()
                .hide(mSearchFragment)
                .commit();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Blank input counts as empty: "  " trims to length 0 and hides the overlay, while
                // "he" shows it and hides tv_nowcity. The isHidden checks avoid committing a
                // transaction when the state already matches.
                if (s.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        tv_nowcity.setVisibility(View.GONE);
                        getSupportFragmentManager().beginTransaction()
                                .show(mSearchFragment)
                                .commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        tv_nowcity.setVisibility(View.VISIBLE);
                        getSupportFragmentManager().beginTransaction()
                                .hide(mSearchFragment)
                                .commit();
                    }
                }
                // The query is forwarded on every change, including empty text, so the fragment's
                // filter stays in step with the box.
                mSearchFragment.bindQueryText(s);
                // Returning false leaves the SearchView's own default handling in place.
                return false;
            }
        });
    }


    /**
     * 获取城市列表
     */
    private void getCityList() {
        APIClient.getInstance().getAPIService().getCityList().enqueue(new Callback<BaseBean<List<CityListBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<CityListBean>>> call, @NonNull Response<BaseBean<List<CityListBean>>> response) {
                hideWaitDialog();
                BaseBean<List<CityListBean>> bean = response.body();
                // A null body or null data leaves the list untouched; only a response that reports
                // success replaces cityList.
                if (bean != null && bean.getData() != null) {
                    if (bean.isSuccess())
                        cityList = bean.getData();
                    getDataChange();

                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<CityListBean>>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * 城市是否开放
     */
    private void isHaveShopOfCity(String cityName, String areaName) {
        // The city and district strings are sent to the server as given, whichever of the three
        // entry points supplied them.
        APIClient.getInstance().getAPIService().isHaveShopOfCity(cityName, areaName).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> bean = response.body();
                if (bean == null) {
                    return;
                }
                // The choice is written to the application and AccountHelper before OrderFinishBus
                // is posted, so it is already stored when the event goes out.
                if (bean.isSuccess()) {
                    if (cityList != null) {
                        savePro(cityName, areaName, locaLon, locaLat);
                        AccountHelper.saveCity(CityListActivity.this, cityName);
                        AccountHelper.saveArea(CityListActivity.this, areaName);

                        EventBus.getDefault().post(new OrderFinishBus("chooseCity", ""));
                        finish();
                    }
                } else {
                    ToastUtils.showCustomToast(CityListActivity.this, "该区域暂未开放，敬请期待！");
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * 定位
     */
    private void initLocation() {
        // The Handler is created here, so handleMessage runs on the calling thread's looper.
        // msg.obj carries the AMapLocation; a null result or a zero latitude or longitude counts
        // as a failed fix.
        SelfMapUtils.getInstance(mContext).startLocation(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AMapLocation loc = (AMapLocation) msg.obj;
                if (loc != null && loc.getLatitude() != 0 && loc.getLongitude() != 0) {
                    locaLon = loc.getLongitude();
                    locaLat = loc.getLatitude();
                    cityName = loc.getCity();
                    areaName = loc.getDistrict();
                } else {//默认值
                    // Without a usable fix, a fixed city, district and coordinate pair are used,
                    // so the current-city row and the saved city are always filled.
                    locaLon = 117.171011;
                    locaLat = 31.856743;
                    cityName = "合肥市";
                    areaName = "蜀山区";
                }
                // Shown as district, then city.
                tv_nowcity.setText("当前定位城市：" + areaName + "," + cityName);
                savePro(cityName, areaName, locaLon, locaLat);
            }
        });
    }

    /**
     * Longitude comes before latitude both in this signature and in the setCity call; the first
     * setCity argument is always an empty string here.
     */
    private void savePro(String cityName, String areaName, double locaLon, double locaLat) {
        LBUserApplication.getInstance().setCity("", cityName, areaName, locaLon, locaLat);
    }


    @OnClick({R.id.ll_back, R.id.tv_nowcity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_nowcity:
                // Submits the city and district last set by the location handler.
                isHaveShopOfCity(cityName, areaName);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // While the search overlay is shown, Back clears the query and hides the overlay instead
        // of leaving; the next Back closes the activity.
        if (!mSearchFragment.isHidden()) {
            mSearchView.setQuery(null, false);
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
            return;
        }
        super.onBackPressed();
    }

    @Subscribe
    public void getCityAndArea(IntentDataBus event) {
        // Only events named "chooseCity" are handled; the value is taken as the city and the
        // status as the district.
        if (event.getName().equals("chooseCity")) {
            isHaveShopOfCity(event.getValue(), event.getStatus());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除
        EventBus.getDefault().unregister(this);
    }
}
