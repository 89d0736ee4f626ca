/*
 * Declares the single callback the presenter uses to report a published travel note.
 */
package com.elbenex.content.ui.mine.manage.travels.release;

public interface MineTravelsReleaseView {
    void releaseSuccess();
}
