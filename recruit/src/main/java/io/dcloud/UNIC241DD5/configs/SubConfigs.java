/*
 * Keeps one process-wide category list that setList fills and both getName overloads read, so
 * names resolve only after setList has run.
 */
package io.dcloud.UNIC241DD5.configs;

import io.dcloud.UNIC241DD5.model.user.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class SubConfigs {

    private static List<CategoryModel> list = new ArrayList<>();

    /**
     * Copies the contents, so later edits to the argument don't reach this list. A null argument
     * keeps the old contents, and an empty one clears them.
     */
    public static void setList(List<CategoryModel> list) {
        if (null != list) {
            SubConfigs.list.clear();
            SubConfigs.list.addAll(list);
        }
    }

    /**
     * Treats type as an index: with three categories, 2 returns the third name and 3 returns "".
     * Callers must pass a non-negative type.
     */
    public static String getName(int type) {
        if (type < list.size()) {
            return list.get(type).getCategoryName();
        }
        return "";
    }

    /**
     * Returns the first category whose id matches; a null id or no match gives "全部".
     */
    public static String getName(String id) {
        if (null != id) {
            for (CategoryModel c : list) {
                if (id.equals(c.getId())) {
                    return c.getCategoryName();
                }
            }
        }
        return "全部";
    }
}
