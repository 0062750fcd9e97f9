/*
 * Shows a "find" screen whose ViewPager, tied to a SlidingTabLayout, holds four child pages:
 * recommendation, category, brand and a car-type page chosen by Constant.CARTYPENEWS.
 * onViewCreated builds the pages into fragmentList before initView creates the adapter over them.
 * The static FLAG picks the opening page and whether the back button replaces the host activity's
 * tab widget. It is applied in onActivityCreated and again whenever the fragment is shown. The
 * recommendation page can switch pages through MNeedPageChanged.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.view.MyTabWidget;
import com.solrinix.app.utils.Constant;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class ClientFindFragment extends BaseFragment implements View.OnClickListener {
	private ViewPager viewPager;
	public static final	String TAG = "QueryFragment";
	private MyPagerAdapter adapter;
	private FindRecommendFragment recommendFragment;
	private FindClassifyFragment classifyFragment;
	private FindBrandFragment brandFragment;
	private FindCarTypeFragment carTypeFragment;
	private FindCarTypeFragment2 carTypeFragment2;
	private MyTabWidget mTabWidget;
	private ImageView ivBack;
	private ImageButton ibQuery;

	private SlidingTabLayout slidingTabLayout;
	/**
	 * Static, so every instance reads the last value set anywhere. Values 1 to 3 open that page
	 * with the back button shown and the tab widget gone, and 0 opens page 0 with the tab widget
	 * shown.
	 */
	public static int FLAG;
	/** 底部菜单tab点击事件接口，用来实现点击返回首页 */
	returnToHome toHome;
    /**
     * Pages in the same order as the adapter's titles, so index 3 is always the car-type page.
     */
    List<Fragment> fragmentList= new ArrayList<>();
	private TextView tv_title;

	public returnToHome getToHome() {
		return toHome;
	}
	
	public void setToHome(returnToHome toHome) {
		this.toHome = toHome;
	}

	public interface returnToHome {
		/** 返回首页的方法 */
		public void toHome();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_clientfind, container, false);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recommendFragment = new FindRecommendFragment();


		// The callback uses adapter, which initView creates below, so it only works once initView
		// has run.
		MNeedPageChanged findRecommendFragment = new MNeedPageChanged();
		recommendFragment.setmPageChanged(findRecommendFragment);

		classifyFragment = new FindClassifyFragment();
		brandFragment = new FindBrandFragment();
		carTypeFragment = new FindCarTypeFragment();
		carTypeFragment2 = new FindCarTypeFragment2("");
		// Clears pages left from an earlier view, so a recreated view still holds exactly four.
		fragmentList.removeAll(fragmentList);
		fragmentList.add(recommendFragment);
		fragmentList.add(classifyFragment);
		fragmentList.add(brandFragment);
		// Only the exact value "1" selects carTypeFragment2, while null, empty or any other value
		// uses carTypeFragment. Both are built but only one is paged, and onHiddenChanged repeats
		// this test to refresh that same one.
		if(!TextUtils.isEmpty(Constant.CARTYPENEWS)&&Constant.CARTYPENEWS.equals("1")){
			fragmentList.add(carTypeFragment2);
		}else{
			fragmentList.add(carTypeFragment);
		}

		initView(view);
		ivBack.setOnClickListener(this);
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Log.e("hel", "onHiddenChanged3: "+hidden );
		if(!hidden){
			// Pages reload only when more than one shop id is stored. For example, two ids refresh
			// all four pages, while one id or null skips the refresh.
			if(Constant.SHOP_COMIDS!=null&&Constant.SHOP_COMIDS.size()>1){
				recommendFragment.refreshData();
				classifyFragment.refreshData();
				brandFragment.refreshData();
				if(!TextUtils.isEmpty(Constant.CARTYPENEWS)&&Constant.CARTYPENEWS.equals("1")){
					carTypeFragment2.refreshData();
				}else{
					carTypeFragment.refreshData();
				}

			}


			// Unlike onActivityCreated, FLAG 0 here hides the back button as INVISIBLE, which
			// keeps its space. Values outside 0 to 3 leave the current page unchanged.
			if(FLAG==0){
				viewPager.setCurrentItem(0);
				ivBack.setVisibility(View.INVISIBLE);
				mTabWidget.setVisibility(View.VISIBLE);
			}else if(FLAG == 1){
				ivBack.setVisibility(View.VISIBLE);
				mTabWidget.setVisibility(View.GONE);
				viewPager.setCurrentItem(1);
			}else if(FLAG == 2){
				ivBack.setVisibility(View.VISIBLE);
				mTabWidget.setVisibility(View.GONE);
				viewPager.setCurrentItem(2);
			}else if(FLAG == 3){
				ivBack.setVisibility(View.VISIBLE);
				mTabWidget.setVisibility(View.GONE);
				viewPager.setCurrentItem(3);
			}else{
				ivBack.setVisibility(View.INVISIBLE);
				mTabWidget.setVisibility(View.VISIBLE);
			}
		}
	}
	class MNeedPageChanged implements FindRecommendFragment.NeedPageChanged{

		@Override
		public void pageChanged(int i) {

			// The adapter is refreshed before moving, and i must lie within 0 to 3, the adapter's
			// page count.
			adapter.notifyDataSetChanged();
			viewPager.setCurrentItem(i);


		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(FLAG==0){
			viewPager.setCurrentItem(0);
			ivBack.setVisibility(View.GONE);
			mTabWidget.setVisibility(View.VISIBLE);
		}else if(FLAG == 1){
			ivBack.setVisibility(View.VISIBLE);
			mTabWidget.setVisibility(View.GONE);
			viewPager.setCurrentItem(1);
		}else if(FLAG == 2){
			ivBack.setVisibility(View.VISIBLE);
			mTabWidget.setVisibility(View.GONE);
			viewPager.setCurrentItem(2);
		}else if(FLAG == 3){
			ivBack.setVisibility(View.VISIBLE);
			mTabWidget.setVisibility(View.GONE);
			viewPager.setCurrentItem(3);
		}else{
			viewPager.setCurrentItem(0);
			ivBack.setVisibility(View.GONE);
			mTabWidget.setVisibility(View.VISIBLE);
		}
	}

	private void initView(View v){
		tv_title = (TextView) v.findViewById(R.id.tv_title);
		tv_title.setText("查找");
		viewPager = (ViewPager) v.findViewById(R.id.page_vp);

		ivBack = (ImageView) v.findViewById(R.id.ib_back);
		// The tab widget is looked up in the host activity's layout, not this fragment's, so the
		// activity must contain R.id.tab_widget.
		mTabWidget = (MyTabWidget) getActivity().findViewById(R.id.tab_widget);
		ibQuery = (ImageButton) v.findViewById(R.id.ib_find_query);
		slidingTabLayout = (SlidingTabLayout) v.findViewById(R.id.slidingTabLayout);
		ibQuery.setOnClickListener(this);
		adapter = new MyPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(adapter);
		// 设置缓存页面数量
		viewPager.setOffscreenPageLimit(4);
		// Bound after the adapter is set, so the tabs take their labels from getPageTitle.
		slidingTabLayout.setViewPager(viewPager);
		if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)){
			slidingTabLayout.setTextSelectColor(Color.parseColor(Constant.DIY_THEMECOLOR));
			slidingTabLayout.setIndicatorColor(Color.parseColor(Constant.DIY_THEMECOLOR));
		}
	}

	/**
	 * Serves the prebuilt pages from fragmentList instead of creating new ones. Its count is the
	 * four titles, matching the four pages added in onViewCreated.
	 */
	public class MyPagerAdapter extends FragmentStatePagerAdapter {
		// 标题集合
		private final List<String> catalogs = new ArrayList<String>();
		
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
			catalogs.add("全部");
			catalogs.add("分类");
			catalogs.add("品牌");
			catalogs.add("车型");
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
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			// Without a listener set through setToHome, the back button does nothing.
			if(toHome != null){
				toHome.toHome();
			}
			break;
		case R.id.ib_find_query:
			Intent intent = new Intent(mActivity, ClientAddGoodsActivity.class);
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
		return TAG;
	}



}
