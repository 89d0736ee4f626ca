/*
 * Outcomes the presenter reports when a remark edit ends: saved text, or failure.
 */
package com.elbenex.content.ui.mine.community.detail.preview;

public interface CommunityDetailPreviewView {
    void remarkSuccess(String remark);

    void remarkFail();
}
