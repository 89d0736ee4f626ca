/*
 * Defines menu ids, icons and a single menu list for another "mine" screen, built like MineConfigs
 * but with its own id set of 1 to 9 and 16 to 19. The list is created at class load through
 * App.getContext() and is fixed in size.
 */
package io.dcloud.UNIC241DD5.configs;

import androidx.annotation.IntDef;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public class RMineConfigs {
    /**
     * Each MINE_IMGn below goes with MINE_TYPEn. Values jump from 9 to 16, so MINE_TYPE10 to
     * MINE_TYPE13 are 16 to 19.
     */
    public static final int MINE_TYPE1 = 1;
    public static final int MINE_TYPE2 = 2;
    public static final int MINE_TYPE3 = 3;
    public static final int MINE_TYPE4 = 4;
    /**
     * 企业信息
     */
    public static final int MINE_TYPE5 = 5;
    public static final int MINE_TYPE6 = 6;
    public static final int MINE_TYPE7 = 7;
    public static final int MINE_TYPE8 = 8;
    /**
     * 发布职位
     */
    public static final int MINE_TYPE9 = 9;
    /**
     * 设置
     */
    public static final int MINE_TYPE10 = 16;
    /**
     * 企业推荐
     */
    public static final int MINE_TYPE11 = 17;
    public static final int MINE_TYPE12 = 18;
    /**
     * 余额
     */
    public static final int MINE_TYPE13 = 19;

    /**
     * This annotation is a source-retained lint check only. It accepts the thirteen constants
     * above and is separate from MineConfigs.MenuType even where the values coincide.
     */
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
            MINE_TYPE12,
            MINE_TYPE13
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MenuType {

    }

    private static final int MINE_IMG1 = R.mipmap.ic_mine1;
    private static final int MINE_IMG2 = R.mipmap.ic_mine2;
    private static final int MINE_IMG3 = R.mipmap.ic_mine3;
    private static final int MINE_IMG4 = R.mipmap.ic_mine4;
    /**
     * 企业信息
     */
    private static final int MINE_IMG5 = R.mipmap.ic_mine5;
    private static final int MINE_IMG6 = R.mipmap.ic_mine6;
    private static final int MINE_IMG7 = R.mipmap.ic_mine7;
    private static final int MINE_IMG8 = R.mipmap.ic_mine8;
    /**
     * 发布职位
     */
    private static final int MINE_IMG9 = R.mipmap.ic_mine9;
    /**
     * 设置
     */
    private static final int MINE_IMG10 = R.mipmap.ic_mine10;
    /**
     * 企业推荐
     */
    private static final int MINE_IMG11 = R.mipmap.ic_mine11;
    private static final int MINE_IMG12 = R.mipmap.ic_mine12;
    /**
     * 余额
     */
    private static final int MINE_IMG13 = R.mipmap.ic_mine13;


    /**
     * Only three of the thirteen ids appear, in the order 19, 5, 17. The first row's second text
     * is the string "0" joined to recruit_mine_content, fixed at class load, so it starts with 0
     * as its number until a caller replaces it.
     */
    public static final List<MenuSetting> MINE_LIST = Arrays.asList(
            new MenuSetting(MINE_TYPE13, MINE_IMG13, App.getContext().getResources().getString(R.string.mine_img13), "0" + App.getContext().getResources().getString(R.string.recruit_mine_content)),
            new MenuSetting(MINE_TYPE5, MINE_IMG5, App.getContext().getResources().getString(R.string.mine_img5)),
            new MenuSetting(MINE_TYPE11, MINE_IMG11, App.getContext().getResources().getString(R.string.mine_img11)));
}
