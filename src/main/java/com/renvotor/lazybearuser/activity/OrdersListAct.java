/*
 * "我的订单": five MyOrdersFra pages in a ViewPager, one per order tab (全部, 待付款, 待接单,
 * 已接单, 已完成), labelled from tabTitles through a linked TabLayout. initData sizes a top spacer
 * to the status bar height, builds the pager, and on each tab selection calls notifyUi with the
 * tab's position, which MyOrdersFra turns into the order status it asks the server for. The back
 * view closes the screen.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.fragment.MyOrdersFra;
import com.renvotor.lazybearuser.utils.MyStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class OrdersListAct extends BaseActivity {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.viewTop)
    View viewTop;

    @BindView(R.id.order_pager)
    ViewPager mOrderPager;
    @BindView(R.id.order_tab_layout)
    TabLayout mOrderTabLayout;

    /**
     * Tab labels in page order, which is the order of MyOrdersFra's tab constants ALL, NO_PAY,
     * NO_JD, PAY_JD and ALREADY, so a tab's position is the index notifyUi expects.
     */
    private final String[] tabTitles = new String[]{"全部", "待付款", "待接单", "已接单", "已完成"};

    @Override
    protected int getLayoutId() {
        return R.layout.act_trip_list;
    }

    @Override
    protected void initData() {
        super.initData();
        sameTopTitle.setText("我的订单");

        // viewTop gets the status bar's height, so the content below starts under the status bar.
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        layoutParams.height = MyStatusBarUtils.getStatusbarHeight(mContext);
        viewTop.setLayoutParams(layoutParams);

        final List<MyOrdersFra> fragmentList = new ArrayList<>();
        fragmentList.add(MyOrdersFra.newInstance(MyOrdersFra.ALL));
        fragmentList.add(MyOrdersFra.newInstance(MyOrdersFra.NO_PAY));
        fragmentList.add(MyOrdersFra.newInstance(MyOrdersFra.NO_JD));
        fragmentList.add(MyOrdersFra.newInstance(MyOrdersFra.PAY_JD));
        fragmentList.add(MyOrdersFra.newInstance(MyOrdersFra.ALREADY));

        OrderPagerAdapter mPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragmentList);
        mOrderPager.setAdapter(mPagerAdapter);
        // A limit of 4 keeps all five pages alive, so switching tabs does not tear one down.
        mOrderPager.setOffscreenPageLimit(4);

        //直接使用TabLayout和ViewPager关联
        mOrderTabLayout.setupWithViewPager(mOrderPager);

        // Each MyOrdersFra starts on its own tab's status; selecting a tab reloads its page.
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

        private List<MyOrdersFra> mFragmentList;

        private OrderPagerAdapter(FragmentManager fm, List<MyOrdersFra> mFragmentList) {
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
            MyOrdersFra fragment = (MyOrdersFra) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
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
}
