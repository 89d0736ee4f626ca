/*
 * Defines the navigation entry ids and three icon-and-label lists for navigation menus. The ids
 * are distinct across the three lists (19, 1, 2, 3 in the first; 5 to 8 in the second; 9 and 16 to
 * 18 in the third), so one handler can switch on an entry's id without knowing its list. The lists
 * are built when the class first loads, reading labels through App.getContext(), and are fixed in
 * size.
 */
package io.dcloud.UNIC241DD5.configs;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;

import java.util.Arrays;
import java.util.List;

public class NavConfigs {

    /**
     * Values jump from 9 to 16, so NAV_TYPE10 to NAV_TYPE13 hold 16 to 19; a type cannot be
     * derived from its suffix.
     */
    public static final int NAV_TYPE1 = 1;
    public static final int NAV_TYPE2 = 2;
    public static final int NAV_TYPE3 = 3;
    public static final int NAV_TYPE4 = 4;
    public static final int NAV_TYPE5 = 5;
    public static final int NAV_TYPE6 = 6;
    public static final int NAV_TYPE7 = 7;
    public static final int NAV_TYPE8 = 8;
    public static final int NAV_TYPE9 = 9;
    public static final int NAV_TYPE10 = 16;
    public static final int NAV_TYPE11 = 17;
    public static final int NAV_TYPE12 = 18;
    public static final int NAV_TYPE13 = 19;

    private static final int NAV_IMG1 = R.mipmap.ic_home1;
    private static final int NAV_IMG2 = R.mipmap.ic_home2;
    private static final int NAV_IMG3 = R.mipmap.ic_home3;
    private static final int NAV_IMG4 = R.mipmap.ic_home4;
    private static final int NAV_IMG5 = R.mipmap.ic_nav_student1;
    private static final int NAV_IMG6 = R.mipmap.ic_nav_student2;
    private static final int NAV_IMG7 = R.mipmap.ic_nav_student3;
    private static final int NAV_IMG8 = R.mipmap.ic_nav_student4;
    private static final int NAV_IMG9 = R.mipmap.ic_home5;

    /**
     * This list opens with NAV_TYPE13 (19) and NAV_IMG9, so the entry shown first has the highest
     * id.
     */
    public static final List<MenuSetting> NAV_LIST1 = Arrays.asList(
            new MenuSetting(NAV_TYPE13, NAV_IMG9, App.getContext().getResources().getString(R.string.tv_home_iv5)),
            new MenuSetting(NAV_TYPE1, NAV_IMG1, App.getContext().getResources().getString(R.string.tv_home_iv1)),
            new MenuSetting(NAV_TYPE2, NAV_IMG2, App.getContext().getResources().getString(R.string.tv_home_iv2)),
            new MenuSetting(NAV_TYPE3, NAV_IMG3, App.getContext().getResources().getString(R.string.tv_home_iv3))
            );

    public static final List<MenuSetting> NAV_LIST2 = Arrays.asList(
            new MenuSetting(NAV_TYPE5, NAV_IMG5, App.getContext().getResources().getString(R.string.tv_student_nav1)),
            new MenuSetting(NAV_TYPE6, NAV_IMG6, App.getContext().getResources().getString(R.string.tv_student_nav2)),
            new MenuSetting(NAV_TYPE7, NAV_IMG7, App.getContext().getResources().getString(R.string.tv_student_nav3)),
            new MenuSetting(NAV_TYPE8, NAV_IMG8, App.getContext().getResources().getString(R.string.tv_student_nav4))
    );
    /**
     * Reuses icons NAV_IMG5 to NAV_IMG8 from NAV_LIST2 with different ids and labels, so the two
     * lists look alike but dispatch differently.
     */
    public static final List<MenuSetting> NAV_LIST3 = Arrays.asList(
            new MenuSetting(NAV_TYPE9, NAV_IMG5, App.getContext().getResources().getString(R.string.tv_task_nav1)),
            new MenuSetting(NAV_TYPE10, NAV_IMG6, App.getContext().getResources().getString(R.string.tv_task_nav2)),
            new MenuSetting(NAV_TYPE11, NAV_IMG7, App.getContext().getResources().getString(R.string.tv_task_nav3)),
            new MenuSetting(NAV_TYPE12, NAV_IMG8, App.getContext().getResources().getString(R.string.tv_task_nav4))
    );
}
