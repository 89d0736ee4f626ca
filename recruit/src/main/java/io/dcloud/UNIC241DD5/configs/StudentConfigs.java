/*
 * Supplies fixed data for course screens: two category entries, a page size of 4, and two option
 * lists whose first entry is the only one passed true. The option lists read labels through
 * App.getContext() at class load, so the class can only load once that context exists. The two
 * category entries use literal text instead.
 */
package io.dcloud.UNIC241DD5.configs;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.model.CheckLabelSetting;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;

import java.util.Arrays;
import java.util.List;

public class StudentConfigs {

    public static final CategoryModel STUDENT_TOP = new CategoryModel("热门课程", "1", "");
    public static final CategoryModel STUDENT_BOTTOM = new CategoryModel("进阶课程", "2", "");

    public static final int PAGE_SIZE = 4;

    private static final int FREE_TYPE1 = 0;
    private static final int FREE_TYPE3 = 1;
    private static final int FREE_TYPE2 = 2;
    public static final int DETAILS_TYPE1 = 1;
    public static final int DETAILS_TYPE2 = 2;
    public static final int DETAILS_TYPE3 = 3;

    /**
     * Entries appear in the order of ids 0, 2, 1, because FREE_TYPE2 is 2 and FREE_TYPE3 is 1;
     * match on the id, not the position.
     */
    public static final List<CheckLabelSetting> FREE = Arrays.asList(
            new CheckLabelSetting(FREE_TYPE1, true, App.getContext().getResources().getString(R.string.student_free1)),
            new CheckLabelSetting(FREE_TYPE2, false, App.getContext().getResources().getString(R.string.student_free2)),
            new CheckLabelSetting(FREE_TYPE3, false, App.getContext().getResources().getString(R.string.student_free3))
    );
    public static final List<CheckLabelSetting> CURSE = Arrays.asList(
            new CheckLabelSetting(DETAILS_TYPE1, true, App.getContext().getResources().getString(R.string.details_type1)),
            new CheckLabelSetting(DETAILS_TYPE2, false, App.getContext().getResources().getString(R.string.details_type2)),
            new CheckLabelSetting(DETAILS_TYPE3, false, App.getContext().getResources().getString(R.string.details_type3))
    );
}
