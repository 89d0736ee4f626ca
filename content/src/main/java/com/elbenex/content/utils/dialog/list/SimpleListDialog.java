/*
 * Shows a list of SimpleListBean entries in an AlertDialog hosted by a DialogFragment, can
 * highlight one id, and passes the tapped entry's name, id and position to a registered
 * OnClickListener. Callers create it with newInstance, which stores the list and the optional
 * selected id in the arguments. onCreateDialog reads them back, binds the layout's views, fills
 * the adapter and wires up the taps. Tapping a row or the negative button dismisses the dialog.
 */
package com.elbenex.content.utils.dialog.list;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.content.R;

import java.util.ArrayList;

public class SimpleListDialog extends DialogFragment {
    @BindView(R.id.id_ryc)
    RecyclerView idRyc;
    @BindView(R.id.id_btn_negative)
    Button idBtnNegative;

    /**
     * The dialog's own copy of the argument list; the adapter reads this same object and appends
     * to it.
     */
    private ArrayList<SimpleListBean> mList;
    private SimpleListAdapter adapter;

    private OnClickListener mOnClickListener;

    private ArrayList<SimpleListBean> getList() {
        // The "list" key must match the key written in newInstance.
        return getArguments().getParcelableArrayList("list");
    }

    /**
     * Returns null when the dialog was created by the one-argument newInstance, so no row is
     * highlighted.
     */
    private String getSelectValue() {
        return getArguments().getString("selectValue");
    }

    private void initData() {
        mList = new ArrayList<>();
        mList.addAll(getList());
    }

    private void initListener() {
        // The listener may be missing, e.g. after recreation; the tap then only closes the dialog.
        // The dialog closes right after the callback returns.
        adapter.setOnItemClickListener(new SimpleListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String name, String id, int position) {
                if (mOnClickListener != null) {
                    mOnClickListener.OnSelectComplete(name, id, position);
                }
                dismiss();
            }
        });
    }

    private void initView() {
        idBtnNegative.setText("取消");
        idRyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SimpleListAdapter(getActivity(), mList);
        adapter.setSelect(getSelectValue());
        idRyc.setAdapter(adapter);
    }

    /**
     * Stores no selected id, so getSelectValue later returns null.
     */
    public static SimpleListDialog newInstance(ArrayList<SimpleListBean> list) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", list);
        SimpleListDialog dialog = new SimpleListDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static SimpleListDialog newInstance(ArrayList<SimpleListBean> list, String selectValue) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", list);
        args.putString("selectValue", selectValue);
        SimpleListDialog dialog = new SimpleListDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 使用 Builder 类来辅助构建 AlertDialog

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        @SuppressLint("InflateParams") View view = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_simple_list, null);
        // Binding must happen before the init calls, because initView uses the bound RecyclerView
        // and button.
        ButterKnife.bind(this, view);
        // The order matters: initData creates mList before initView gives it to the adapter, and
        // initView creates the adapter before initListener registers on it.
        initData();
        initView();
        initListener();

        builder.setView(view);
        return builder.create();
    }

    @OnClick({R.id.id_btn_negative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_negative:
                dismiss();
                break;
        }
    }

    /**
     * Kept only in a field and not saved in the arguments.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void OnSelectComplete(String name, String id, int position);
    }

}
