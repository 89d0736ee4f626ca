/*
 * Chooses the first fragment of the station activity from an int fragType in the bundle, and
 * forwards id and any extras to that fragment's factory. A null bundle gives type 0 and null
 * values. Type 0 and any unrecognised type both open PublishJobFrag with 0.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.dcloud.UNIC241DD5.base.view.ActivityBaseView;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.CancelFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobResumeFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.MoneyFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.PublishJobFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.SearchFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.WaitPayFrag;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.HomePre;

public class StationView extends ActivityBaseView<HomePre> {

    @Override
    protected Fragment nowFragment(Bundle savedInstanceState) {

        int type = savedInstanceState == null ? 0 : savedInstanceState.getInt("fragType");
        String id = savedInstanceState == null ? null : savedInstanceState.getString("id");

        switch (type) {
            case Constants.FRAG_RESUME:
                return JobResumeFrag.newInstance(id);
            case Constants.FRAG_PREVIEW :
                // storeId and jobType are read only in the preview branch; jobType becomes 2 both
                // when the bundle is null and when the key is missing.
                String storeId = savedInstanceState == null ? null : savedInstanceState.getString("storeId");
                int jobType = savedInstanceState == null ? 2 : savedInstanceState.getInt("jobType", 2);
                return JobPreFrag.newInstance(id, jobType, storeId);
            case Constants.FRAG_WAIT_PAY:
                // Opened from here, WaitPayFrag always gets an amount of 0F; WaitPayView instead
                // passes the amount the user typed.
                return WaitPayFrag.newInstance(id, 0F);
            case Constants.FRAG_WAIT_CANCEL:
                // signupState defaults to 0, and cancelList is passed as null when there is no
                // bundle or no such key.
                int signupState = savedInstanceState == null ? 0 : savedInstanceState.getInt("signupState");
                return CancelFrag.newInstance(savedInstanceState == null ? null : savedInstanceState.getStringArrayList("cancelList"), signupState);
            case Constants.FRAG_MONEY:
                return new MoneyFrag();
            case Constants.FRAG_SEARCH:
                return new SearchFrag();
            case 0:
            default:
                return PublishJobFrag.newInstance(0);
        }
    }

}
