/*
 * Callback giving the view the three evaluation texts after a successful submit.
 */
package com.elbenex.content.ui.mine.task.appraise;

public interface TaskAppraiseView {
    void success(String explain,
                 String camp, String course);
}
