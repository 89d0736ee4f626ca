/*
 * Builder over a ConstraintSet: begin copies the layout's current constraints, the chained calls
 * edit only that copy, and nothing reaches the screen until commit applies it back to the same
 * layout.
 */
package com.eldalix.base.utils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * 在代码中修改 ConstraintLayout 的约束：begin 开始，commit 生效
 */
public class ConstraintUtil {

    private final ConstraintLayout layout;
    private final ConstraintSet set = new ConstraintSet();

    private ConstraintUtil(ConstraintLayout layout) {
        this.layout = layout;
        // Cloning first starts from the layout's current constraints, so the edits add to them.
        set.clone(layout);
    }

    public static ConstraintUtil begin(ConstraintLayout layout) {
        return new ConstraintUtil(layout);
    }

    /**
     * view 与 target 水平居中对齐
     */
    public ConstraintUtil CenterHorizontally(int viewId, int targetId) {
        // Pinning both start and end to the target's start and end centres the view across the
        // target's horizontal span while the bias stays at its default.
        set.connect(viewId, ConstraintSet.START, targetId, ConstraintSet.START);
        set.connect(viewId, ConstraintSet.END, targetId, ConstraintSet.END);
        return this;
    }

    public void commit() {
        set.applyTo(layout);
    }
}
