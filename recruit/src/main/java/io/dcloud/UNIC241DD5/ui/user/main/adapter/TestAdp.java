/*
 * String list whose rows are TestView items; it implements EasyAdapter's touch callbacks so that
 * drag and swipe change the backing data and notify the list.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter;

import android.view.ViewGroup;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.TestView;

import java.util.Collections;

import pers.nchz.thatmvp.view.IRvBaseView;

public class TestAdp extends EasyAdapter<String> implements EasyAdapter.ItemTouchHelperAdapter {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new TestView();
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //这块需要参考具体的业务逻辑
        Collections.swap(getData(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDissmiss(int position) {
        // The data is removed before notifying, so the adapter count already matches when the list
        // animates the removal.
        getData().remove(position);
        notifyItemRemoved(position);
    }
}
