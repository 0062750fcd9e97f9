package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.adapter.RecommendGoodsAdapter;
import com.solrinix.app.client.adapter.StoreLocalAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.client.view.ChildViewPager;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.bannervideo.BannerVideoActivity;
import com.solrinix.app.view.bannervideo.VideoMultyItem;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener{

	private GoodsBean.GoodBean goodsEntity;
	private int localSelectPosition;

	private int localNum;
	private boolean enableReach;
	private boolean canEditLocal = true;
	private GoodsMessgeBean goodsMessgeBean;
	private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();
	private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();
	private String currentNum;
	private StoreLocalAdapter storeLocalAdapter;
	private StoreOutAdapter storeOutAdapter;

	ArrayList<VideoMultyItem> imgUrls = new ArrayList<>();

	TextView etGoodsNum;
	private ImageView iv_local_check;
	private FragmentInteraction listterner;
	private LinearLayout ll_local_left;
	private LinearLayout ll_new_store_local;
	private LinearLayout ll_new_store_out;
	private RecommendGoodsAdapter mAdapter;
	AutoFlowLayout mFlowLayout;
	LinearLayout mLlBatchSelect;
	private RecyclerView rv_out_store;
	TextView tvAdd;
	TextView tvCurrentNum;
	TextView tvSubtract;
	TextView tvTotalImgNum;
	private TextView tv_addAmount_new;
	private TextView tv_goodsNum_new;
	private TextView tv_order_num;
	private TextView tv_subtractAmount_new;
	private ChildViewPager viewPager;
	private MyOnResponseListener myOnResponseListenr = null;
	private boolean showStore = true;
	private String moveoutComeWarehouseId = "";
	private boolean localSelect = true;
	private boolean finishPage = true;


	private void initEvents() {
		// Arrival-time handling needs the other-store sign "1" and both delivery times set. If any
		// is missing, it is off.
		enableReach = "1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF);

		tvSubtract.setOnClickListener(this);
		mLlBatchSelect.setOnClickListener(this);
		tvAdd.setOnClickListener(this);
		tv_subtractAmount_new.setOnClickListener(this);
		tv_goodsNum_new.setOnClickListener(this);
		tv_addAmount_new.setOnClickListener(this);
		ll_local_left.setOnClickListener(this);
		etGoodsNum.setOnClickListener(this);

		mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View view) {
				List<GoodsBean.GoodsBatchSortsBean> goodsbatchsorts = goodsEntity.getGoodsBatchSorts();
				for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
					TextView tv_goodsbatchsort = (TextView) mFlowLayout.getChildAt(i);
					if (i != position) {
						tv_goodsbatchsort.setSelected(false);
						tv_goodsbatchsort.setTextColor(getResources().getColor(R.color.black));
						tv_goodsbatchsort.setBackgroundResource(R.drawable.bg_shape_fillet);
					}
				}
				// Only the other children are reset above. The tapped item's own selected state
				// decides whether its batch is applied or the batch is cleared to "".
				if (mFlowLayout.getChildAt(position).isSelected()) {
					TextView tv_goodsbatchsort = (TextView) view;
					tv_goodsbatchsort.setTextColor(getResources().getColor(R.color.red2));
					tv_goodsbatchsort.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
					// Assumes flow layout children are in the same order as getGoodsBatchSorts().
					goodsEntity.setGoodsBatchSort(goodsbatchsorts.get(position).getGoodsBatchSort());
				} else {
					goodsEntity.setGoodsBatchSort("");
					TextView tv_goodsbatchsort = (TextView) view;
					tv_goodsbatchsort.setTextColor(getResources().getColor(R.color.black));
					tv_goodsbatchsort.setBackgroundResource(R.drawable.bg_shape_fillet);
				}
				//商品批号变了，重新查询外地仓
				if ("1".equals(Constant.SHOWCOMEWAREHOUSE)) {
					// Every cached warehouse list, both adapter selections and localNum are reset
					// before reloading, so old row positions can't point into data fetched for the
					// new batch.
					moveoutComeWarehouseId = "";
					canEditLocal = true;
					localNum = 0;
					finishPage = false;
					currentNum = "1";
					ll_new_store_local.setVisibility(View.GONE);
					ll_new_store_out.setVisibility(View.GONE);
					storeLocalAdapter.setCurrentSelect(-1);
					storeOutAdapter.setCurrentSelect(-1);
					localDatas.clear();
					outDatas.clear();
					storeLocalAdapter.notifyDataSetChanged();
					storeOutAdapter.notifyDataSetChanged();
				}

				// This is true when SHOWCOMEWAREHOUSE is "1" or enableReach is set. Otherwise only
				// the estimated price is refreshed.
				if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) || enableReach) {
					getOutOfComWarehouse();
				} else {
					initEstimatedPrice();
				}

			}
		});


		viewPager.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
			@Override
			public void onSingleTouch(View v) {
				Intent intent = new Intent(mActivity, BannerVideoActivity.class);
				intent.putExtra("index", viewPager.getCurrentItem());
				intent.putExtra("imgUrls", imgUrls);
				startActivity(intent);

			}
		});
		//轮播图的滑动监听
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float v, int i2) {

			}

			@Override
			public void onPageSelected(int position) {
				// The page count is read back from the total label. For example, "5" makes page 4
				// the last. On the last page the parent may take the swipe; on other pages the
				// banner keeps it.
				if (position == Mutils.string2int(tvTotalImgNum.getText().toString()) - 1) {
					viewPager.getParent().requestDisallowInterceptTouchEvent(false);
				} else {
					viewPager.getParent().requestDisallowInterceptTouchEvent(true);
				}
				// position is zero-based and the label is one-based.
				tvCurrentNum.setText((position + 1) + "");
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		mAdapter.setOnItemClickListener(new RecommendGoodsAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(mActivity, GoodsDetailFragmentActivity.class);
				intent.putExtra("showStore", showStore);
				GoodsBean.GoodBean goodBean = mAdapter.getItem(position);
				intent.putExtra("goodsEntity", goodBean);
				intent.putExtra("promotionId", goodBean.getClientSalesPolicyGoodsNewId());

				intent.putExtra("source", "首页");
				intent.putExtra("sourceDetail", "推荐");

				startActivity(intent);
			}
		});


		rv_out_store.setNestedScrollingEnabled(false);
		rv_out_store.setHasFixedSize(true);
		rv_out_store.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Later code clears these same list objects and then notifies the adapters, so the fields
		// must not be reassigned.
		storeLocalAdapter = new StoreLocalAdapter(localDatas);
		storeOutAdapter = new StoreOutAdapter(outDatas);
		rv_out_store.setAdapter(storeOutAdapter);

		storeOutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Out-of-town rows are locked only while local stock strictly exceeds the order
				// amount. When localNum equals the order amount, rows stay usable.
				if (ll_new_store_local.getVisibility() == View.VISIBLE
						&& localNum > Mutils.string2int(tv_order_num.getText().toString())) {
					ZCUtils.showMsg2(getActivity(), "本地仓数量足够，不允许选择外地仓");
					return;
				}
				switch (view.getId()) {
					case R.id.tv_sub:
						if (string2int(outDatas.get(position).getInputNum()) <= 0) {
							ToastUtil.showShortToast("不能再减少了");
							return;
						}
						String subnum = outDatas.get(position).getInputNum();
						//外地仓数量减到不超过本地仓数量时提示选本地仓
						if (!localSelect && ll_new_store_local.getVisibility() == View.VISIBLE && string2int(subnum) - 1 <= localNum) {
							showAlertDialog();
							mTextViewMsg.setText("本地仓可满足购买数量" + (string2int(subnum) - 1) + "，是否选择本地仓？");
							mButtonNO.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									alertDialog.dismiss();
								}
							});
							mButtonOK.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									alertDialog.dismiss();
									localSelect = true;
									canEditLocal = true;
									iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
									if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
										Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
									}
									tv_goodsNum_new.setText((string2int(subnum) - 1) + "");
									storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
									storeOutAdapter.setCurrentSelect(-1);
									storeOutAdapter.notifyDataSetChanged();
									ll_new_store_out.setVisibility(View.GONE);

									tv_order_num.setText(tv_goodsNum_new.getText().toString());
									// The host is told the local warehouse now carries the whole
									// order.
									listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
								}
							});
							return;
						}

						outDatas.get(position).setInputNum((string2int(subnum) - 1) + "");
						storeOutAdapter.notifyItemChanged(position);
						// Order total is the local count plus the new out-of-town count. For
						// example, local "2" and out going from 3 to 2 give "4".
						tv_order_num.setText("" + (string2int(tv_goodsNum_new.getText().toString()) + (string2int(subnum) - 1)));
						currentNum = tv_order_num.getText().toString();
						initEstimatedPrice();
						// When the out-of-town count drops to zero and the local panel is shown,
						// the reported warehouse goes back to the local one with the full order
						// amount.
						if (string2int(outDatas.get(position).getInputNum()) == 0 && ll_new_store_local.getVisibility() == View.VISIBLE) {
							canEditLocal = true;
							listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
						} else {
							listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), string2int(subnum) - 1, localSelect, localSelectPosition);
						}
						break;
					case R.id.ll_left:

						// Tapping the row that is already selected deselects it. Its count becomes
						// "0" and the order amount falls back to the local count.
						if (storeOutAdapter.getCurrentSelect() == position) {
							storeOutAdapter.setCurrentSelect(-1);
							outDatas.get(position).setInputNum("0");
							tv_order_num.setText("" + string2int(tv_goodsNum_new.getText().toString()));
							storeOutAdapter.notifyDataSetChanged();

							canEditLocal = true;
							if (ll_new_store_local.getVisibility() == View.VISIBLE) {
								listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
							} else {
								// With no local panel and nothing selected, an empty id and zero
								// amount are reported.
								listterner.setMoveoutComeWarehouseId("", 0, localSelect, localSelectPosition);
							}
							currentNum = tv_order_num.getText().toString();
							initEstimatedPrice();
							break;
						}
						// A newly selected row starts at "0". While the local panel is shown, the
						// local warehouse stays the reported one until the row's count is raised.
						storeOutAdapter.setCurrentSelect(position);
						outDatas.get(position).setInputNum("0");
						tv_order_num.setText("" + string2int(tv_goodsNum_new.getText().toString()));
						if (ll_new_store_local.getVisibility() == View.VISIBLE) {
							listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
						} else {
							listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), 0, localSelect, localSelectPosition);
						}
						storeOutAdapter.notifyDataSetChanged();
						currentNum = tv_order_num.getText().toString();

						initEstimatedPrice();
						break;
					case R.id.tv_add:
						// Editing local is blocked as soon as add is tapped, even if the stock
						// check below returns early.
						canEditLocal = false;
						// The stock cap is skipped only when enableReach is on and the concurrent
						// sign is "1". It uses ==, so it only stops the count if input never goes
						// past goodsNum.
						if (!enableReach || !"1".equals(goodsMessgeBean.getConcurrentSign())) {
							if (string2int(outDatas.get(position).getInputNum()) == string2int(outDatas.get(position).getGoodsNum())) {
								ToastUtil.showShortToast("库存不足");
								return;
							}
						}
						String addnum = outDatas.get(position).getInputNum();
						//外地仓数量加到不超过本地仓数量时提示选本地仓
						if (!localSelect && ll_new_store_local.getVisibility() == View.VISIBLE && string2int(addnum) + 1 <= localNum) {
							showAlertDialog();
							mTextViewMsg.setText("本地仓可满足购买数量" + (string2int(addnum) + 1) + "，是否选择本地仓？");
							mButtonNO.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									alertDialog.dismiss();
								}
							});
							mButtonOK.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									alertDialog.dismiss();
									localSelect = true;
									canEditLocal = true;

									iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
									if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
										Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
									}
									tv_goodsNum_new.setText((string2int(addnum) + 1) + "");
									storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
									storeOutAdapter.setCurrentSelect(-1);
									storeOutAdapter.notifyDataSetChanged();
									ll_new_store_out.setVisibility(View.GONE);

									tv_order_num.setText(tv_goodsNum_new.getText().toString());
									listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
								}
							});
							return;
						}
						//更新外地仓
						outDatas.get(position).setInputNum((string2int(addnum) + 1) + "");
						storeOutAdapter.notifyItemChanged(position);
						tv_order_num.setText("" + (string2int(tv_goodsNum_new.getText().toString()) + (string2int(addnum) + 1)));
						listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), string2int(addnum) + 1, localSelect, localSelectPosition);
						currentNum = tv_order_num.getText().toString();
						initEstimatedPrice();
						break;
					case R.id.tv_input:
						editNum(position);

						break;
					default:
						break;

				}

			}
		});

		myOnResponseListenr = new MyOnResponseListener();
		netUtil.setmOnResponseNetFinishListener(myOnResponseListenr);

		// One watcher serves both quantity views, so a change in either one triggers the same
		// handling.
		etGoodsNum.addTextChangedListener(textWatcher);
		tv_order_num.addTextChangedListener(textWatcher);
	}


	/**
	 * Callbacks to the host, used to report quantity, warehouse and price changes made here.
	 */
	public interface FragmentInteraction {
		void process(String moveoutComeWarehouseId, String inputNumNew, String name, String salePrice,
					 String status, String needServerPrice, String vipPrice, boolean canGroup, String groupId,
					 String favourId, String promotionId);

		void setPrice(String price);

		void setStoreStatus(String status);

		void setlimitClientSalesPolicyPriceSign(String vipPrice, String limitClientSalesPolicyPriceSign, String goodsName);

		void setCanUseItegralAndCouponShowSign(boolean canUseItegralAndCouponShowSign);

		void setConcurrentSign(String concurrentSign);

		void setLimit(int ifTrue);

		/**
		 * Called after every quantity or warehouse change with the warehouse id that currently
		 * carries the order and its amount.
		 */
		void setMoveoutComeWarehouseId(String moveoutComeWarehouseId, int inputNum, boolean localSelect, int localSelectPosition);

		void setLocalOutNum(int localnum, int i);

		void setOrderNum(String ordernum);

		void setInputNum(int inputNum);

		void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> policyGoodsBatchSort);

		void setFavoutableOne(String goodsSalePriceId, String favourId);

		void setPromotionId(String promotionId);

		void setGoodsBatchSort(String goodsBatchSort);


		void showAddWindow();
	}


}
