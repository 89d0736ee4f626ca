/*
 * Adapter for MoneyDetailModel rows: createView returns a new MoneyListAdpView for any viewType,
 * and implementing LoadMoreModule lets the base adapter attach load-more paging to the transaction
 * list.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.MoneyDetailModel;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.view.MoneyListAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class MoneyListAdp extends EasyAdapter<MoneyDetailModel> implements LoadMoreModule {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new MoneyListAdpView();
    }
}
