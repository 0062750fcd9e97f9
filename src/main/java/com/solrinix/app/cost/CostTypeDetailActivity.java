/*
 * Shows a form of up to ten auxiliary-accounting fields, lets the user pick a value for each
 * through ClientInfoQueryActivity, and returns the chosen ids and names to the launching screen.
 * onCreate reads the title extra, which selects debit, credit or plain auxiliary mode. For that
 * mode it reveals only the rows whose flag extra is "1", prefilling their id fields and display
 * text from the intent. Tapping a row's content view starts the picker with a distinct request
 * code from 4 to 13, and onActivityResult maps that code back to the same id field and text view.
 * OK checks that each visible row of the current mode has an id, then returns them all with result
 * code 2 and finishes.
 */
package com.solrinix.app.cost;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

/**
 * The row ids and content text are shared state across the lifecycle. onCreate seeds them,
 * onActivityResult overwrites them one row at a time, and onViewClicked reads them back when OK is
 * tapped.
 */
public class CostTypeDetailActivity extends BaseActivity {

    /**
     * The row number N in ll_itemN, tv_titleN and tv_contentN ties a row to its request code and
     * id field; for example, row 1 is the client row, with request code 4 and clientId.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.ll_item1)
    LinearLayout ll_item1;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_content1)
    TextView tv_content1;
    @BindView(R.id.ll_item2)
    LinearLayout ll_item2;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.ll_item3)
    LinearLayout ll_item3;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_content3)
    TextView tv_content3;
    @BindView(R.id.ll_item4)
    LinearLayout ll_item4;
    @BindView(R.id.tv_title4)
    TextView tv_title4;
    @BindView(R.id.tv_content4)
    TextView tv_content4;
    @BindView(R.id.ll_item5)
    LinearLayout ll_item5;
    @BindView(R.id.tv_title5)
    TextView tv_title5;
    @BindView(R.id.tv_content5)
    TextView tv_content5;
    @BindView(R.id.ll_item6)
    LinearLayout ll_item6;
    @BindView(R.id.tv_title6)
    TextView tv_title6;
    @BindView(R.id.tv_content6)
    TextView tv_content6;
    @BindView(R.id.ll_item7)
    LinearLayout ll_item7;
    @BindView(R.id.tv_title7)
    TextView tv_title7;
    @BindView(R.id.tv_content7)
    TextView tv_content7;
    @BindView(R.id.ll_item8)
    LinearLayout ll_item8;
    @BindView(R.id.tv_title8)
    TextView tv_title8;
    @BindView(R.id.tv_content8)
    TextView tv_content8;
    @BindView(R.id.ll_item9)
    LinearLayout ll_item9;
    @BindView(R.id.tv_title9)
    TextView tv_title9;
    @BindView(R.id.tv_content9)
    TextView tv_content9;
    @BindView(R.id.ll_item10)
    LinearLayout ll_item10;
    @BindView(R.id.tv_title10)
    TextView tv_title10;
    @BindView(R.id.tv_content10)
    TextView tv_content10;


    /**
     * The mode selector is read once in onCreate and compared again in onViewClicked, so both
     * places must use the same three strings. It is not null-checked before equals, so the
     * launching intent has to supply it.
     */
    private String title;
    /**
     * Company id passed on to the pickers: under the key comId for the client, department and
     * staff pickers, and under comId4eqOrIsNull for the other seven.
     */
    private String comId;

    /**
     * Selected ids, one per row. A null or empty id means nothing has been chosen, and OK treats
     * that as missing only when the row is visible.
     */
    private String comDepartmentId;
    private String comPersonnelId;
    private String clientId;
    private String factoryId;
    private String tongjiId;
    private String productId;
    private String typeId;
    private String stardId;
    private String patterId;
    /**
     * Per-mode flags from the intent. A row is shown only when its flag equals "1"; any other
     * value, null or empty included, leaves the row as the layout has it. The lender* flags are
     * read only in credit mode, and the department, staff and tag flags only in plain auxiliary
     * mode.
     */
    private String lenderAssistantClientSign;
    private String lenderAssistantManufacturerSign;
    private String lenderAssistantStatSign;
    private String lenderAssistantItemSign;
    private String assistantComDepartmentSign;
    private String assistantComPersonnelSign;
    private String assistantClientSign;
    private String assistantManufacturerSign;
    private String assistantStatSign;
    private String assistantItemSign;
    private String assistantGoodsTypeSign;
    private String assistantGoodsStandardSign;
    private String assistantGoodsPatternSign;
    private String tagId;
    private String assistantGoodsTagSign;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_type_detail);
        // The watermark overlay is added right after the content view is set, before any views are
        // bound.
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding has to come after setContentView, because every binding is required, and before
        // the menuTitle check, which writes to tvTitle.
        ButterKnife.bind(this);
        // menuTitle sets the header first, but each of the three modes below overwrites it with
        // its own title. menuTitle therefore stays visible only when title matches none of them.
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if(!TextUtils.isEmpty(menuTitle)){
            tvTitle.setText(menuTitle);
        }
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        //公司id
        comId = intent.getStringExtra("comId");
        // Debit mode covers rows 1 to 7: client, manufacturer, statistics, project, type,
        // specification and pattern. An enabled row is shown with its prefilled id and name. A
        // disabled row's id stays null, and OK checks only the rows that are visible.
        if (title.equals("借方辅助核算")) {
            tvTitle.setText(title);
            assistantClientSign = intent.getStringExtra("assistantClientSign");
            assistantManufacturerSign = intent.getStringExtra("assistantManufacturerSign");
            assistantStatSign = intent.getStringExtra("assistantStatSign");
            assistantItemSign = intent.getStringExtra("assistantItemSign");
            assistantGoodsTypeSign = intent.getStringExtra("assistantGoodsTypeSign");
            assistantGoodsStandardSign = intent.getStringExtra("assistantGoodsStandardSign");
            assistantGoodsPatternSign = intent.getStringExtra("assistantGoodsPatternSign");
            // isEmpty handles null first, so equals is reached only on a non-null flag. For
            // example, a null flag leaves row 1 alone, while "1" makes it visible and takes
            // clientId and clientName from the intent.
            if (!TextUtils.isEmpty(assistantClientSign) && assistantClientSign.equals("1")) {//客户
                ll_item1.setVisibility(View.VISIBLE);
                clientId = intent.getStringExtra("clientId");
                tv_content1.setText(intent.getStringExtra("clientName"));
            }
            if (!TextUtils.isEmpty(assistantManufacturerSign) && assistantManufacturerSign.equals("1")) {//厂商
                ll_item2.setVisibility(View.VISIBLE);
                factoryId = intent.getStringExtra("factoryId");
                tv_content2.setText(intent.getStringExtra("factoryName"));
            }
            if (!TextUtils.isEmpty(assistantStatSign) && assistantStatSign.equals("1")) {//统计
                ll_item3.setVisibility(View.VISIBLE);
                tongjiId = intent.getStringExtra("tongjiId");
                tv_content3.setText(intent.getStringExtra("tongjiName"));
            }
            if (!TextUtils.isEmpty(assistantItemSign) && assistantItemSign.equals("1")) {//项目
                ll_item4.setVisibility(View.VISIBLE);
                productId = intent.getStringExtra("productId");
                tv_content4.setText(intent.getStringExtra("productName"));
            }
            if (!TextUtils.isEmpty(assistantGoodsTypeSign) && assistantGoodsTypeSign.equals("1")) {//类型
                ll_item5.setVisibility(View.VISIBLE);
                typeId = intent.getStringExtra("typeId");
                tv_content5.setText(intent.getStringExtra("typeName"));
            }
            if (!TextUtils.isEmpty(assistantGoodsStandardSign) && assistantGoodsStandardSign.equals("1")) {//规格
                ll_item6.setVisibility(View.VISIBLE);
                stardId = intent.getStringExtra("stardId");
                tv_content6.setText(intent.getStringExtra("stardName"));
            }
            if (!TextUtils.isEmpty(assistantGoodsPatternSign) && assistantGoodsPatternSign.equals("1")) {//花纹
                ll_item7.setVisibility(View.VISIBLE);
                patterId = intent.getStringExtra("patterId");
                tv_content7.setText(intent.getStringExtra("patterName"));
            }
        }else if (title.equals("贷方辅助核算")) {
            // Credit mode uses only rows 1 to 4 and reads the lender* flags rather than the
            // assistant* ones. The id and name extras use the same keys as in debit mode.
            tvTitle.setText(title);
            lenderAssistantClientSign = intent.getStringExtra("lenderAssistantClientSign");
            lenderAssistantManufacturerSign = intent.getStringExtra("lenderAssistantManufacturerSign");
            lenderAssistantStatSign = intent.getStringExtra("lenderAssistantStatSign");
            lenderAssistantItemSign = intent.getStringExtra("lenderAssistantItemSign");
            if (!TextUtils.isEmpty(lenderAssistantClientSign) && lenderAssistantClientSign.equals("1")) {//客户
                ll_item1.setVisibility(View.VISIBLE);
                clientId = intent.getStringExtra("clientId");
                tv_content1.setText(intent.getStringExtra("clientName"));
            }
            if (!TextUtils.isEmpty(lenderAssistantManufacturerSign) && lenderAssistantManufacturerSign.equals("1")) {//厂商
                ll_item2.setVisibility(View.VISIBLE);
                factoryId = intent.getStringExtra("factoryId");
                tv_content2.setText(intent.getStringExtra("factoryName"));
            }
            if (!TextUtils.isEmpty(lenderAssistantStatSign) && lenderAssistantStatSign.equals("1")) {//统计
                ll_item3.setVisibility(View.VISIBLE);
                tongjiId = intent.getStringExtra("tongjiId");
                tv_content3.setText(intent.getStringExtra("tongjiName"));
            }
            if (!TextUtils.isEmpty(lenderAssistantItemSign) && lenderAssistantItemSign.equals("1")) {//项目
                ll_item4.setVisibility(View.VISIBLE);
                productId = intent.getStringExtra("productId");
                tv_content4.setText(intent.getStringExtra("productName"));
            }
        }else if(title.equals("辅助核算")){
            // Plain auxiliary mode adds department (row 8), staff (row 9) and brand (row 10,
            // tagId) to the seven debit rows, for ten in total.
            tvTitle.setText(title);
            assistantComDepartmentSign = intent.getStringExtra("assistantComDepartmentSign");
            assistantComPersonnelSign = intent.getStringExtra("assistantComPersonnelSign");
            assistantClientSign = intent.getStringExtra("assistantClientSign");
            assistantManufacturerSign = intent.getStringExtra("assistantManufacturerSign");
            assistantStatSign = intent.getStringExtra("assistantStatSign");
            assistantItemSign = intent.getStringExtra("assistantItemSign");
            assistantGoodsTypeSign = intent.getStringExtra("assistantGoodsTypeSign");
            assistantGoodsTagSign = intent.getStringExtra("assistantGoodsTagSign");
            assistantGoodsStandardSign = intent.getStringExtra("assistantGoodsStandardSign");
            assistantGoodsPatternSign = intent.getStringExtra("assistantGoodsPatternSign");
            // Rows are revealed in the order department, staff, client, manufacturer, statistics,
            // project, type, brand, specification, pattern. OK checks them in the same order, so
            // the first missing row in that order is the one reported.
            if (!TextUtils.isEmpty(assistantComDepartmentSign) && assistantComDepartmentSign.equals("1")) {//部门
                ll_item8.setVisibility(View.VISIBLE);
                comDepartmentId = intent.getStringExtra("comDepartmentId");
                tv_content8.setText(intent.getStringExtra("comDepartmentName"));
            }
            if (!TextUtils.isEmpty(assistantComPersonnelSign) && assistantComPersonnelSign.equals("1")) {//职员
                ll_item9.setVisibility(View.VISIBLE);
                comPersonnelId = intent.getStringExtra("comPersonnelId");
                tv_content9.setText(intent.getStringExtra("comPersonnelName"));
            }
            if (!TextUtils.isEmpty(assistantClientSign) && assistantClientSign.equals("1")) {//客户
                ll_item1.setVisibility(View.VISIBLE);
                clientId = intent.getStringExtra("clientId");
                tv_content1.setText(intent.getStringExtra("clientName"));
            }
            if (!TextUtils.isEmpty(assistantManufacturerSign) && assistantManufacturerSign.equals("1")) {//厂商
                ll_item2.setVisibility(View.VISIBLE);
                factoryId = intent.getStringExtra("factoryId");
                tv_content2.setText(intent.getStringExtra("factoryName"));
            }
            if (!TextUtils.isEmpty(assistantStatSign) && assistantStatSign.equals("1")) {//统计
                ll_item3.setVisibility(View.VISIBLE);
                tongjiId = intent.getStringExtra("tongjiId");
                tv_content3.setText(intent.getStringExtra("tongjiName"));
            }
            if (!TextUtils.isEmpty(assistantItemSign) && assistantItemSign.equals("1")) {//项目
                ll_item4.setVisibility(View.VISIBLE);
                productId = intent.getStringExtra("productId");
                tv_content4.setText(intent.getStringExtra("productName"));
            }
            if (!TextUtils.isEmpty(assistantGoodsTypeSign) && assistantGoodsTypeSign.equals("1")) {//类型
                ll_item5.setVisibility(View.VISIBLE);
                typeId = intent.getStringExtra("typeId");
                tv_content5.setText(intent.getStringExtra("typeName"));
            }
            // Brand is handled between type and specification, which matches where row 10 sits in
            // the check order on OK.
            if (!TextUtils.isEmpty(assistantGoodsTagSign) && assistantGoodsTagSign.equals("1")) {//品牌
                ll_item10.setVisibility(View.VISIBLE);
                tagId = intent.getStringExtra("tagId");
                tv_content10.setText(intent.getStringExtra("tagName"));
            }
            if (!TextUtils.isEmpty(assistantGoodsStandardSign) && assistantGoodsStandardSign.equals("1")) {//规格
                ll_item6.setVisibility(View.VISIBLE);
                stardId = intent.getStringExtra("stardId");
                tv_content6.setText(intent.getStringExtra("stardName"));
            }
            if (!TextUtils.isEmpty(assistantGoodsPatternSign) && assistantGoodsPatternSign.equals("1")) {//花纹
                ll_item7.setVisibility(View.VISIBLE);
                patterId = intent.getStringExtra("patterId");
                tv_content7.setText(intent.getStringExtra("patterName"));
            }
            // Unlike the other two modes, every id is then read again regardless of its flag. A
            // hidden row in this mode can therefore still carry an id from the intent, and that id
            // is returned on OK even though the row was never shown.
            comDepartmentId = intent.getStringExtra("comDepartmentId");
            comPersonnelId = intent.getStringExtra("comPersonnelId");
            clientId = intent.getStringExtra("clientId");
            factoryId = intent.getStringExtra("factoryId");
            tongjiId = intent.getStringExtra("tongjiId");
            productId = intent.getStringExtra("productId");
            typeId = intent.getStringExtra("typeId");
            tagId = intent.getStringExtra("tagId");
            stardId = intent.getStringExtra("stardId");
            patterId = intent.getStringExtra("patterId");
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Request codes pair with the picker launches in onViewClicked: 4 client, 5 manufacturer, 6
     * statistics, 7 project, 8 type, 9 specification, 10 pattern, 11 department, 12 staff, 13
     * brand. A result updates its row whatever the current mode is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is accepted, so any other code, a cancelled picker included, leaves
        // the row unchanged. The reply is read under the generic keys Id and Name; for example,
        // code 8 with result 2 sets typeId from Id and puts Name into tv_content5.
        if (requestCode == 4 && resultCode == 2) {//收款客户
            clientId = data.getStringExtra("Id");
            tv_content1.setText(data.getStringExtra("Name"));
        } else if (requestCode == 5 && resultCode == 2) {//厂商
            factoryId = data.getStringExtra("Id");
            tv_content2.setText(data.getStringExtra("Name"));

        } else if (requestCode == 6 && resultCode == 2) {//统计
            tongjiId = data.getStringExtra("Id");
            tv_content3.setText(data.getStringExtra("Name"));

        } else if (requestCode == 7 && resultCode == 2) {//项目
            productId = data.getStringExtra("Id");
            tv_content4.setText(data.getStringExtra("Name"));

        } else if (requestCode == 8 && resultCode == 2) {//类型
            typeId = data.getStringExtra("Id");
            tv_content5.setText(data.getStringExtra("Name"));

        } else if (requestCode == 9 && resultCode == 2) {//规格
            stardId = data.getStringExtra("Id");
            tv_content6.setText(data.getStringExtra("Name"));

        } else if (requestCode == 10 && resultCode == 2) {//花纹
            patterId = data.getStringExtra("Id");
            tv_content7.setText(data.getStringExtra("Name"));

        }else if (requestCode == 11 && resultCode == 2) {//部门
            comDepartmentId = data.getStringExtra("Id");
            tv_content8.setText(data.getStringExtra("Name"));

        }else if (requestCode == 12 && resultCode == 2) {//职员
            comPersonnelId = data.getStringExtra("Id");
            tv_content9.setText(data.getStringExtra("Name"));

        }else if (requestCode == 13 && resultCode == 2) {//品牌
            tagId = data.getStringExtra("Id");
            tv_content10.setText(data.getStringExtra("Name"));

        }

    }


    /**
     * One handler serves back, OK and the ten content views; the tapped row decides which picker
     * opens and which request code it carries.
     */
    @OnClick({R.id.ib_back, R.id.tv_ok, R.id.tv_content1, R.id.tv_content2, R.id.tv_content3, R.id.tv_content4, R.id.tv_content5, R.id.tv_content6, R.id.tv_content7, R.id.tv_content8, R.id.tv_content9, R.id.tv_content10})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // Back finishes without calling setResult, which leaves the default cancelled
                // result.
                finish();
                break;
            case R.id.tv_ok:
                // Debit mode checks rows 1 to 7 in order. It stops at the first visible row whose
                // id is empty, shows that row's prompt toast, and returns without setting a
                // result.
                if (title.equals("借方辅助核算")) {
                    // Visibility, not the flag, decides whether a row is required. For example, a
                    // visible client row whose clientId is still null after a cancelled picker
                    // blocks OK.
                    if (ll_item1.getVisibility() == View.VISIBLE && TextUtils.isEmpty(clientId)) {
                        ToastUtil.showShortToast("请选择客户");
                        return;
                    }
                    if (ll_item2.getVisibility() == View.VISIBLE && TextUtils.isEmpty(factoryId)) {
                        ToastUtil.showShortToast("请选择厂商");
                        return;
                    }
                    if (ll_item3.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tongjiId)) {
                        ToastUtil.showShortToast("请选择统计");
                        return;
                    }
                    if (ll_item4.getVisibility() == View.VISIBLE && TextUtils.isEmpty(productId)) {
                        ToastUtil.showShortToast("请选择项目");
                        return;
                    }
                    if (ll_item5.getVisibility() == View.VISIBLE && TextUtils.isEmpty(typeId)) {
                        ToastUtil.showShortToast("请选择类型");
                        return;
                    }
                    if (ll_item6.getVisibility() == View.VISIBLE && TextUtils.isEmpty(stardId)) {
                        ToastUtil.showShortToast("请选择规格");
                        return;
                    }
                    if (ll_item7.getVisibility() == View.VISIBLE && TextUtils.isEmpty(patterId)) {
                        ToastUtil.showShortToast("请选择花纹");
                        return;
                    }
                    // Ids of hidden rows go back as null, and their names as whatever text the
                    // hidden view holds.
                    Intent intent = new Intent();
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("factoryId", factoryId);
                    intent.putExtra("tongjiId", tongjiId);
                    intent.putExtra("productId", productId);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("stardId", stardId);
                    intent.putExtra("patterId", patterId);
                    // Names are read from the content views rather than stored separately, so they
                    // match what the user last saw, whether that text was prefilled in onCreate or
                    // set by onActivityResult.
                    intent.putExtra("clientName", tv_content1.getText().toString());
                    intent.putExtra("factoryName", tv_content2.getText().toString());
                    intent.putExtra("tongjiName", tv_content3.getText().toString());
                    intent.putExtra("productName", tv_content4.getText().toString());
                    intent.putExtra("typeName", tv_content5.getText().toString());
                    intent.putExtra("stardName", tv_content6.getText().toString());
                    intent.putExtra("patterName", tv_content7.getText().toString());
                    // Result code 2 is the same value this screen accepts from its own pickers.
                    // finish follows so that the result is delivered to the launching screen.
                    setResult(2, intent);
                    finish();
                }else if (title.equals("贷方辅助核算")) {
                    // Credit mode checks and returns only rows 1 to 4. The type, specification and
                    // pattern extras are left out entirely rather than sent as null.
                    if (ll_item1.getVisibility() == View.VISIBLE && TextUtils.isEmpty(clientId)) {
                        ToastUtil.showShortToast("请选择客户");
                        return;
                    }
                    if (ll_item2.getVisibility() == View.VISIBLE && TextUtils.isEmpty(factoryId)) {
                        ToastUtil.showShortToast("请选择厂商");
                        return;
                    }
                    if (ll_item3.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tongjiId)) {
                        ToastUtil.showShortToast("请选择统计");
                        return;
                    }
                    if (ll_item4.getVisibility() == View.VISIBLE && TextUtils.isEmpty(productId)) {
                        ToastUtil.showShortToast("请选择项目");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("factoryId", factoryId);
                    intent.putExtra("tongjiId", tongjiId);
                    intent.putExtra("productId", productId);
                    intent.putExtra("clientName", tv_content1.getText().toString());
                    intent.putExtra("factoryName", tv_content2.getText().toString());
                    intent.putExtra("tongjiName", tv_content3.getText().toString());
                    intent.putExtra("productName", tv_content4.getText().toString());
                    setResult(2, intent);
                    finish();
                }else if (title.equals("辅助核算")) {
                    // Plain auxiliary mode checks all ten rows, in the same order in which
                    // onCreate revealed them.
                    if (ll_item8.getVisibility() == View.VISIBLE && TextUtils.isEmpty(comDepartmentId)) {
                        ToastUtil.showShortToast("请选择部门");
                        return;
                    }
                    if (ll_item9.getVisibility() == View.VISIBLE && TextUtils.isEmpty(comPersonnelId)) {
                        ToastUtil.showShortToast("请选择职员");
                        return;
                    }
                    if (ll_item1.getVisibility() == View.VISIBLE && TextUtils.isEmpty(clientId)) {
                        ToastUtil.showShortToast("请选择客户");
                        return;
                    }
                    if (ll_item2.getVisibility() == View.VISIBLE && TextUtils.isEmpty(factoryId)) {
                        ToastUtil.showShortToast("请选择厂商");
                        return;
                    }
                    if (ll_item3.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tongjiId)) {
                        ToastUtil.showShortToast("请选择统计");
                        return;
                    }
                    if (ll_item4.getVisibility() == View.VISIBLE && TextUtils.isEmpty(productId)) {
                        ToastUtil.showShortToast("请选择项目");
                        return;
                    }
                    if (ll_item5.getVisibility() == View.VISIBLE && TextUtils.isEmpty(typeId)) {
                        ToastUtil.showShortToast("请选择类型");
                        return;
                    }
                    if (ll_item10.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tagId)) {
                        ToastUtil.showShortToast("请选择品牌");
                        return;
                    }
                    if (ll_item6.getVisibility() == View.VISIBLE && TextUtils.isEmpty(stardId)) {
                        ToastUtil.showShortToast("请选择规格");
                        return;
                    }
                    if (ll_item7.getVisibility() == View.VISIBLE && TextUtils.isEmpty(patterId)) {
                        ToastUtil.showShortToast("请选择花纹");
                        return;
                    }
                    // Returns all ten ids and names, including department, staff and brand, which
                    // the other two modes do not send.
                    Intent intent = new Intent();
                    intent.putExtra("comDepartmentId", comDepartmentId);
                    intent.putExtra("comPersonnelId", comPersonnelId);
                    intent.putExtra("tagId", tagId);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("factoryId", factoryId);
                    intent.putExtra("tongjiId", tongjiId);
                    intent.putExtra("productId", productId);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("stardId", stardId);
                    intent.putExtra("patterId", patterId);
                    intent.putExtra("comDepartmentName", tv_content8.getText().toString());
                    intent.putExtra("comPersonnelName", tv_content9.getText().toString());
                    intent.putExtra("tagName", tv_content10.getText().toString());
                    intent.putExtra("clientName", tv_content1.getText().toString());
                    intent.putExtra("factoryName", tv_content2.getText().toString());
                    intent.putExtra("tongjiName", tv_content3.getText().toString());
                    intent.putExtra("productName", tv_content4.getText().toString());
                    intent.putExtra("typeName", tv_content5.getText().toString());
                    intent.putExtra("stardName", tv_content6.getText().toString());
                    intent.putExtra("patterName", tv_content7.getText().toString());
                    // If title matched none of the three modes, OK falls through to break, and the
                    // screen stays open with no result set.
                    setResult(2, intent);
                    finish();
                }
                break;
            case R.id.tv_content1://收款客户
                // Each content view launches the same picker activity. QUERYTITLE tells it which
                // list to show, QUERYACTIVITY is set to true, and the request code identifies the
                // row when the result comes back.
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "收款客户");
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("comId", comId);
                startActivityForResult(intent, 4);
                break;
            case R.id.tv_content2://厂商
                Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYTITLE", "厂商");
                intent1.putExtra("QUERYACTIVITY", true);
                // From here on, the manufacturer, statistics, project, type, specification,
                // pattern and brand pickers receive the company under comId4eqOrIsNull instead of
                // comId.
                intent1.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent1, 5);
                break;
            case R.id.tv_content3://统计
                Intent intent2 = new Intent(this, ClientInfoQueryActivity.class);
                intent2.putExtra("QUERYTITLE", "统计");
                intent2.putExtra("QUERYACTIVITY", true);
                intent2.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent2, 6);
                break;
            case R.id.tv_content4://项目
                Intent intent3 = new Intent(this, ClientInfoQueryActivity.class);
                intent3.putExtra("QUERYTITLE", "项目");
                intent3.putExtra("QUERYACTIVITY", true);
                intent3.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent3, 7);
                break;
            case R.id.tv_content5://类型
                Intent intent4 = new Intent(this, ClientInfoQueryActivity.class);
                intent4.putExtra("QUERYACTIVITY", true);
                // Only the type picker also receives addBttag, set to "2".
                intent4.putExtra("addBttag","2");
                intent4.putExtra("QUERYTITLE", "类型");
                intent4.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent4,8);
                break;
            case R.id.tv_content6://规格
                Intent intent5 = new Intent(this, ClientInfoQueryActivity.class);
                intent5.putExtra("QUERYACTIVITY", true);
                intent5.putExtra("QUERYTITLE", "规格");
                intent5.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent5, 9);
                break;
            case R.id.tv_content7://花纹
                Intent intent6 = new Intent(this, ClientInfoQueryActivity.class);
                intent6.putExtra("QUERYACTIVITY", true);
                intent6.putExtra("QUERYTITLE", "花纹");
                intent6.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent6, 10);
                break;
            case R.id.tv_content8://部门
                Intent intent7 = new Intent(this, ClientInfoQueryActivity.class);
                intent7.putExtra("QUERYACTIVITY", true);
                intent7.putExtra("QUERYTITLE", "部门");
                // The department and staff pickers, like the client picker, pass the company under
                // comId.
                intent7.putExtra("comId", comId);
                startActivityForResult(intent7, 11);
                break;
            case R.id.tv_content9://职员
                Intent intent8 = new Intent(this, ClientInfoQueryActivity.class);
                intent8.putExtra("QUERYACTIVITY", true);
                intent8.putExtra("QUERYTITLE", "职员");
                intent8.putExtra("comId", comId);
                startActivityForResult(intent8, 12);
                break;
            case R.id.tv_content10://品牌
                // Brand uses request code 13, the highest, which onActivityResult maps back to
                // tagId and tv_content10.
                Intent intent9 = new Intent(this, ClientInfoQueryActivity.class);
                intent9.putExtra("QUERYACTIVITY", true);
                intent9.putExtra("QUERYTITLE", "品牌");
                intent9.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent9, 13);
                break;
        }
    }
}
