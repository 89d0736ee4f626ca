/*
 * Pairs label background shapes with text colors by index: entry i of LABEL_LIST goes with entry i
 * of LABEL_TEXT_COLOR_LIST, so both lists must keep the same length and order.
 */
package io.dcloud.UNIC241DD5.configs;

import io.dcloud.UNIC241DD5.R;

import java.util.Arrays;
import java.util.List;

/**
 * 求职者 职位预览 标签配置
 */
public class PreViewConfigs {
    public static final List<Integer> LABEL_LIST = Arrays.asList(
            R.drawable.shape_label1,
            R.drawable.shape_label2,
            R.drawable.shape_label3
    );

    public static final List<Integer> LABEL_TEXT_COLOR_LIST = Arrays.asList(
            R.color.task_label1,
            R.color.task_label2,
            R.color.task_label3
    );
}
