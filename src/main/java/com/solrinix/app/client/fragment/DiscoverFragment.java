/*
 * Shows three titled pages in a ViewPager linked to a SlidingTabLayout, plus a query button that
 * opens ClientAddGoodsActivity. initView creates the page fragments, puts them into fragmentList
 * and attaches MyPagerAdapter, which serves pages from that list by position. It also keeps its
 * own references to the three pages. When the fragment is shown again and more than one shop
 * company id is known, onHiddenChanged uses those references to tell each page to reload.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment implements View.OnClickListener {
    private final String TAG = "DiscoverFragment";

    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    private ImageButton ibQuery;

    private MyPagerAdapter adapter;
    /**
     * The order here must match the title order in MyPagerAdapter: promotions page first, then
     * information, then notices.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private CxFragment cxFragment;
    private InformationFragment informationFragment;
    private NoticeFragment noticeFragment;

    public DiscoverFragment() {

    }

    /**
     * Titles and count come from catalogs, while pages come from fragmentList. The two lists must
     * stay the same length, three here, or getItem goes out of range.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        private final List<String> catalogs = new ArrayList<String>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            catalogs.add("促销");
            catalogs.add("资讯");
            catalogs.add("公告");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return catalogs.get(position);
        }

        @Override
        public int getCount() {
            return catalogs.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the same instance that initView stored, rather than a new one, so the fields
            // used in onHiddenChanged point at the pages actually shown.
            return fragmentList.get(i);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_discover, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.page_dis);
        ibQuery = (ImageButton) view.findViewById(R.id.ib_dis_query);
        slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.slidingTabLayout);
        ibQuery.setOnClickListener(this);

        // Each view creation replaces the contents of fragmentList with three new fragments, so
        // the paged entries are the ones refreshed below.
        informationFragment = new InformationFragment();
        noticeFragment = new NoticeFragment();
        cxFragment = new CxFragment();
        fragmentList.clear();
        fragmentList.add(cxFragment);
        fragmentList.add(informationFragment);
        fragmentList.add(noticeFragment);

        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
        slidingTabLayout.setViewPager(viewPager);

        // The theme color is applied only when it is set. Color.parseColor throws
        // IllegalArgumentException for text it cannot parse, such as a value without a leading
        // '#'.
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            slidingTabLayout.setTextSelectColor(Color.parseColor(Constant.DIY_THEMECOLOR));
            slidingTabLayout.setIndicatorColor(Color.parseColor(Constant.DIY_THEMECOLOR));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // With no shop id list, or only one shop id, the pages are not reloaded on becoming
            // visible.
            if (Constant.SHOP_COMIDS == null || Constant.SHOP_COMIDS.size() <= 1) {
                return;
            }
            cxFragment.refreshData();
            informationFragment.refreshData();
            noticeFragment.refreshData();
        }
    }

    //页面按钮点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_dis_query://查询
                Intent intent = new Intent(mActivity, ClientAddGoodsActivity.class);
                // Opens the add-goods screen with its source set to the discover tab and its
                // detail set to the first tab's title.
                intent.putExtra("source", "发现");
                intent.putExtra("sourceDetail", "促销");
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public String getFragmentName() {
        return "DiscoverFragment";
    }


}
