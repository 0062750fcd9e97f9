/*
 * Shows a full-screen filter popup with condition labels on the left and a multi-choice list of
 * the chosen condition's values on the right. The values of a label are fetched from the server on
 * its first selection and cached in options. Ticks are kept per label in checked, by value id, so
 * they survive switching labels and filtering. showValues rebuilds the right list each time from
 * options, the search text and checked. setLeftCondition must run before show, because select and
 * showValues index leftConditions by current.
 */
package com.solrinix.app.window.compound;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * Goods filter window. The left list holds the conditions set with setLeftCondition; a label such
 * as "类型(2)" names the condition "类型" and the kind of list "(2)" the server gives for it. The
 * right list holds the chosen condition's values, any number of which can be ticked;
 * getConditionIds("类型") gives the ticked ids joined by ",". 确定 calls onEnter, 重置 clears every
 * tick and calls onClear, 搜索 narrows the values to the typed text and calls onSearch.
 */
public class CompoundConditionWindow extends PopupWindow implements View.OnClickListener {

    public interface OnClickWindowListener {
        void onSearch(View view);

        void onClick(View view);

        void onEnter(View view);

        void onClear(View view);
    }

    private final Activity activity;
    private final ListView lv_left;
    private final ListView lv_right;
    private final EditText et_search;
    private final Button btn_enter;
    private String[] leftConditions = {};
    /**
     * Index into leftConditions of the label whose values the right list shows; it starts at 0 and
     * is kept across shows.
     */
    private int current;
    /** Values ({id, name}) of each condition label, as loaded. */
    private final Map<String, List<String[]>> options = new HashMap<>();
    /** Ticked ids of each condition label. */
    private final Map<String, Set<String>> checked = new HashMap<>();
    /** The values the right list shows (after the search text). */
    private final List<String[]> shown = new ArrayList<>();
    /**
     * comId, depId and fromQzc are only sent with the value requests, so set them before the first
     * show: a label that has already loaded is not requested again.
     */
    private String comId;
    private String depId;
    private boolean fromQzc;
    private OnClickWindowListener mOnClickWindowListener;

    public CompoundConditionWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = View.inflate(activity, R.layout.window_compound_condition, null);
        lv_left = (ListView) view.findViewById(R.id.lv_left);
        lv_right = (ListView) view.findViewById(R.id.lv_right);
        et_search = (EditText) view.findViewById(R.id.et_search);
        btn_enter = (Button) view.findViewById(R.id.btn_enter);
        lv_right.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv_left.setOnItemClickListener((parent, v, position, id) -> select(position));
        lv_right.setOnItemClickListener((parent, v, position, id) -> {
            // Toggles the tapped value's id: remove returns false when the id was not ticked, and
            // then the id is added. The row's visible tick is toggled separately by the ListView's
            // multiple choice mode.
            Set<String> ids = checked(leftConditions[current]);
            if (!ids.remove(shown.get(position)[0])) ids.add(shown.get(position)[0]);
        });
        view.findViewById(R.id.tv_search).setOnClickListener(this);
        view.findViewById(R.id.btn_clear).setOnClickListener(this);
        btn_enter.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setLeftCondition(String[] leftConditions) {
        // The full labels, "(n)" included, stay the keys of options and checked; the left list
        // shows them without the "(n)".
        this.leftConditions = leftConditions;
        String[] names = new String[leftConditions.length];
        for (int i = 0; i < names.length; i++) names[i] = name(leftConditions[i]);
        lv_left.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv_left.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_activated_1, names));
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setFromQzc(boolean fromQzc) {
        this.fromQzc = fromQzc;
    }

    public void showSearchTie(boolean show) {
        getContentView().findViewById(R.id.ll_search).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setMallColor() {
        btn_enter.setBackgroundResource(R.drawable.homeorigen_round);
        Mutils.setThemeRoundBg(btn_enter);
    }

    public void setOnClickWindowListener(OnClickWindowListener listener) {
        mOnClickWindowListener = listener;
    }

    /** The ticked ids of the condition named so (the label without "(n)"), joined by ","; "" if none. */
    public String getConditionIds(String name) {
        // Matches by name, so "类型" finds the label "类型(2)"; if two labels share a name, the first
        // one wins. Ids come out in the order they were ticked because checked holds a
        // LinkedHashSet, so ticking 7 and then 3 gives "7,3".
        for (String label : leftConditions) {
            if (name(label).equals(name)) return TextUtils.join(",", checked(label));
        }
        return "";
    }

    public void show(View anchor, int xoff, int yoff) {
        // Selects the remembered label again so the right list matches the current search text and
        // ticks before it shows. With no labels this step is skipped, since select would index an
        // empty array.
        if (leftConditions.length > 0) select(current);
        showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_enter) {
            if (mOnClickWindowListener != null) mOnClickWindowListener.onEnter(v);
        } else if (v.getId() == R.id.btn_clear) {
            // Clears the ticks of every label, not just the one shown; showValues then redraws the
            // right list with nothing ticked.
            checked.clear();
            showValues();
            if (mOnClickWindowListener != null) mOnClickWindowListener.onClear(v);
        } else if (v.getId() == R.id.tv_search) {
            // Searching is local: it only filters the values already cached for the current label.
            showValues();
            if (mOnClickWindowListener != null) mOnClickWindowListener.onSearch(v);
        }
    }

    private static String name(String label) {
        // The match is greedy from the first "(" to the last ")", so "类型(2)" gives "类型" and
        // "a(1)b(2)" gives "a".
        return label.replaceAll("\\(.*\\)", "");
    }

    private Set<String> checked(String label) {
        Set<String> ids = checked.get(label);
        if (ids == null) checked.put(label, ids = new LinkedHashSet<>());
        return ids;
    }

    /** Shows the values of the condition at this position, loading them the first time. */
    private void select(int position) {
        current = position;
        lv_left.setItemChecked(position, true);
        final String label = leftConditions[position];
        // Shows the cached values at once, or an empty list if this label has never loaded, so the
        // right side never keeps the previous label's values.
        showValues();
        // Labels already loaded are not fetched again. A label whose request failed has no entry
        // and is fetched again the next time it is selected.
        if (options.containsKey(label)) return;
        SpUtils sp = SpUtils.getInstance(activity);
        OkHttpUtils.post().url(sp.getString("base_url", "") + "/PhoneCompoundConditionAction.do?method=getConditionList")
                .addParams("tokenId", sp.getString("token_id", ""))
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("title", label)
                .addParams("comId", StringUtils.null2Length0(comId))
                .addParams("depId", StringUtils.null2Length0(depId))
                .addParams("fromQzc", fromQzc ? "1" : "0")
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Any state other than "1" is a refusal from the server: its message
                            // is shown as a toast and nothing is cached.
                            if (!"1".equals(object.getString("state"))) {
                                ToastUtil.showShortToast(object.optString("message"));
                                return;
                            }
                            JSONArray result = object.getJSONArray("result");
                            List<String[]> values = new ArrayList<>();
                            for (int i = 0; i < result.length(); i++) {
                                // Every result item needs both an id and a name. If one is
                                // missing, the exception goes to the catch block and the whole
                                // list is dropped.
                                values.add(new String[]{result.getJSONObject(i).getString("id"), result.getJSONObject(i).getString("name")});
                            }
                            options.put(label, values);
                            // Redraws only if the user is still on this label; otherwise the
                            // cached values appear the next time the label is selected.
                            if (label.equals(leftConditions[current])) showValues();
                        } catch (Exception e) {
                            // A reply that is not the expected JSON is shown as raw text in a
                            // toast.
                            ToastUtil.showShortToast(response);
                        }
                    }
                });
    }

    /** Fills the right list with the current condition's values that hold the search text. */
    private void showValues() {
        shown.clear();
        List<String> names = new ArrayList<>();
        List<String[]> values = options.get(leftConditions[current]);
        String text = et_search.getText().toString().trim();
        // Every name contains an empty search text, so with nothing typed all values are shown.
        for (String[] value : values == null ? new ArrayList<String[]>() : values) {
            if (value[1].contains(text)) {
                shown.add(value);
                names.add(value[1]);
            }
        }
        lv_right.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, names));
        Set<String> ids = checked(leftConditions[current]);
        // Ticks are set again by id because filtering changes positions: a value at row 3 without
        // a filter may be at row 0 after a search.
        for (int i = 0; i < shown.size(); i++) lv_right.setItemChecked(i, ids.contains(shown.get(i)[0]));
    }
}
