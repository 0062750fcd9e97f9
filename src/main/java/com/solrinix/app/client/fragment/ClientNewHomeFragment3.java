/*
 * Shows up to three company tiles on a client home screen, filled from one POST to the home-page
 * endpoint, plus a floating red-packet button. onActivityCreated starts the request once the
 * network check passes, and the callback stores homeFengduBeanDatas and fills the tiles. The logo
 * click handlers later read that same list by position. A tapped logo opens
 * ClientHomeFendDuActivity with request code 1, and onActivityResult answers that code by asking
 * the host ClientHomeActivity to refresh its bottom bar. The public showOrGoneRedPickBt places or
 * hides the red-packet button, and its close icon can also hide it.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.client.ClientHomeActivity;
import com.solrinix.app.client.ClientHomeFendDuActivity;
import com.solrinix.app.client.RedPickCenterActivity;
import com.solrinix.app.client.bean.HomeFengduBean;
import com.solrinix.app.client.utils.CommonUtils;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ClientNewHomeFragment3 extends BaseFragment {
    RelativeLayout root;
    int mX, mY;
    int moveX = 0, moveY = 0;
    LinearLayout touchLayout;

    private ImageView iv_logo1;
    private ImageView iv_logo2;
    private ImageView iv_logo3;
    private TextView tv_name1;
    private TextView tv_name2;
    private TextView tv_name3;
    private LinearLayout ll_com_1;
    private LinearLayout ll_com_2;
    private LinearLayout ll_com_3;
    /**
     * Only stored by setTableSelectListener; nothing in this class calls tableSelect on it.
     */
    TableSelectListener tableSelectListener=null;

    /**
     * Filled by the home-page response. The logo handlers index it at 0, 1 and 2, so tile N reads
     * entry N-1 of the list.
     */
    private List<HomeFengduBean.DatasBean> homeFengduBeanDatas;

    public interface TableSelectListener {
        void tableSelect(int index);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_new_home3, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress dialog is shown only when a request is actually sent; both network
        // callbacks dismiss it.
        if (CommonUtils.isNetworkAvailable(mActivity)) {
            myProgressDialog.show();
            search4AppHomePage();
        } else {
            ZCUtils.showMsg(mActivity, "请检查网络设置");
        }
    }

    private void initView(View view) {
        ll_com_1 = (LinearLayout) view.findViewById(R.id.ll_com_1);
        iv_logo1 = (ImageView) view.findViewById(R.id.iv_logo1);
        tv_name1 = (TextView) view.findViewById(R.id.tv_name1);

        ll_com_2 = (LinearLayout) view.findViewById(R.id.ll_com_2);
        iv_logo2 = (ImageView) view.findViewById(R.id.iv_logo2);
        tv_name2 = (TextView) view.findViewById(R.id.tv_name2);

        ll_com_3 = (LinearLayout) view.findViewById(R.id.ll_com_3);
        iv_logo3 = (ImageView) view.findViewById(R.id.iv_logo3);
        tv_name3 = (TextView) view.findViewById(R.id.tv_name3);

        touchLayout = (LinearLayout) view.findViewById(R.id.touchLayout);//红包按钮,进入红包中心
        root = (RelativeLayout) view.findViewById(R.id.root);
        ImageView closeRedPackIv = (ImageView) view.findViewById(R.id.closeRedPackIv);//关闭红包

        // Each logo tile passes its company id to the detail screen as the "comId" extra and also
        // stores it under "comId_fengdu" through SpUtils. Request code 1 is the value that
        // onActivityResult checks.
        iv_logo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ClientHomeFendDuActivity.class);
                intent.putExtra("comId", homeFengduBeanDatas.get(0).getComId());
                SpUtils.getInstance(getActivity()).put("comId_fengdu", homeFengduBeanDatas.get(0).getComId());
                startActivityForResult(intent, 1);
            }
        });

        iv_logo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ClientHomeFendDuActivity.class);
                intent.putExtra("comId", homeFengduBeanDatas.get(1).getComId());
                SpUtils.getInstance(getActivity()).put("comId_fengdu", homeFengduBeanDatas.get(1).getComId());
                startActivityForResult(intent, 1);
            }
        });

        iv_logo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ClientHomeFendDuActivity.class);
                intent.putExtra("comId", homeFengduBeanDatas.get(2).getComId());
                SpUtils.getInstance(getActivity()).put("comId_fengdu", homeFengduBeanDatas.get(2).getComId());
                startActivityForResult(intent, 1);
            }
        });

        touchLayout.setOnClickListener(new View.OnClickListener() {//进入红包中心
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity().getApplicationContext(), RedPickCenterActivity.class));
            }
        });


        // Only hides the button, and only until showOrGoneRedPickBt(true) makes it visible again.
        closeRedPackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                touchLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The listener is kept until replaced; passing null clears it.
     */
    public void setTableSelectListener(TableSelectListener tableSelectListener) {
        this.tableSelectListener = tableSelectListener;
    }

    @Override
    public String getFragmentName() {
        return "ClientNewHomeFragment3";
    }

    protected void search4AppHomePage() {
        // Posts the token and the default shop company id, with StringUtils.null2Length0 turning a
        // null id into an empty string, and gets back the companies shown on the tiles.
        OkHttpUtils.post()
                .url(base_url + "/CjCSFGAppHomePageComAction.do?method=search4AppHomePage")
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The response can arrive after the fragment has lost its activity or the
                        // activity is finishing. Returning here keeps the callback away from the
                        // dialog and the views in those cases.
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        myProgressDialog.dismiss();
                        // The message shows the exception text itself.
                        ZCUtils.showMsg(mActivity, "arg1:" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        myProgressDialog.dismiss();
                        try {
                            HomeFengduBean homeFengduBean = ParseUtils.parseJson(response, HomeFengduBean.class);
                            // A state of "1" marks success. Any other state shows the server's
                            // message and leaves the tiles unchanged. If parsing fails or state is
                            // null, the exception goes to the catch below.
                            if (homeFengduBean.getState().equals("1")) {

                                homeFengduBeanDatas = homeFengduBean.getDatas();

                                if (homeFengduBeanDatas != null) {
                                    // The number of entries sets how many tiles are visible. One
                                    // entry shows tile 1, two entries show tiles 1 and 2, and
                                    // three or more show all three. Entries beyond the third are
                                    // ignored. An empty list matches no branch, so visibility
                                    // stays as the layout set it.
                                    if (homeFengduBeanDatas.size() == 1) {
                                        ll_com_1.setVisibility(View.VISIBLE);
                                        ll_com_2.setVisibility(View.GONE);
                                        ll_com_3.setVisibility(View.GONE);
                                        tv_name1.setText(homeFengduBeanDatas.get(0).getName());
                                        // The token is appended with "&", so logoUrl is expected
                                        // to already carry a query string. For example, with a
                                        // logoUrl of "img.do?id=5" the request goes to base_url +
                                        // "/img.do?id=5&tokenId=" + the token.
                                        // R.drawable.loading_big is passed as the placeholder.
                                        GlideLoader.getInstance().loadImage(iv_logo1, base_url + "/" + homeFengduBeanDatas.get(0).getLogoUrl() + "&tokenId=" + tokenId, R.drawable.loading_big);
                                    } else if (homeFengduBeanDatas.size() == 2) {
                                        ll_com_1.setVisibility(View.VISIBLE);
                                        ll_com_2.setVisibility(View.VISIBLE);
                                        ll_com_3.setVisibility(View.GONE);
                                        tv_name1.setText(homeFengduBeanDatas.get(0).getName());
                                        tv_name2.setText(homeFengduBeanDatas.get(1).getName());
                                        GlideLoader.getInstance().loadImage(iv_logo1, base_url + "/" + homeFengduBeanDatas.get(0).getLogoUrl() + "&tokenId=" + tokenId, R.drawable.loading_big);
                                        GlideLoader.getInstance().loadImage(iv_logo2, base_url + "/" + homeFengduBeanDatas.get(1).getLogoUrl() + "&tokenId=" + tokenId, R.drawable.loading_big);
                                    } else if (homeFengduBeanDatas.size() > 2) {
                                        ll_com_1.setVisibility(View.VISIBLE);
                                        ll_com_2.setVisibility(View.VISIBLE);
                                        ll_com_3.setVisibility(View.VISIBLE);
                                        tv_name1.setText(homeFengduBeanDatas.get(0).getName());
                                        tv_name2.setText(homeFengduBeanDatas.get(1).getName());
                                        tv_name3.setText(homeFengduBeanDatas.get(2).getName());
                                        GlideLoader.getInstance().loadImage(iv_logo1, base_url + "/" + homeFengduBeanDatas.get(0).getLogoUrl() + "&tokenId=" + tokenId, R.drawable.loading_big);
                                        GlideLoader.getInstance().loadImage(iv_logo2, base_url + "/" + homeFengduBeanDatas.get(1).getLogoUrl() + "&tokenId=" + tokenId, R.drawable.loading_big);
                                        GlideLoader.getInstance().loadImage(iv_logo3, base_url + "/" + homeFengduBeanDatas.get(2).getLogoUrl() + "&tokenId=" + tokenId, R.drawable.loading_big);
                                    }

                                }

                            } else {
                                ZCUtils.showMsg(mActivity, homeFengduBean.getMessage());
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or filling the tiles is treated as an
                            // expired login. The alert is built only while alertDialog is still
                            // null. It has a single OK button, since the NO button is hidden.
                            if (alertDialog == null) {
                                showAlertDialog();
                                mButtonNO.setVisibility(View.GONE);
                                mTextViewMsg.setText("登录超时请重新登录");
                                mButtonOK.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming closes every activity tracked by
                                        // activityManager.
                                        activityManager.finishAllActivity();
                                    }
                                });
                            }
                        }
                    }

                });

    }

    /**
     * Places the red-packet button near the right edge at about mid-height, then makes it visible.
     * Any exception in this block is swallowed, and the button is left as it was. One example is
     * getActivity() returning null when the fragment is detached.
     */
    public void showOrGoneRedPickBt(boolean isShow) {
        try {
            if (isShow) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The left margin is the display width minus the pixel value for 55dp. For
                // example, if dip2px returns 165 on a 1080-pixel-wide display, leftMargin is 915.
                params.leftMargin = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth() - Mutils.dip2px(getActivity(), 55);
                // The top margin is half the display height minus the pixel value for 50dp. On a
                // 1920-pixel-tall display where dip2px returns 150, topMargin is 810.
                params.topMargin = getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight() / 2 - Mutils.dip2px(getActivity(), 50);//高一半
                // 设置控件位置
                touchLayout.setLayoutParams(params);

                touchLayout.setVisibility(View.VISIBLE);
            } else {
                touchLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes only from the logo clicks. The cast assumes the host activity is a
        // ClientHomeActivity.
        if (requestCode == 1) {
            ClientHomeActivity activity = (ClientHomeActivity) getActivity();
            if (activity != null) {
                activity.refreshBottom();//主页底部返回刷新
            }
        }
    }
}
