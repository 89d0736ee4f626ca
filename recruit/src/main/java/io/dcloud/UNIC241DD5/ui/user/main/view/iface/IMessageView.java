/*
 * Message screen view contract: the presenter delivers system messages as a BaseListModel of
 * MessageModel items.
 */
package io.dcloud.UNIC241DD5.ui.user.main.view.iface;

import com.eldalix.base.network.model.BaseListModel;

import io.dcloud.UNIC241DD5.base.view.IBaseView;
import io.dcloud.UNIC241DD5.model.user.MessageModel;

public interface IMessageView extends IBaseView {
    void setSysList(BaseListModel<MessageModel> messageModelBaseListModel);
}
