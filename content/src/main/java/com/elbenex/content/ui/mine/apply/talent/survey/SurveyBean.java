/*
 * Holds one survey choice: its title, fixed when built, and a checked flag that starts false and
 * changes with the selection.
 */
package com.elbenex.content.ui.mine.apply.talent.survey;

/**
 * A choice of the talent survey.
 */
public class SurveyBean {
    private String title;
    private boolean checked;

    public SurveyBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The title never changes; only the selection does.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
