package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.dcloud.UNIC241DD5.base.fragment.WebLoadFrag;
import io.dcloud.UNIC241DD5.base.view.ActivityBaseView;
import io.dcloud.UNIC241DD5.ui.user.main.presenter.MinePre;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.EditFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.ExamListFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.FeedbackFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.MineBoughtFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.MineJobFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.MineOderFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.MoneyFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.SettingFrag;

/**
 * Host screen that picks its fragment from the "fragType" bundle value.
 */
public class MineView extends ActivityBaseView<MinePre> {
    @Override
    protected Fragment nowFragment(Bundle savedInstanceState) {
        // A null bundle maps to 0, which falls to the default and opens SettingFrag. Unknown
        // values open it too.
        switch (savedInstanceState == null ? 0 : savedInstanceState.getInt("fragType")) {
            case 1:
                return new EditFrag();
            case 2:
                // A missing "jobType" or "oderType" gives Bundle's default of 0.
                return MineJobFrag.newInstance(savedInstanceState.getInt("jobType"));
            case 3:
                return MineOderFrag.newInstance(savedInstanceState.getInt("oderType"));
            case 4:
                return new MoneyFrag();
            case 5:
                return new MineBoughtFrag();
            case 6:
                // Title and url come straight from the bundle; Bundle.getString returns null for a
                // missing key.
                return WebLoadFrag.newInstance(savedInstanceState == null ? "" : savedInstanceState.getString("title"),
                        savedInstanceState == null ? "" : savedInstanceState.getString("url"));
            case 7:
                return new FeedbackFrag();
            case 8:
                return new ExamListFrag();
            default:
                return new SettingFrag();
        }
    }
}
