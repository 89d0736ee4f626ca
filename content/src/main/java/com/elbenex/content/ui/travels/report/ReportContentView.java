/*
 * Callback through which the presenter tells the screen the report succeeded.
 */
package com.elbenex.content.ui.travels.report;

public interface ReportContentView {
    /**
     * 举报成功
     */
    void reportSuccess();
}
