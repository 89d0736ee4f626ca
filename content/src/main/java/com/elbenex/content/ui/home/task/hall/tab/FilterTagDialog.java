/*
 * Shows a frameless dialog in which the user picks a tag in each of the theme, mode, status and
 * sort groups of a task list filter, and returns the chosen key/value pairs through
 * OnClickListener. newInstance stores a JSON array of filter groups and the previous selection in
 * the arguments. onCreateDialog inflates the layout, builds one four-column grid adapter per
 * group, attaches the click handlers, and then parses the JSON to fill the lists. Each tag click
 * updates the shared selectFilter map and that group's checked flags, and the confirm button
 * passes selectFilter to the registered listener.
 */
package com.elbenex.content.ui.home.task.hall.tab;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbenex.content.R;
import com.elbenex.content.ui.home.task.hall.tab.adapter.FilterTagAdatper;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabFilterBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterTagDialog extends DialogFragment {

    /**
     * 标签过滤类
     */
    private LinearLayout idLlTheme;  // 主题
    private LinearLayout idLlMode;// 模式
    private LinearLayout idLlStatus; // 状态
    private LinearLayout idLlSort; // 排序
    private LinearLayout idLlCity; // 城市
    private RecyclerView idRvTheme; // 主题
    private RecyclerView idRvMode; // 模式
    private RecyclerView idRvStatus; // 状态
    private RecyclerView idRvSort; // 排序
    private RecyclerView idRvCity;   //城市
    private FilterTagAdatper themeAdapter;
    private FilterTagAdatper modeAdapter;
    private FilterTagAdatper statusAdapter;
    private FilterTagAdatper sortAdapter;
    /**
     * The four tag lists below are created once and refilled in place by initFilterData after
     * their adapters have been built around them, so they are cleared and added to rather than
     * reassigned.
     */
    private List<TaskHallTabFilterBean> mFilters; // filter 列表
    private List<TaskHallTabFilterBean.ChildrenBean> themeList = new ArrayList<>(); // 主题 列表
    private List<TaskHallTabFilterBean.ChildrenBean> modeList = new ArrayList<>(); // 模式 列表
    private List<TaskHallTabFilterBean.ChildrenBean> statusList = new ArrayList<>(); // 状态 列表
    private List<TaskHallTabFilterBean.ChildrenBean> sortList = new ArrayList<>(); // 排序 列表
    /**
     * Holds one value per group key and starts as a copy of the caller's previous selection, so
     * tag clicks leave the caller's map unchanged; this same map object is what the confirm button
     * hands to the listener.
     */
    private Map<String, String> selectFilter = new HashMap<>(); // 已选过滤条件
    private TextView idTvConfirm; // 完成

    /**
     * Set through setOnClickListener; while it is null, confirming does nothing.
     */
    private OnClickListener mOnClickListener;

    /**
     * oldSelectMap must be non-null, because initFilterData copies it with putAll, and must be
     * Serializable, or the cast here throws ClassCastException; a HashMap meets both.
     */
    public static FilterTagDialog newInstance(String filter, Map<String, String> oldSelectMap) {
        Bundle bundle = new Bundle();
        FilterTagDialog dialog = new FilterTagDialog();
        bundle.putSerializable("map", (Serializable) oldSelectMap);
        bundle.putString("filter", filter);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The dialog must be created through newInstance; otherwise getArguments returns null and this
     * call throws NullPointerException.
     */
    private String getFilter() {
        Bundle bundle = getArguments();
        return bundle.getString("filter");
    }

    /**
     * Unchecked cast of the map stored by newInstance.
     */
    private Map<String, String> getOldSelectMap() {
        Bundle bundle = getArguments();
        return (Map<String, String>) bundle.getSerializable("map");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the frameless style applies before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.Dialog_Common);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both the builder and the inflater need an attached activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.dialog_task_hall_tag_filter, null);
        idRvTheme = inflate.findViewById(R.id.id_rv_theme);
        idLlTheme = inflate.findViewById(R.id.id_ll_theme);
        idRvMode = inflate.findViewById(R.id.id_rv_mode);
        idLlMode = inflate.findViewById(R.id.id_ll_mode);
        idRvStatus = inflate.findViewById(R.id.id_rv_status);
        idLlStatus = inflate.findViewById(R.id.id_ll_status);
        idRvSort = inflate.findViewById(R.id.id_rv_sort);
        idLlSort = inflate.findViewById(R.id.id_ll_sort);
        idRvCity = inflate.findViewById(R.id.id_rv_city);
        idLlCity = inflate.findViewById(R.id.id_ll_city);
        idTvConfirm = inflate.findViewById(R.id.id_tv_confirm);
        // 初始化适配器
        initFilterAdapter();
        initFilterLinstener();
        // 初始化数据
        initFilterData();

        // Passes selectFilter itself rather than a copy, so a listener that keeps it sees any
        // later clicks in this dialog.
        idTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null) {
                    mOnClickListener.filter(selectFilter);
                }
            }
        });
        builder.setView(inflate);
        return builder.create();
    }

    private void initFilterAdapter() {
        // Four tags per row; for example, a group with 6 tags lays out as one row of 4 and one row
        // of 2.
        final int colount = 4;
        // theme
        idRvTheme.setLayoutManager(new GridLayoutManager(getContext(), colount));
        themeAdapter = new FilterTagAdatper(getContext(), themeList);
        idRvTheme.setAdapter(themeAdapter);
        // mode
        idRvMode.setLayoutManager(new GridLayoutManager(getContext(), colount));
        modeAdapter = new FilterTagAdatper(getContext(), modeList);
        idRvMode.setAdapter(modeAdapter);
        // status
        idRvStatus.setLayoutManager(new GridLayoutManager(getContext(), colount));
        statusAdapter = new FilterTagAdatper(getContext(), statusList);
        idRvStatus.setAdapter(statusAdapter);
        // sort
        idRvSort.setLayoutManager(new GridLayoutManager(getContext(), colount));
        sortAdapter = new FilterTagAdatper(getContext(), sortList);
        idRvSort.setAdapter(sortAdapter);
    }

    /**
     * Starts from the previous selection, then parses the JSON into groups and sends each one,
     * matched by display name, to its list, row and adapter. A group whose name matches none of
     * the four is skipped, and rows for groups missing from the JSON are not made visible here.
     */
    private void initFilterData() {
        // Cleared first so that a repeat onCreateDialog on the same fragment starts again from the
        // arguments instead of merging.
        selectFilter.clear();
        selectFilter.putAll(getOldSelectMap());
        Gson gson = new Gson();
        // Gson returns null for a null or empty JSON string, and the next check covers that case.
        mFilters = gson.fromJson(getFilter(), new TypeToken<List<TaskHallTabFilterBean>>() {
        }.getType());
        if(mFilters != null && !mFilters.isEmpty()) {
            for (TaskHallTabFilterBean filterBean : mFilters) {
                if(filterBean.getName().equals("主题")) {
                    themeList.clear();
                    themeList.addAll(filterBean.getChildren());
                    setAdapterData(idLlTheme, themeList, themeAdapter, filterBean.getKey());
                } else if(filterBean.getName().equals("模式")) {
                    modeList.clear();
                    modeList.addAll(filterBean.getChildren());
                    setAdapterData(idLlMode, modeList, modeAdapter, filterBean.getKey());
                } else if(filterBean.getName().equals("状态")) {
                    statusList.clear();
                    statusList.addAll(filterBean.getChildren());
                    setAdapterData(idLlStatus, statusList, statusAdapter, filterBean.getKey());
                } else if(filterBean.getName().equals("排序")) {
                    sortList.clear();
                    sortList.addAll(filterBean.getChildren());
                    setAdapterData(idLlSort, sortList, sortAdapter, filterBean.getKey());
                }
            }
        }
    }

    /**
     * Shows the group's row and checks the tag that matches the saved value for this key. With no
     * saved value, index 0 is checked. A saved value is searched from index 1 on: with values ["",
     * "a", "b"], a saved "b" stops the loop at index 2, while a saved "c" leaves index -1 and
     * nothing checked. A one-tag group keeps index 0 whatever is saved. children must be
     * non-empty, or get(0) throws IndexOutOfBoundsException.
     */
    private void setAdapterData(LinearLayout linearLayout, List<TaskHallTabFilterBean.ChildrenBean> children, FilterTagAdatper adatper, String key) {
        linearLayout.setVisibility(View.VISIBLE);
        String s = selectFilter.get(key);
        int index = 0;
        if(!TextUtils.isEmpty(s)) {
            if(children.size() > 1) {
                // 未找到已选值时不勾选任何项
                index = -1;
                for (int i = 1; i < children.size(); i++) {
                    if(children.get(i).getValue().equals(s)){
                        index = i;
                        break;
                    }
                }
            }
        }
        if (index >= 0) {
            children.get(index).setChecked(true);
        }
        // Passes the group's key to the adapter, then redraws it so the checked flag set above
        // appears.
        adatper.setDatas(key);
        adatper.notifyDataSetChanged();
    }

    /**
     * The four handlers differ only in the list and adapter they touch. A non-empty value is
     * stored under the key and replaces the group's earlier pick, while an empty value removes the
     * key so the group adds no condition. Every tag is then unchecked and only the clicked
     * position is checked, which leaves exactly one checked tag in the group.
     */
    private void initFilterLinstener() {
        themeAdapter.setOnItemClickListener(new FilterTagAdatper.OnItemClickListener() {
            @Override
            public void onItemClick(String key, String value, String desc, int position) {
                if(!TextUtils.isEmpty(value)) {
                    selectFilter.put(key, value);
                } else {
                    selectFilter.remove(key);
                }
                // Clearing every flag also unmarks a tag that setAdapterData checked on opening.
                for (int i = 0; i < themeList.size(); i++) {
                    themeList.get(i).setChecked(false);
                }
                themeList.get(position).setChecked(true);
                themeAdapter.notifyDataSetChanged();
            }
        });
        modeAdapter.setOnItemClickListener(new FilterTagAdatper.OnItemClickListener() {
            @Override
            public void onItemClick(String key, String value, String desc, int position) {
                if(!TextUtils.isEmpty(value)) {
                    selectFilter.put(key, value);
                } else {
                    selectFilter.remove(key);
                }
                for (int i = 0; i < modeList.size(); i++) {
                    modeList.get(i).setChecked(false);
                }
                modeList.get(position).setChecked(true);
                modeAdapter.notifyDataSetChanged();
            }
        });
        statusAdapter.setOnItemClickListener(new FilterTagAdatper.OnItemClickListener() {
            @Override
            public void onItemClick(String key, String value, String desc, int position) {
                if(!TextUtils.isEmpty(value)) {
                    selectFilter.put(key, value);
                } else {
                    selectFilter.remove(key);
                }
                for (int i = 0; i < statusList.size(); i++) {
                    statusList.get(i).setChecked(false);
                }
                statusList.get(position).setChecked(true);
                statusAdapter.notifyDataSetChanged();
            }
        });
        sortAdapter.setOnItemClickListener(new FilterTagAdatper.OnItemClickListener() {
            @Override
            public void onItemClick(String key, String value, String desc, int position) {
                if(!TextUtils.isEmpty(value)) {
                    selectFilter.put(key, value);
                } else {
                    selectFilter.remove(key);
                }
                for (int i = 0; i < sortList.size(); i++) {
                    sortList.get(i).setChecked(false);
                }
                sortList.get(position).setChecked(true);
                sortAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Register before the user confirms; without a listener, the confirm button has no effect.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Receives the dialog's selection map, keyed by group key and holding the value of the tag
     * picked in that group.
     */
    public interface OnClickListener {
        public abstract void filter(Map<String, String> selectFilter);
    }

}
