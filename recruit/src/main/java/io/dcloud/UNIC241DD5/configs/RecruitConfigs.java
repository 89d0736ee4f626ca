/*
 * Holds three lists of titles, each resolved from string resources through App.getContext() when
 * the class first loads. The context must exist by then, and the text does not follow later locale
 * changes. The lists are fixed in size: RECRUIT_LIST and RECRUIT_TABS have four entries and
 * RECRUIT_STATION_TABS has three.
 */
package io.dcloud.UNIC241DD5.configs;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.R;

import java.util.Arrays;
import java.util.List;

public class RecruitConfigs {
    public static final List<String> RECRUIT_LIST = Arrays.asList(
            App.getContext().getResources().getString(R.string.main_tv_r1),
            App.getContext().getResources().getString(R.string.main_tv_r2),
            App.getContext().getResources().getString(R.string.main_tv_b3),
            App.getContext().getResources().getString(R.string.main_tv_b4)
    );

    public static final List<String> RECRUIT_TABS = Arrays.asList(
            App.getContext().getResources().getString(R.string.recruit_tab1),
            App.getContext().getResources().getString(R.string.recruit_tab2),
            App.getContext().getResources().getString(R.string.recruit_tab3),
            App.getContext().getResources().getString(R.string.recruit_tab4)
    );

    /*社区招聘首页，轮播图三个页面*/
    public static final List<String> RECRUIT_STATION_TABS = Arrays.asList(
            App.getContext().getResources().getString(R.string.recruit_station_tab1),
            App.getContext().getResources().getString(R.string.recruit_station_tab2),
            App.getContext().getResources().getString(R.string.recruit_station_tab3)
    );
}
