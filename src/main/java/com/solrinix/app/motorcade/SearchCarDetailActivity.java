/*
 * Loads one client car with getClientCar in onCreate and writes its nine fields into the matching
 * text views; the back button finishes. The listener is set before the progress dialog is shown
 * and the request sent. It dismisses the dialog on either outcome unless the activity is already
 * finishing. A reply that fails to parse, reports a state other than "1" or has no data shows a
 * message and leaves the views as laid out.
 */
package com.solrinix.app.motorcade;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * Shows the client car named by the "id" extra.
 */
public class SearchCarDetailActivity extends BaseActivity {

    /**
     * Position i holds the view for values[i] built in the listener, so both must keep the same
     * order and length: tv_number gets carNum, tv_tag gets registrationMark, and so on.
     */
    private static final int[] VIEWS = {R.id.tv_number, R.id.tv_tag, R.id.tv_cartype, R.id.tv_company,
            R.id.tv_client, R.id.tv_driver, R.id.tv_phone, R.id.tv_current_distance, R.id.tv_remark};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car_detail);
        ((TextView) findViewById(R.id.tv_title)).setText("车辆详情");
        findViewById(R.id.ib_back).setOnClickListener(this);
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String tag) {
                if (isFinishing())
                    return;
                myProgressDialog.dismiss();
                CarBean bean = ParseUtils.parseJson(result, CarBean.class);
                // A parse failure shows the raw reply; otherwise the server message is shown, even
                // for a success that carries no data.
                if (bean == null || !"1".equals(bean.state) || bean.data == null) {
                    ZCUtils.showMsg(SearchCarDetailActivity.this, bean == null ? result : bean.message);
                    return;
                }
                CarBean.Data d = bean.data;
                String[] values = {d.carNum, d.registrationMark, d.carTypeName, d.managementComName,
                        d.clientName, d.driverName, d.driverTel, d.currentDistance, d.remark};
                for (int i = 0; i < VIEWS.length; i++)
                    ((TextView) findViewById(VIEWS[i])).setText(values[i]);
            }

            @Override
            public void onResponseFailure(String result, String tag) {
                if (isFinishing())
                    return;
                myProgressDialog.dismiss();
                ZCUtils.showMsg(SearchCarDetailActivity.this, result);
            }
        });
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The id extra is sent as it is; this screen keeps no copy of it.
        params.addBodyParameter("id", getIntent().getStringExtra("id"));
        netUtil.getNetGetRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=getClientCar", params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back)
            finish();
    }

    /** The reply of getClientCar. */
    static class CarBean {
        /**
         * State "1" means success, and message explains any other state.
         */
        String state;
        String message;
        Data data;

        static class Data {
            String carNum, registrationMark, carTypeName, managementComName, clientName, driverName, driverTel,
                    currentDistance, remark;
        }
    }
}
