/*
 * Five home-menu entries, each pairing a type code from 1 to 5 with a shape drawable and a string
 * resource, in that order.
 */
package io.dcloud.UNIC241DD5.configs;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;

import java.util.Arrays;
import java.util.List;

public class HomeConfigs {
  public static final int HOME_TYPE1 = 1;
  public static final int HOME_TYPE2 = 2;
  public static final int HOME_TYPE3 = 3;
  public static final int HOME_TYPE4 = 4;
  public static final int HOME_TYPE5 = 5;

  private static final int HOME_IMG1 = R.drawable.shape_home1;
  private static final int HOME_IMG2 = R.drawable.shape_home2;
  private static final int HOME_IMG3 = R.drawable.shape_home3;
  private static final int HOME_IMG4 = R.drawable.shape_home4;
  private static final int HOME_IMG5 = R.drawable.shape_home5;

  /**
   * The labels are read through App.getContext() once, when HomeConfigs is first loaded, so they
   * keep the language of that moment; the list is fixed-size, so add or remove throw
   * UnsupportedOperationException. Type codes start at 1, so type n sits at index n - 1.
   */
  public static final List<MenuSetting> HOME_LIST = Arrays.asList(
          new MenuSetting(HOME_TYPE1, HOME_IMG1, App.getContext().getResources().getString(R.string.tv_home_iv1)),
          new MenuSetting(HOME_TYPE2, HOME_IMG2, App.getContext().getResources().getString(R.string.tv_home_iv2)),
          new MenuSetting(HOME_TYPE3, HOME_IMG3, App.getContext().getResources().getString(R.string.tv_home_iv3)),
          new MenuSetting(HOME_TYPE4, HOME_IMG4, App.getContext().getResources().getString(R.string.tv_home_iv4)),
          new MenuSetting(HOME_TYPE5, HOME_IMG5, App.getContext().getResources().getString(R.string.tv_home_iv5)));

}
