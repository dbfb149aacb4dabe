package com.renvotor.lazybearuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.promeg.pinyinhelper.Pinyin;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseFragment;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.CityListBean;
import com.renvotor.lazybearuser.view.eventbus.IntentDataBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Search results over the city list, declared in act_city_list and shown by CityListActivity
 * while its search box holds text. bindDatas hands it the cities, bindQueryText the box's text;
 * a city or district whose name or pinyin contains the text is listed. A tap on a result posts
 * IntentDataBus named "chooseCity" with the city as value and the district as status, which
 * CityListActivity submits.
 */
public class CitySearchFragment extends BaseFragment {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    Unbinder unbinder;

    private List<CityListBean> cityList = new ArrayList<>();
    private String queryText = "";
    private SearchAdapter searchAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchAdapter = new SearchAdapter();
        mRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                CityListBean city = searchAdapter.getItem(position);
                EventBus.getDefault().post(new IntentDataBus(city.getCityname(), city.getAreaname(), "chooseCity", 0, 0));
            }
        });
    }

    /**
     * 城市数据
     */
    public void bindDatas(List<CityListBean> datas) {
        cityList = datas != null ? datas : new ArrayList<CityListBean>();
        search();
    }

    /**
     * 搜索文字
     */
    public void bindQueryText(String text) {
        queryText = text.trim().toLowerCase();
        search();
    }

    /**
     * Lists the matches of the current text; "暂无数据" shows when text matches nothing.
     */
    private void search() {
        List<CityListBean> result = new ArrayList<>();
        if (queryText.length() > 0) {
            for (CityListBean city : cityList) {
                String names = city.getCityname() + "," + city.getAreaname();
                if (names.contains(queryText) || Pinyin.toPinyin(names, "").toLowerCase().contains(queryText)) {
                    result.add(city);
                }
            }
        }
        searchAdapter.clear();
        searchAdapter.addAll(result);
        ll_noData.setVisibility(result.isEmpty() && queryText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list_norefresh;
    }


    /**
     * Result rows in item_city, printed "area,city" like the indexed list.
     */
    class SearchAdapter extends BaseRecyclerAdapter<CityListBean> {

        SearchAdapter() {
            super(getActivity(), 0);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_city, parent, false)) {
            };
        }

        @Override
        protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CityListBean item, int position) {
            TextView tv = holder.itemView.findViewById(R.id.tv_name);
            tv.setText(item.getAreaname() + "," + item.getCityname());
        }
    }
}
