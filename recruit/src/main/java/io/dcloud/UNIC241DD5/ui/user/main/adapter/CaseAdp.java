/*
 * Shows a list of plain strings, each set into tv_item_case of the item_home_case_text layout that
 * is passed to BaseQuickAdapter.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.UNIC241DD5.R;

import java.util.List;

public class CaseAdp extends BaseQuickAdapter<String, BaseViewHolder> {
    public CaseAdp(List<String> data) {
        super(R.layout.item_home_case_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_item_case, item);
    }
}
