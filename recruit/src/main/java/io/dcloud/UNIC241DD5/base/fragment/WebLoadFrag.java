/*
 * Fragment that shows a web page through WebLoadView. newInstance stores the url and title under
 * the keys "url" and "title", which are the same keys WebLoadView reads.
 */
package io.dcloud.UNIC241DD5.base.fragment;

import android.os.Bundle;

import io.dcloud.UNIC241DD5.base.view.WebLoadView;

import pers.nchz.thatmvp.delegate.ThatBaseFragment;
import pers.nchz.thatmvp.view.ThatBaseView;

public class WebLoadFrag extends ThatBaseFragment {


    /**
     * @param title 显示的标题
     */
    public static WebLoadFrag newInstance(String title,String url) {

        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title",title);
        WebLoadFrag fragment = new WebLoadFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<? extends ThatBaseView> getViewClass() {
        return WebLoadView.class;
    }
}
