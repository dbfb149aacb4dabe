/*
 * Hosts a two-tab screen: a follow list and a collection list, each a fragment shown in a
 * ViewPager whose tabs take the pager's titles. initData pads the top spacer to the status bar
 * height and builds the fragment and title lists in the same order. It then hands both lists to
 * MyPagerAdapter, which the TabLayout mirrors.
 */
package com.renvotor.lazybearuser.activity;

import android.content.Context;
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
import com.renvotor.lazybearuser.fragment.MyCollectsFra;
import com.renvotor.lazybearuser.fragment.MyFollowFra;
import com.renvotor.lazybearuser.utils.MyStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectListAct extends BaseActivity {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.order_tab_layout)
    TabLayout cfTabLayout;
    @BindView(R.id.order_pager)
    ViewPager viewPager;
    private final String[] tabTitles = {"关注", "收藏"};

    private List<Fragment> fragmentList;
    private List<String> list_Title;

    @Override
    protected int getLayoutId() {
        return R.layout.act_trip_list;
    }


    @Override
    protected void initData() {
        super.initData();
        sameTopTitle.setText("关注收藏");

        // viewTop takes the status bar's height, so the content below it starts under the status
        // bar.
        ViewGroup.LayoutParams params = viewTop.getLayoutParams();
        params.height = MyStatusBarUtils.getStatusbarHeight(mContext);
        viewTop.setLayoutParams(params);

        //Tab标题
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();

        fragmentList.add(new MyFollowFra());
        fragmentList.add(new MyCollectsFra());

        list_Title.add(tabTitles[0]);
        list_Title.add(tabTitles[1]);

        // Fragment i and title i must correspond; the adapter counts pages by the title list and
        // fetches pages from the fragment list.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        // With only two pages, a limit of 3 keeps both pages alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // Called after setAdapter so the tabs are built from the adapter's getPageTitle.
        cfTabLayout.setupWithViewPager(viewPager);
    }


    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }


    //自定义适配器
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private Context context;
        private List<String> list_Title;

        /**
         * Stores the caller's lists by reference, so they must keep equal length; if titles
         * outnumbered fragments, getItem would throw IndexOutOfBoundsException.
         */
        public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> list_Title) {
            super(fm);
            this.context = context;
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        //重写这个方法，将设置每个Tab的标题
        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }

}
