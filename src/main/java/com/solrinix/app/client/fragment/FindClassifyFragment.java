/*
 * Loads one list of groups from MobilePhoneFindAction, named by method(), and shows the group
 * names in the left ListView and the chosen group's entries in the right GridView. Tapping an
 * entry opens ClientAddGoodsActivity with the entry id under key(). A subclass can point the same
 * two-pane page at another list by overriding method, key, tabName and addParams. The groups list
 * and the index of the group on show are shared by the list tap, the grid tap and the reply
 * handler. refreshData runs from onActivityCreated, once the views exist.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.adapter.FindClassifyAdapter;
import com.solrinix.app.client.bean.FindBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Find tab "分类": the goods types on the left, the sub-types of the chosen one on the right; a
 * sub-type opens the goods of that type. The brand and car type tabs work the same way on their
 * own lists.
 */
public class FindClassifyFragment extends BaseFragment {
    private ListView lvGroup;
    private GridView gvItems;
    /**
     * Starts empty so taps before the first reply have a list to read; each successful reply
     * replaces it with the server's result.
     */
    private List<FindBean.FindDetailBean> groups = new ArrayList<>();
    /**
     * Position in groups of the group whose entries the grid shows; the grid tap reads
     * groups.get(index), so it must match the adapter that showGroup last set.
     */
    private int index;

    /** The find request's method. */
    protected String method() {
        return "listGoodsType";
    }

    /** The goods list's filter extra for a tapped entry. */
    protected String key() {
        return "goodsTypeId";
    }

    /**
     * Sent as the "sourceDetail" extra with every tapped entry.
     */
    protected String tabName() {
        return "分类";
    }

    /** More fields of the find request. */
    protected void addParams(RequestParams params) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_classify, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lvGroup = (ListView) view.findViewById(R.id.lv_group);
        gvItems = (GridView) view.findViewById(R.id.gv_items);
        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The row position is also the index into groups, because the names were added in
                // the same order as groups.
                showGroup(position);
            }
        });
        gvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Reads the group last shown by showGroup, not the tapped view, so index and the
                // grid adapter must stay in step.
                FindBean.FindDetailBean.FindDetailData data = groups.get(index).getDatas().get(position);
                Intent intent = new Intent(mActivity, ClientAddGoodsActivity.class);
                // With this class's own hooks, the goods screen gets goodsTypeId set to the tapped
                // sub-type's id.
                intent.putExtra(key(), data.getId());
                intent.putExtra("source", "发现");
                intent.putExtra("sourceDetail", tabName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated has already set lvGroup and gvItems by this point, so the reply handler
        // can fill them.
        refreshData();
    }

    private void showGroup(int position) {
        index = position;
        // Sets index before the new adapter goes in, so a later grid tap reads the same group the
        // grid now shows.
        gvItems.setAdapter(new FindClassifyAdapter(mActivity, groups.get(position).getDatas(), position, Integer.MAX_VALUE));
    }

    public void refreshData() {
        // FragmentReply drops the reply if the activity is gone; any exception thrown inside
        // onReply ends in the 数据异常 message.
        netUtil.setmOnResponseNetFinishListener(new FragmentReply(this) {
            @Override
            void onReply(String result) throws Exception {
                FindBean bean = ParseUtils.parseJson(result, FindBean.class);
                if (bean.getState() == 1) {
                    // names is built from groups in order, so list row i stands for groups.get(i).
                    groups = bean.getResult();
                    List<String> names = new ArrayList<>();
                    for (FindBean.FindDetailBean group : groups) names.add(group.getName());
                    lvGroup.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names));
                    // Shows the first group by default, so the grid is filled whenever at least
                    // one group came back.
                    if (groups.size() > 0) showGroup(0);
                } else {
                    ZCUtils.showMsg(mActivity, bean.getMessage());
                }
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends "" when DEFAULT_SHOP_COMID is null, so the field is always present.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Subclass fields go in after tokenId and shopComId.
        addParams(params);
        // For example, this class's own method() gives
        // ".../MobilePhoneFindAction.do?method=listGoodsType".
        netUtil.getNetGetRequest(base_url + "/MobilePhoneFindAction.do?method=" + method(), params);
    }

    @Override
    public String getFragmentName() {
        return "FindClassifyFragment";
    }
}
