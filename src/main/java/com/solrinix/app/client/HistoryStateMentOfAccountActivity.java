/*
 * Loads every statement cycle for a client and company in one request, flattens the reply's years
 * and months into one tappable list, and returns the chosen cycle's id to the caller. Two lists
 * built in step hold the shown titles and the ids, so a tapped position maps straight to its id.
 * The progress dialog shown before the request is dismissed by both response handlers.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.bean.StatementNumberInfoBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The statement cycles of the client ("clientId") with the company ("comId"), newest first; a tap
 * returns that cycle as result 1 with "clientDuiZhangCycleDetailId".
 */
public class HistoryStateMentOfAccountActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * The titles the adapter shows; mIds holds the id at the same index, and the two lists are
	 * always appended together.
	 */
	private final List<String> mTitles = new ArrayList<>();
	private final List<String> mIds = new ArrayList<>();
	private ArrayAdapter<String> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.activity_history_statement);
		mTextViewTitle.setText("历史对账单");
		ListView listView = (ListView) findViewById(R.id.lv_history);
		// The adapter shows mTitles itself, so adding to that list and calling
		// notifyDataSetChanged is enough to refresh the view.
		mAdapter = new ArrayAdapter<>(this, R.layout.item_pop_client_tv, mTitles);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
		netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
			@Override
			public void onResponseSucceed(String result, String url) {
				if (isFinishing()) {
					return;
				}
				myProgressDialog.dismiss();
				StatementNumberInfoBean data;
				// A parse failure shows a message and returns before state is read, so a bad reply
				// never reaches the loops below.
				try {
					data = ParseUtils.parseJson(result, StatementNumberInfoBean.class);
				} catch (RuntimeException e) {
					ZCUtils.showMsg2(HistoryStateMentOfAccountActivity.this, "数据异常,请稍后重试");
					return;
				}
				if (data.getState() != 1) {
					ZCUtils.showMsg2(HistoryStateMentOfAccountActivity.this, data.getMessage());
					return;
				}
				// Each year contributes one row per cycle, in reply order. Example: a year with
				// months 3 and 1 yields the rows "…年3月" and "…年1月", with their two ids at the same
				// indexes in mIds.
				for (StatementNumberInfoBean.ResultBean year : data.getResult()) {
					for (StatementNumberInfoBean.CycleDetailBean cycle : year.getClientDuiZhangCycleDetail()) {
						mTitles.add(year.getYears() + "年" + cycle.getMonths() + "月");
						mIds.add(cycle.getClientDuiZhangCycleDetailId());
					}
				}
				// A single notify after the loops redraws the whole list once instead of once per
				// row.
				mAdapter.notifyDataSetChanged();
			}

			@Override
			public void onResponseFailure(String errorMsg, String url) {
				if (isFinishing()) {
					return;
				}
				myProgressDialog.dismiss();
				ZCUtils.showMsg2(HistoryStateMentOfAccountActivity.this, errorMsg);
			}
		});
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("comId", getIntent().getStringExtra("comId"));
		params.addBodyParameter("clientId", getIntent().getStringExtra("clientId"));
		// The dialog is shown before the request goes out; each handler dismisses it unless the
		// activity is already finishing.
		myProgressDialog.show();
		netUtil.getNetGetRequest(base_url + "/ClientDuiZhangCycleAction.do?method=clientDuiZhangCycleAll", params);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Result code 1 rather than RESULT_OK, so the caller has to check for 1. The id comes from
		// mIds at the tapped position, which matches the title shown in that row.
		setResult(1, new Intent().putExtra("clientDuiZhangCycleDetailId", mIds.get(position)));
		finish();
	}
}
