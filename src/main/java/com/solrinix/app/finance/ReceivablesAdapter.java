package com.solrinix.app.finance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.ReceivablesBackBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Rows of a statement: date, summary, what was owed, what was paid and what remains. The list is
 * the caller's own; it calls notifyDataSetChanged after changing it.
 */
public class ReceivablesAdapter extends BaseAdapter {

	private Context mContext;
	private List<ReceivablesBackBean.ResultEntity> mList;
	/** Which screen lists the rows; 1 = the client's statement of account. */
	private int tag;

	public ReceivablesAdapter(Context context, List<ReceivablesBackBean.ResultEntity> list) {
		mContext = context;
		mList = list;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public ReceivablesBackBean.ResultEntity getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_receivables, parent, false);
		}
		ReceivablesBackBean.ResultEntity item = mList.get(position);
		((TextView) convertView.findViewById(R.id.tv_date)).setText(item.getDate());
		((TextView) convertView.findViewById(R.id.tv_summary)).setText(item.getSummary());
		((TextView) convertView.findViewById(R.id.tv_arrearageMoney)).setText(item.getArrearageMoney());
		((TextView) convertView.findViewById(R.id.tv_incomeMoney)).setText(item.getIncomeMoney());
		((TextView) convertView.findViewById(R.id.tv_remainArrearageMoney)).setText(item.getRemainArrearageMoney());
		return convertView;
	}
}
