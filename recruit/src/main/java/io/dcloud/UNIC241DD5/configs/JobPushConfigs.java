/*
 * Static option lists for job filtering and posting: the ids are strings, and only the first entry
 * of each list is built with true.
 */
package io.dcloud.UNIC241DD5.configs;

import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.model.user.ApplyModel;

import java.util.Arrays;
import java.util.List;

public class JobPushConfigs {
  //筛选
  public static final List<WelfLevelModel> JOB_JS_LIST = Arrays.asList(
          new WelfLevelModel("2", "不限", true),
          new WelfLevelModel("0", "男", false),
          new WelfLevelModel("1", "女", false));

  //1女0男 2不限
  public static final List<ApplyModel> JOB_SEX_LIST = Arrays.asList(
          new ApplyModel("0", "男", true),
          new ApplyModel("1", "女", false));

}
