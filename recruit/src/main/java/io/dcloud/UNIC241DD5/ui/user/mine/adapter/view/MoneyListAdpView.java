/*
 * Row view for MoneyDetailModel entries that draws consecutive entries from the same month as one
 * card. isGroupFirst and isGroupLast compare each row's createTime with its neighbours through
 * TimeUtil.getSameMonth. setData uses the result to pick the background shape and to decide
 * whether the month header shows. Only adjacent rows are joined, so one month split by another
 * month forms separate cards.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.MoneyDetailModel;

import pers.nchz.thatmvp.view.RvBaseView;

public class MoneyListAdpView extends RvBaseView<MoneyDetailModel> {

    TextView time;
    TextView title;
    TextView time2;
    TextView number;
    CheckedTextView money;
    View layout;

    @Override
    public void initView() {
        time = getView(R.id.money_detail_item_time);
        title = getView(R.id.money_detail_item_title);
        time2 = getView(R.id.money_detail_item_time2);
        number = getView(R.id.money_detail_item_number);
        money = getView(R.id.money_detail_item_money);
        layout = getView(R.id.money_detail_item_cl);
    }

    @Override
    public void setData(MoneyDetailModel moneyDetailModel) {
        boolean isFirst = isGroupFirst(position);
        boolean isLast = isGroupLast(position);
        time.setText(TimeUtil.getTimeYYMM(moneyDetailModel.getCreateTime()));
        // Worked example with months [Jan, Jan, Feb]. Row 0 is first only, so it gets top corners
        // and the header. Row 1 is last only, so it gets bottom corners and no header. Row 2 is
        // both, so it is fully rounded with the header. A middle row gets plain white and no
        // header.
        if (isFirst && isLast) {
            layout.setBackgroundResource(R.drawable.shape_white_5dp);
            time.setVisibility(View.VISIBLE);
        } else if (isFirst) {
            layout.setBackgroundResource(R.drawable.shape_white_top_5dp);
            time.setVisibility(View.VISIBLE);
        } else if (isLast) {
            layout.setBackgroundResource(R.drawable.shape_white_bottom_5dp);
            time.setVisibility(View.GONE);
        } else {
            layout.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            time.setVisibility(View.GONE);
        }
        title.setText(moneyDetailModel.getTitle());
        time2.setText(TimeUtil.getTimeMMDDHHMMSS(moneyDetailModel.getCreateTime()));
        number.setText("交易单号：" + moneyDetailModel.getTransactionNumber());
        // Type 1 is checked and gets a leading plus sign; other types show the amount as stored,
        // with no sign added.
        boolean tranType = moneyDetailModel.getTransactionType() == 1;
        money.setChecked(tranType);
        if (tranType) {
            money.setText("+" + moneyDetailModel.getAmount());
        } else {
            money.setText("" + moneyDetailModel.getAmount());
        }
    }


    /**
     * Returns true at index 0; otherwise returns true when the previous row falls in a different
     * month.
     */
    private boolean isGroupFirst(int positon) {
        if (positon > 0) {
            long time1 = list.get(positon).getCreateTime();
            long time2 = list.get(positon - 1).getCreateTime();
            return !TimeUtil.getSameMonth(time1, time2);
        }
        return true;
    }

    /**
     * Returns true at the final index; otherwise returns true when the next row falls in a
     * different month. The index check keeps positon + 1 inside the list.
     */
    private boolean isGroupLast(int positon) {
        if (positon != list.size() - 1) {
            long time1 = list.get(positon).getCreateTime();

            long time2 = list.get(positon + 1).getCreateTime();
            return !TimeUtil.getSameMonth(time1, time2);
        }
        return true;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_item_money_detail;
    }
}
