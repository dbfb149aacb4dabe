/*
 * Shows two MyTripFra pages in a ViewPager, created with arguments 0 and 1 and labelled from
 * tabTitles through a linked TabLayout. initData sizes a top spacer to the status bar height,
 * builds the pager, and on each tab selection calls notifyUi on the fragment at that tab's
 * position. The activity is registered on the default EventBus from onCreate until onDestroy and
 * closes itself on an OrderFinishBus whose status is "finish_jd". The back view also closes it.
 */
package com.renvotor.lazybearuser.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.fragment.MyTripFra;
import com.renvotor.lazybearuser.utils.MyStatusBarUtils;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TripListAct extends BaseActivity {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.viewTop)
    View viewTop;

    @BindView(R.id.order_pager)
    ViewPager mOrderPager;
    @BindView(R.id.order_tab_layout)
    TabLayout mOrderTabLayout;

    /**
     * Tab labels in page order. The array length sets the pager's page count, so it must equal the
     * number of fragments built in initData (two).
     */
    private final String[] tabTitles=new String[]{"未完成","已完成"};

    @Override
    protected int getLayoutId() {
        return R.layout.act_trip_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered only after super.onCreate, and paired with the unregister in onDestroy.
        // EventBus accepts the registration because refreshCityEvent is a @Subscribe method.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        sameTopTitle.setText("我的行程");

        // viewTop gets the status bar's height, so the content below starts under the status bar.
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        layoutParams.height = MyStatusBarUtils.getStatusbarHeight(mContext);
        viewTop.setLayoutParams(layoutParams);
        // Arguments 0 and 1 line up with positions 0 and 1 in tabTitles and in fragmentList.
        final MyTripFra unfinishedFragment = MyTripFra.newInstance(MyTripFra.UNFINISH_CLASS);
        final MyTripFra finishedFragment = MyTripFra.newInstance(MyTripFra.FINISH_CLASS);
        final List<MyTripFra> fragmentList=new ArrayList<>();
        fragmentList.add(unfinishedFragment);
        fragmentList.add(finishedFragment);

        OrderPagerAdapter mPagerAdapter=new OrderPagerAdapter(getSupportFragmentManager(),fragmentList);
        mOrderPager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of 3 keeps both fragments alive, so switching tabs does not
        // tear either one down.
        mOrderPager.setOffscreenPageLimit(3);

        //直接使用TabLayout和ViewPager关联
        mOrderTabLayout.setupWithViewPager(mOrderPager);

        // The tab position indexes fragmentList directly. This works because setupWithViewPager
        // creates one tab per page in adapter order, so tab 1 maps to the fragment created with
        // argument 1.
        mOrderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragmentList.get(tab.getPosition()).notifyUi(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments by position. FragmentPagerAdapter asks getItem only when the
     * FragmentManager has no fragment for that position yet.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {

        private List<MyTripFra> mFragmentList;

        private OrderPagerAdapter(FragmentManager fm, List<MyTripFra> mFragmentList) {
            super(fm);
            this.mFragmentList = mFragmentList;
        }

        @Override
        public Fragment getItem(int position) {

            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keep the list pointed at the fragment actually shown, which may be a restored one.
            MyTripFra fragment = (MyTripFra) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count comes from tabTitles, not from mFragmentList. Each size is 2 here, so
            // getItem receives only positions 0 and 1.
            return tabTitles.length;
        }

        //重写这个方法，将设置每个Tab的标题
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Subscribe
    public void refreshCityEvent(OrderFinishBus messageEvent) {
        // Only status "finish_jd" closes the screen; the status is compared with equals.
        if (messageEvent.getStatus().equals("finish_jd")) {
            finish();
        } else if (messageEvent.getStatus().equals("more_orders")) {

        } else if (messageEvent.getStatus().equals("continue_jd")) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in onCreate, so the bus no longer holds or calls this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
