/*
 * Callback the presenter uses to report a published post.
 */
package com.elbenex.content.ui.release;

public interface ReleaseView {
    void releaseSuccess();
}
