/*
 * Six menu entries, each joining a type code, a selector drawable and a label read from string
 * resources when the class loads.
 */
package io.dcloud.UNIC241DD5.configs;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;

import java.util.Arrays;
import java.util.List;

public class MainConfigs {
  /**
   * The codes run 0 to 5 in list order, so MAIN_LIST.get(type) returns the entry for that type;
   * the first four also equal Constants.MAIN_HOME to MAIN_MINE.
   */
  public static final int MAIN_TYPE1 = 0;
  public static final int MAIN_TYPE2 = 1;
  public static final int MAIN_TYPE3 = 2;
  public static final int MAIN_TYPE4 = 3;
  public static final int MAIN_TYPE_R1 = 4;
  public static final int MAIN_TYPE_R2 = 5;

  public static final int MAIN_IMG1 = R.drawable.selector_bottom_view1;
  public static final int MAIN_IMG2 = R.drawable.selector_bottom_view2;
  public static final int MAIN_IMG3 = R.drawable.selector_bottom_view3;
  public static final int MAIN_IMG4 = R.drawable.selector_bottom_view4;
  public static final int MAIN_IMG_R1 = R.drawable.selector_bottom_view_r1;
  public static final int MAIN_IMG_R2 = R.drawable.selector_bottom_view_r2;

  /**
   * Built once when MainConfigs loads, through App.getContext(), so labels don't follow a later
   * language change; inserting an entry out of code order would make get(type) return the wrong
   * entry.
   */
  public static final List<MenuSetting> MAIN_LIST = Arrays.asList(
          new MenuSetting(MAIN_TYPE1, MAIN_IMG1, App.getContext().getResources().getString(R.string.main_tv_b1)),
          new MenuSetting(MAIN_TYPE2, MAIN_IMG2, App.getContext().getResources().getString(R.string.main_tv_b2)),
          new MenuSetting(MAIN_TYPE3, MAIN_IMG3, App.getContext().getResources().getString(R.string.main_tv_b3)),
          new MenuSetting(MAIN_TYPE4, MAIN_IMG4, App.getContext().getResources().getString(R.string.main_tv_b4)),
          new MenuSetting(MAIN_TYPE_R1, MAIN_IMG_R1, App.getContext().getResources().getString(R.string.main_tv_r1)),
          new MenuSetting(MAIN_TYPE_R2, MAIN_IMG_R2, App.getContext().getResources().getString(R.string.main_tv_r2)));

}
