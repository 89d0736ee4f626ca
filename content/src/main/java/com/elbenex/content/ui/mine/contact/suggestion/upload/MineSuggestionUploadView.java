/*
 * The callback the presenter uses to report that feedback was submitted.
 */
package com.elbenex.content.ui.mine.contact.suggestion.upload;

public interface MineSuggestionUploadView {
    void releaseSuccess();
}
