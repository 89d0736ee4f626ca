/*
 * Callback the survey presenter uses after a successful submit.
 */
package com.elbenex.content.ui.mine.apply.talent.survey;

public interface ApplyTalentSurveyView {
    void confirmSuccess();
}
