/*
 * Row view for String data that inflates R.layout.item_test; its view setup and data binding do
 * nothing.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.view;

import io.dcloud.UNIC241DD5.R;

import pers.nchz.thatmvp.view.RvBaseView;

public class TestView extends RvBaseView<String> {

    @Override
    public int getRootLayoutId() {
        return R.layout.item_test;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setData(String data) {

    }
}
