/*
 * Draws every MessageModel row with a MessageAdpView; implementing LoadMoreModule turns on the
 * list library's load-more support for paged messages.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.module.LoadMoreModule;

import io.dcloud.UNIC241DD5.base.adp.EasyAdapter;
import io.dcloud.UNIC241DD5.model.user.MessageModel;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.view.MessageAdpView;

import pers.nchz.thatmvp.view.IRvBaseView;

public class MessageAdp extends EasyAdapter<MessageModel> implements LoadMoreModule {

    @Override
    protected IRvBaseView createView(ViewGroup parent, int viewType) {
        return new MessageAdpView();
    }
}
