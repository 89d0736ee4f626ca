/*
 * Callbacks for showing a loaded page of records and removing an item by position.
 */
package com.elbenex.content.ui.mine.contact.suggestion;

import com.elbenex.content.modulesystem.base.BaseView;

public interface MineSuggestionView extends BaseView {

    void showContent(SuggestionEntity entity);

    void setItemDelete(int position);
}
