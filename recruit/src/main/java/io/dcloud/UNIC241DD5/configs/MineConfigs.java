/*
 * Holds the fixed menu and filter data for the "mine" screens: integer ids for each entry, the
 * icon and label each menu row shows, and preset option lists for filtering free jobs by state,
 * order and time. Every list is built once, when the class is first loaded, by reading strings
 * through App.getContext(). That context must therefore already exist at that moment, and later
 * language changes are not reflected. Arrays.asList makes each list fixed in size, so entries can
 * be replaced but not added or removed, and all callers share the same entry objects.
 */
package io.dcloud.UNIC241DD5.configs;

import androidx.annotation.IntDef;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.model.CheckLabelSetting;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;
import io.dcloud.UNIC241DD5.model.user.CategoryModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public class MineConfigs {

    /**
     * 账户管理
     */
    public static final int MINE_TYPE2 = 1;
    /**
     * 求职意向
     */
    public static final int MINE_TYPE3 = 2;
    /**
     * 简历管理
     */
    public static final int MINE_TYPE1 = 3;
    /**
     * 普通注册
     */
    public static final int MINE_TYPE4 = 0;
    /**
     * 账户证件
     */
    public static final int MINE_TYPE5 = 5;
    /**
     * 账户支持
     */
    public static final int MINE_TYPE6 = 6;
    /**
     * 账户状态
     */
    public static final int MINE_TYPE7 = 7;
    /**
     * 微信
     */
    public static final int MINE_TYPE8 = 8;
    /**
     * 支付宝
     */
    public static final int MINE_TYPE9 = 9;
    /**
     * 反馈意见
     */
    public static final int MINE_TYPE10 = 16;
    /**
     * 关于我们
     */
    public static final int MINE_TYPE11 = 17;
    /**
     * 用户协议
     */
    public static final int MINE_TYPE12 = 18;

    /**
     * Each icon pairs with the type of the same suffix in the lists below (MINE_IMG5 goes with
     * MINE_TYPE5), not with the type's numeric value; MINE_TYPE1 is 3 but still shows MINE_IMG1.
     */
    private static final int MINE_IMG1 = R.mipmap.ic_mine1;
    private static final int MINE_IMG2 = R.mipmap.ic_mine2;
    private static final int MINE_IMG3 = R.mipmap.ic_mine3;
    private static final int MINE_IMG4 = R.mipmap.ic_mine4;
    private static final int MINE_IMG5 = R.mipmap.ic_mine5;
    private static final int MINE_IMG6 = R.mipmap.ic_mine6;
    private static final int MINE_IMG7 = R.mipmap.ic_mine7;
    private static final int MINE_IMG8 = R.mipmap.ic_mine8;
    private static final int MINE_IMG9 = R.mipmap.ic_mine9;
    private static final int MINE_IMG10 = R.mipmap.ic_mine10;
    private static final int MINE_IMG11 = R.mipmap.ic_mine11;
    private static final int MINE_IMG12 = R.mipmap.ic_mine12;

    @IntDef({
            MINE_TYPE1,
            MINE_TYPE2,
            MINE_TYPE3,
            MINE_TYPE4,
            MINE_TYPE5,
            MINE_TYPE6,
            MINE_TYPE7,
            MINE_TYPE8,
            MINE_TYPE9,
            MINE_TYPE10,
            MINE_TYPE11,
            MINE_TYPE12
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MenuType {

    }

    /**
     * Rows appear in the order of ids 3, 1, 2, 0, so position 0 carries id 3; handlers must switch
     * on the entry's id, not its index.
     */
    public static final List<MenuSetting> MINE_LIST1 = Arrays.asList(
            new MenuSetting(MINE_TYPE1, MINE_IMG1, App.getContext().getResources().getString(R.string.mine_img1)),
            new MenuSetting(MINE_TYPE2, MINE_IMG2, App.getContext().getResources().getString(R.string.mine_img2)),
            new MenuSetting(MINE_TYPE3, MINE_IMG3, App.getContext().getResources().getString(R.string.mine_img3)),
            new MenuSetting(MINE_TYPE4, MINE_IMG4, App.getContext().getResources().getString(R.string.mine_img4)));

    /**
     * Second group holds ids 5, 6 and 16 in that order, each with the icon and string of the
     * matching suffix.
     */
    public static final List<MenuSetting> MINE_LIST2 = Arrays.asList(
            new MenuSetting(MINE_TYPE5, MINE_IMG5, App.getContext().getResources().getString(R.string.mine_img5)),
            new MenuSetting(MINE_TYPE6, MINE_IMG6, App.getContext().getResources().getString(R.string.mine_img6)),
            new MenuSetting(MINE_TYPE10, MINE_IMG10, App.getContext().getResources().getString(R.string.mine_img10))
            );

    public static final List<MenuSetting> MINE_LIST3 = Arrays.asList(
            new MenuSetting(MINE_TYPE11, MINE_IMG11, App.getContext().getResources().getString(R.string.mine_img11)),
            new MenuSetting(MINE_TYPE12, MINE_IMG12, App.getContext().getResources().getString(R.string.mine_img12))
            );

    /**
     * 账户管理
     */
    public static final int MINE_SETTING1 = 1;
    /**
     * Setting ids reuse the numbers of the MINE_TYPE constants (1 to 9, then 16 to 18), so an id
     * alone does not say whether it came from a menu list or a settings list; the handler must
     * know which list it serves.
     */
    public static final int MINE_SETTING2 = 2;
    public static final int MINE_SETTING3 = 3;
    public static final int MINE_SETTING4 = 4;
    public static final int MINE_SETTING5 = 5;
    public static final int MINE_SETTING6 = 6;
    public static final int MINE_SETTING7 = 7;
    public static final int MINE_SETTING8 = 8;
    public static final int MINE_SETTING9 = 9;
    public static final int MINE_SETTING10 = 16;
    /**
     * 普通注册 关于我们
     */
    public static final int MINE_SETTING11 = 17;
    /**
     * 普通注册 用户协议
     */
    public static final int MINE_SETTING12 = 18;
    /**
     * Settings rows pass 0 as the icon where the menu lists pass a mipmap id; 0 is never a valid
     * Android resource id, so these rows carry no real icon.
     */
    public static final List<MenuSetting> MINE_SETTING = Arrays.asList(
            new MenuSetting(MINE_SETTING1, 0, App.getContext().getResources().getString(R.string.mine_setting1)),
            new MenuSetting(MINE_SETTING2, 0, App.getContext().getResources().getString(R.string.mine_setting2)),
            new MenuSetting(MINE_SETTING3, 0, App.getContext().getResources().getString(R.string.mine_setting3)),
            new MenuSetting(MINE_SETTING4, 0, App.getContext().getResources().getString(R.string.mine_setting4)),
            new MenuSetting(MINE_SETTING5, 0, App.getContext().getResources().getString(R.string.mine_setting5)),
            new MenuSetting(MINE_SETTING6, 0, App.getContext().getResources().getString(R.string.mine_setting6)));

    /**
     * Rows 8 and 9 use the four-argument constructor, adding the mine_setting_no_bind string as a
     * second text; rows 7 and 10 use the three-argument form.
     */
    public static final List<MenuSetting> MINE_SETTING_SAFE = Arrays.asList(
            new MenuSetting(MINE_SETTING7, 0, App.getContext().getResources().getString(R.string.mine_setting7)),
            new MenuSetting(MINE_SETTING8, 0, App.getContext().getResources().getString(R.string.mine_setting8),
                    App.getContext().getResources().getString(R.string.mine_setting_no_bind)),
            new MenuSetting(MINE_SETTING9, 0, App.getContext().getResources().getString(R.string.mine_setting9),
                    App.getContext().getResources().getString(R.string.mine_setting_no_bind)),
            new MenuSetting(MINE_SETTING10, 0, App.getContext().getResources().getString(R.string.mine_setting10)));
    /**
     * 普通注册
     */
    public static final List<MenuSetting> MINE_MONEY = Arrays.asList(
            new MenuSetting(MINE_SETTING11, R.mipmap.ic_money_qwb, App.getContext().getResources().getString(R.string.mine_setting11),
                    App.getContext().getResources().getString(R.string.mine_money_def)),
            new MenuSetting(MINE_SETTING12, R.mipmap.ic_money_rmb, App.getContext().getResources().getString(R.string.mine_setting12),
                    "￥" + App.getContext().getResources().getString(R.string.mine_money_def))
    );

    /**
     * FREE_JOB_ODER_ALL is 3 and FREE_JOB_ODER3 is 0, so the values do not follow the suffixes;
     * compare against the constants, never against positions.
     */
    public static final int FREE_JOB_ODER_ALL = 3;
    public static final int FREE_JOB_ODER1 = 1;
    public static final int FREE_JOB_ODER2 = 2;
    public static final int FREE_JOB_ODER3 = 0;

    /**
     * State ids run 0 to 3 with FREE_JOB_STATE_ALL as 0, while the time ids below start at 1 for
     * FREE_JOB_TIME_ALL.
     */
    public static final int FREE_JOB_STATE_ALL = 0;
    public static final int FREE_JOB_STATE_APPLY = 1;
    public static final int FREE_JOB_STATE_ENROLL = 2;
    public static final int FREE_JOB_STATE_FINISH = 3;

    public static final int FREE_JOB_TIME_ALL = 1;
    public static final int FREE_JOB_TIME1 = 2;
    public static final int FREE_JOB_TIME2 = 3;
    public static final int FREE_JOB_TIME3 = 4;

    /**
     * In MINE_JOB_STATE, MINE_JOB_ODER and MINE_JOB_TIME only the first entry passes true, so each
     * list starts with one preset choice. Because the entries are created once and shared, any
     * change a caller makes to them lasts while the class stays loaded.
     */
    public static final List<CheckLabelSetting> MINE_JOB_STATE = Arrays.asList(
            new CheckLabelSetting(FREE_JOB_STATE_ALL, true, App.getContext().getResources().getString(R.string.mine_job_state1)),
            new CheckLabelSetting(FREE_JOB_STATE_APPLY, false, App.getContext().getResources().getString(R.string.mine_job_state2)),
            new CheckLabelSetting(FREE_JOB_STATE_ENROLL, false, App.getContext().getResources().getString(R.string.mine_job_state3)),
            new CheckLabelSetting(FREE_JOB_STATE_FINISH, false, App.getContext().getResources().getString(R.string.mine_job_state4))
    );

    /**
     * Entries are listed as 3, 1, 2, 0, which puts FREE_JOB_ODER_ALL first even though its value
     * is the largest.
     */
    public static final List<CheckLabelSetting> MINE_JOB_ODER = Arrays.asList(
            new CheckLabelSetting(FREE_JOB_ODER_ALL, true, App.getContext().getResources().getString(R.string.mine_oder_state1)),
            new CheckLabelSetting(FREE_JOB_ODER1, false, App.getContext().getResources().getString(R.string.mine_oder_state2)),
            new CheckLabelSetting(FREE_JOB_ODER2, false, App.getContext().getResources().getString(R.string.mine_oder_state3)),
            new CheckLabelSetting(FREE_JOB_ODER3, false, App.getContext().getResources().getString(R.string.mine_oder_state4))
    );

    /**
     * Ids are String.valueOf of the literals 1 to 4, which match FREE_JOB_TIME_ALL through
     * FREE_JOB_TIME3; changing those constants does not change these ids, so the two must be kept
     * in step by hand. Unlike the other filter lists this uses CategoryModel, with the label first
     * and the id as a string.
     */
    public static final List<CategoryModel> MINE_JOB_TIME = Arrays.asList(
            new CategoryModel(App.getContext().getResources().getString(R.string.mine_job_time), String.valueOf(1), true),
            new CategoryModel(App.getContext().getResources().getString(R.string.mine_job_time1), String.valueOf(2), false),
            new CategoryModel(App.getContext().getResources().getString(R.string.mine_job_time2), String.valueOf(3), false),
            new CategoryModel(App.getContext().getResources().getString(R.string.mine_job_time3), String.valueOf(4), false)
    );

}
