/*
 * Shows one cost entry in one of two forms, picked by the "title" extra: a vehicle form (car,
 * driver, route, start and end kilometre, distance) or a salesperson trip form (start date, stop
 * date, number of days). onCreate fills the chosen form from Intent extras and recalculates the
 * distance whenever either kilometre field changes. onViewClicked opens ClientInfoQueryActivity
 * pickers under request codes 1 to 3, plus date dialogs, and onActivityResult copies the picked id
 * and name back onto the screen. Confirming checks the form and returns its values with result
 * code 2, under the same extra keys onCreate reads.
 */
package com.solrinix.app.cost;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.CalculateUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

/**
 * 费用类别-业务员出差 车辆费用
 */
public class CostTypeCarActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.ll_car)
    LinearLayout ll_car;
    /**
     * The text shows the picked car name, while the matching id lives in comCarId_inx. The driver
     * and route views below follow the same split.
     */
    @BindView(R.id.tv_comCarId_inx)
    TextView tv_comCarId_inx;// 车牌号
    @BindView(R.id.tv_motormanId_inx)
    TextView tv_motormanId_inx;// 司机
    @BindView(R.id.tv_carRunWayId_inx)
    TextView tv_carRunWayId_inx;// 线路
    @BindView(R.id.et_beginKilometer_inx)
    EditText et_beginKilometer_inx;//起始公里
    @BindView(R.id.et_endKilometer_inx)
    EditText et_endKilometer_inx;//结束公里
    /**
     * Not edited directly: the kilometre text watchers write the computed distance here.
     */
    @BindView(R.id.tv_kilometre_inx)
    TextView tv_kilometre_inx;//公里数
    @BindView(R.id.tv_startDate_inx)
    TextView tv_startDate_inx;//起始时间
    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    @BindView(R.id.tv_stopDate_inx)
    TextView tv_stopDate_inx;//截止时间
    /**
     * Rewritten by the date dialogs' OK callback whenever both dates are set.
     */
    @BindView(R.id.tv_evectionDays_inx)
    TextView tv_evectionDays_inx;//出差天数


    /**
     * Read in both onCreate and the confirm branch to choose between the vehicle and the trip
     * form, so both places compare it against the same two strings.
     */
    private String title;// 标题

    //车辆费用
    private String comCarId_inx;// 车辆id
    /**
     * These ids are sent back on confirm. They start from the extras and are replaced by picker
     * results.
     */
    private String motormanId_inx;// 司机id
    private String carRunWayId_inx;// 线路id

    //业务员费用
    private String startDate;// 起始日期
    /**
     * These hold the extras as received; confirm reads the text views instead, so later date picks
     * do not update these fields.
     */
    private String stopDate;// 结束日期
    private String evectionDays;// 出差天数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every view id
        // in it.
        setContentView(R.layout.activity_cost_type_car);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);

        //获取主菜单名称
        String menuTitle = getIntent().getStringExtra("menuTitle");
        // The menu title is shown only when present; either form branch below overwrites it. It
        // stays on screen only when title matches neither form string.
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }

        //获取费用类型
        Intent intentActivity = getIntent();
        title = intentActivity.getStringExtra("title");
        // A title matching neither string sets up neither form and fills no field.
        if (title.equals("车辆费用")) {
            tvTitle.setText("车辆费用详细信息");
            ll_car.setVisibility(View.VISIBLE);
            comCarId_inx = intentActivity.getStringExtra("comCarId_inx");
            motormanId_inx = intentActivity.getStringExtra("motormanId_inx");
            carRunWayId_inx = intentActivity.getStringExtra("carRunWayId_inx");
            tv_comCarId_inx.setText(intentActivity.getStringExtra("comCarName"));
            tv_motormanId_inx.setText(intentActivity.getStringExtra("motormanName"));
            tv_carRunWayId_inx.setText(intentActivity.getStringExtra("carRunWayName"));
            // The kilometre text is set before the watchers are added below, so restoring these
            // values shows the passed kilometre_inx as given rather than recalculating it.
            et_beginKilometer_inx.setText(intentActivity.getStringExtra("beginKilometer_inx"));
            et_endKilometer_inx.setText(intentActivity.getStringExtra("endKilometer_inx"));
            tv_kilometre_inx.setText(intentActivity.getStringExtra("kilometre_inx"));
        } else if (title.equals("业务员费用")) {
            tvTitle.setText("业务员费用详细信息");
            ll_person.setVisibility(View.VISIBLE);
            startDate = intentActivity.getStringExtra("startDate");
            stopDate = intentActivity.getStringExtra("stopDate");
            evectionDays = intentActivity.getStringExtra("evectionDays");
            tv_startDate_inx.setText(startDate);
            tv_stopDate_inx.setText(stopDate);
            tv_evectionDays_inx.setText(evectionDays);
        }

        // 监听公里数变化
        et_beginKilometer_inx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String beginKilometer_inx = et_beginKilometer_inx.getText().toString();
                String endKilometer_inx = et_endKilometer_inx.getText().toString();
                if (!TextUtils.isEmpty(beginKilometer_inx) && !TextUtils.isEmpty(endKilometer_inx)) {
                    // CalculateUtil.sub gets the end reading first and the start reading second.
                    // Its result goes through intValue, so the distance shown is a whole number.
                    int sub = CalculateUtil.sub(endKilometer_inx, beginKilometer_inx).intValue();
                    tv_kilometre_inx.setText(sub + "");
                }
            }
        });
        et_endKilometer_inx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String beginKilometer_inx = et_beginKilometer_inx.getText().toString();
                String endKilometer_inx = et_endKilometer_inx.getText().toString();
                if (!TextUtils.isEmpty(beginKilometer_inx) && !TextUtils.isEmpty(endKilometer_inx)) {
                    int sub = CalculateUtil.sub(endKilometer_inx, beginKilometer_inx).intValue();
                    tv_kilometre_inx.setText(sub + "");
                }
            }
        });

    }

    /**
     * Clicks on this screen's controls reach onViewClicked through the bindings, not through this
     * method.
     */
    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.ib_back, R.id.tv_ok,
            R.id.tv_comCarId_inx, R.id.tv_motormanId_inx, R.id.tv_carRunWayId_inx,
            R.id.tv_startDate_inx, R.id.tv_stopDate_inx})
    public void onViewClicked(View view) {
        // The binder routes all seven clickable ids to this method, and it tells them apart by the
        // view id.
        switch (view.getId()) {
            case R.id.ib_back://返回
                finish();
                break;
            case R.id.tv_ok:// 确定
                // The vehicle form requires only a car id; driver, route and kilometre values are
                // returned even when empty.
                if (title.equals("车辆费用")) {
                    if (TextUtils.isEmpty(comCarId_inx)) {
                        ToastUtil.showShortToast("请选择车牌号");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("comCarId_inx", comCarId_inx);
                    intent.putExtra("comCarName", tv_comCarId_inx.getText().toString());
                    intent.putExtra("motormanId_inx", motormanId_inx);
                    intent.putExtra("motormanName", tv_motormanId_inx.getText().toString());
                    intent.putExtra("carRunWayId_inx", carRunWayId_inx);
                    intent.putExtra("carRunWayName", tv_carRunWayId_inx.getText().toString());
                    intent.putExtra("beginKilometer_inx", et_beginKilometer_inx.getText().toString());
                    intent.putExtra("endKilometer_inx", et_endKilometer_inx.getText().toString());
                    intent.putExtra("kilometre_inx", tv_kilometre_inx.getText().toString());
                    // The result code 2 and the extra keys match what onCreate reads, so the
                    // returned intent has the same shape as the one that opened the screen.
                    setResult(2, intent);
                    finish();
                } else if (title.equals("业务员费用")) {
                    // The trip form checks the dates shown on screen, which the date dialogs
                    // update, not the startDate and stopDate fields.
                    if (TextUtils.isEmpty(tv_startDate_inx.getText().toString())) {
                        ToastUtil.showShortToast("请选择起始日期");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_stopDate_inx.getText().toString())) {
                        ToastUtil.showShortToast("请选择截止日期");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("startDate", tv_startDate_inx.getText().toString());
                    intent.putExtra("stopDate", tv_stopDate_inx.getText().toString());
                    intent.putExtra("evectionDays", tv_evectionDays_inx.getText().toString());
                    setResult(2, intent);
                    finish();
                }
                break;
            case R.id.tv_comCarId_inx://选择车辆号
                // All three pickers open ClientInfoQueryActivity. QUERYTITLE selects what to list,
                // and the request codes 1, 2 and 3 select the branch in onActivityResult that
                // stores the pick.
                Intent intent1 = new Intent(CostTypeCarActivity.this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYTITLE", "车辆信息");
                intent1.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_motormanId_inx://选择司机
                Intent intent2 = new Intent(CostTypeCarActivity.this, ClientInfoQueryActivity.class);
                intent2.putExtra("QUERYTITLE", "司机信息");
                intent2.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent2, 2);
                break;
            case R.id.tv_carRunWayId_inx://选择线路
                Intent intent3 = new Intent(CostTypeCarActivity.this, ClientInfoQueryActivity.class);
                intent3.putExtra("QUERYTITLE", "线路");
                intent3.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent3, 3);
                break;
            case R.id.tv_startDate_inx://选择起始时间
                // The dialog is seeded with the date currently shown and is given the same
                // TextView to write into.
                DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil(CostTypeCarActivity.this,
                        tv_startDate_inx.getText().toString());
                dateTimePickDialogUtil.dateTimePicKDialog(tv_startDate_inx, null);
                // On OK, the days are recomputed from both shown dates. Nothing changes while the
                // other date is still empty.
                dateTimePickDialogUtil.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
                    @Override
                    public void onOkClickListener() {
                        // 计算出差天数
                        String startDate_inx = tv_startDate_inx.getText().toString();
                        String stopDate_inx = tv_stopDate_inx.getText().toString();
                        if (!TextUtils.isEmpty(startDate_inx) && !TextUtils.isEmpty(stopDate_inx)) {
                            // DateUtil.differentDay takes the start date first and the stop date
                            // second; its long result is shown as text. The stop-date case below
                            // repeats this calculation.
                            long different = DateUtil.differentDay(startDate_inx, stopDate_inx);
                            tv_evectionDays_inx.setText(different + "");
                        }
                    }
                });
                break;
            case R.id.tv_stopDate_inx://选择截止时间
                DateTimePickDialogUtil dateTimePickDialogUtil2 = new DateTimePickDialogUtil(CostTypeCarActivity.this,
                        tv_stopDate_inx.getText().toString());
                dateTimePickDialogUtil2.dateTimePicKDialog(tv_stopDate_inx, null);
                dateTimePickDialogUtil2.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
                    @Override
                    public void onOkClickListener() {
                        // 计算出差天数
                        String startDate_inx = tv_startDate_inx.getText().toString();
                        String stopDate_inx = tv_stopDate_inx.getText().toString();
                        if (!TextUtils.isEmpty(startDate_inx) && !TextUtils.isEmpty(stopDate_inx)) {
                            long different = DateUtil.differentDay(startDate_inx, stopDate_inx);
                            tv_evectionDays_inx.setText(different + "");
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 2 is taken as a pick, so a picker closed any other way leaves the
        // current id and name unchanged. Picks are read from the "Id" and "Name" extras.
        if (requestCode == 1 && resultCode == 2) {// 选择车辆号
            comCarId_inx = intent.getStringExtra("Id");
            tv_comCarId_inx.setText(intent.getStringExtra("Name"));
        } else if (requestCode == 2 && resultCode == 2) {// 选择司机
            motormanId_inx = intent.getStringExtra("Id");
            tv_motormanId_inx.setText(intent.getStringExtra("Name"));
        } else if (requestCode == 3 && resultCode == 2) {// 选择线路
            carRunWayId_inx = intent.getStringExtra("Id");
            tv_carRunWayId_inx.setText(intent.getStringExtra("Name"));
        }
    }

}
