/*
 * Lists withdrawal accounts in a RecyclerView, one row per WalletAccountBean. Each bind picks the
 * background and logo by account kind, fills the title, name and account text, and optionally
 * shows a status label. It also attaches two click listeners that report to a single Listener set
 * through setOnItemClickListener. The listener is read at click time, so it may be set before or
 * after rows are bound.
 */
package com.elbenex.content.ui.mine.info.wallet.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

import java.util.List;

public class WalletAccountAdapter extends RecyclerView.Adapter<WalletAccountAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so the row count and contents follow whatever the caller puts
     * in this list once the adapter is notified.
     */
    private List<WalletAccountBean> mList;
    /**
     * Fixed at construction; decides whether every row shows the status label.
     */
    private boolean showStatus;

    public WalletAccountAdapter(Context mContext, List<WalletAccountBean> list,boolean show) {
        this.mContext = mContext;
        this.mList = list;
        this.showStatus = show;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final WalletAccountBean bean = mList.get(position);

        // Kinds 1 and 2 get their own artwork. Any other value, for example 0 or 3, falls to the
        // default branch and its card images.
        switch (bean.getWithdrawalAccountEnum()) {
            case 1:
                holder.idImgBg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_wallet_account_wxpay));
                holder.idImgLogo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_wallet_account_wxpay));
                break;
            case 2:
                holder.idImgBg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_wallet_account_alipay));
                holder.idImgLogo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_wallet_account_alipay));
                break;
            default:
                holder.idImgBg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_wallet_account_unionpay));
                holder.idImgLogo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_wallet_account_unionpay));
                break;
        }
        holder.idTvTitle.setText(bean.getWithdrawalAccountEnumName());
        holder.idTvName.setText("姓名：" + bean.getRealName());
        holder.idTvAccount.setText("账号：" + bean.getAccount());
        if (showStatus){
            holder.idTvStatus.setVisibility(View.VISIBLE);
            // The label text is one of two fixed strings, chosen by the bean's active flag.
            holder.idTvStatus.setText(bean.isActive()?"禁用":"已禁");
        }else{
            holder.idTvStatus.setVisibility(View.GONE);
        }
        // Tapping the label reports only active accounts; a tap on an inactive one is ignored. The
        // listener is attached even when the label is hidden, but a GONE view receives no touches.
        holder.idTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null&&bean.isActive()){
                    listener.setDisable(bean.getId());
                }
            }
        });
        // Each bind creates new listeners that capture the bean at that position, so a recycled
        // holder always reports the account it currently shows.
        holder.idRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The account kind name is passed as the second argument, which Listener names
                    // sureName.
                    listener.itemClick(bean.getId(),bean.getWithdrawalAccountEnumName());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_wallet_setting, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_rl)
        RelativeLayout idRl;
        @BindView(R.id.id_img_bg)
        RoundImageView idImgBg;
        @BindView(R.id.id_img_logo)
        ImageView idImgLogo;
        @BindView(R.id.id_tv_title)
        TextView idTvTitle;
        @BindView(R.id.id_tv_name)
        TextView idTvName;
        @BindView(R.id.id_tv_account)
        TextView idTvAccount;
        @BindView(R.id.id_tv_status)
        TextView idTvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the fields marked with BindView from this row's view.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(Listener listener){
        this.listener = listener;
    }
    private Listener listener;
    public interface Listener{
        void itemClick(String id,String sureName);
        void setDisable(String aid);
    }
}
