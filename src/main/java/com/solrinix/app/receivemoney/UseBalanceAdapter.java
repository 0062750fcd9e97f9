package com.solrinix.app.receivemoney;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 使用余额: one row per balance, with its check box (an item child click) and the amount to offset
 * this time, kept on the row's bean as it is typed. In detail mode both are read-only.
 */
public class UseBalanceAdapter extends BaseQuickAdapter<UseBalanceBean.BalancesBean, BaseViewHolder> {

    private boolean detail;

    public UseBalanceAdapter(List<UseBalanceBean.BalancesBean> data) {
        super(R.layout.item_use_balance, data);
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UseBalanceBean.BalancesBean item) {
        helper.setText(R.id.tv_source, item.getSource());
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_dates, item.getDates());
        helper.setText(R.id.tv_balance, item.getBalance());
        helper.setText(R.id.tv_remark, item.getRemark());
        CheckBox cb_check = helper.getView(R.id.cb_check);
        cb_check.setChecked(item.isCheck());
        cb_check.setEnabled(!detail);
        EditText et_input = helper.getView(R.id.et_input);
        // A recycled row still carries the watcher of the bean it showed before.
        if (et_input.getTag() instanceof TextWatcher) {
            et_input.removeTextChangedListener((TextWatcher) et_input.getTag());
        }
        et_input.setText(item.getInput());
        et_input.setEnabled(!detail);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setInput(s.toString().trim());
            }
        };
        et_input.addTextChangedListener(watcher);
        et_input.setTag(watcher);
        if (!detail) {
            helper.addOnClickListener(R.id.cb_check);
        }
    }
}
