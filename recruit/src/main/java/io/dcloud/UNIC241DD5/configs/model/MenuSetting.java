/*
 * Describes a menu row whose id, icon and title are fixed at construction. Only the right-hand
 * content can be replaced later through setContent, for example to show a refreshed value.
 */
package io.dcloud.UNIC241DD5.configs.model;

/**
 * 菜单项：编号、图标、文字，以及右侧的说明文字
 */
public class MenuSetting {

    private int id;
    private int imgRes;
    private String text;
    private String content;

    public MenuSetting(int id, int imgRes, String text) {
        // Delegates with an empty string, so getContent does not return null for rows built with
        // this constructor.
        this(id, imgRes, text, "");
    }

    public MenuSetting(int id, int imgRes, String text, String content) {
        this.id = id;
        this.imgRes = imgRes;
        this.text = text;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getText() {
        return text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
