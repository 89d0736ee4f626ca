/*
 * Callback for showing one loaded feedback detail.
 */
package com.elbenex.content.ui.mine.contact.suggestion.detail;

import com.elbenex.content.modulesystem.base.BaseView;

public interface MineSuggestionDetailView extends BaseView {

    void showContent(SuggestionDetailEntity suggestionDetailEntity);
}
