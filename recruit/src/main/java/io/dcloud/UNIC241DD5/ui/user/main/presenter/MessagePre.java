/*
 * Requests one page of system messages for a caller-chosen start offset and routes the reply to
 * the message view: a parsed page goes to its list setter, and a network or server error goes to
 * its failure callback.
 */
package io.dcloud.UNIC241DD5.ui.user.main.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.user.MessageModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMessageView;

import java.util.HashMap;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

/**
 * Loads system messages page by page and hands each page to IMessageView.setSysList.
 */
public class MessagePre extends ThatBasePresenter {
    //获取系统消息
    public void getSystemMessage(int pageStart){
        // A new map is built on every call, so consecutive page requests never share parameters.
        HashMap<String, Object> map=new HashMap<>();
        map.put("pageStart",pageStart);
        // Fixed page size of 10; the caller picks pageStart.
        map.put("pageSize",Constants.PAGE_SIZE);
        ServiceManger.getInstance().getSystemService().getSysMessage(map)
                .subscribe(new HttpObserver<BaseListModel<MessageModel>>(lifecycle) {
                    @Override
                    protected void success(BaseListModel<MessageModel> messageModelBaseListModel) {
                        getView(IMessageView.class).setSysList(messageModelBaseListModel);
                    }

                    @Override
                    protected void failed(HttpThrowable e) {
                        // The error is passed to the view unchanged, and nothing is retried here.
                        getView(IMessageView.class).dataFailed(e);
                    }
                });
    }
}
