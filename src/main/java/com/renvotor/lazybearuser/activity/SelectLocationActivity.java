/*
 * Lets the user pick a place in a given city by running AMap POI keyword searches and returning
 * the item they tap. The city and a starting address come from the launching intent, and a first
 * search for that address runs in initData. Every later trigger, the search key or any text
 * change, goes through queryLocation, which replaces the shared query field. onPoiSearched uses
 * that field to accept only the newest search's results. A tap returns the chosen PoiItem to the
 * caller as a RESULT_OK extra and closes the screen.
 */
package com.renvotor.lazybearuser.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.adapter.LocationAdapter;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends BaseActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener, BaseRecyclerAdapter.onItemClickListener {
    /**
     * The most recent query; onPoiSearched compares results against it by equality and drops
     * results from superseded searches.
     */
    private PoiSearch.Query query;
    @BindView(R.id.location_recycler)
    RecyclerView mLocationRecycler;
    @BindView(R.id.location_search)
    EditText mLocationSearch;
    @BindView(R.id.location_city)
    TextView mLocationCity;
    /**
     * Mirrors the adapter's contents, so onItemClick can map a tapped position straight back to
     * its PoiItem.
     */
    private List<PoiItem> poiItems;
    private static final String TAG = "SelectLocationActivity";
    private LocationAdapter locationAdapter;
    private String cityName, address;

    @Override
    protected void initView() {
        super.initView();
        cityName = getIntent().getStringExtra("cityName");
        address = getIntent().getStringExtra("address");
        mLocationCity.setText(cityName);
        poiItems = new ArrayList<>();
        mLocationRecycler.setLayoutManager(new LinearLayoutManager(this));
        locationAdapter = new LocationAdapter(this);
        mLocationRecycler.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_addr;
    }

    @Override
    protected void initData() {
        super.initData();
        mLocationSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    queryLocation(mLocationSearch.getText().toString().trim(), cityName);
                }
                return false;
            }
        });
        mLocationSearch.addTextChangedListener(new TextChange());
        queryLocation(address, cityName);
    }

    private void queryLocation(String name, String cityName) {
        // The empty category string leaves only the keyword and the city to narrow the search.
        query = new PoiSearch.Query(name, "", cityName);
        // Only the first page, holding at most ten matches, is ever requested; later pages are
        // never fetched.
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Returns at once; results arrive later through onPoiSearched on this activity, which was
        // set as the listener just above.
        poiSearch.searchPOIAsyn();
    }

    @Override
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int index) {
        // Only result code 1000 is treated as usable. Any other code, or a null result or query,
        // is only logged and leaves the list as it was.
        if (index == 1000) {
            if (result != null && result.getQuery() != null) {
                // ignore results of an outdated query
                if (result.getQuery().equals(query)) {
                    poiItems.clear();
                    if (result.getPois() != null) {
                        poiItems.addAll(result.getPois());
                    }
                    // An empty or null POI list still clears the adapter, so results from an older
                    // search never stay on screen after poiItems was emptied.
                    if (poiItems != null && poiItems.size() > 0) {
                        locationAdapter.clear();
                        locationAdapter.addAll(poiItems);
                    } else {
                        locationAdapter.clear();
                        Log.d(TAG, "error1");
                    }
                }
            } else {
                Log.d(TAG, "error");
            }
        } else {
            Log.d(TAG, "error");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onItemClick(int position, long id) {
        Intent intent = new Intent();
        // Relies on poiItems and the adapter holding the same items in the same order, which holds
        // because onPoiSearched always refills both together.
        intent.putExtra("location_info", poiItems.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Starts a new search on every keystroke, using the whole trimmed text rather than
            // only the changed range.
            queryLocation(mLocationSearch.getText().toString().trim(), cityName);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
