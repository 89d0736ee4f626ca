/*
 * Hosts one "mine" screen and picks its fragment from the bundle's "fragType" code. Codes no case
 * matches open SettingFrag.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.dcloud.UNIC241DD5.base.fragment.WebLoadFrag;
import io.dcloud.UNIC241DD5.base.view.ActivityBaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.ui.user.main.presenter.MinePre;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.EditFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.ExamListFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.FeedbackFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.MineBoughtFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.MineJobFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.MineOderFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.MoneyFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.SettingFrag;

public class MineView extends ActivityBaseView<MinePre> {
    @Override
    protected Fragment nowFragment(Bundle savedInstanceState) {
        // A null bundle selects code 0 rather than reading the bundle.
        switch (savedInstanceState == null ? 0 : savedInstanceState.getInt("fragType")) {
            case Constants.FRAG_MINE_EDIT:
                return new EditFrag();
            case Constants.FRAG_MINE_JOB:
                // Job and order fragments get the bundle's type code, which getInt returns as 0
                // when the key is absent.
                return MineJobFrag.newInstance(savedInstanceState.getInt("jobType"));
            case Constants.FRAG_MINE_ODER:
                return MineOderFrag.newInstance(savedInstanceState.getInt("oderType"));
            case Constants.FRAG_MINE_MONEY:
                return new MoneyFrag();
            case Constants.FRAG_MINE_BOUGHT:
                return new MineBoughtFrag();
            case Constants.FRAG_MINE_HTML:
                // Title and url become empty strings when the bundle is null, and otherwise are
                // whatever the bundle holds.
                return WebLoadFrag.newInstance(savedInstanceState == null ? "" : savedInstanceState.getString("title"),
                        savedInstanceState == null ? "" : savedInstanceState.getString("url"));
            case Constants.FRAG_MINE_FEEDBACK:
                return new FeedbackFrag();
            case Constants.FRAG_MINE_EXAM:
                return new ExamListFrag();
            default:
                return new SettingFrag();
        }
    }
}
