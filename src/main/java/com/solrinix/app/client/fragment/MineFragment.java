/*
 * Shows the client name stored under correlation_person, or "" when none is stored, above a fixed
 * menu of client screens. TITLES and SCREENS are parallel arrays: row i's title and target screen
 * share index i, so both arrays must keep the same length and order.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solrinix.app.client.RedPickCenterActivity;
import com.solrinix.app.client.ThreePackActivity;
import com.solrinix.app.client.menu.ClientSystemMsgActivity2;
import com.solrinix.app.client.menu.ClientTireCodeQueryActivity;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

/**
 * Shop tab "我的": the signed-in client and the client's menu screens.
 */
public class MineFragment extends BaseFragment {
    /**
     * Each title is also passed to its screen as the "menuTitle" extra.
     */
    private static final String[] TITLES = {"系统消息", "轮胎条码查询", "三包申请", "红包中心"};
    private static final Class<?>[] SCREENS = {ClientSystemMsgActivity2.class, ClientTireCodeQueryActivity.class,
            ThreePackActivity.class, RedPickCenterActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_name)).setText(SpUtils.getInstance(getActivity()).getString("correlation_person", ""));
        ListView listView = (ListView) view.findViewById(R.id.listView);
        // Rows appear in TITLES order, which is what ties each row to its SCREENS entry.
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, TITLES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // For example, row 2 opens ThreePackActivity with menuTitle 三包申请.
                startActivity(new Intent(getActivity(), SCREENS[position]).putExtra("menuTitle", TITLES[position]));
            }
        });
    }

    @Override
    public String getFragmentName() {
        return "MineFragment";
    }
}
