/*
 * Shows a list of withdrawal accounts in an alert dialog and passes the tapped account to a
 * registered listener. A caller builds it with newInstance, which stores the accounts in the
 * arguments bundle under "data". onCreateDialog inflates the layout and binds the views. It then
 * builds the adapter from those arguments and forwards the adapter's item clicks to
 * mOnClickListener. The listener may be set after creation, because it is read only when an item
 * is tapped; if none is set, taps do nothing. The negative button only dismisses the dialog.
 */
package com.elbenex.content.ui.mine.info.wallet.withdraw;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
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
import com.elbenex.content.ui.mine.info.wallet.account.WalletAccountAdapter;
import com.elbenex.content.ui.mine.info.wallet.account.WalletAccountBean;

import java.util.ArrayList;
import java.util.List;

public class WalletWithdrawAccountDialog extends DialogFragment {
    @BindView(R.id.id_btn_negative)
    Button idBtnNegative;
    @BindView(R.id.id_rv_content)
    RecyclerView idRvContent;

    private WalletAccountAdapter accountAdapter;
    private OnClickListener mOnClickListener;

    /**
     * Reads back the list stored by newInstance, so the fragment must be created through
     * newInstance for this to find its arguments.
     */
    private List<WalletAccountBean> getContent() {
        return getArguments().getParcelableArrayList("data");
    }

    private void initListener() {
        accountAdapter.setOnItemClickListener(new WalletAccountAdapter.Listener() {
            @Override
            public void itemClick(String accountId,String accountName) {
                if (mOnClickListener != null) {
                    mOnClickListener.itemClick(accountId,accountName);
                }
            }

            @Override
            public void setDisable(String id) {

            }
        });
    }

    private void initView() {
        idRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        accountAdapter = new WalletAccountAdapter(getContext(), getContent(), false);
        idRvContent.setAdapter(accountAdapter);
    }

    /**
     * This is the factory for the dialog; each call builds a new fragment carrying the given
     * accounts.
     */
    public static WalletWithdrawAccountDialog newInstance(List<WalletAccountBean> accounts) {
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) accounts);
        WalletWithdrawAccountDialog fragment = new WalletWithdrawAccountDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // 获取布局填充器
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // 引入布局
        View view = inflater.inflate(R.layout.dialog_mine_wallet_withdraw_account, null);
        // ButterKnife绑定当前view
        ButterKnife.bind(this, view);

        // initView must run before initListener, because initListener registers on the adapter
        // that initView creates. Both rely on the views that ButterKnife.bind has just filled in.
        initView();
        initListener();
        // 添加进AlertDialog
        builder.setView(view);

        return builder.create();
    }

    /**
     * The generated binding calls this for the negative button. Dismissing closes the dialog
     * without calling the listener, so no account is chosen.
     */
    @OnClick(R.id.id_btn_negative)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_negative:
                dismiss();
                break;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * Receives the id and the display name of the tapped account.
     */
    public interface OnClickListener {
        void itemClick(String accountId,String accountName);
    }
}
